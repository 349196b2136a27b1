/*
 * Pairs each server with an integer code; fromValue returns the match, or null for codes like 250.
 */
package pch.apps.pchslots.mvp.model.services.config_launcher.model

enum class Server(
    val value: Int,
) {
    QA(100),
    STAGING(200),
    PROD(300);


    companion object {
        fun fromValue(value: Int): Server? {
            return values().find { value == it.value }
        }
    }
}
