/*
 * Returns the Application stored by the ApplicationModule constructor; get throws if called before
 * that constructor runs, since sApplication is lateinit.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application
import javax.inject.Provider

class ApplicationModule_ProvidesApplicationFactory(private val module: ApplicationModule) : Provider<Application> {
    override fun get(): Application = ApplicationModule.sApplication
}
