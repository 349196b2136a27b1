/*
 * Supplies the ResponseCache binding: every get() constructs a fresh ResponseCacheImpl around the
 * injected Application, so two calls yield two distinct objects.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application
import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.api.ResponseCacheImpl

class NetworkModule_ProvideResponseCacheFactory(
  val module: NetworkModule,
  val application: javax.inject.Provider<Application>
) : javax.inject.Provider<ResponseCache> {
    override fun get(): ResponseCache {
        return ResponseCacheImpl(application.get())
    }
}
