package com.jalrelor.hymns.database.room.hymn;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HymnDatabaseClient_ProvideYourDatabaseFactory implements Factory<HymnAppDatabase> {
  private final HymnDatabaseClient module;

  private final Provider<Context> appProvider;

  public HymnDatabaseClient_ProvideYourDatabaseFactory(HymnDatabaseClient module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public HymnAppDatabase get() {
    // Each get builds through the module again; any single shared instance depends on the
    // binding's scope.
    return provideYourDatabase(module, appProvider.get());
  }

  public static HymnDatabaseClient_ProvideYourDatabaseFactory create(HymnDatabaseClient module,
      Provider<Context> appProvider) {
    return new HymnDatabaseClient_ProvideYourDatabaseFactory(module, appProvider);
  }

  public static HymnAppDatabase provideYourDatabase(HymnDatabaseClient instance, Context app) {
    // A null database from the module fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideYourDatabase(app));
  }
}
