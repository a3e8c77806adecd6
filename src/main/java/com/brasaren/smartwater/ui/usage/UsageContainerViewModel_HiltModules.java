package com.brasaren.smartwater.ui.usage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsageContainerViewModel_HiltModules {
  private UsageContainerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The constant true just records UsageContainerViewModel in Hilt's
     * set of view model keys.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UsageContainerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under the same class key that KeyModule uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UsageContainerViewModel.class)
    public abstract ViewModel binds(UsageContainerViewModel vm);
  }
}
