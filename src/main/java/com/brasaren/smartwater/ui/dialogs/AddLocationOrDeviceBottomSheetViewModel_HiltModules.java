package com.brasaren.smartwater.ui.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddLocationOrDeviceBottomSheetViewModel_HiltModules {
  private AddLocationOrDeviceBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds this view model to the ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddLocationOrDeviceBottomSheetViewModel.class)
    public abstract ViewModel binds(AddLocationOrDeviceBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; a marker entry under the same class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddLocationOrDeviceBottomSheetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
