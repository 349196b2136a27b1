/*
 * Builds a RegistrationAPI for injection by handing the module and a freshly fetched Retrofit to
 * SharedHelpers.createService, then casting and null-checking the result.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.authenticate.RegistrationAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRegistrationAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  public NetworkModule_ProvideRegistrationAPIFactory(NetworkModule module,
                                                     Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    // The Retrofit is requested on every get() call; this factory caches neither it nor the
    // service it builds.
    Retrofit retrofit = retrofitProvider.get();
    // The cast throws ClassCastException if the helper returns another type.
    RegistrationAPI instance = (RegistrationAPI) SharedHelpers.createService(module, retrofit, "retrofit",
        RegistrationAPI.class, "retrofit.create(RegistrationAPI::class.java)");
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
