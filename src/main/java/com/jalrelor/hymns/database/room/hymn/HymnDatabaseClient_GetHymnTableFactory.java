package com.jalrelor.hymns.database.room.hymn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HymnDatabaseClient_GetHymnTableFactory implements Factory<HymnDao> {
  private final HymnDatabaseClient module;

  private final Provider<HymnAppDatabase> dbProvider;

  public HymnDatabaseClient_GetHymnTableFactory(HymnDatabaseClient module,
      Provider<HymnAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HymnDao get() {
    // Looks up the database on every call; whether it is shared depends on how dbProvider is
    // scoped.
    return getHymnTable(module, dbProvider.get());
  }

  public static HymnDatabaseClient_GetHymnTableFactory create(HymnDatabaseClient module,
      Provider<HymnAppDatabase> dbProvider) {
    return new HymnDatabaseClient_GetHymnTableFactory(module, dbProvider);
  }

  public static HymnDao getHymnTable(HymnDatabaseClient instance, HymnAppDatabase db) {
    // A null returned by the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getHymnTable(db));
  }
}
