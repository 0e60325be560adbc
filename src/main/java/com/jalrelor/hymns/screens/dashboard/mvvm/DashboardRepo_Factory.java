package com.jalrelor.hymns.screens.dashboard.mvvm;

import com.jalrelor.hymns.database.room.favorites.FavDao;
import com.jalrelor.hymns.database.room.hymn.HymnDao;
import com.jalrelor.hymns.database.room.hymn.LyricsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every DAO lookup waits until get(), so creating the factory touches none of the providers.
 */
public final class DashboardRepo_Factory implements Factory<DashboardRepo> {
  private final Provider<HymnDao> hymnDAOProvider;

  private final Provider<LyricsDao> lyricsDAOProvider;

  private final Provider<FavDao> favDAOProvider;

  public DashboardRepo_Factory(Provider<HymnDao> hymnDAOProvider,
      Provider<LyricsDao> lyricsDAOProvider, Provider<FavDao> favDAOProvider) {
    this.hymnDAOProvider = hymnDAOProvider;
    this.lyricsDAOProvider = lyricsDAOProvider;
    this.favDAOProvider = favDAOProvider;
  }

  @Override
  public DashboardRepo get() {
    // Each call asks all three providers again and builds a new DashboardRepo. Nothing is cached
    // here.
    return newInstance(hymnDAOProvider.get(), lyricsDAOProvider.get(), favDAOProvider.get());
  }

  public static DashboardRepo_Factory create(Provider<HymnDao> hymnDAOProvider,
      Provider<LyricsDao> lyricsDAOProvider, Provider<FavDao> favDAOProvider) {
    return new DashboardRepo_Factory(hymnDAOProvider, lyricsDAOProvider, favDAOProvider);
  }

  public static DashboardRepo newInstance(HymnDao hymnDAO, LyricsDao lyricsDAO, FavDao favDAO) {
    return new DashboardRepo(hymnDAO, lyricsDAO, favDAO);
  }
}
