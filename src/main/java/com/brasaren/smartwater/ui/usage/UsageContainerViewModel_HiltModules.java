/*
 * Registers UsageContainerViewModel for Hilt's ViewModel lookup through two modules. KeyModule
 * lives in the activity-retained component and adds the class to the set of known ViewModel keys.
 * BindsModule lives in the ViewModel component and maps the same class key to the injected
 * instance, typed as ViewModel.
 */
package com.brasaren.smartwater.ui.usage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class UsageContainerViewModel_HiltModules {
  private UsageContainerViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UsageContainerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key is used, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete ViewModel under the class key so that a lookup returns this instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UsageContainerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UsageContainerViewModel vm);
  }
}
