/*
 * Base fragment that forwards its lifecycle to a LifeCycleViewComposite holding LifeCycleView
 * children, and uses Icepick to save and restore its annotated state. Subclasses build their UI in
 * createContentView, which runs only after Icepick has restored state. Children may be registered
 * at any time through addLifeCycleView. The composite is torn down and dropped when the view is
 * destroyed, so children must be registered again for each new view.
 */
package pch.apps.pchslots.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import icepick.Icepick
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.base.LifeCycleViewComposite

abstract class BaseNormalFragment : Fragment() {

    protected var lifeCycleViewComposite : LifeCycleViewComposite? = null

    /**
     * Creates the composite on first use, so a fragment that never registers a child never
     * allocates one and every forwarding call below is skipped.
     */
    fun addLifeCycleView(view: LifeCycleView) {
        if (lifeCycleViewComposite == null) lifeCycleViewComposite =
            LifeCycleViewComposite()
        lifeCycleViewComposite?.addChild(view)
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Final so that state restore always comes before createContentView, letting subclasses read
     * restored fields while building the view.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Icepick.restoreInstanceState(this, savedInstanceState)
        return createContentView(inflater, container)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    final override fun onStart() {
        super.onStart()
        lifeCycleViewComposite?.onStarted()
    }

    override fun onResume() {
        super.onResume()
        lifeCycleViewComposite?.onResume()
    }

    override fun onPause() {
        super.onPause()
        lifeCycleViewComposite?.onPause()
    }

    final override fun onStop() {
        super.onStop()
        lifeCycleViewComposite?.onStop()
    }

    /**
     * Tears children down before super and nulls the composite, so the matching calls in onDestroy
     * skip children already destroyed here.
     */
    override fun onDestroyView() {
        lifeCycleViewComposite?.onDestroy()
        lifeCycleViewComposite?.clearChildren()
        lifeCycleViewComposite = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifeCycleViewComposite?.onDestroy()
        lifeCycleViewComposite?.clearChildren()
        lifeCycleViewComposite = null
        super.onDestroy()
    }

}
