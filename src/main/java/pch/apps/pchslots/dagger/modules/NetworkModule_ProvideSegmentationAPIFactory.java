/*
 * Supplies SegmentationAPI instances: get() obtains a Retrofit, asks SharedHelpers.createService
 * for the service, casts the result to SegmentationAPI and rejects null.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.user.SegmentationAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSegmentationAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  public NetworkModule_ProvideSegmentationAPIFactory(NetworkModule module,
                                                     Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Implements the raw Provider type, so get() is declared to return Object and injected callers
   * rely on the cast made inside it.
   */
  @Override
  public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    SegmentationAPI instance = (SegmentationAPI) SharedHelpers.createService(module, retrofit, "retrofit",
        SegmentationAPI.class, "retrofit.create(SegmentationAPI::class.java)");
    // A null result stops here with NullPointerException.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
