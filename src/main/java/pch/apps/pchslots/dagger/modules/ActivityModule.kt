/*
 * Holds one ActivityHandler, built from the given activity when the module is created.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Activity

import pch.apps.pchslots.dagger.util.ActivityHandler

class ActivityModule(activity: Activity) {

  @JvmField
  val activityHandler = ActivityHandler(activity)

}
