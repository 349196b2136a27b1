/*
 * Supplies a PCHAppProgressDialogImpl that wraps the ActivityHandler obtained from its provider.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.PCHAppProgressDialogImpl

class ActivityModule_ProvidePCHAppProgressDialogFactory(
  val module: ActivityModule,
  val activityHandlerProvider: Provider<ActivityHandler>
) : Provider<PCHAppProgressDialog> {
  /**
   * Takes the handler from activityHandlerProvider rather than from module.activityHandler, and
   * builds a new dialog on each call.
   */
  override fun get(): PCHAppProgressDialog {
    val activityHandler = activityHandlerProvider.get()
    return PCHAppProgressDialogImpl(activityHandler)
  }
}
