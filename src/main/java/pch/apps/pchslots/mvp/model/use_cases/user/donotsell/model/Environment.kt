package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

/**
 * The server environment by the QA tools' server value (config_launcher.model.Server).
 */
enum class Environment(val value: Int) {
    QA(100),
    STAGING(200),
    PROD(300);

    companion object {
        /**
         * Null for a value that names no environment.
         */
        fun fromValue(value: Int): Environment? = values().firstOrNull { it.value == value }
    }
}
