package com.brasaren.smartwater.ui.alerts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlertsCenterViewModel_HiltModules {
  private AlertsCenterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds AlertsCenterViewModel into the ViewModel map under its class key, so it can be looked
     * up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AlertsCenterViewModel.class)
    public abstract ViewModel binds(AlertsCenterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the entry's presence under the class key matters. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AlertsCenterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
