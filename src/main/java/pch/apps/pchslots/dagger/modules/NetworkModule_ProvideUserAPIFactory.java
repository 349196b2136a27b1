/*
 * Provides UserAPI instances by fetching a Retrofit, passing it with the module to
 * SharedHelpers.createService, and returning the result once it is cast and checked for null.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.user.UserAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  /**
   * There are no argument checks here; a null provider surfaces as NullPointerException inside
   * get().
   */
  public NetworkModule_ProvideUserAPIFactory(NetworkModule module,
                                             Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    UserAPI instance = (UserAPI) SharedHelpers.createService(module, retrofit, "retrofit", UserAPI.class,
        "retrofit.create(UserAPI::class.java)");
    // A null value from the helper ends here with NullPointerException.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
