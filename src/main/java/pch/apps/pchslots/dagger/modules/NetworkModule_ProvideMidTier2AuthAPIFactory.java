/*
 * Provides a MidTierTwoAuthAPI by taking a Retrofit instance from the injected provider and
 * passing it, with the NetworkModule and the interface class, to SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.authenticate.MidTierTwoAuthAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMidTier2AuthAPIFactory implements Provider<MidTierTwoAuthAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideMidTier2AuthAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MidTierTwoAuthAPI get() {
        Retrofit retrofit = retrofitProvider.get();
        // The factory's name says MidTier2 while the type it builds is MidTierTwoAuthAPI, and the
        // result must be cast to that type.
        MidTierTwoAuthAPI api = (MidTierTwoAuthAPI) SharedHelpers.createApi(module, retrofit, "retrofit",
                MidTierTwoAuthAPI.class, "retrofit.create(MidTierTwoAuthAPI::class.java)");
        // A null result throws here, so the factory returns only a non-null API.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
