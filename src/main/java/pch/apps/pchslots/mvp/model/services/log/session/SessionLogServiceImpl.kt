/*
 * Turns session milestones such as visits, sign-ins, registrations, upgrades, logouts, installs,
 * modal views and failures into property maps and event calls on the BaseLogService parent. Every
 * public method returns a Completable, and most build it with fromAction, so nothing is recorded
 * until the caller subscribes, and a thrown exception arrives as onError. The user-session methods
 * share one sequence: fill a map with SDK versions, last visit and basic and personal user data
 * and send it with setProfileProperties. They then build first-visit attribution, optionally send
 * it through setProfilePropertiesOnce, and send a smaller basic-plus-SDK map with
 * setSuperProperties before logging the event. Private helpers fill caller-owned HashMaps in
 * place, while the email install event goes through EmailEventsDAO instead of the analytics calls.
 */
package pch.apps.pchslots.mvp.model.services.log.session

import io.reactivex.Completable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.LogServiceUtils
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService.ModalSource
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService.ModalType
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService.SignInMethod
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService.UserReactivationDay
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService.UserReturnedDay
import pch.apps.pchslots.mvp.model.services.log.model.PromoProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.SdkProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.VisitEventProperties
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.dao.email.EmailEventsDAO
import pch.apps.pchslots.persistence.dao.promo.PromoDAO
import timber.log.Timber

/**
 * analyticsManagerEngine, myTrueTime and promoDAO are handed straight to BaseLogService. Only
 * emailEventsDAO is kept as a field, and only onInstallForEmailEvent reads it.
 */
class SessionLogServiceImpl(
    analyticsManagerEngine: AnalyticsManagerEngine,
    myTrueTime: MyTrueTime,
    private val emailEventsDAO: EmailEventsDAO,
    promoDAO: PromoDAO
) : BaseLogService(analyticsManagerEngine, myTrueTime, promoDAO),
    SessionLogService, LogServiceUtils {

    /**
     * Runs the shared profile sequence, but unlike the visit, sign-in, registration and upgrade
     * methods it logs no event, does not raise the lifetime visit count, and adds no registration
     * dates to the once-map.
     */
    override fun onSilverUserDetected(visitEventProperties: VisitEventProperties,
                                      pchUserSessionProperties: PCHUserSessionProperties,
                                      personalUserSessionProperties: PersonalUserSessionProperties,
                                      sdkProperties: SdkProperties, isCrossLoginAttempted: Boolean): Completable =
            Completable.fromAction {

                val superProperties = HashMap<String, Any?>()
                getSDKProperties(sdkProperties, superProperties)

                /* Get basic visit properties */
                visitEventProperties.lastVisit?.let { superProperties["Last Visit"] = it }

                /* Get user data properties */
                getUserBasicData(pchUserSessionProperties, superProperties)
                // Both helpers write into the given map in place and return that same instance, so
                // the ignored return value loses nothing.
                getPersonalUserData(personalUserSessionProperties, superProperties)

                setProfileProperties(superProperties)

                /* Initiating our prospective people properties to be set only once */
                val firstVisitProperties = getFirstVisitProperties(visitEventProperties)
                // putAll copies the entries into a separate map, so keys added later to
                // oncePeopleProperties never reach firstVisitProperties, which is sent again on
                // its own at the end. Here nothing is added, so both maps hold the same entries.
                val oncePeopleProperties = HashMap<String, Any?>()
                oncePeopleProperties.putAll(firstVisitProperties)

                /* If a cross-login was attempted, the first visit properties are set only once */
                if (isCrossLoginAttempted)
                    // When the flag is false, the first-visit values still go out through the
                    // setProfileProperties call with the true flag below, just not through
                    // setProfilePropertiesOnce.
                    setProfilePropertiesOnce(oncePeopleProperties)

                /* Initiating the super properties with the required data in case of a recognized user */
                val recognizedSuperProperties = HashMap<String, Any?>()
                // The smaller set holds only basic user data and SDK versions, with no last visit
                // or personal data. The two helpers write disjoint keys, so the order they are
                // called in does not change the result.
                getUserBasicData(pchUserSessionProperties, recognizedSuperProperties)
                getSDKProperties(sdkProperties, recognizedSuperProperties)
                // firstVisitProperties is empty when the visit carries no media source, campaign
                // or first-visit date, and it is still passed in that case.
                setProfileProperties(firstVisitProperties, true)
                setSuperProperties(recognizedSuperProperties)
            }

    /**
     * Logs a fixed event with no property map.
     */
    override fun OnForbiddenUserDialogShown(): Completable =
            Completable.fromAction {
                logEvent(EventTypes.ADOBE_BLOCK_POPUP_SHOWN)
            }

    /**
     * Follows the shared sequence, but the once-write is gated by isSilver instead of a
     * cross-login flag. upgradeType is sent under the SCREEN_TYPE key, "RegType", which the
     * registration modal event also uses.
     */
    override fun onAccountUpgrade(upgradeType: String, visitEventProperties: VisitEventProperties,
                                  pchUserSessionProperties: PCHUserSessionProperties,
                                  personalUserSessionProperties: PersonalUserSessionProperties,
                                  sdkProperties: SdkProperties, cbl: CentralBusinessLocationType,
                                  isSilver: Boolean): Completable =
            Completable.fromAction {

                val superProperties = HashMap<String, Any?>()
                visitEventProperties.lastVisit?.let { superProperties["Last Visit"] = it }
                getUserBasicData(pchUserSessionProperties, superProperties)
                getPersonalUserData(personalUserSessionProperties, superProperties)

                /* Set SDK versions */
                getSDKProperties(sdkProperties, superProperties)

                setProfileProperties(superProperties)

                /* Initiating our prospective people properties to be set only once */
                val firstVisitProperties = getFirstVisitProperties(visitEventProperties)
                val oncePeopleProperties = HashMap<String, Any?>()
                oncePeopleProperties.putAll(firstVisitProperties)
                // Each registration date is added only when it is non-null, so an empty string is
                // still added here, while onRecognizedVisit skips empty strings too.
                pchUserSessionProperties.miniRegPlusDate
                        ?.let { oncePeopleProperties["UMiniRegPlus_Date"] = it }
                pchUserSessionProperties.fullRegDate
                        ?.let { oncePeopleProperties["UFullReg_Date"] = it }

                if (isSilver) setProfilePropertiesOnce(oncePeopleProperties)

                /* Update the Lifetime Visit property, by 1 unless another increment is given */
                setIncrementalProperty(Properties.V_LIFE_TIME_VISITS, visitEventProperties.lifeTimeVisitsIncrement ?: 1.0)

                /* Initiating the super properties with the required data in case of a recognized user */
                val recognizedSuperProperties = HashMap<String, Any?>()
                getUserBasicData(pchUserSessionProperties, recognizedSuperProperties)
                getSDKProperties(sdkProperties, recognizedSuperProperties)
                setSuperProperties(recognizedSuperProperties)

                // The event carries only the CBL value and the upgrade type; none of the user data
                // built above goes into it.
                val eventProperties = HashMap<String, Any?>()
                eventProperties["CBL"] = cbl.value
                eventProperties[Properties.SCREEN_TYPE] = upgradeType

                setProfileProperties(firstVisitProperties, true)

                // Logged last, after every profile, increment and super-property update in this
                // action.
                logEvent(EventTypes.UPGRADE_ACCOUNT, eventProperties)
            }

    /**
     * Sends only the CBL value with the event.
     */
    override fun onEmailVerifyShown(cbl: CentralBusinessLocationType): Completable =
            Completable.fromAction {
                val eventProperties = HashMap<String, Any?>()
                eventProperties["CBL"] = cbl.value
                logEvent(EventTypes.EMAIL_VERIFY_SHOWN, eventProperties)
            }

    /**
     * A null media source or campaign leaves its key out instead of storing null, while the date
     * and CBL are always present. For example, a null mediaSource with campaign "x" gives a map of
     * OriginalSourceCampaign, Date and CBL. These two keys are the same ones
     * getFirstVisitProperties uses.
     */
    override fun onInstall(mediaSource: String?,
                           originalSourceCampaign: String?,
                           installDate: String,
                           cbl: CentralBusinessLocationType): Completable =
            Completable.fromAction {
                val eventProperties: HashMap<String, Any?> = HashMap()
                if (mediaSource != null)
                    eventProperties[Properties.V_USER_ATTRIBUTION_MEDIASOURCE] = mediaSource
                if (originalSourceCampaign != null)
                    eventProperties[Properties.V_USER_ATTRIBUTION_CAMPAIGN] = originalSourceCampaign

                eventProperties[Properties.INSTALLATION_DATE] = installDate
                eventProperties["CBL"] = cbl.value

                logEvent(EventTypes.INSTALL, eventProperties)
            }

    /**
     * The enableEmailEvents check and the getInstallEventFlag call both happen when this method is
     * invoked, not on subscription; only the branch on the returned flag waits for subscription.
     * With events disabled, the result only writes a debug log.
     */
    override fun onInstallForEmailEvent(userCredentials: UserCredentials, enableEmailEvents: Boolean): Completable =
            if (enableEmailEvents)
                emailEventsDAO.getInstallEventFlag(userCredentials)
                        .flatMapCompletable {
                            // Logs the flag value before branching, so each subscription leaves a
                            // trace whichever branch runs.
                            Timber.d("Email event getInstallEventFlag: $it")
                            if (!it) {
                                // Reached only when the stored install flag for these credentials
                                // is false. The send and the flag write are both handed to
                                // Completable.merge here, and a true flag skips both, leaving only a
                                // log line.
                                Completable.merge(arrayListOf(
                                        emailEventsDAO.sendEvent(EventTypes.INSTALL_FOR_EMAIL.eventName),
                                        emailEventsDAO.setInstallEventFlag(userCredentials)))
                            } else Completable.fromAction { Timber.d("Event already sent for GMT: ${userCredentials.gmt}") }
                        }
            else Completable.fromAction { Timber.d("Email events are disabled on the CMS") }

    /**
     * The promo expiry is called before the new map is built. The map carries only the two level
     * keys, both set to the guest description, plus SDK versions; the basic and personal user keys
     * set by other methods are not part of it.
     */
    override fun onLogOut(sdkProperties: SdkProperties): Completable =
            Completable.fromAction {

                forceExpirePromoProperties()

                val properties = HashMap<String, Any?>()
                properties["URegLevel"] = UserTypePermission.GUEST.actionDesc
                properties["UCurrentPCHLevel"] = UserTypePermission.GUEST.actionDesc
                getSDKProperties(sdkProperties, properties)

                setSuperProperties(properties)
            }

    /**
     * Delegates straight to the parent's onMixPanelStartedEvent and returns its Completable
     * unchanged, so unlike the other methods it is not wrapped in fromAction here.
     */
    override fun onMixPanelStarted(lat_long: Boolean): Completable = onMixPanelStartedEvent(lat_long)

    /**
     * The fullest form of the shared sequence: profile properties, registration dates filtered by
     * isNullOrEmpty, the cross-login once-write, the lifetime increment, super properties and the
     * recognized-visit event built by getVisitCommonEventProperties.
     */
    override fun onRecognizedVisit(
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        cbl: CentralBusinessLocationType,
        isCrossLoginAttempted: Boolean
    ): Completable =
        Completable.fromAction {
            // hashMapOf() yields the same HashMap type the other methods build with the
            // constructor.
            val superProperties = hashMapOf<String, Any?>()
            getSDKProperties(sdkProperties, superProperties)

            /* Get basic visit properties */
            visitEventProperties.lastVisit?.let {
                superProperties["Last Visit"] = it
            }

            /* Get personal user data properties */
            getUserBasicData(pchUserSessionProperties, superProperties)
            getPersonalUserData(personalUserSessionProperties, superProperties)

            setProfileProperties(superProperties)

            /* Initiating our prospective people properties to be set only once */
            val firstVisitProperties = getFirstVisitProperties(visitEventProperties)
            val oncePeopleProperties = HashMap<String, Any?>()
            oncePeopleProperties.putAll(firstVisitProperties)

            // Both null and "" are skipped, so only a non-empty date is copied. For example,
            // miniRegPlusDate "" with fullRegDate "d" adds only UFullReg_Date.
            if (!pchUserSessionProperties.miniRegPlusDate.isNullOrEmpty())
                oncePeopleProperties["UMiniRegPlus_Date"] = pchUserSessionProperties.miniRegPlusDate
            if (!pchUserSessionProperties.fullRegDate.isNullOrEmpty())
                oncePeopleProperties["UFullReg_Date"] = pchUserSessionProperties.fullRegDate

            /* If a cross-login was attempted, the first visit properties are set only once */
            if (isCrossLoginAttempted) setProfilePropertiesOnce(oncePeopleProperties)

            /* Update the Lifetime Visit property, by 1 unless another increment is given */
            setIncrementalProperty(Properties.V_LIFE_TIME_VISITS, visitEventProperties.lifeTimeVisitsIncrement ?: 1.0)

            /* Initiating the super properties with the required data in case of a recognized user */
            val recognizedSuperProperties = hashMapOf<String, Any?>()
            // SDK keys are filled before basic data here and after it in other methods; the keys
            // are disjoint, so the resulting map is identical.
            getSDKProperties(sdkProperties, recognizedSuperProperties)
            getUserBasicData(pchUserSessionProperties, recognizedSuperProperties)

            setSuperProperties(recognizedSuperProperties)
            // Here setSuperProperties runs before the first-visit profile write, and the increment
            // call above uses lifeTimeVisitsIncrement only when it is non-null. For example, null
            // sends 1.0, while 0.0 is kept as 0.0 because the elvis operator replaces only null.
            setProfileProperties(firstVisitProperties, true)

            /* Sending the event */
            logEvent(EventTypes.VISIT_RECOGNIZED, getVisitCommonEventProperties(visitEventProperties, cbl))
        }

    /**
     * The only user-session method that adds promo properties, from trackingToken and
     * promoOptionalData, to its event. Of the registration dates, only miniRegPlusDate goes into
     * the once-map; fullRegDate is not added.
     */
    override fun onRegisterAccount(
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        personalUserSessionProperties: PersonalUserSessionProperties,
        cbl: CentralBusinessLocationType,
        sdkProperties: SdkProperties,
        isCrossLoginAttempted: Boolean,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable =
        Completable.fromAction {

            val superProperties = hashMapOf<String, Any?>()
            getSDKProperties(sdkProperties, superProperties)

            /* Get basic visit properties */
            visitEventProperties.lastVisit?.let {
                superProperties["Last Visit"] = it
            }

            /* Get personal user properties */
            getUserBasicData(pchUserSessionProperties, superProperties)
            getPersonalUserData(personalUserSessionProperties, superProperties)

            setProfileProperties(superProperties)

            /* Initiating our prospective people properties to be set only once */
            val firstVisitProperties = getFirstVisitProperties(visitEventProperties)
            val oncePeopleProperties = HashMap<String, Any?>()
            // The once-map here can differ from firstVisitProperties by the mini-registration date
            // alone, and only when it is non-null.
            oncePeopleProperties.putAll(firstVisitProperties)

            /* We will add to previous some more stuff when this is a registration event */

            pchUserSessionProperties.miniRegPlusDate?.let { oncePeopleProperties["UMiniRegPlus_Date"] = it }

            /* If a cross-login was attempted, the first visit properties are set only once */
            if (isCrossLoginAttempted) setProfilePropertiesOnce(oncePeopleProperties)

            /* Update the Lifetime Visit property, by 1 unless another increment is given */
            setIncrementalProperty(Properties.V_LIFE_TIME_VISITS, visitEventProperties.lifeTimeVisitsIncrement ?: 1.0)

            /* Initiating the super properties with the required data in case of a recognized user */
            val recognizedSuperProperties = HashMap<String, Any?>()
            getUserBasicData(pchUserSessionProperties, recognizedSuperProperties)
            getSDKProperties(sdkProperties, recognizedSuperProperties)

            // The super properties are sent before the event map is built, so the promo lookup
            // below runs after them.
            setSuperProperties(recognizedSuperProperties)

            val eventProperties = HashMap<String, Any?>()
            eventProperties["CBL"] = cbl.value
            // putAll replaces existing keys, so any "CBL" entry returned by
            // getExtraPromoProperties would overwrite the value set on the line above.
            eventProperties.putAll(getExtraPromoProperties(trackingToken, promoOptionalData))
            setProfileProperties(firstVisitProperties, true)

            // The only logEvent call in this class that passes four extra flags, all true.
            logEvent(EventTypes.REGISTER_ACCOUNT, eventProperties, true, true, true, true)
        }

    /**
     * The error text is sent exactly as given, under the "Error" key.
     */
    override fun onRegistrationFail(error: String, cbl: CentralBusinessLocationType): Completable =
            Completable.fromAction {
                val eventProperties: HashMap<String, Any?> = HashMap()
                eventProperties["CBL"] = cbl.value
                eventProperties[Properties.S_ERROR] = error
                logEvent(EventTypes.REGISTRATION_FAIL, eventProperties)
            }

    /**
     * A null pathName leaves the PathName key out, while the screen type, source and CBL are
     * always sent.
     */
    override fun onRegistrationOrSignInModalShown(modalType: ModalType,
                                                  pathName: String?,
                                                  source: ModalSource,
                                                  cbl: CentralBusinessLocationType): Completable =
            Completable.fromAction {
                val eventProperties = HashMap<String, Any?>()
                eventProperties[Properties.SCREEN_TYPE] = modalType.modalType
                if (pathName != null) {
                    eventProperties[Properties.PATH_NAME] = pathName
                }
                eventProperties[Properties.SOURCE] = source.source
                eventProperties["CBL"] = cbl.value

                logEvent(EventTypes.REGISTRATION_SIGNIN_MODAL, eventProperties)
            }

    /**
     * Same sequence as onRecognizedVisit without registration dates; the event carries the sign-in
     * method string and CBL.
     */
    override fun onSignIn(method: SignInMethod,
                          visitEventProperties: VisitEventProperties,
                          pchUserSessionProperties: PCHUserSessionProperties,
                          personalUserSessionProperties: PersonalUserSessionProperties,
                          sdkProperties: SdkProperties,
                          cbl: CentralBusinessLocationType,
                          isCrossLoginAttempted: Boolean): Completable =
            Completable.fromAction {

                val superProperties = HashMap<String, Any?>()
                getSDKProperties(sdkProperties, superProperties)

                /* Get basic visit properties */
                visitEventProperties.lastVisit?.let { superProperties["Last Visit"] = it }

                /*Get personal user data properties */
                getUserBasicData(pchUserSessionProperties, superProperties)
                getPersonalUserData(personalUserSessionProperties, superProperties)

                setProfileProperties(superProperties)

                /* Initiating our prospective people properties to be set only once */
                val firstVisitProperties = getFirstVisitProperties(visitEventProperties)
                val oncePeopleProperties = HashMap<String, Any?>()
                oncePeopleProperties.putAll(firstVisitProperties)

                /* If a cross-login was attempted, the first visit properties are set only once */
                if (isCrossLoginAttempted) setProfilePropertiesOnce(oncePeopleProperties)

                /* Update the Lifetime Visit property, by 1 unless another increment is given */
                setIncrementalProperty(Properties.V_LIFE_TIME_VISITS, visitEventProperties.lifeTimeVisitsIncrement ?: 1.0)

                /* Initiating the super properties with the required data in case of a recognized user */
                val recognizedSuperProperties = HashMap<String, Any?>()
                getUserBasicData(pchUserSessionProperties, recognizedSuperProperties)
                getSDKProperties(sdkProperties, recognizedSuperProperties)

                setSuperProperties(recognizedSuperProperties)

                val eventProperties = HashMap<String, Any?>()
                eventProperties[Properties.S_METHOD] = method.method
                eventProperties["CBL"] = cbl.value

                setProfileProperties(firstVisitProperties, true)

                logEvent(EventTypes.SIGNIN, eventProperties)
            }

    /**
     * The failure event carries the method, CBL and raw error string.
     */
    override fun onSignInFail(error: String, method: SignInMethod, cbl: CentralBusinessLocationType): Completable =
            Completable.fromAction {
                val eventProperties: HashMap<String, Any?> = HashMap()
                eventProperties[Properties.S_METHOD] = method.method
                eventProperties["CBL"] = cbl.value
                eventProperties[Properties.S_ERROR] = error
                logEvent(EventTypes.SIGNIN_FAIL, eventProperties)
            }

    /**
     * Sends no profile properties and no user data, only SDK versions plus regLevel copied into
     * both level keys, the same two keys onLogOut fills with the guest description.
     */
    override fun onUnRecognizedVisit(regLevel: String,
                                     visitEventProperties: VisitEventProperties,
                                     sdkProperties: SdkProperties,
                                     cbl: CentralBusinessLocationType): Completable =
            Completable.fromAction {

                /* Setting the SuperProperties */
                val superProperties = HashMap<String, Any?>()
                getSDKProperties(sdkProperties, superProperties)

                superProperties["URegLevel"] = regLevel
                superProperties["UCurrentPCHLevel"] = regLevel

                setSuperProperties(superProperties)

                /* Sending the event */
                logEvent(EventTypes.VISIT_UNRECOGNIZED, getVisitCommonEventProperties(visitEventProperties, cbl))
            }

    /**
     * The event logged is the given UserReactivationDay value rather than an EventTypes entry,
     * with CBL and promo properties attached.
     */
    override fun onUserReactivation(
        userReactivationDay: UserReactivationDay,
        cbl: CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable =
        Completable.fromAction {

            val eventProperties = HashMap<String, Any?>()
            eventProperties["CBL"] = cbl.value
            eventProperties.putAll(getExtraPromoProperties(trackingToken, promoOptionalData))

            logEvent(userReactivationDay, eventProperties)
        }

    /**
     * Mirrors onUserReactivation, logging the given UserReturnedDay value instead.
     */
    override fun onUserReturned(
        userReturnedDay: UserReturnedDay,
        cbl: CentralBusinessLocationType,
        trackingToken: String,
        promoOptionalData: PromoOptionalData
    ): Completable =
        Completable.fromAction {

            val eventProperties = HashMap<String, Any?>()
            eventProperties["CBL"] = cbl.value
            eventProperties.putAll(getExtraPromoProperties(trackingToken, promoOptionalData))

            logEvent(userReturnedDay, eventProperties)
        }

    /**
     * A null PromoProperties is passed through to setPromoSuperProperties unchanged.
     */
    override fun setPromoProperties(properties: PromoProperties?): Completable =
            Completable.fromAction { setPromoSuperProperties(properties) }

    /**
     * A null isFirstOpen is sent as false, while a null isRestore leaves its key out. For example,
     * isFirstOpen null with isRestore true gives isFirstOpen? false, isAppRestored true and CBL.
     */
    private fun getVisitCommonEventProperties(properties: VisitEventProperties, eventCBL: CentralBusinessLocationType): HashMap<String, Any?> {
        val eventProperties = HashMap<String, Any?>()
        eventProperties[Properties.V_IS_FIRST_OPEN] = properties.isFirstOpen ?: false
        eventProperties["CBL"] = eventCBL.value
        properties.isRestore?.let { eventProperties[Properties.V_IS_APP_RESTORED] = it }
        return eventProperties
    }

    /* Get first visit properties already connected with the visit */
    private fun getFirstVisitProperties(visitProperties: VisitEventProperties): HashMap<String, Any?> {
        // Each of the three keys is added only when non-null, so a visit with no attribution and
        // no first-visit date yields an empty map.
        val properties = HashMap<String, Any?>()
        visitProperties.userAttributionMediaSource?.let { properties[Properties.V_USER_ATTRIBUTION_MEDIASOURCE] = it }
        visitProperties.userAttributionCampaign?.let { properties[Properties.V_USER_ATTRIBUTION_CAMPAIGN] = it }
        visitProperties.firstVisit?.let { properties[Properties.V_FIRST_VISIT_DATE] = it }
        return properties
    }

    /* Get PCH User basic properties */
    private fun getUserBasicData(userProperties: PCHUserSessionProperties, properties: HashMap<String, Any?>): HashMap<String, Any?> {
        // All eight keys are written even when the source value is null, so a null here replaces
        // any earlier value for that key in the same map.
        properties["UCurrentTokensNum"]     = userProperties.currentTokens
        properties["UOAT"]                  = userProperties.oat
        properties["UGMT"]                  = userProperties.gmt
        properties["UCurrentPCHLevel"]      = userProperties.pchLevel
        properties["URegLevel"]             = userProperties.regLevel
        properties["UVIPLevel"]             = userProperties.vipLevel
        properties["USubscriptions"]        = userProperties.subscriptions
        properties["IsDoNotSell?"]          = userProperties.doNotSell

        userProperties.segments?.let {
            // An empty segment list adds no key, and a non-empty one is stored as an array instead
            // of the list itself.
            if (it.isNotEmpty()) properties["UCurrentSegmentsFullList"] = it.toTypedArray()
        }
        // The AppsFlyer ID comes from the parent class, not from userProperties.
        properties["UAppsFlyerID"] = appsflyerID
        return properties
    }

    /* Get the optional personal user data */
    private fun getPersonalUserData(personalUserSessionProperties: PersonalUserSessionProperties, properties: HashMap<String, Any?>): HashMap<String, Any?> {
        // City and state are always written, even when null, while every later field is added only
        // when non-null.
        properties["UCity"]           = personalUserSessionProperties.city
        properties["UState"]          = personalUserSessionProperties.state
        personalUserSessionProperties.firstName?.let        { properties["UFirstName"]    = it }
        // Age, birth day and birth month are stored as Int through toInt, whatever their source
        // type.
        personalUserSessionProperties.age?.let              { properties["UAge"]          = it.toInt() }
        personalUserSessionProperties.gender?.let           { properties["UGender"]       = it }
        personalUserSessionProperties.birthDay?.let         { properties["UBirthday"]     = it.toInt() }
        personalUserSessionProperties.birthMonth?.let       { properties["UBirthmonth"]   = it.toInt() }
        personalUserSessionProperties.lastNameInitial?.let  { properties["ULastInitial"]  = it }
        personalUserSessionProperties.fullName?.let         { properties[Properties.U_NAME] = it }
        return properties
    }

    /* Handle SDK values */
    private fun getSDKProperties(sdkProperties: SdkProperties, superProperties: HashMap<String, Any?>): HashMap<String, Any?> {
        // All fifteen version keys are written on every call, and null versions are stored as null
        // because the map accepts Any?.
        superProperties["AdColonyVersion"] = sdkProperties.adcolonyVersion
        superProperties["AmazonVersion"] = sdkProperties.amazonVersion
        superProperties["AppLovinVersion"] = sdkProperties.applovinVersion
        superProperties["CriteoVersion"] = sdkProperties.criteoVersion
        superProperties["FyberVersion"] = sdkProperties.fyberVersion
        superProperties["FacebookVersion"] = sdkProperties.facebookVersion
        superProperties["GoogleAdManagerVersion"] = sdkProperties.googleAdManagerVersion
        superProperties["AdMobVersion"] = sdkProperties.admobVersion
        superProperties["DraraTixVersion"] = sdkProperties.draratixVersion
        superProperties["InmobiVersion"] = sdkProperties.inmobiVersion
        superProperties["IronSourceVersion"] = sdkProperties.ironSourceVersion
        superProperties["VungleVersion"] = sdkProperties.vungleVersion
        superProperties["MintegralVersion"] = sdkProperties.mintegralVersion
        superProperties["UnityAdsVersion"] = sdkProperties.unityAdsVersion
        superProperties["AppNexusVersion"] = sdkProperties.appnexusVersion
        return superProperties
    }

    /**
     * eventName is the string that leaves the app, so renaming it changes the reported event. Each
     * entry is used once in this class; INSTALL_FOR_EMAIL goes to emailEventsDAO.sendEvent by
     * name, and the rest go through logEvent.
     */
    enum class EventTypes(override val eventName: String): EventTrackable {
        VISIT_RECOGNIZED ("Visit_Recognized"),
        VISIT_UNRECOGNIZED ("Visit_Unrecognized"),
        REGISTRATION_SIGNIN_MODAL ("View_RegistrationSignIn_Modal"),

        SIGNIN ("SignIn"),
        SIGNIN_FAIL("Signin_Fail"),

        REGISTER_ACCOUNT ("Register_Account"),
        UPGRADE_ACCOUNT ("Upgrade_Account"),

        REGISTRATION_FAIL ("Registration_Fail"),

        EMAIL_VERIFY_SHOWN("EmailVerify_Shown"),

        INSTALL ("Install"),
        INSTALL_FOR_EMAIL ("app_install"),

        ADOBE_BLOCK_POPUP_SHOWN("Adobe_Block_Popup_Shown")
    }

    /**
     * Shared key names for event and profile maps. Several keys in this class, such as "CBL",
     * "Last Visit" and "URegLevel", are written as inline literals instead of constants here.
     */
    object Properties {
        const val V_USER_ATTRIBUTION_MEDIASOURCE: String = "OriginalSource"
        const val V_USER_ATTRIBUTION_CAMPAIGN: String = "OriginalSourceCampaign"

        /**
         * The first-visit date and both attribution keys are also the keys onInstall uses, so
         * values from both paths land under the same names.
         */
        const val V_FIRST_VISIT_DATE: String = "First Visit"
        const val V_IS_FIRST_OPEN: String = "isFirstOpen?"
        const val V_IS_APP_RESTORED: String="isAppRestored"

        /**
         * The backslash stops Kotlin string templating, so the value is the literal text $name.
         */
        const val U_NAME: String = "\$name"

        /* Registration or sign in modal type, also used for the upgrade type */
        const val SCREEN_TYPE = "RegType"

        /* Source of the registration and sign in modal */
        const val SOURCE = "Source"

        /* Path Name */
        const val PATH_NAME = "PathName"

        /* Method of Sign In */
        const val S_METHOD = "Method"

        /* S_Error, error of a failed sign in or registration */
        const val S_ERROR = "Error"

        /* Installation date */
        const val INSTALLATION_DATE = "Date"

        /* Number of visits of a user */
        const val V_LIFE_TIME_VISITS = "Lifetime Visit"
    }
}
