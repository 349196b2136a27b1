/*
 * Supplies AdPersonalDataConsent: each get() takes the Application from its provider and wraps it
 * in a new AdPersonalDataConsentImpl, returned as the interface type.
 */
package pch.apps.pchslots.dagger.modules

import android.app.Application

import javax.inject.Provider

import pch.apps.pchslots.utils.ads.AdPersonalDataConsent
import pch.apps.pchslots.utils.ads.AdPersonalDataConsentImpl

class StorageModule_ProvideAdPersonalDataConsentFactory(
    val storageModule: StorageModule,
    val applicationProvider: Provider<Application>
) : Provider<AdPersonalDataConsent> {
    override fun get(): AdPersonalDataConsent {
        return AdPersonalDataConsentImpl(applicationProvider.get())
    }
}
