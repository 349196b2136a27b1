/*
 * Returns true for any argument and ignores its value.
 */
package pch.apps.pchslots.mvp.presenter

internal object MixpanelStartedFallback : (Any) -> Boolean {
    override fun invoke(p1: Any) = true
}
