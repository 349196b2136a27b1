/*
 * Creates a SlotsAPI on demand by passing the module and a Retrofit from the provider to
 * SharedHelpers.createService, casting the outcome and null-checking it.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.game.SlotsAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSlotsAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  public NetworkModule_ProvideSlotsAPIFactory(NetworkModule module,
                                              Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    SlotsAPI instance = (SlotsAPI) SharedHelpers.createService(module, retrofit, "retrofit", SlotsAPI.class,
        "retrofit.create(SlotsAPI::class.java)");
    // Dagger's check throws NullPointerException on a null result, so null never reaches the class
    // that asked for SlotsAPI.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
