/*
 * Loads a promo for a deep link in three chained steps. The promo is requested, with the plain gmt
 * credential unless the user is a guest. The saved auto sign-in flag is then copied onto the
 * response and reset to false. Finally, promo properties go to app data and the session log before
 * the response is emitted.
 */
package pch.apps.pchslots.mvp.model.use_cases.deeplink

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.model.PromoProperties
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse
import pch.apps.pchslots.utils.ktx.toV2Completable2
import pch.apps.pchslots.utils.ktx.toV2Single2

class GetPromoUseCaseImpl(
    private val sessionService: SessionService,
    private val promoService: PromoService,
    private val sessionLogService: SessionLogService,
    private val appDataService: AppDataService
) : GetPromoUseCase {

    override fun get(
        deepLink: String,
        promoKey: String,
        baseUrl: String,
        userType: UserTypePermission,
        promoOptionalData: PromoOptionalData?
    ): Single<CheckPromoResponse> {
        // Guests get the promo with no credential, while every other user type first reads plain
        // credentials and passes their gmt value.
        return when (userType) {
            UserTypePermission.GUEST -> {
                promoService.getPromo(null, promoKey, deepLink, promoOptionalData?.promoTP)
            }
            else -> {
                // If reading credentials fails, the error ends the whole chain and no promo is
                // requested.
                sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
                        .map { it.gmt }
                        .toV2Single2()
                        .flatMap { gmtPlain ->
                            promoService.getPromo(gmtPlain, promoKey, deepLink, promoOptionalData?.promoTP)
                        }
            }
        }.flatMap { checkPromoResponse: CheckPromoResponse ->
            sessionService.getAutoSignInFlag()
                    .flatMap { autoLoginFlag ->
                        sessionService.updateAutoSignInFlag(false)
                                .andThen(Single.fromCallable {
                                    // The response is changed in place by setting the asset base
                                    // URL and the flag value read before the reset. The flag is
                                    // cleared only after the promo has loaded, so a failed request
                                    // leaves it as it was.
                                    checkPromoResponse.baseUrlForAssets = baseUrl
                                    checkPromoResponse.updateAutoLoginTriggered(autoLoginFlag)
                                    return@fromCallable checkPromoResponse
                                })
                    }
        }
                .flatMap { promoResponse: CheckPromoResponse ->
                    val contentPath = promoResponse.activities.firstOrNull()?.contentPath ?: ""
                    // Content path falls back to an empty string when there are no activities, and
                    // mediaSource and campaignCode stay null when promoData is absent.
                    val mediaSource = promoResponse.promoData?.mediaSource
                    val campaignCode = promoResponse.promoData?.campaignCode
                    // Both branches run on the io scheduler at the same time, and merge completes
                    // only when both succeed, so an error in either fails the Single. In the
                    // session branch, the optional extra properties are stored only after the
                    // promo properties are set.
                    return@flatMap Completable.merge(
                            listOf(
                                    appDataService.storeContentPathProperty(AppDataService.ContentPathProperties.PROMO_ORIGIN,
                                            contentPath,
                                            PromoProperties(mediaSource, campaignCode, promoKey, contentPath))
                                            .toV2Completable2()
                                            .subscribeOn(Schedulers.io()),
                                    sessionLogService.setPromoProperties(
                                                    PromoProperties(mediaSource, campaignCode, promoKey, contentPath))
                                            .subscribeOn(Schedulers.io())
                                            .andThen(sessionService.storeExtraPromoProperties(promoOptionalData))
                                            .subscribeOn(Schedulers.io())
                            )
                    )
                            .toSingle {
                                // The response emitted here is the same object, which the
                                // persistence steps do not change.
                                promoResponse
                            }
                }
    }

}
