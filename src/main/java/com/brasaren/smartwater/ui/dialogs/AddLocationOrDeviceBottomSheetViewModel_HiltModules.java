/*
 * Makes AddLocationOrDeviceBottomSheetViewModel available through Hilt. BindsModule places it in
 * the ViewModelComponent's ViewModel map, keyed by its class. KeyModule records the same class key
 * in the ActivityRetainedComponent's key set.
 */
package com.brasaren.smartwater.ui.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class AddLocationOrDeviceBottomSheetViewModel_HiltModules {
  private AddLocationOrDeviceBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the abstract method to the concrete type lets Dagger build the view model with its
     * own constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddLocationOrDeviceBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddLocationOrDeviceBottomSheetViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class key to the key set; the boolean is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddLocationOrDeviceBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
