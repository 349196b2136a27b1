package pch.apps.pchslots.ui.base

/**
 * Implementers return a name identifying their component.
 */
interface ComponentExposer {
    fun getComponentName(): String
}
