package com.brasaren.smartwater.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TemperatureDefinitionsViewModel_HiltModules {
  private TemperatureDefinitionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds TemperatureDefinitionsViewModel to the ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TemperatureDefinitionsViewModel.class)
    public abstract ViewModel binds(TemperatureDefinitionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this key matters here; the provided value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TemperatureDefinitionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
