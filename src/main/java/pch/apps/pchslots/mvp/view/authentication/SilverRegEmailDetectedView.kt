package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.view.View

interface SilverRegEmailDetectedView : View {
    /**
     * Success carries a ready message string, not a resource id.
     */
    fun onSuccess(message: String)
}
