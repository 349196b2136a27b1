package pch.apps.pchslots.mvp.model.use_cases.session

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserSessionData
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.model.PromoProperties
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.SdkProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.VisitEventProperties
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.token.TokenService
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.utils.TimeUtils
import pch.apps.pchslots.utils.ktx.toV1Single2
import pch.apps.pchslots.utils.ktx.toV2Completable2
import pch.apps.pchslots.utils.ktx.toV2Single2
import rx.schedulers.Schedulers

/**
 * Tracks a single app visit for analytics, combining session, token, VIP, rewards, attribution and
 * library-version data.
 */
class TrackUserVisitUseCaseImpl(
    private val sessionService: SessionService,
    private val tokenService: TokenService,
    private val vipService: VipService,
    private val sessionLogService: SessionLogService,
    private val myTrueTime: MyTrueTime,
    private val rewardsService: RewardsService,
    private val cloudVariablesDao: CloudVariablesDao,
    private val appDataService: AppDataService,
    private val userAttributionService: UserAttributionService,
    private val context: Application
) : TrackUserVisitUseCase,
    CBLUtil,
    GetLibraryVersionsUtil {

    /**
     * Builds the visit event and sends it as either a recognized or a guest visit, depending on
     * recognizedVisit. isRestore is reported as isDeepLink.
     */
    override fun execute(
        originalMediaSource: String?,
        originalCampaign: String?,
        promoKey: String?,
        promoContent: String?,
        promoMediaSource: String?,
        promoCampaignCode: String?,
        isRestore: Boolean?,
        recognizedVisit: Boolean,
        promoOptionalData: PromoOptionalData?
    ): Completable {
        // The credentials are fetched for every visit, but only the recognized branch uses them.
        // If this call fails, the visit is not tracked on either path.
        return sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single2().flatMapCompletable { credentials ->
            if (recognizedVisit) {
                //Get required data
                val userSessionPropertiesSingle = sessionService.getUserData()
                    .subscribeOn(Schedulers.io())
                val tokenSingle = tokenService.getTokenBalance(credentials).toV1Single2()
                    .subscribeOn(Schedulers.io())
                val vipSingle = vipService.vipBadgeStatus
                    .toSingle()
                    .subscribeOn(Schedulers.io())
                // The first-visit check for recognized users is keyed by their gmt.
                val isFirstVisitOfTheDaySingle = sessionService.isUserFirstVisitOfTheDay(credentials.gmt).toV1Single2()
                    .subscribeOn(Schedulers.io())
                val userDetailsSingle = rewardsService.getUserDetailsCached(credentials)
                    .toSingle()
                    .subscribeOn(Schedulers.io())
                val getSdkPropertiesSingle = getLibraryVersions(context)
                    .subscribeOn(Schedulers.io())
                val getRegDatesSingle = getCachedRegDates(credentials).toV1Single2()
                    .subscribeOn(Schedulers.io())
                // Whether install attribution is ready is forwarded as persistUserProperties. The
                // guest path always sends false.
                val persistUserPropertiesSingle = userAttributionService.isInstallInformationReady().toV1Single2()
                    .subscribeOn(Schedulers.io())

                // The zip emits only once all eight sources succeed, and any single failure fails
                // the whole visit. Reg dates are the exception: getCachedRegDates turns its own
                // errors into empty strings, so they cannot fail the zip.
                rx.Single.zip(
                    userSessionPropertiesSingle,
                    tokenSingle,
                    vipSingle,
                    isFirstVisitOfTheDaySingle,
                    userDetailsSingle,
                    getSdkPropertiesSingle,
                    getRegDatesSingle,
                    persistUserPropertiesSingle
                ) { userSessionData,
                    tokenBalance,
                    vipBadgeStatus,
                    isFirstVisitOfTheDay,
                    userDetails,
                    sdkProperties,
                    regDates,
                    persistUserProperties ->
                    val timestampDate2 =
                        TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", myTrueTime.currentTime)
                    // These locals shadow the parameters, which are passed in as the
                    // fallback-aware values. For example, a null or "" parameter resolves to the
                    // value stored in the session data.
                    val originalMediaSource =
                        getOriginalMediaSource(originalMediaSource, userSessionData)
                    val originalCampaign = getOriginalCampaign(originalCampaign, userSessionData)

                    val promoProperties =
                        PromoProperties(
                            promoMediaSource = promoMediaSource,
                            promoCampaignCode = promoCampaignCode,
                            promoKey = promoKey,
                            promoContent = promoContent,
                            promoOptionalData = promoOptionalData
                        )
                    // First and last visit timestamps take the same value, the current true time.
                    // Recognized visits add 1.0 to the lifetime visits and guests add 0.0.
                    val visitEventProperties = VisitEventProperties(
                        userAttributionMediaSource = originalMediaSource,
                        userAttributionCampaign = originalCampaign,
                        promoProperties = promoProperties,
                        isFirstOpen = isFirstVisitOfTheDay,
                        firstVisit = timestampDate2,
                        lastVisit = timestampDate2,
                        lifeTimeVisitsIncrement = 1.0,
                        isRestore = isRestore
                    )

                    // A missing level id becomes "" and a missing token balance becomes 0.
                    // doNotSell is the inverse of sellUserData.
                    val pchUserSessionProperties = PCHUserSessionProperties(
                        oat = userSessionData.oat,
                        gmt = userSessionData.gmt,
                        pchLevel = userDetails.userLevel.getlevelId() ?: "",
                        regLevel = userSessionData.regLevel,
                        currentTokens = tokenBalance.balance ?: 0L,
                        subscriptions = userSessionData.subscriptions,
                        vipLevel = vipBadgeStatus.description,
                        doNotSell = !userSessionData.sellUserData,
                        miniRegPlusDate = regDates.miniRegPlusDate,
                        fullRegDate = regDates.fullRegDate,
                        segments = userSessionData.segments
                    )

                    // The recognized tracking call dereferences this with !!, so a null here fails
                    // the returned Completable instead of being logged.
                    val personalUserSessionProperties = userSessionData.personalUserData
                    ResultWrapper(
                        visitEventProperties = visitEventProperties,
                        pchUserSessionProperties = pchUserSessionProperties,
                        personalUserSessionProperties = personalUserSessionProperties,
                        sdkProperties = sdkProperties,
                        persistUserProperties = persistUserProperties
                    )
                }.toV2Single2()
                    .flatMapCompletable {
                        //Set promo properties
                        sessionLogService.setPromoProperties(it.visitEventProperties.promoProperties)
                            .mergeWith(
                                sessionService.storeExtraPromoProperties(
                                    it.visitEventProperties.promoProperties?.promoOptionalData
                                )
                            )
                            //Track session
                            .andThen(
                                sessionLogService.onRecognizedVisit(
                                    visitEventProperties = it.visitEventProperties,
                                    pchUserSessionProperties = it.pchUserSessionProperties!!,
                                    personalUserSessionProperties = it.personalUserSessionProperties!!,
                                    sdkProperties = it.sdkProperties,
                                    centralBusinessLocation = getCentralBusinessLocation(true),
                                    persistUserProperties = it.persistUserProperties
                                ).mergeWith(
                                    updatePromoProperties(
                                        wrapper = it,
                                        promoKey = promoKey,
                                        promoContent = promoContent
                                    )
                                )
                            )
                    }
            } else {
                // Guests have no credentials, so the first-visit check uses the fixed key "GUEST"
                // instead of a user gmt.
                val getIsFirstVisitOfTheDaySingle =
                    sessionService.isUserFirstVisitOfTheDay("GUEST")
                        .toV1Single2()
                val getSdkPropertiesSingle = getLibraryVersions(context)
                rx.Single.zip(getIsFirstVisitOfTheDaySingle, getSdkPropertiesSingle) { isFirstVisitOfTheDay, sdkProperties ->
                    val promoLog =
                        PromoProperties(
                            promoMediaSource = promoMediaSource,
                            promoCampaignCode = promoCampaignCode,
                            promoKey = promoKey,
                            promoContent = promoContent,
                            promoOptionalData = promoOptionalData
                        )
                    // A guest has no stored attribution or visit history, so the original source,
                    // campaign and timestamps are sent as null.
                    val visitEventProperties = VisitEventProperties(
                        userAttributionMediaSource = null,
                        userAttributionCampaign = null,
                        promoProperties = promoLog,
                        isFirstOpen = isFirstVisitOfTheDay,
                        firstVisit = null,
                        lastVisit = null,
                        lifeTimeVisitsIncrement = 0.0,
                        isRestore = isRestore
                    )
                    // Guest wrappers leave both session property fields null. They must therefore
                    // only reach onUnRecognizedVisit, never onRecognizedVisit, which requires
                    // them.
                    ResultWrapper(
                        visitEventProperties = visitEventProperties,
                        sdkProperties = sdkProperties,
                        persistUserProperties = false
                    )
                }.toV2Single2()
                    .flatMapCompletable {
                        //Set promo properties
                        sessionLogService.setPromoProperties(it.visitEventProperties.promoProperties)
                            .mergeWith(
                                sessionService.storeExtraPromoProperties(
                                    it.visitEventProperties.promoProperties?.promoOptionalData
                                )
                            )
                            //Track session
                            .andThen(
                                sessionLogService.onUnRecognizedVisit(
                                    userType = UserTypePermission.GUEST.actionDesc,
                                    visitEventProperties = it.visitEventProperties,
                                    sdkProperties = it.sdkProperties,
                                    centralBusinessLocation = getCentralBusinessLocation(true)
                                ).mergeWith(
                                    updatePromoProperties(
                                        wrapper = it,
                                        promoKey = promoKey,
                                        promoContent = promoContent
                                    )
                                )
                            )
                    }
            }
        }
    }

    /**
     * A null or empty argument falls back to the session's stored campaign. For example, "" gives
     * userSessionData.originalCampaign, and "spring" stays "spring".
     */
    private fun getOriginalCampaign(originalCampaignParam: String?, userSessionData: UserSessionData) =
        if (originalCampaignParam.isNullOrEmpty()) userSessionData.originalCampaign else originalCampaignParam

    /**
     * Uses the same fallback rule as getOriginalCampaign. A null or empty argument falls back to
     * the session's stored media source.
     */
    private fun getOriginalMediaSource(originalMediaSource: String?, userSessionData: UserSessionData) =
        if (originalMediaSource.isNullOrEmpty()) userSessionData.originalMediaSource else originalMediaSource

    // A missing or failing cloud variable yields an empty date
    private fun getCachedRegDates(credentials: UserCredentials): Single<RegDates> =
        Single.zip(
            cloudVariablesDao.getVariable(credentials, "pchSlots.firstTimeUser.UMiniRegPlus_Date")
                .onErrorResumeNext { Single.just("") },
            cloudVariablesDao.getVariable(credentials, "pchSlots.firstTimeUser.UFullReg_Date")
                .onErrorResumeNext { Single.just("") }
        ) { miniRegPlusDate, fullRegDate ->
            RegDates(
                miniRegPlusDate = miniRegPlusDate,
                fullRegDate = fullRegDate
            )
        }

    /**
     * The promo origin content path is stored only when a promo key is present. promoContent may
     * still be null and is passed through as is.
     */
    private fun updatePromoProperties(
        wrapper: TrackUserVisitUseCaseImpl.ResultWrapper,
        promoKey: String?,
        promoContent: String?
    ) = if (!promoKey.isNullOrEmpty()) {
        appDataService.storeContentPathProperty(
            contentPath = AppDataService.ContentPathProperties.PROMO_ORIGIN,
            content = promoContent,
            promoProperties = wrapper.visitEventProperties.promoProperties
        )
            .toV2Completable2()
    } else {
        // With no promo key there is nothing to record, so this completes immediately without
        // touching app data.
        Completable.complete()
    }

    /**
     * Either date is "" when its cloud variable is missing or could not be read.
     */
    data class RegDates(
        val miniRegPlusDate: String,
        val fullRegDate: String
    )

    /**
     * Carries the zipped results into the tracking step. The two session property fields are
     * non-null only on the recognized path.
     */
    data class ResultWrapper(
        val visitEventProperties: VisitEventProperties,
        val pchUserSessionProperties: PCHUserSessionProperties? = null,
        val personalUserSessionProperties: PersonalUserSessionProperties? = null,
        val sdkProperties: SdkProperties,
        val persistUserProperties: Boolean
    )
}
