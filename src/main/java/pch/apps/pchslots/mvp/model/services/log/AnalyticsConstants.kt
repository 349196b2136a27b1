/*
 * Collects analytics string keys and literal values into nested objects grouped by area, each read
 * as AnalyticsConstants.Group.NAME. Several groups repeat the same text, while some
 * similar-looking names hold different text, so callers must use the exact constant the receiving
 * code expects. The one non-string member is an enum whose entries supply event names through
 * EventTrackable.
 */
package pch.apps.pchslots.mvp.model.services.log

import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable

/**
 * Acts as a namespace: every member is a nested object reached through the class name, so no
 * instance is needed.
 */
class AnalyticsConstants {
    /**
     * TITLE is a key name; the other three are title values, not keys.
     */
    object UserData {
        const val TITLE = "Title"
        const val TITLE_MALE = "Mr."
        const val TITLE_FEMALE = "Mrs."
        const val TITLE_SINGLE_FEMALE = "Ms."
    }

    object Attributes {
        /**
         * Key for session status; its two possible values are the next two constants.
         */
        const val SESSION_STATUS = "USessionStatus"

        const val SESSION_STATUS_SIGNED_IN = "Signed_In"
        const val SESSION_STATUS_SIGNED_OUT = "Signed_Out"
        /**
         * Text is "UPCHRegLevel", unlike General.U_REG_LEVEL ("URegLevel") and
         * Leanplum.Attributes.REG_LEVEL ("RegLevel"); these are three distinct keys.
         */
        const val REG_LEVEL = "UPCHRegLevel"
        const val AGE = "UAge"
        const val GENDER = "UGender"
        const val CITY = "UCity"
        const val BIRTHDAY = "UBirthday"
        const val BIRTHMONTH = "UBirthmonth"
        const val UGMT = "UGMT"
        const val STATE = "UState"
        const val USER_FULL_REG_DATE = "UFullReg_Date"
        const val USER_MINI_REG_PLUS_DATE = "UMiniRegPlus_Date"
        const val CURRENT_PCH_LEVEL = "UCurrentPCHLevel"
        /**
         * Differs from General.U_CURRENT_SEGMENTS and General.U_CURRENT_TOKENS, which add
         * "FullList" and "Num" to the text.
         */
        const val CURRENT_SEGMENTS = "UCurrentSegments"
        const val DAYS_RETURNED_TOMORROW = "UDaysReturnedTomorrow"
        const val FIRST_NAME = "UFirstName"
        const val LAST_INITIAL = "ULastInitial"
        /**
         * Unlike most keys in this object, these three have no U prefix.
         */
        const val DAYS_RETURNED = "DaysReturned"
        const val OVER_WATCH_LIMIT = "OverWatchLimit"
        const val OVER_DECLINE_LIMIT = "OverDeclineLimit"
        const val SUBSCRIPTIONS = "USubscriptions"
        const val CURRENT_TOKENS = "UCurrentTokens"
    }

    /**
     * Each flow shares a prefix with _Shown, _Dismissed, _Complete or _Success suffixes; email
     * verification and sign-in define fewer of these.
     */
    object Registration {
        //mini reg events here
        const val MINI_REG_SHOWN = "MiniReg_Shown"
        const val MINI_REG_DISMISSED = "MiniReg_Dismissed"
        const val MINI_REG_COMPLETE = "MiniReg_Complete"

        //email verification events here
        const val EMAIL_VERIFY_SHOWN = "EmailVerify_Shown"

        //mini reg plus events here
        const val MINI_REG_PLUS_SHOWN = "MiniRegPlus_Shown"
        const val MINI_REG_PLUS_DISMISSED = "MiniRegPlus_Dismissed"
        const val MINI_REG_PLUS_COMPLETE = "MiniRegPlus_Complete"

        //full reg events here
        const val FULL_REG_SHOWN = "FullReg_Shown"
        const val FULL_REG_DISMISSED = "FullReg_Dismissed"
        const val FULL_REG_COMPLETE = "FullReg_Complete"

        //sign in events here
        const val SIGN_IN_SHOWN = "SignIn_Shown"
        const val SIGN_IN_SUCCESS = "SignIn_Success"

        //registration event attributes
        object Attributes {
            /**
             * Same text as PopUps.Attributes.NAME, so both groups send an identical "Name" key.
             */
            const val NAME = "Name"
            const val MISSION_NAME = "MissionName"
        }
    }

    /**
     * This event name ends in "Engage", whereas the CatchAll event ends in "Engaged".
     */
    object Monetization {
        //AppNexus ad engaged
        const val APPNEXUS_AD_ENGAGED = "AppNexus_Ad_Engage"
    }

    object PopUps {
        //pop up events
        const val POP_UP_DISPLAYED = "Popup_Displayed"
        const val POP_UP_CLOSE = "Popup_Close"
        const val POP_UP_BUTTON_TAP = "Popup_ButtonTap"

        //event attributes
        object Attributes {
            const val NAME = "Name"
            const val BUTTON_LABEL = "ButtonLabel"
        }
    }

    object CatchAll {
        const val CATCH_ALL_AD_UNIT_ENGAGED = "CatchAll_AdUnitEngaged"
    }

    object MixPanelVariables {
        /**
         * Equals the other two joined by a comma: "OPTINS" + "," + "DOB".
         */
        const val FULL_REG_FORM_DEFAULT_VERSION = "OPTINS,DOB"
        const val FULL_REG_FORM_OPT_INS = "OPTINS"
        const val FULL_REG_FORM_DOB = "DOB"
    }

    /**
     * Mixes key names with literal values such as DEFAULT_MEDIA_SOURCE, GUEST_PROMO,
     * DEFAULT_PLATFORM and DEFAULT_GUEST_NAME.
     */
    object General {
        const val U_OAT = "UOAT"
        const val U_REGTYPE = "RegType"
        const val U_PLATFORM = "UPlatform"
        /**
         * The key text ends in a question mark, which must be kept exactly.
         */
        const val U_DO_NOT_SELL = "IsDoNotSell?"
        /**
         * Same text as Attributes.USER_MINI_REG_PLUS_DATE.
         */
        const val U_MINIREGPLUS_DATE = "UMiniRegPlus_Date"
        const val DEFAULT_MEDIA_SOURCE = "Organic"
        const val FOREIGN_SOURCE = "ForeignSource"
        const val U_APPSFLYER_ID = "UAppsFlyerID"
        /**
         * The only key text in this file that contains a space.
         */
        const val V_LAST_VISIT = "Last Visit"

        //other general attributes
        const val U_FIRST_NAME = "UFirstName"
        /**
         * Many of these repeat Attributes keys with identical text; for example, U_FIRST_NAME and
         * U_LASTINITIAL match FIRST_NAME and LAST_INITIAL.
         */
        const val U_LASTINITIAL = "ULastInitial"
        const val U_FULLREG_DATE = "UFullReg_Date"
        const val U_VIP_LEVEL = "UVIPLevel"
        const val U_REG_LEVEL = "URegLevel"
        const val U_PCH_LEVEL = "UCurrentPCHLevel"
        const val U_AGE = "UAge"
        const val U_GENDER = "UGender"
        const val U_CITY = "UCity"
        const val U_STATE = "UState"
        const val U_BIRTHDAY = "UBirthday"
        const val U_BIRTHMONTH = "UBirthmonth"
        const val U_GMT = "UGMT"
        const val U_CURRENT_SEGMENTS = "UCurrentSegmentsFullList"
        const val U_SUBSCRIPTIONS = "USubscriptions"
        const val U_CURRENT_TOKENS = "UCurrentTokensNum"

        const val TRACKING_TOKEN = "TrackingToken"

        //guest
        const val GUEST_PROMO = "GUEST"

        //defaults
        const val DEFAULT_PLATFORM = "Android"
        const val DEFAULT_GUEST_NAME = "Friend"

        //ad SDK versions
        const val SDK_FACEBOOK_VERSION = "FacebookVersion"
        /**
         * This constant and its SDK_*_VERSION neighbours are key names for ad SDK versions, not
         * the versions themselves.
         */
        const val SDK_ADMOB_VERSION = "AdMobVersion"
        const val SDK_FYBER_VERSION = "FyberVersion"
        const val SDK_VUNGLE_VERSION = "VungleVersion"
        const val SDK_IRONSOURCE_VERSION = "IronSourceVersion"
        const val SDK_APPLOVIN_VERSION = "AppLovinVersion"
        const val SDK_ADCOLONY_VERSION = "AdColonyVersion"
        const val SDK_MINTEGRAL_VERSION = "MintegralVersion"
        const val SDK_CRITEO_VERSION = "CriteoVersion"
        const val SDK_GOOGLE_AD_MANAGER_VERSION = "GoogleAdManagerVersion"
        const val SDK_AMAZON_VERSION = "AmazonVersion"
        const val SDK_APPNEXUS_VERSION = "AppNexusVersion"
        const val SDK_INMOBI_VERSION = "InmobiVersion"
        const val SDK_UNITYADS_VERSION = "UnityAdsVersion"
        const val SDK_DRARATIX_VERSION = "DraraTixVersion"

        //appsflyer error source
        const val APPSFLYER_ERROR_SOURCE = "appsflyer_error"

        // user attribution wait timeout source
        const val USER_ATTRIBUTION_TIMEOUT_SOURCE = "appsflyer_timeout"

        // email tracking ids
        const val EMAIL_MODULE_ID = "EmailModuleId"
        const val EMAIL_MESSAGE_ID = "EmailMessageId"
        const val EMAIL_CAMPAIGN_ID = "EmailCampaignId"
        const val EMAIL_PACKAGE_ID = "EmailPackageId"
        const val EMAIL_VENDOR_ID = "EmailVendorId"

        /**
         * Each entry exposes its text through EventTrackable.eventName, so entries can be passed
         * wherever that interface is expected.
         */
        enum class GenericEventTypes(override val eventName: String) : EventTrackable {
            MIX_PANEL_STARTED("Mixpanel_Started")
        }
    }

    object NotificationVariables {
        // notification channel id
        const val NOTIFICATION_CHANNEL_GENERAL_ID = "Notification_Channel_General"
    }

    /**
     * None of these keys has a U prefix.
     */
    object Leanplum {
        object Attributes {
            const val REG_LEVEL = "RegLevel"
            const val ERROR = "Error"
            const val ACTION_NAME = "ActionName"
            const val PLACEMENT_ID = "PlacementID"
        }
    }
}
