/*
 * Supplies ExceptionCache: get() takes a Gson and the Application from their providers and builds
 * an ExceptionCacheImpl from both.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchslots.persistence.dao.exception_logging.ExceptionCache
import pch.apps.pchslots.persistence.dao.exception_logging.ExceptionCacheImpl

class `StorageModule_ProvidesExceptionCache$app_prodBuildReleaseModulesReleaseFactory`(
    val storageModule: StorageModule,
    val gsonProvider: Provider<Gson>,
    val applicationProvider: Provider<Application>
) : Provider<ExceptionCache> {
    override fun get(): ExceptionCache {
        // Gson is requested before the Application, the reverse of the constructor's argument
        // order, so the named locals keep each value in its right slot.
        val gson = gsonProvider.get()
        val application = applicationProvider.get()
        return ExceptionCacheImpl(application, gson)
    }
}
