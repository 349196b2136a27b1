package pch.apps.pchslots.mvp.view

interface QAToolsView : View {
    /**
     * Shows the stored sell-user-data flags: the app's own and SourcePoint's.
     */
    fun setToolsVisible(sellUserData: Boolean, sourcePointEnabled: Boolean)
}
