/*
 * Forwards each lifecycle callback to every registered child, so a parent can drive a group of
 * LifeCycleView objects as one. Children live in a set that is created on the first non-null add
 * and set back to null by clearChildren.
 */
package pch.apps.libraries.ui.base

import java.util.HashSet

class LifeCycleViewComposite : LifeCycleView {

    /**
     * Null until the first add. Because it is a set, adding the same child twice keeps one entry.
     */
    private var children: HashSet<LifeCycleView>? = null

    fun addChild(child: LifeCycleView?) {
        if (child != null) {
            if (children == null) {
                children = HashSet(4)
            }
            synchronized(this) {
                children!!.add(child)
            }
        }
    }

    fun clearChildren() {
        synchronized(this) {
            children!!.clear()
            children = null
        }
    }

    fun removeChild(child: LifeCycleView?) {
        if (child != null && children != null) {
            synchronized(this) {
                children!!.remove(child)
            }
        }
    }

    override fun onDestroy() {
        children?.forEach { it.onDestroy() }
    }

    override fun onPause() {
        children?.forEach { it.onPause() }
    }

    override fun onResume() {
        children?.forEach { it.onResume() }
    }

    override fun onStarted() {
        children?.forEach { it.onStarted() }
    }

    override fun onStop() {
        children?.forEach { it.onStop() }
    }
}
