/*
 * Registers CriticalAlertBottomSheetDialogViewModel with Hilt. BindsModule binds it into the
 * ViewModelComponent's view model map under its class key, and KeyModule adds the same class key,
 * mapped to true, to the activity-retained key set.
 */
package com.brasaren.smartwater.ui.alerts;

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

public final class CriticalAlertBottomSheetDialogViewModel_HiltModules {
  private CriticalAlertBottomSheetDialogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CriticalAlertBottomSheetDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CriticalAlertBottomSheetDialogViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CriticalAlertBottomSheetDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
