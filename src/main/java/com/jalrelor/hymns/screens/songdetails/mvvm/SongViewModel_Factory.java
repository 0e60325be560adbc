package com.jalrelor.hymns.screens.songdetails.mvvm;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SongViewModel from a SongRepo provider.
 */
public final class SongViewModel_Factory implements Factory<SongViewModel> {
  private final Provider<SongRepo> repositoryProvider;

  public SongViewModel_Factory(Provider<SongRepo> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SongViewModel get() {
    // A new view model on every call; the repository instance depends on how its provider is
    // scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SongViewModel_Factory create(Provider<SongRepo> repositoryProvider) {
    return new SongViewModel_Factory(repositoryProvider);
  }

  public static SongViewModel newInstance(SongRepo repository) {
    return new SongViewModel(repository);
  }
}
