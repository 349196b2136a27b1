/*
 * Casts its argument to String and returns the result of promoSystemService.consumeCachedPromo on
 * the presenter.
 */
package pch.apps.pchslots.mvp.presenter

internal class ConsumeCachedPromo (private val presenter: MainPresenterImpl) : (Any) -> Any {
    override fun invoke(p: Any): Any = presenter.promoSystemService.consumeCachedPromo(p as String)
}
