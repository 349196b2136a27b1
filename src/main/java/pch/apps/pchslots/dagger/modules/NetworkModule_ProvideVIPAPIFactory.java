/*
 * Supplies a VipAPI for injection by calling SharedHelpers.createService with the module and a
 * freshly obtained Retrofit, then casting the result and rejecting null.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.vip.VipAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVIPAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  public NetworkModule_ProvideVIPAPIFactory(NetworkModule module,
                                            Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The return type is Object because the class implements the raw Provider.
   */
  @Override
  public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    VipAPI instance = (VipAPI) SharedHelpers.createService(module, retrofit, "retrofit", VipAPI.class,
        "retrofit.create(VipAPI::class.java)");
    // A null VipAPI causes NullPointerException here instead of being handed to its consumer.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
