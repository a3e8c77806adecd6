/*
 * Registers HealthStatusViewModel with Hilt's view-model lookup through two Dagger modules keyed
 * by the same class. BindsModule lives in the ViewModelComponent and puts the view model into a
 * map under a lazily resolved class key. KeyModule lives in the ActivityRetainedComponent and adds
 * that same class key to a key set with a true value. Hilt needs both entries to recognise the
 * class and produce it.
 */
package com.brasaren.smartwater.ui.alerts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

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
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injectable HealthStatusViewModel as a plain ViewModel map entry without a method
     * body. Dagger builds the instance itself, using the view model's injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HealthStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HealthStatusViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HealthStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key is what marks the view model as registered; the value is a fixed true.
      return true;
    }
  }
}
