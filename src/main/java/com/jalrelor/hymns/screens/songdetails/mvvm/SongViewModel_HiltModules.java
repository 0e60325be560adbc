package com.jalrelor.hymns.screens.songdetails.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SongViewModel_HiltModules {
  private SongViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalrelor.hymns.screens.songdetails.mvvm.SongViewModel")
    public abstract ViewModel binds(SongViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same class name as the map key above; both must change together if the class moves.
      return "com.jalrelor.hymns.screens.songdetails.mvvm.SongViewModel";
    }
  }
}
