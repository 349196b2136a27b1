/*
 * Provides an AppNexusParamsAPI by taking a Retrofit instance from the injected provider and
 * passing it to SharedHelpers.createApi with the NetworkModule and the interface class.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.ads.AppNexusParamsAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAppNexusParamsAPIFactory implements Provider<AppNexusParamsAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideAppNexusParamsAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AppNexusParamsAPI get() {
        // Retrofit is requested on every get(), so the provider's own scoping decides whether
        // calls share one instance.
        Retrofit retrofit = retrofitProvider.get();
        AppNexusParamsAPI api = (AppNexusParamsAPI) SharedHelpers.createApi(module, retrofit, "retrofit",
                AppNexusParamsAPI.class, "retrofit.create(AppNexusParamsAPI::class.java)");
        // A null result makes Dagger's precondition throw instead of injecting null.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
