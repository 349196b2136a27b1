package pch.apps.pchslots.mvp.view

interface QAToolsView : View {
    /**
     * Takes the target visibility plus whether the change is animated.
     */
    fun setToolsVisible(animated: Boolean, visible: Boolean)
}
