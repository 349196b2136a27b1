/*
 * Provides a LevelingAPI by passing the NetworkModule, a Retrofit instance from the injected
 * provider and the LevelingAPI class to SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.user.LevelingAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLevelingAPIFactory implements Provider<LevelingAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideLevelingAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LevelingAPI get() {
        // Retrofit is requested at call time, not at construction, so the factory itself can be
        // built before any Retrofit exists.
        Retrofit retrofit = retrofitProvider.get();
        LevelingAPI api = (LevelingAPI) SharedHelpers.createApi(module, retrofit, "retrofit", LevelingAPI.class,
                "retrofit.create(LevelingAPI::class.java)");
        // A null result throws from the Dagger precondition.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
