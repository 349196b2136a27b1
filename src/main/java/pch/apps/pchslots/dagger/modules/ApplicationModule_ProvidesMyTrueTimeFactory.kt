/*
 * Builds a new MyTrueTimeImpl around ApplicationModule.sApplication on each get call, so the
 * module must be constructed before the first request.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.libraries.utils.time.MyTrueTimeImpl

class ApplicationModule_ProvidesMyTrueTimeFactory(private val module: ApplicationModule) : Provider<MyTrueTime> {
    override fun get(): MyTrueTime = MyTrueTimeImpl(ApplicationModule.sApplication)
}
