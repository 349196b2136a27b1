/*
 * Supplies AppPref: each get() takes the Application from its provider and builds a new
 * AppPrefImpl around it, returned as the interface type.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application

import javax.inject.Provider

import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.persistence.disk.app_pref.AppPrefImpl

class StorageModule_ProvideSharedPreferencesFactory(
    val storageModule: StorageModule,
    val applicationProvider: Provider<Application>
) : Provider<AppPref> {
    override fun get(): AppPref {
        return AppPrefImpl(applicationProvider.get())
    }
}
