/*
 * Callbacks the host activity implements so UnrecognizedFragment can ask it to retry or close.
 */
package pch.apps.pchslots.ui.unrecognized

interface UnrecognizedEventsListener {

    fun onRetry()

    fun onClose()
}
