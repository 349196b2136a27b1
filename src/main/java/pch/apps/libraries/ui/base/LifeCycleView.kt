package pch.apps.libraries.ui.base

/**
 * A view or dialog that follows its host's lifecycle; LifeCycleViewComposite passes each call on
 * to its children.
 */
interface LifeCycleView {
    fun onStarted()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()
}
