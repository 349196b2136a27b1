package pch.apps.pchslots.ui.base

/**
 * Implementers expose the key under which their component is cached, so that fragments and views
 * can build their own component from it.
 */
interface ComponentExposer {
    val componentKey: String
}
