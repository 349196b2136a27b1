/*
 * Provides an EmailEventsAPI by taking a Retrofit instance from the injected provider and handing
 * it, with the NetworkModule and interface class, to SharedHelpers.createApi.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.email.EmailEventsAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEmailEventsAPIFactory implements Provider<EmailEventsAPI> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideEmailEventsAPIFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EmailEventsAPI get() {
        Retrofit retrofit = retrofitProvider.get();
        // The cast to EmailEventsAPI is needed because the result is returned as Object.
        EmailEventsAPI api = (EmailEventsAPI) SharedHelpers.createApi(module, retrofit, "retrofit",
                EmailEventsAPI.class, "retrofit.create(EmailEventsAPI::class.java)");
        // A null result throws here instead of being returned.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
