package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.ComplianceData
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.ComplianceSessionData
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.PubData
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SourcePointData
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SourceTracking
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.util.SellUserDataUtil
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag
import pch.apps.pchslots.utils.ktx.toV2Single2
import timber.log.Timber

/**
 * Uses the new US privacy string, the stored SourcePoint flag and the session to decide whether to
 * post the change to the compliance endpoint.
 */
internal class NotifyPrivacyManagerUpdateUseCaseImpl(val sessionService: SessionService,
                                                     val userAgentService: UserAgentService,
                                                     val userComplianceService: UserComplianceService) : NotifyPrivacyManagerUpdateUseCase, CBLUtil, SellUserDataUtil {

    /**
     * Errors from any of the reads or from the update are not caught here, so they fail the
     * returned Single.
     */
    override fun notify(timeStamp: Long,
                        usPrivacyString: String,
                        forceNotify: Boolean,
                        ccpaUUID: String?): Single<Boolean> {
        // Both the stored SourcePoint flag and the plain credentials are needed before the skip
        // decision, so they are read in parallel first.
        return Single.zip<SourcePointSellUserDataFlag, UserCredentials, ComplianceSessionData>(
                userComplianceService.sellUserDataFlagSourcePointValue.subscribeOn(Schedulers.io()),
                sessionService.getCredentials(SessionService.CredentialsType.PLAIN).toV2Single2().subscribeOn(Schedulers.io()),
                BiFunction<SourcePointSellUserDataFlag, UserCredentials, ComplianceSessionData>
                { oldSellUserDataFlag: SourcePointSellUserDataFlag, credentials: UserCredentials ->
                    ComplianceSessionData(credentials = credentials, sellUserDataFlagSP = oldSellUserDataFlag)
                })
                .flatMap { sessionData ->
                    @Suppress("DEPRECATION")
                    val sellUserData = isSellUserData(usPrivacyString)
                    Timber.d("Checking if new value: $sellUserData ($usPrivacyString) is different than current sellUserData: ${sessionData.sellUserDataFlagSP} OR forceNotify: $forceNotify")
                    // Example outcomes: a registered user whose stored flag is UNDEFINED, or
                    // differs from the new value, is notified. A guest is skipped unless
                    // forceNotify comes with "1YYY". forceNotify with any other string is skipped.
                    val sellUserDataFlagSP = sessionData.sellUserDataFlagSP
                    // Only a forced "1YYY" value always reaches the endpoint; otherwise an unchanged value, a guest or a forced notify skips it.
                    if ((!forceNotify || "1YYY" != usPrivacyString) && ((sellUserDataFlagSP !== SourcePointSellUserDataFlag.UNDEFINED) || sessionData.credentials.areGuestCredentials || forceNotify) &&
                            ((sellUserDataFlagSP != null && sellUserData == sellUserDataFlagSP.sellUserData) || sessionData.credentials.areGuestCredentials || forceNotify)) {
                        //Not refreshing the user data
                        if (sessionData.credentials.areGuestCredentials) {
                            //store the value as pending for the guest
                            @Suppress("DEPRECATION")
                            val sellUserData1 = isSellUserData(usPrivacyString)
                            Timber.d("Not notifying endpoint as the user is Guest, sellUserData: $sellUserData1 ")
                            // Guests never reach the endpoint on this path. Their value is stored
                            // as pending, and the result is false.
                            return@flatMap userComplianceService.storePendingGuestSellUserDataFlag(!sellUserData1).andThen(Single.just(false))
                        } else {
                            // fromCallable delays the log until subscription.
                            return@flatMap Single.fromCallable {
                                Timber.d("Not notifying endpoint as the new privacy manager value is the same as the last stored value from sourcePoint")
                                false
                            }
                        }
                    } else {
                        // The uuid is requested with the same timeStamp string that is sent as
                        // epochTime. The "AcmeSlotsApp" and "ACME" literals equal
                        // PubDataConstants.PAGE_URL and DOMAIN_CODE, so change them together.
                        return@flatMap Single.zip<String, String, PubData>(
                                userAgentService.userAgentID.subscribeOn(Schedulers.io()),
                                userComplianceService.getPrivacyManagerUUID(timeStamp.toString()).subscribeOn(Schedulers.io()),
                                BiFunction<String, String, PubData>
                                { userAgentID: String, uuid: String ->
                                    PubData(
                                            gmt = sessionData.credentials.gmt,
                                            sourceTracking = SourceTracking
                                                (pageUrl = "AcmeSlotsApp",
                                                    userAgentId = userAgentID,
                                                    cblCode = getCentralBusinessLocation().value),
                                            complianceData = ComplianceData
                                                (requestToken = uuid,
                                                    domainCode = "ACME"
                                                    , requestEpochTs = timeStamp.toString()),
                                            sourcePointData = SourcePointData
                                                (ccpauuid = ccpaUUID,
                                                    usPrivacyString = usPrivacyString))
                                }
                        ).flatMap { pubData ->
                            userComplianceService.updateSellUserDataStatus(pubData).andThen(Single.just(true))
                        }

                    }
                }
    }
}
