/*
 * Maps the integer code 1 to APP_START; fromValue returns null for any other code.
 */
package pch.apps.pchslots.mvp.model.services.config_launcher.model

enum class Scenario(val value: Int) {
    APP_START(1);

    companion object {
        fun fromValue(value: Int): Scenario? {
            return values().find { it.value == value }
        }
    }
}
