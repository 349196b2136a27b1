/*
 * Provides a GameAPI by taking a Retrofit instance from the injected provider and passing it with
 * the NetworkModule to SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.game.GameAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGameAPIFactory implements Provider<GameAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideGameAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GameAPI get() {
        // A new request to the provider happens on each call, so instance sharing depends on the
        // provider, not this factory.
        Retrofit retrofit = retrofitProvider.get();
        GameAPI api = (GameAPI) SharedHelpers.createApi(module, retrofit, "retrofit", GameAPI.class,
                "retrofit.create(GameAPI::class.java)");
        // A null result throws here, and a result of another type would already have failed the
        // cast.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
