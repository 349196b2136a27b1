/*
 * Contract with two calls: show the unrecognized screen and retry.
 */
package pch.apps.pchslots.mvp.view.unrecognized

import pch.apps.pchslots.mvp.view.View

interface UnrecognizedView : View {
    fun showUnrecognized()
    fun retry()
}
