/*
 * Provides a MobileAuthRegAPI by taking a Retrofit instance from the injected provider and handing
 * it, with the NetworkModule and interface class, to SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.authenticate.MobileAuthRegAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNormalMobileAuthAPIFactory implements Provider<MobileAuthRegAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideNormalMobileAuthAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MobileAuthRegAPI get() {
        Retrofit retrofit = retrofitProvider.get();
        // The factory name says NormalMobileAuth while the type it creates and casts to is
        // MobileAuthRegAPI, so search by the interface type.
        MobileAuthRegAPI api = (MobileAuthRegAPI) SharedHelpers.createApi(module, retrofit, "retrofit",
                MobileAuthRegAPI.class, "retrofit.create(MobileAuthRegAPI::class.java)");
        // A null result throws from the Dagger precondition before get() can return it.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
