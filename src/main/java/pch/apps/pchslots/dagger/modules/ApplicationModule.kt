package pch.apps.pchslots.dagger.modules

import android.app.Application

/**
 * Must be constructed before any factory reads sApplication, since reading it earlier throws on
 * the uninitialized lateinit.
 */
class ApplicationModule(application: Application) {

    init {
        // Each new instance overwrites this shared value, so the last constructed module wins.
        sApplication = application
    }

    companion object {
        // Set by the constructor and read by the provider factories.
        lateinit var sApplication: Application
    }

}
