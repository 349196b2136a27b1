/*
 * Produces a RewardsAPI each time get() runs: the Retrofit from retrofitProvider and the module go
 * to SharedHelpers.createService, whose result is cast and checked for null before return.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.RewardsAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRewardsAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  /**
   * Stores both arguments without checks; a null retrofitProvider fails only when get() first
   * runs.
   */
  public NetworkModule_ProvideRewardsAPIFactory(NetworkModule module,
                                                Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    RewardsAPI instance = (RewardsAPI) SharedHelpers.createService(module, retrofit, "retrofit", RewardsAPI.class,
        "retrofit.create(RewardsAPI::class.java)");
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
