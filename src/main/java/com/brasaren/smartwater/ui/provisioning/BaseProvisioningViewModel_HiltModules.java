package com.brasaren.smartwater.ui.provisioning;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BaseProvisioningViewModel_HiltModules {
  private BaseProvisioningViewModel_HiltModules() {
  }

  /**
   * The class key is what registers this view model. The boolean true carries no other meaning.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BaseProvisioningViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places the view model in the ViewModel map under its class key, so Hilt's factory can create
     * it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BaseProvisioningViewModel.class)
    public abstract ViewModel binds(BaseProvisioningViewModel vm);
  }
}
