package com.jalrelor.hymns.screens.songdetails.mvvm;

import com.jalrelor.hymns.database.room.favorites.FavDao;
import com.jalrelor.hymns.database.room.hymn.HymnDao;
import com.jalrelor.hymns.database.room.hymn.LyricsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SongRepo from three DAO providers; holds providers, not instances, so nothing is
 * resolved until get().
 */
public final class SongRepo_Factory implements Factory<SongRepo> {
  private final Provider<HymnDao> hymnDAOProvider;

  private final Provider<LyricsDao> lyricsDAOProvider;

  private final Provider<FavDao> favDAOProvider;

  public SongRepo_Factory(Provider<HymnDao> hymnDAOProvider, Provider<LyricsDao> lyricsDAOProvider,
      Provider<FavDao> favDAOProvider) {
    this.hymnDAOProvider = hymnDAOProvider;
    this.lyricsDAOProvider = lyricsDAOProvider;
    this.favDAOProvider = favDAOProvider;
  }

  @Override
  public SongRepo get() {
    // Each call asks all three providers anew, so scoping of the DAOs is decided by the providers,
    // not here.
    return newInstance(hymnDAOProvider.get(), lyricsDAOProvider.get(), favDAOProvider.get());
  }

  public static SongRepo_Factory create(Provider<HymnDao> hymnDAOProvider,
      Provider<LyricsDao> lyricsDAOProvider, Provider<FavDao> favDAOProvider) {
    return new SongRepo_Factory(hymnDAOProvider, lyricsDAOProvider, favDAOProvider);
  }

  /**
   * Static path for callers that already hold the DAOs; argument order must match the SongRepo
   * constructor.
   */
  public static SongRepo newInstance(HymnDao hymnDAO, LyricsDao lyricsDAO, FavDao favDAO) {
    return new SongRepo(hymnDAO, lyricsDAO, favDAO);
  }
}
