/*
 * Supplies a PasswordAPI to dependency injection: get() pulls a Retrofit from the injected
 * provider, passes it with the module to SharedHelpers.createService, casts the result and rejects
 * null.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.authenticate.PasswordAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePasswordAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  public NetworkModule_ProvidePasswordAPIFactory(NetworkModule module,
                                                 Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The class implements the raw Provider type, so get() is typed Object and callers cast what it
   * returns.
   */
  @Override
  public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    PasswordAPI instance = (PasswordAPI) SharedHelpers.createService(module, retrofit, "retrofit", PasswordAPI.class,
        "retrofit.create(PasswordAPI::class.java)");
    // Throws NullPointerException when the helper returns null, so no consumer ever receives a
    // null PasswordAPI.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
