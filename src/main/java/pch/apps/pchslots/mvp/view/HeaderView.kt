package pch.apps.pchslots.mvp.view

interface HeaderView : View {
    /**
     * All three arguments are nullable, so implementations must handle each one missing.
     */
    fun showHeader(header: String?, imageUrl: String?, message: String?)
}
