/*
 * Provides an EmailAPI by passing the NetworkModule, a Retrofit instance from the provider and the
 * interface class to SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.email.EmailAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEmailAPIFactory implements Provider<EmailAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideEmailAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EmailAPI get() {
        // The Retrofit instance is fetched before the API is built, and is fetched again on each
        // get().
        Retrofit retrofit = retrofitProvider.get();
        EmailAPI api = (EmailAPI) SharedHelpers.createApi(module, retrofit, "retrofit", EmailAPI.class,
                "retrofit.create(EmailAPI::class.java)");
        // A null result makes the Dagger precondition throw, so a non-null EmailAPI is the only
        // value returned.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
