/*
 * Supplies a ResourceHandler: each get() passes the Application from its provider into a new
 * ResourceHandlerImpl, returned as the interface type.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application

import javax.inject.Provider

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.ResourceHandlerImpl

class StorageModule_ProvideErrorDictionaryFactory(
    val storageModule: StorageModule,
    val applicationProvider: Provider<Application>
) : Provider<ResourceHandler> {
    override fun get(): ResourceHandler {
        return ResourceHandlerImpl(applicationProvider.get())
    }
}
