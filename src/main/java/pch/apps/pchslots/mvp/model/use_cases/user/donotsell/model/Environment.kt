package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

/**
 * The environment named in the compliance (do-not-sell) request, from the server the app uses.
 */
enum class Environment(val server: Int, val value: String) {
    QA(100, "QA"),
    STAGING(200, "STAGING"),
    PROD(300, "PROD");

    companion object {
        /**
         * Null for a server value that is none of these.
         */
        fun fromValue(server: Int): Environment? = values().find { it.server == server }
    }
}
