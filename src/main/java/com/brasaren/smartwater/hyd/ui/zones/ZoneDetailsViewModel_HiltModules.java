/*
 * Groups two Dagger modules that register ZoneDetailsViewModel under the same lazy class key.
 */
package com.brasaren.smartwater.hyd.ui.zones;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ZoneDetailsViewModel_HiltModules {
  private ZoneDetailsViewModel_HiltModules() {
  }

  /**
   * Adds a true entry keyed by ZoneDetailsViewModel to a Map multibinding; only the key matters,
   * since the value is always true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZoneDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the injected ZoneDetailsViewModel into a Map of ViewModel under that same key, so a
   * lookup by class returns it.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ZoneDetailsViewModel.class)
    public abstract ViewModel binds(ZoneDetailsViewModel vm);
  }
}
