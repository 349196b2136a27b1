/*
 * Provides a MobileAuthAPI by passing the NetworkModule, a Retrofit instance from the provider and
 * the MobileAuthAPI class to SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.authenticate.MobileAuthAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMobileAuthAPIFactory implements Provider<MobileAuthAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideMobileAuthAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MobileAuthAPI get() {
        // Retrofit is requested at call time, so the factory can be built before the Retrofit
        // instance exists.
        Retrofit retrofit = retrofitProvider.get();
        MobileAuthAPI api = (MobileAuthAPI) SharedHelpers.createApi(module, retrofit, "retrofit",
                MobileAuthAPI.class, "retrofit.create(MobileAuthAPI::class.java)");
        // A null result makes the Dagger precondition throw instead of injecting null.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
