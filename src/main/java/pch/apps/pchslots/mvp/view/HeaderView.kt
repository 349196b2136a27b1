package pch.apps.pchslots.mvp.view

interface HeaderView : View {
    /**
     * The terms, privacy and do-not-sell (ad preference) links. All three are nullable, and a
     * null one leaves the link shown before.
     */
    fun showHeader(termsUrl: String?, privacyUrl: String?, doNotSellUrl: String?)
}
