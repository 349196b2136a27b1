/*
 * Turns a Retrofit into a TokenBankAPI for injection: each get() fetches the Retrofit, delegates
 * construction to SharedHelpers.createService along with the module, then casts and null-checks
 * the result.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.game.TokenBankAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTokenBankAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  public NetworkModule_ProvideTokenBankAPIFactory(NetworkModule module,
                                                  Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    // The Retrofit is fetched anew on each call; whether the same instance comes back depends on
    // the provider, not on this class.
    Retrofit retrofit = retrofitProvider.get();
    TokenBankAPI instance = (TokenBankAPI) SharedHelpers.createService(module, retrofit, "retrofit",
        TokenBankAPI.class, "retrofit.create(TokenBankAPI::class.java)");
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
