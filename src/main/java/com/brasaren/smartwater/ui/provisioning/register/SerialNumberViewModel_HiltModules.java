/*
 * Registers SerialNumberViewModel for Hilt's view model lookup through two modules. BindsModule
 * puts the class into the ViewModel map of the ViewModelComponent, and KeyModule adds its class
 * key to the key set held in the ActivityRetainedComponent.
 */
package com.brasaren.smartwater.ui.provisioning.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class SerialNumberViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; the private constructor keeps it from being
   * instantiated.
   */
  private SerialNumberViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SerialNumberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SerialNumberViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SerialNumberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the entry's class key is what this module adds to the set.
      return true;
    }
  }
}
