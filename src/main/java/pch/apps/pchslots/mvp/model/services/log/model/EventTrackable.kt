/*
 * Gives an event type the name under which it is logged.
 */
package pch.apps.pchslots.mvp.model.services.log.model

interface EventTrackable {
    val eventName: String
}
