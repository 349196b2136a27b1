package pch.apps.pchslots.mvp.presenter

/**
 * Invoked when the user type for executing the cached promo cannot be read.
 */
internal class CachedPromoErrorCallback(private val presenter: MainPresenterImpl) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null or non-Throwable argument throws here and never reaches handleLogOutError.
        presenter.handleLogOutError(p1 as Throwable)
    }
}
