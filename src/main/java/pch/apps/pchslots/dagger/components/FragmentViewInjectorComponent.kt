/*
 * Declares the single injection entry point for the slot machine custom view, reached through the
 * fragment component.
 */
package pch.apps.pchslots.dagger.components

import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView

interface FragmentViewInjectorComponent : BaseComponent {


    fun injectSlotMachineCustomView(view: SlotMachineCustomView)
}
