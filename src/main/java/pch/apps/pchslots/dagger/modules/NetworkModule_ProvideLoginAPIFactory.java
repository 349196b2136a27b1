/*
 * Provides a LoginAPI by passing the NetworkModule, a Retrofit instance from the injected provider
 * and the LoginAPI class to SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.authenticate.LoginAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLoginAPIFactory implements Provider<LoginAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideLoginAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LoginAPI get() {
        // The provider is asked on every get(), so the provider's scoping decides whether Retrofit
        // is shared.
        Retrofit retrofit = retrofitProvider.get();
        LoginAPI api = (LoginAPI) SharedHelpers.createApi(module, retrofit, "retrofit", LoginAPI.class,
                "retrofit.create(LoginAPI::class.java)");
        // A null result makes the Dagger precondition throw instead of returning null.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
