package com.jalrelor.hymns.screens.dashboard.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule must match exactly, and both equal DashboardViewModel's
     * fully qualified name. Renaming or moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalrelor.hymns.screens.dashboard.mvvm.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalrelor.hymns.screens.dashboard.mvvm.DashboardViewModel";
    }
  }
}
