package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.view.View

interface SilverRegEmailDetectedView : View {
    /**
     * Success carries the email the request was sent for.
     */
    fun onSuccess(email: String)
    fun clearError()
}
