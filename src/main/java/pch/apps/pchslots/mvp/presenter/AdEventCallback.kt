/*
 * Zero-argument callback that calls presenter.updateStatusAndExecutePath with 3 on every
 * invocation.
 */
package pch.apps.pchslots.mvp.presenter

internal class AdEventCallback(private val presenter: MainPresenterImpl) : () -> Unit {

    override fun invoke() {
        presenter.updateStatusAndExecutePath(3)
    }
}
