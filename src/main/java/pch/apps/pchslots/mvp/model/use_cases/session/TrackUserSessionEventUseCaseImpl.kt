package pch.apps.pchslots.mvp.model.use_cases.session

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.SdkProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.VisitEventProperties
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.mvp.model.use_cases.model.AdditionalData
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase.TrackType
import pch.apps.pchslots.utils.TimeUtils
import pch.apps.pchslots.utils.ktx.toV1Single2
import pch.apps.pchslots.utils.ktx.toV2Single2

/**
 * Tracking and merging all data related to login/sign in methods
 *
 */
class TrackUserSessionEventUseCaseImpl(
  private val sessionService: SessionService,
  private val vipService: VipService,
  private val sessionLogService: SessionLogService,
  private val myTrueTime: MyTrueTime,
  private val rewardsService: RewardsService,

  private val userAttributionService: UserAttributionService,
  private val appDataService: AppDataService,
  private val context: Application,
  private val promoService: PromoService
) : TrackUserSessionEventUseCase, GetLibraryVersionsUtil, CBLUtil {

  /**
   * Holds the combined result of the six parallel lookups, so each track type can build its event
   * from one value.
   */
  data class ResultWrapper(
    val visitEventProperties: VisitEventProperties,
    val pchUserSessionProperties: PCHUserSessionProperties,
    val personalUserSessionProperties: PersonalUserSessionProperties,
    val sdkProperties: SdkProperties,
    val persistUserProperties: Boolean,
    val emailEventsEnable: Boolean
  )

  /**
   * With no error, gathers the user's session data and logs the success event for trackType. With
   * an error, it logs a failure event without fetching anything. For SIGN_IN, method must be
   * non-null in both paths, or the !! throws.
   */
  override fun track(
    trackType: TrackType,
    method: SessionLogService.SignInMethod?,
    e: Throwable?
  ): Completable {
    if (e == null) {
      // The EMH credentials are needed before anything else, because the rewards lookup and the
      // install-for-email event both use them.
      return sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single2()
        .flatMapCompletable { credentials ->

          val trackingTokenSingle = rx.Single.zip(
            sessionService.getUserData().subscribeOn(rx.schedulers.Schedulers.io()),

            vipService.getVipBadgeStatus().toSingle().subscribeOn(rx.schedulers.Schedulers.io()),

            rewardsService.getUserDetailsCached(credentials).toSingle().subscribeOn(
              rx.schedulers.Schedulers.io()
            ),

            getLibraryVersions(context).subscribeOn(rx.schedulers.Schedulers.io()),

            userAttributionService.isInstallInformationReady().toV1Single2()
              .subscribeOn(rx.schedulers.Schedulers.io()),

            appDataService.getAppLoadManager(false, false).toSingle().subscribeOn(
              rx.schedulers.Schedulers.io()
            ),

            { userSessionData, vipBadgeStatus, userDetails, sdkProperties, isUserAttributionReady,
              appLoadManager ->

              val time =
                TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", myTrueTime.currentTime)

              val originalMediaSource = userSessionData.originalMediaSource

              val originalCampaign = userSessionData.originalCampaign

              // The install timestamp is the current time, not a stored install time. Visit start,
              // token timestamp and any registration dates all share this one formatted value.
              val installTimestamp = time

              // Only AUTO_LOGIN_USER_ATTRIBUTION gives 0.0. Every other method gives 1.0,
              // including a null method.
              val firstTrackingToken: Double =
                if (method == SessionLogService.SignInMethod.AUTO_LOGIN_USER_ATTRIBUTION) {
                  0.0
                } else {
                  1.0
                }

              val visitEventProperties = VisitEventProperties(
                userAttributionMediaSource = originalMediaSource,
                userAttributionCampaign = originalCampaign,
                firstVisit = installTimestamp,
                lastVisit = installTimestamp,
                lifeTimeVisitsIncrement = firstTrackingToken
              )

              val oat = userSessionData.oat

              val gmt = userSessionData.gmt

              // A missing level id is sent as an empty string, not null.
              val lvlId = userDetails.userLevel.getlevelId().orEmpty()

              val regType = userSessionData.regLevel

              val irc = userDetails.tokenBalance.balance

              val subs = userSessionData.subscriptions

              val vipStatus = vipBadgeStatus.description

              // Inverted: a user flagged with sellUserData is reported as not sellable.
              val sellable = !userSessionData.sellUserData

              val miniRegPlusDate = getMiniRegPlusDate(trackType, time)

              val fullRegDate = getFullRegDate(trackType, time)

              val segments = userSessionData.segments

              val pchUserSessionProperties = PCHUserSessionProperties(
                oat = oat,
                gmt = gmt,
                pchLevel = lvlId,
                regLevel = regType,
                currentTokens = irc,
                subscriptions = subs,
                vipLevel = vipStatus,
                doNotSell = sellable,
                miniRegPlusDate = miniRegPlusDate,
                fullRegDate = fullRegDate,
                segments = segments
              )

              val personalUserSessionProperties = userSessionData.personalUserData

              // Falls back to false when the v26 config or its email settings are absent, so email
              // events stay off by default.
              val emailEventsEnable =
                appLoadManager.v26Config?.emailEvents?.eventsEnabled ?: false

              ResultWrapper(
                visitEventProperties = visitEventProperties,
                pchUserSessionProperties = pchUserSessionProperties,
                personalUserSessionProperties = personalUserSessionProperties,
                sdkProperties = sdkProperties,
                persistUserProperties = isUserAttributionReady,
                emailEventsEnable = emailEventsEnable
              )
            }

          ).toV2Single2()

          trackingTokenSingle.flatMapCompletable {
            // The when is exhaustive over TrackType. A new value needs a branch here, in the
            // failure branch, and in the three helpers below.
            return@flatMapCompletable when (trackType) {
              TrackType.UPGRADE_FR,
              TrackType.UPGRADE_MRPLUS,
              TrackType.UPGRADE_ADDPASSWORD -> sessionLogService.onAccountUpgrade(
                type = getUpgradeType(trackType),
                visitEventProperties = it.visitEventProperties,
                pchUserSessionProperties = it.pchUserSessionProperties,
                personalUserSessionProperties = it.personalUserSessionProperties,
                sdkProperties = it.sdkProperties,
                cbl = getCentralBusinessLocation(),
                persistUserProperties = it.persistUserProperties
              )

              // Only sign-up also waits for the tracking token and promo data. The registration
              // event and the install-for-email event then run in parallel, and the merge
              // completes only after both do. If either fails, the whole Completable fails.
              TrackType.SIGN_UP -> {
                return@flatMapCompletable Single.zip(
                  getCentralBusinessLocationSingle(),
                  userAttributionService.trackingToken,
                  promoService.extraPromoProperties,
                  { cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String,
                    promoOptionalData: PromoOptionalData ->
                    AdditionalData(cbl, trackingToken, promoOptionalData)
                  }
                ).flatMapCompletable { props ->
                  Completable.merge(
                    listOf(
                      sessionLogService.onRegisterAccount(
                        visitEventProperties = it.visitEventProperties,
                        pchUserSessionProperties = it.pchUserSessionProperties,
                        personalUserSessionProperties = it.personalUserSessionProperties,
                        cbl = props.cbl,
                        sdkProperties = it.sdkProperties,
                        persistUserProperties = it.persistUserProperties,
                        trackingToken = props.trackingToken,
                        promoOptionalData = props.promoOptionalData
                      ).subscribeOn(Schedulers.io()),
                      sessionLogService.onInstallForEmailEvent(
                        credentials,
                        it.emailEventsEnable
                      ).subscribeOn(Schedulers.io())
                    )
                  )
                }
              }

              // The sign-in event and the install-for-email event run in parallel. If either
              // fails, the result fails.
              TrackType.SIGN_IN -> Completable.merge(
                listOf(
                  sessionLogService.onSignIn(
                    method!!,
                    it.visitEventProperties,
                    it.pchUserSessionProperties,
                    it.personalUserSessionProperties,
                    it.sdkProperties,
                    getCentralBusinessLocation(),
                    it.persistUserProperties
                  ).subscribeOn(Schedulers.io()),
                  sessionLogService.onInstallForEmailEvent(
                    credentials,
                    it.emailEventsEnable
                  ).subscribeOn(Schedulers.io())
                )
              )

              // No install-for-email event and no central business location are sent for this
              // type.
              TrackType.PRE_UPGRADE_ADDPASSWORD -> sessionLogService.onSilverUserDetected(
                it.visitEventProperties,
                it.pchUserSessionProperties,
                it.personalUserSessionProperties,
                it.sdkProperties,
                it.persistUserProperties
              )
            }
          }

        }
    } else {
      // Used only when the exception has no message.
      val genericError = "Generic Sign Up/Upgrade Error"
      return when (trackType) {
        TrackType.SIGN_IN -> sessionLogService.onSignInFail(
          errorMessage = e.message ?: "Generic Sign In Error",
          method = method!!,
          cbl = getCentralBusinessLocation()
        )

        // Every type except SIGN_IN, including the pre-upgrade check, is logged as a registration
        // failure.
        TrackType.SIGN_UP, TrackType.UPGRADE_FR, TrackType.UPGRADE_MRPLUS, TrackType.UPGRADE_ADDPASSWORD, TrackType.PRE_UPGRADE_ADDPASSWORD -> sessionLogService.onRegistrationFail(
          errorMessage = e.message ?: genericError,
          cbl = getCentralBusinessLocation()
        )

      }

    }
  }

  /**
   * Set only by upgrades that reach full registration (full reg or add-password). Every other type
   * sends null.
   */
  private fun getFullRegDate(trackType: TrackType, time: String): String? = when (trackType) {
    TrackType.SIGN_IN,
    TrackType.PRE_UPGRADE_ADDPASSWORD,
    TrackType.SIGN_UP,
    TrackType.UPGRADE_MRPLUS -> null

    TrackType.UPGRADE_FR,
    TrackType.UPGRADE_ADDPASSWORD -> time
  }

  /**
   * Set only for sign-up and the mini-reg-plus upgrade. Every other type sends null.
   */
  private fun getMiniRegPlusDate(trackType: TrackType, time: String): String? = when (trackType) {
    TrackType.SIGN_UP,
    TrackType.UPGRADE_MRPLUS -> time

    TrackType.SIGN_IN,
    TrackType.PRE_UPGRADE_ADDPASSWORD,
    TrackType.UPGRADE_FR,
    TrackType.UPGRADE_ADDPASSWORD -> null
  }

  /**
   * Called only from the three upgrade branches of track, so the empty string for the other types
   * is never sent from there.
   */
  private fun getUpgradeType(trackType: TrackType): String = when (trackType) {
    TrackType.SIGN_IN,
    TrackType.PRE_UPGRADE_ADDPASSWORD,
    TrackType.SIGN_UP -> ""

    TrackType.UPGRADE_FR -> SessionLogService.RegTypeUpgrade.FULL_REG.regType
    TrackType.UPGRADE_MRPLUS -> SessionLogService.RegTypeUpgrade.MINIREG_PLUS.regType
    TrackType.UPGRADE_ADDPASSWORD -> SessionLogService.RegTypeUpgrade.ADD_PASSWORD.regType
  }
}
