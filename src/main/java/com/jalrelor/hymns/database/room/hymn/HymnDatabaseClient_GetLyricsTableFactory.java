package com.jalrelor.hymns.database.room.hymn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HymnDatabaseClient_GetLyricsTableFactory implements Factory<LyricsDao> {
  private final HymnDatabaseClient module;

  private final Provider<HymnAppDatabase> dbProvider;

  public HymnDatabaseClient_GetLyricsTableFactory(HymnDatabaseClient module,
      Provider<HymnAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LyricsDao get() {
    // Looks up the database on every call; whether it is shared depends on how dbProvider is
    // scoped.
    return getLyricsTable(module, dbProvider.get());
  }

  public static HymnDatabaseClient_GetLyricsTableFactory create(HymnDatabaseClient module,
      Provider<HymnAppDatabase> dbProvider) {
    return new HymnDatabaseClient_GetLyricsTableFactory(module, dbProvider);
  }

  public static LyricsDao getLyricsTable(HymnDatabaseClient instance, HymnAppDatabase db) {
    // A null returned by the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getLyricsTable(db));
  }
}
