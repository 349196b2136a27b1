/*
 * Builds a UserStatusAPI each time get() is called: the Retrofit comes from retrofitProvider,
 * SharedHelpers.createService produces the service with the module, and the result is cast and
 * must be non-null.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.user_status.UserStatusAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserStatusAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  public NetworkModule_ProvideUserStatusAPIFactory(NetworkModule module,
                                                   Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    // There is no caching, so two get() calls mean two provider lookups and two helper calls.
    Retrofit retrofit = retrofitProvider.get();
    UserStatusAPI instance = (UserStatusAPI) SharedHelpers.createService(module, retrofit, "retrofit",
        UserStatusAPI.class, "retrofit.create(UserStatusAPI::class.java)");
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
