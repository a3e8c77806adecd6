package com.brasaren.smartwater.ui.alerts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HealthStatusViewModel_HiltModules {
  private HealthStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds HealthStatusViewModel to the ViewModel map under its class key. The key is a lazy class
     * key, so building the map does not load the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HealthStatusViewModel.class)
    public abstract ViewModel binds(HealthStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a matching entry under the same class key. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HealthStatusViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
