/*
 * Maps any input to true and discards the value it receives.
 */
package pch.apps.pchslots.mvp.presenter

internal object DeepLinkErrorMapper : (Any) -> Any {
    override fun invoke(p1: Any) = true
}
