package pch.apps.pchslots.utils.cons

import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server

/**
 * Groups the app's fixed values: error codes, server URLs, secrets and content paths.
 */
class Constants {

    /**
     * Error codes shown to the user. A view turns a code into text through
     * ResourceHandler.getErrorMessage, which reads the string resource "error_<value>".
     */
    enum class ERRORS(val value: Int) {
        UNKNOWN_ERROR(100),
        UNKNOWN_GENERAL_ERROR(101),
        NETWORK_ERROR(102),
        NO_CONTENT_PATH_FOUND(103),
        IP_BLOCK(104),
        MINI_REG_EXCEPTION(105),
        INVALID_CREDENTIALS(106),
        INVALID_LOGOUT_ATTEMP(107),
        PROMO_EMPTY(108),
        REWARDED_LIMIT_EXCEEDED(109),
        SUBMIT_SWEEP_ENTRY_ERROR(110),
        COMPLETED_CONTENT_ERROR(111),
        RECOVER_PASSWORD_ERROR(112),
        ADD_PASSWORD_ERROR(113),
        TOO_SHORT_PASSWORD_ERROR(114),
        DOUBLE_USE_PASSWORD_ERROR(115),
        PHONE_VERIFICATION_MANY_TRIES(116)
    }

    /**
     * Base URLs of the game's servers, read each time they are used. [server] picks the hosts of
     * QA, staging or production; the system property [SERVER_ROOT_PROPERTY], when set, puts every
     * URL under that one root instead (for example http://127.0.0.1:8080/midtier/).
     */
    object Urls {
        const val SERVER_ROOT_PROPERTY = "pchslots.server.root"

        /**
         * Written by ServerConfigImpl at start-up from the choice the QA tools store.
         */
        @Volatile
        var server: Server = Server.PROD

        private fun baseUrl(service: String): String {
            val root = System.getProperty(SERVER_ROOT_PROPERTY)
            if (!root.isNullOrEmpty()) {
                return root.trimEnd('/') + "/" + service + "/"
            }
            val environment = when (server) {
                Server.QA -> "qa."
                Server.STAGING -> "stg."
                Server.PROD -> ""
            }
            return "https://$service.${environment}service.example/"
        }

        val midTierUrl: String get() = baseUrl("midtier")
        val midtierUrl: String get() = midTierUrl
        val appServicesUrl: String get() = baseUrl("appservices")
        val mobileAuthUrl: String get() = baseUrl("mobileauth")
        val promoUrl: String get() = baseUrl("promo")
        val PROMO_BASE_URL: String get() = promoUrl
        val complianceDnsUrl: String get() = baseUrl("compliance") + "donotsell"
        val COMPLIANCE_DNS_URL: String get() = complianceDnsUrl
        val appSupportUrl: String get() = baseUrl("appsupport") + "api"

        /** The consent platform's account: the consent config's, and the one the reject-all goes to. */
        const val sourcePointAccountId = 1889

        /**
         * Sourcepoint's CCPA consent endpoint, which the QA choice does not move; the root
         * property, when set, moves it under the root as well.
         */
        val sourcePointConsentUrl: String
            get() = System.getProperty(SERVER_ROOT_PROPERTY)?.takeIf { it.isNotEmpty() }
                ?.let { it.trimEnd('/') + "/sourcepoint/ccpa/ccpa/consent/" }
                ?: "https://cdn.privacy-mgmt.com/ccpa/ccpa/consent/"
    }

    /**
     * Client secrets sent to the auth servers, and the compliance access key, which is also the
     * secret that EncryptionUtils derives its key from.
     */
    object Encryption {
        const val KEY_PRIMARY = "CLIENT_SECRET_PRIMARY_PLACEHOLDER"
        const val KEY_SECONDARY = "CLIENT_SECRET_SECONDARY_PLACEHOLDER"
        const val ENCRYPTION_SECRET = "ENCRYPTION_SECRET_PLACEHOLDER"
    }

    object ContentPaths {
        /**
         * The artificial sub-screen paths that ActionPathHelperImpl builds its own action for;
         * they are not in the app load's content map.
         */
        val PATHS = listOf("PATH_SUBSCREEN_HOME", "PATH_SUBSCREEN_DAILYPRIZE")
    }
}
