/*
 * Returns true for every password string without checking it.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

internal object PasswordAlwaysValid : (String) -> Boolean {
    override fun invoke(it: String) = true
}
