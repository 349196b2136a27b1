/*
 * Decides whether a deep-linked content path may be opened and whether it leads to sweepstakes
 * content. The cached user type and the app load manager are fetched in parallel on the IO
 * scheduler and paired in a SessionHolder. Both checks then read that pair to build a
 * ValidatePromoResult.
 */
package pch.apps.pchslots.mvp.model.use_cases.deeplink

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.ValidatePromoResult
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV2Single

/**
 * Impl 'ValidatePromoActivityUseCase'
 */
class ValidatePromoActivityUseCaseImpl(private val appDataService: AppDataService,
                                       private val sessionService: SessionService) : ValidatePromoActivityUseCase {

    override fun validate(contentPath: String, promoKey: String): Single<ValidatePromoResult> {
        // Zip emits only when both sources succeed; an error from either one fails the whole
        // result.
        return Single.zip(
            sessionService.getUserTypeCached()
                .toV2Single()
                .subscribeOn(Schedulers.io()),
            appDataService.getAppLoadManager(false, false)
                .toSingle()
                .toV2Single()
                .subscribeOn(Schedulers.io()),
            BiFunction { userType: UserTypePermission, appLoadManager: AppLoadManager ->
                SessionHolder(appLoadManager, userType)
            }
        ).flatMap { sessionHolder ->
            val isValid = validate(sessionHolder.userType, sessionHolder.appLoadManager, contentPath)
            val isSweepstake = checkRedirection(sessionHolder.appLoadManager,contentPath)
            val validatedPromoResult = ValidatePromoResult(isValid, isSweepstake)
            Single.just(validatedPromoResult)
        }
    }

    /**
     * Paths listed in Constants.ContentPaths.PATHS pass without any content lookup. Any other path
     * needs an entry in mapContent.
     */
    private fun validate(userType: UserTypePermission,
                         appLoadManager: AppLoadManager,
                         contentPath: String): Boolean {

        if (Constants.ContentPaths.PATHS.contains(contentPath)) {
            return true
        }

        val content = appLoadManager.mapContent?.get(contentPath)
        // Content with eligibility checking turned off passes for every user; otherwise its
        // entryEligibility must equal the user's actionDesc.
        val isEligible = content != null && (!content.checkEligibility() ||
            content.entryEligibility == userType.actionDesc)
        // A missing entry gives true here, but isEligible is already false, so the path is still
        // rejected.
        val isActive = content?._status != 3
        return isEligible && isActive
    }

    /**
     * Looks in contentList by _name, not in mapContent by key; the first match wins.
     */
    private fun checkRedirection(appLoadManager: AppLoadManager,
                                 contentPath: String): Boolean {
        val contentType = appLoadManager.contentList?.find { content -> content._name == contentPath }
        // The comparison is case-sensitive. A missing entry or a null path type gives false.
        return contentType?._pch_app_content_path_type.equals("Sweepstakes")
    }

    data class SessionHolder(val appLoadManager: AppLoadManager,
                             val userType: UserTypePermission)
}
