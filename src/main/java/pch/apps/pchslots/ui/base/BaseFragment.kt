/*
 * Fragment base that caches a fragment component in the application under mComponentKey, built
 * from the host activity's component. onAttach stores the host as ComponentExposer, and
 * onActivityCreated reuses or builds the component, passes it to injectComponent and attaches the
 * presenter. onDestroy removes the component when the activity finishes or the fragment is
 * removed. Unlike the dialog base, these overrides can be extended, but @CallSuper requires
 * calling them.
 */
package pch.apps.pchslots.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import icepick.State
import java.util.UUID
import pch.apps.pchslots.PCHSlots
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import timber.log.Timber

abstract class BaseFragment : BaseNormalFragment(),
    ComponentExposer {

  abstract fun getPresenter(): Presenter<*>?
  abstract fun getViewInstance(): View?
  abstract fun injectComponent(component: BaseComponent)

  @JvmField
  @State
  var mComponentKey = ""

 /**
  * Set in onAttach, which runs before onActivityCreated reads it; it is cleared only when the
  * component is removed.
  */
 var parentExposer: ComponentExposer? = null

  abstract fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent

  @CallSuper
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val activity: FragmentActivity = requireActivity()
    val application = PCHSlots.getInstance(activity)

    var component: BaseComponent?

    if (mComponentKey.isEmpty()) {

      mComponentKey = UUID.randomUUID().toString()

      // The parent is looked up under the host's key; a missing parent throws.
      val parentComponent = application.getComponent(parentExposer!!.componentKey) as ActivityInjectorComponent?
          ?: throw IllegalStateException("Parent component for fragment not found!")

      component = createComponent(parentComponent)
      application.putComponent(mComponentKey, component)
    } else {
      component = application.getComponent(mComponentKey)

      // The key was restored but the component is gone, for example after process death, so a new
      // key and component replace it.
      if (component == null) {
        Timber.tag("dagger_cache").i("Component(fragment) was not properly stored in cache or process was killed")
        Timber.tag("dagger_cache").i("recreating(fragment) component...")
        mComponentKey = UUID.randomUUID().toString()

        val parentComponent = application.getComponent(parentExposer!!.componentKey) as ActivityInjectorComponent?
            ?: throw IllegalStateException("Parent component for fragment not found!")

        component = createComponent(parentComponent)
        application.putComponent(mComponentKey, component)
      }
    }

    // Injection runs before the presenter attach. Because of the safe call, getViewInstance is
    // called, and must be non-null, only when a presenter exists.
    injectComponent(component!!)
    // The presenter is typed for the fragment's own view, which getViewInstance returns.
    @Suppress("UNCHECKED_CAST")
    (getPresenter() as Presenter<View>?)?.attachView(getViewInstance()!!)
  }


  @CallSuper
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host activity must implement ComponentExposer, or this cast throws.
    parentExposer = activity as ComponentExposer
  }


  @CallSuper
  override fun onDestroy() {
    getPresenter()?.onDestroy()

    val activity : Activity? = activity

    // A fragment destroyed only for a configuration change keeps its component for the next
    // instance.
    if (activity != null && (activity.isFinishing || isRemoving)) {
      PCHSlots.getInstance(activity).removeComponent(mComponentKey)
      parentExposer = null
    }
    super.onDestroy()
  }

  @CallSuper
  override fun onDetach() {
    val tag = tag

    if (tag != null && activity != null && activity is OnDetachFragmentListener) {
      val onDetachFragmentListener =
        activity as OnDetachFragmentListener
      // Tells a listening host which tagged fragment left; untagged fragments are not reported.
      onDetachFragmentListener.onFragmentDetached(tag)
    }
    super.onDetach()
  }

  /**
   * Stays empty until onActivityCreated runs on a fresh fragment.
   */
  final override val componentKey: String
    get() = mComponentKey
}
