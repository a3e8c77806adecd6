/*
 * Registers FloProvisioningViewModel with Hilt's view model map through two modules. KeyModule, in
 * the activity-retained component, adds the view model class to the set of known keys.
 * BindsModule, in the view model component, binds the concrete view model as a ViewModel under
 * that same lazy class key. Both modules must use the same key for the view model to be found.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class FloProvisioningViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two nested modules.
   */
  private FloProvisioningViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FloProvisioningViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key is used from a key-set map entry; true is a fixed placeholder.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FloProvisioningViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FloProvisioningViewModel vm);
  }
}
