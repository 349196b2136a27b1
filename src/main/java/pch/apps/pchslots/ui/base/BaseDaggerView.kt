/*
 * Gives a non-activity view its own component in the application cache, built from a parent
 * component whose key is passed to attachView. attachView reuses or recreates the component,
 * injects it together with the container, then attaches the presenter. detachView destroys the
 * presenter and removes the component from the cache. Where the key is stored is up to the
 * subclass.
 */
package pch.apps.pchslots.ui.base

import android.content.Context
import android.view.ViewGroup
import java.util.UUID
import pch.apps.pchslots.PCHSlots
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import timber.log.Timber

abstract class BaseDaggerView<V : View, VG : ViewGroup, I : BaseComponent, IP : BaseComponent> {
  var parentKey: String? = null

  abstract fun createComponent(parentComponent: IP): I
  abstract fun injectView(component: I, viewContainer: VG)

  abstract val componentKey: String?
  abstract fun setComponentKey(key: String?)

  abstract val presenter: Presenter<V>
  abstract val view: V
  abstract val context: Context

  fun attachView(container: ViewGroup, parentKey: String) {
    this.parentKey = parentKey

    var component: BaseComponent?

    val app = PCHSlots.getInstance(context)

    // First attach: a new key and a new component built from the parent. The parent must already
    // be cached, or this throws.
    if (componentKey == null) {
      setComponentKey(UUID.randomUUID().toString())
      val parentComponent = app.getComponent<BaseComponent>(this.parentKey!!)
        ?: throw IllegalStateException("Parent component for View not found!")

      component = createComponent(parentComponent as IP)

      app.putComponent(componentKey!!, component)
    } else {
      component = app.getComponent(componentKey!!)

      // The key exists but its component is gone, so a new key and component replace it, again
      // built from the parent.
      if (component == null) {
        Timber.tag("dagger_cache").i("Component(view) was not properly stored in cache or process was killed")
        Timber.tag("dagger_cache").i("recreating(view) component...")

        setComponentKey(UUID.randomUUID().toString())

        val parentComponent = app.getComponent<BaseComponent>(this.parentKey!!)
          ?: throw IllegalStateException("Parent component for View not found!")

        component = createComponent(parentComponent as IP)

        app.putComponent(componentKey!!, component)
      }
    }

    // Both casts are unchecked; the container must really be a VG.
    injectView(component as I, container as VG)
    presenter.attachView(view)
  }

  /**
   * Must follow attachView, since componentKey!! throws while the key is null. Only parentKey is
   * cleared here; the key itself is left to the subclass.
   */
  fun detachView() {
    presenter.onDestroy()

    val app = PCHSlots.getInstance(context)

    app.removeComponent(componentKey!!)
    parentKey = null
  }
}
