/*
 * Supplies a TournamentAPI through a raw Provider; get() combines the module and a provided
 * Retrofit in SharedHelpers.createService and returns the cast, non-null result.
 */
package pch.apps.pchslots.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import crypto.helpers.SharedHelpers;

import pch.apps.pchslots.persistence.api.game.TournamentAPI;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTournamentAPIFactory implements Provider {
  public final NetworkModule module;
  public final Provider<Retrofit> retrofitProvider;
  public NetworkModule_ProvideTournamentAPIFactory(NetworkModule module,
                                                   Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    // A result of another type fails here with ClassCastException; a null result passes the cast
    // and is caught on the next line.
    TournamentAPI instance = (TournamentAPI) SharedHelpers.createService(module, retrofit, "retrofit",
        TournamentAPI.class, "retrofit.create(TournamentAPI::class.java)");
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
