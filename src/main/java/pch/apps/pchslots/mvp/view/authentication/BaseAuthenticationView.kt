/*
 * Form controls shared by registration views: title, field suggestions, progress, keyboard and
 * submit button.
 */
package pch.apps.pchslots.mvp.view.authentication

interface BaseAuthenticationView {
    fun showTitle(title: String?)
    fun showSuggestions(suggestions: ArrayList<FormError>)
    fun setProgressVisible(isVisible: Boolean)
    fun hideKeyboard()
    fun setSubmitEnabled(isEnabled: Boolean)
}
