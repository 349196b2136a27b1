/*
 * Declares the registration event logging use case and the EventSource codes, each tied to a fixed
 * integer value.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth

import io.reactivex.Completable

interface RegistrationEventsUseCase {
    enum class EventSource(val value: Int) {
        HAMBURGER_MENU(0),
        ACTION(1),
        DROP_DOWN(2),
        SET_PASSWORD(3),
        UNRECOGNIZED_SCREEN(4);

        companion object {
            /**
             * Finds the source by its integer code and returns null for codes that don't match.
             * For example, 2 gives DROP_DOWN and 7 gives null.
             */
            fun fromValue(value: Int): EventSource? = values().firstOrNull { it.value == value }
        }
    }

    fun logRegistrationEvent(registrationEvent: String): Completable
}
