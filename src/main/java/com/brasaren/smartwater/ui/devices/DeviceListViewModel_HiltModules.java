/*
 * Registers DeviceListViewModel with Hilt's view-model lookup. BindsModule adds the class to the
 * ViewModelComponent's map of ViewModels. KeyModule adds the same class key to a set held in the
 * ActivityRetainedComponent.
 */
package com.brasaren.smartwater.ui.devices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class DeviceListViewModel_HiltModules {
  private DeviceListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses Binds, so the map entry is built through DeviceListViewModel's own injectable
     * constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeviceListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeviceListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeviceListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry exists so its class key lands in the key set; the value is the constant true.
      return true;
    }
  }
}
