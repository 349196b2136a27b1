/*
 * Base for MVP activities that keeps a per-activity dependency-injection component in the
 * application's component cache, under a random key. Icepick saves and restores that key, so a
 * recreated activity gets the same component back. onCreate reuses or rebuilds the component,
 * passes it to the subclass through setComponent, then attaches the presenter's view; onDestroy
 * drops the cached component only when the activity is finishing. Pause, resume, stop and destroy
 * are forwarded to an optional LifeCycleViewComposite. showFragment navigates between tagged
 * fragments using back-stack entries named after the source and target tags.
 */
package pch.apps.pchslots.ui.base

import android.media.AudioManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import icepick.Icepick
import icepick.State
import java.util.UUID
import kotlin.system.exitProcess
import pch.apps.libraries.ui.base.LifeCycleViewComposite
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchslots.PCHSlots
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.DaggerActivityInjectorComponent
import pch.apps.pchslots.dagger.modules.ActivityModule
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import timber.log.Timber

abstract class BaseActivity<V : View> : AppCompatActivity(),
    ComponentExposer {

    /**
     * Is uninitialized only on a fresh start; after recreation Icepick restores it before the
     * check in onCreate.
     */
    @State override lateinit var componentKey: String

    /**
     * Optional receiver of pause, resume, stop and destroy; it is cleared and set to null in
     * onDestroy.
     */
    var lifeCycleComposite: LifeCycleViewComposite? = null

    /**
     * This is lateinit and is read right after setComponent in onCreate, so it must be assigned by
     * then or that access throws.
     */
    lateinit var activityHandler: ActivityHandler

  /**
   * Returns the tag of the first visible fragment in the manager's list, or null when none is
   * visible; a visible fragment without a tag also yields null.
   */
  val visibleFragmentTag: String?
    get() {
      val fragments = supportFragmentManager.fragments
      for (fragment in fragments) {
        if (fragment != null && fragment.isVisible) {
          return fragment.tag
        }
      }
      return null
    }

  abstract val presenter: Presenter<V>?

  abstract fun setComponent(
    component: ActivityInjectorComponent
  )

  abstract fun getViewInstance(): V

  /**
   * Builds a new component that depends on the application-wide component and on an ActivityModule
   * bound to this activity.
   */
  fun createActivityComponent(application: PCHSlots): ActivityInjectorComponent {

    return DaggerActivityInjectorComponent.builder()
      .baseApplicationComponent(application.baseApplicationComponent)
      .activityModule(ActivityModule(this))
      .build()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restoring here lets componentKey come back from the saved bundle; with a null bundle it
    // stays uninitialized.
    Icepick.restoreInstanceState(this, savedInstanceState)

    val application = PCHSlots.getInstance(this)

    var component: ActivityInjectorComponent?

    if (!::componentKey.isInitialized) {
      // Fresh start: a new random key and a new component, stored in the application cache.
      componentKey = UUID.randomUUID().toString()
      component = createActivityComponent(application)

      application.putComponent(componentKey, component)
    } else {
      // The key was restored, so the cached component is reused. A null lookup (for example after
      // the process was killed) replaces both the key and the component.
      component = application.getComponent(componentKey) as ActivityInjectorComponent?
      if (component == null) {
        Timber.tag("dagger_cache").i("Component was not properly stored in cache or process was killed")
        Timber.tag("dagger_cache").i("recreating component...")

        componentKey = UUID.randomUUID().toString()
        component = createActivityComponent(application)

        application.putComponent(componentKey, component)
      }
    }

    // Runs before the presenter is read, so a presenter supplied through the component is already
    // available.
    setComponent(component)
    activityHandler.activity = this
    if (presenter != null) {
      presenter!!.attachView(getViewInstance())
    }
    // Hardware volume keys adjust the music stream while this activity is in front.
    volumeControlStream = AudioManager.STREAM_MUSIC
  }

  override fun onDestroy() {
    super.onDestroy()
    if (presenter != null) {
      presenter!!.onDestroy()
    }
    // Only a finishing activity drops its cached component. On a configuration change the key is
    // saved and the next instance reuses the component.
    if (isFinishing) {
      PCHSlots.getInstance(this).removeComponent(componentKey)
    }
    activityHandler.activity = null
    if (lifeCycleComposite != null) {
      lifeCycleComposite!!.onDestroy()
      lifeCycleComposite!!.clearChildren()
      lifeCycleComposite = null
    }
  }

  override fun onPause() {
    super.onPause()
    if (lifeCycleComposite != null) {
      lifeCycleComposite!!.onPause()
    }
  }

  override fun onResume() {
    super.onResume()
    if (lifeCycleComposite != null) {
      lifeCycleComposite!!.onResume()
    }
  }

  /**
   * This is final so subclasses cannot skip saving componentKey.
   */
  final override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    Timber.d("onSaveInstanceState %s", javaClass.name)
    Icepick.saveInstanceState(this, outState)
  }

  override fun onStop() {
    super.onStop()
    if (lifeCycleComposite != null) {
      lifeCycleComposite!!.onStop()
    }
  }

  /**
   * Shows the fragment tagged destinyTag when coming from tag. If an entry named tag_destinyTag is
   * on the back stack, this counts as going back and the stack is popped inclusively to it.
   * Otherwise the fragment is found by tag or created; an added one is shown, anything else
   * replaces the container. Example: going from "home" to "shop" records "shop_home"; a later call
   * from "shop" to "home" finds "shop_home" and pops it.
   */
  fun showFragment(
    containerId: Int,
    tag: String?,
    destinyTag: String,
    addToBackStack: Boolean,
    args: Bundle?
  ) {
    val fm = supportFragmentManager

    if (hasBackStackEntry(fm, tag + "_" + destinyTag)) {
      fm.popBackStackImmediate(tag + "_" + destinyTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } else {
      var fragment = fm.findFragmentByTag(destinyTag)
      val fragmentTransaction = fm.beginTransaction()

      if (fragment == null) {
        fragment = createFragment(destinyTag, args)

        if (fragment?.arguments == null && fragment != null) {
          fragment.arguments = Bundle()
        }
      } else {
        if (args != null) {
          // Merges the new args into the existing bundle; the !! throws if the found fragment has
          // no arguments.
          fragment.arguments!!.putAll(args)
        }
      }

        if (fragment != null && fragment.isAdded) {
          fragmentTransaction.show(fragment)

          if (addToBackStack && !hasBackStackEntry(fm, destinyTag + "_" + tag)) {
            fragmentTransaction.addToBackStack(destinyTag + "_" + tag)
          }

          // Allowing state loss lets this commit run after state was saved, but such a transaction
          // is not kept if the activity is restored.
          fragmentTransaction.commitAllowingStateLoss()
        } else {
          // The !! throws if createFragment returned null for destinyTag.
          fragmentTransaction.replace(containerId, fragment!!, destinyTag)
          if (addToBackStack && !hasBackStackEntry(fm, destinyTag + "_" + tag)) {
            fragmentTransaction.addToBackStack(destinyTag + "_" + tag)
          }

          fragmentTransaction.commitAllowingStateLoss()
        }
        // Runs the commit now, so the next hasBackStackEntry call sees the new entry.
        fm.executePendingTransactions()
      }
    }

  /**
   * Shows a non-cancelable popup whose listener finishes every activity in the task and ends the
   * process with status 0. The popup is not shown if the activity is already finishing.
   */
  fun showMaintenanceDialog() {
    val popup = PopupGeneric(this)
    popup.setCancelable(false)
    popup.setListener {
      Timber.d("Maintanance mode dismissed killing the app")
      popup.dismiss()

      finishAffinity()
      exitProcess(0)
    }
    if (!isFinishing) {
      popup.show()
    }
  }

  abstract fun createFragment(tag: String, args: Bundle?): Fragment?

  companion object {
    /**
     * Checks if backStack contains certain entry (tagged transaction) inside
     *
     * @param fm FragmentManager
     * @param name Fragment name
     * @return true if BackStack has the entry, false otherwise.
     */
    fun hasBackStackEntry(fm: FragmentManager, name: String?): Boolean {
      Timber.tag("Fragment_backstack").d("The fragment backstack has %s transactions", fm.backStackEntryCount)
      // A linear scan by entry name; a null name matches only an entry whose name is null.
      for (i in 0 until fm.backStackEntryCount) {
        if (name == fm.getBackStackEntryAt(i).name) {
          return true
        }
      }
      return false
    }

  }
}
