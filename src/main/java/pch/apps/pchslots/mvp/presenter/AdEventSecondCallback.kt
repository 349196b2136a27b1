/*
 * Behaves like AdEventCallback: each invocation calls updateStatusAndExecutePath(3) on the
 * presenter.
 */
package pch.apps.pchslots.mvp.presenter

internal class AdEventSecondCallback(private val presenter: MainPresenterImpl) : () -> Unit {

    override fun invoke() {
        presenter.updateStatusAndExecutePath(3)
    }
}
