package pch.apps.pchslots.dagger.components.base

/**
 * Common type of every component, so that PCHSlots can keep the activity and service components
 * in one cache and callers cast them back to their own component interface.
 */
interface BaseComponent
