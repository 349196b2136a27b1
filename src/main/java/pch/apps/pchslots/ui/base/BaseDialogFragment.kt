/*
 * Dialog fragment base that caches a fragment component in the application under mComponentKey.
 * The component is built from the host activity's component, which it reaches by treating the
 * activity as a ComponentExposer. onAttach stores that exposer, onViewCreated reuses or builds the
 * component, passes it to setComponent and attaches the presenter, and onDestroy removes it when
 * the activity finishes or the fragment is removed. The lifecycle overrides are final, so
 * subclasses cannot change this order.
 */
package pch.apps.pchslots.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import icepick.State
import java.util.UUID
import pch.apps.pchslots.PCHSlots
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import timber.log.Timber

abstract class BaseDialogFragment<V : View, C : BaseComponent> : BaseNormalDialogFragment(),
  ComponentExposer {

  @JvmField
  @State var mComponentKey = ""

  abstract val presenter: Presenter<V>?
  abstract val viewInstance: V
  abstract fun setComponent(component: C)

  var parentExposer: ComponentExposer? = null

  abstract fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent

  @CallSuper
  final override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host activity must implement ComponentExposer, or this cast throws.
    parentExposer = activity as ComponentExposer
  }

  @CallSuper
  final override fun onDestroy() {

    presenter?.onDestroy()

    var activity : Activity? = activity

    // A fragment destroyed only for a configuration change keeps its component for the next
    // instance.
    if (activity != null && (activity.isFinishing || isRemoving)) {
      PCHSlots.getInstance(activity).removeComponent(mComponentKey)
      parentExposer = null
    }
    super.onDestroy()
  }

  @CallSuper
  final override fun onDetach() {
    val tag = tag

    if (tag != null && activity != null && activity is OnDetachFragmentListener) {
      val onDetachFragmentListener =
        activity as OnDetachFragmentListener
      // Tells a listening host which tagged fragment left; untagged fragments are not reported.
      onDetachFragmentListener.onFragmentDetached(tag)
    }
    super.onDetach()
  }

  @CallSuper
  final override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity = requireActivity()

    val application = PCHSlots.getInstance(activity)

    var component: BaseComponent?

    if(mComponentKey.isEmpty()) {

      mComponentKey = UUID.randomUUID().toString()

      // The parent is looked up under the host's key; a missing parent throws.
      val parentComponent = application.getComponent(parentExposer!!.componentKey) as ActivityInjectorComponent?
        ?: throw IllegalStateException("Parent component for fragment not found!")

      component = createComponent(parentComponent)
      application.putComponent(mComponentKey, component)
    } else {
      component = application.getComponent(mComponentKey)

      // The key was restored but the component is gone, for example after process death, so a new
      // key and component are made.
      if(component == null) {
        Timber.tag("dagger_cache").i("Component(fragment) was not properly stored in cache or process was killed")
        Timber.tag("dagger_cache").i("recreating(fragment) component...")
        mComponentKey = UUID.randomUUID().toString()

        val parentComponent = application.getComponent(parentExposer!!.componentKey) as ActivityInjectorComponent?
          ?: throw IllegalStateException("Parent component for fragment not found!")

        component = createComponent(parentComponent)
        application.putComponent(mComponentKey, component)
      }
    }

    // Runs before the presenter attach, so injected members are ready when the view is attached.
    setComponent(component as C)
    presenter?.attachView(viewInstance)
  }

  final override val componentKey: String
    get() = mComponentKey
}
