/*
 * Registers InspirationViewModel with Hilt under a lazily resolved class key. KeyModule adds the
 * key to the set in the activity-retained scope, and BindsModule maps the same key to the
 * constructor-injected instance in the view-model scope, so Hilt can create the view model by its
 * class.
 */
package com.brasaren.smartwater.ui.inspirations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class InspirationViewModel_HiltModules {
  private InspirationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InspirationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries information; the value is the constant true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InspirationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InspirationViewModel vm);
  }
}
