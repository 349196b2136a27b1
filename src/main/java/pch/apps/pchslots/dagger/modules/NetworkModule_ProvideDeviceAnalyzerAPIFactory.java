/*
 * Provides a DeviceAnalyzerAPI by combining the NetworkModule with a Retrofit instance taken from
 * the injected provider, through SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.user_agent.DeviceAnalyzerAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDeviceAnalyzerAPIFactory implements Provider<DeviceAnalyzerAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideDeviceAnalyzerAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DeviceAnalyzerAPI get() {
        Retrofit retrofit = retrofitProvider.get();
        // The result comes back as Object and is cast to DeviceAnalyzerAPI, so a result of another
        // type fails here with a ClassCastException.
        DeviceAnalyzerAPI api = (DeviceAnalyzerAPI) SharedHelpers.createApi(module, retrofit, "retrofit",
                DeviceAnalyzerAPI.class, "retrofit.create(DeviceAnalyzerAPI::class.java)");
        // A null result throws before it can reach any injection site.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
