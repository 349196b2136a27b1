/*
 * Provides a LiveFeedAPI by taking a Retrofit instance from the provider and handing it, with the
 * NetworkModule and interface class, to SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.game.LiveFeedAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLiveFeedAPIFactory implements Provider<LiveFeedAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideLiveFeedAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LiveFeedAPI get() {
        Retrofit retrofit = retrofitProvider.get();
        // Because the result is returned as Object, it is cast to LiveFeedAPI; a result of another
        // type throws ClassCastException.
        LiveFeedAPI api = (LiveFeedAPI) SharedHelpers.createApi(module, retrofit, "retrofit", LiveFeedAPI.class,
                "retrofit.create(LiveFeedAPI::class.java)");
        // A null result throws before it reaches any caller.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
