package com.brasaren.smartwater.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers WaterSenseViewModel in the Hilt ViewModel maps. Both modules below must use the same
 * class key.
 */
public final class WaterSenseViewModel_HiltModules {
  private WaterSenseViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The true value just marks the class as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WaterSenseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets the ViewModel map build this class from its key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WaterSenseViewModel.class)
    public abstract ViewModel binds(WaterSenseViewModel vm);
  }
}
