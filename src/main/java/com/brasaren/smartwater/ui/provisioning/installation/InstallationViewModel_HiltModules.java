package com.brasaren.smartwater.ui.provisioning.installation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InstallationViewModel_HiltModules {
  private InstallationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers InstallationViewModel's class key in Hilt's key map. The boolean value carries no
     * data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InstallationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Supplies the instance under the same class key as KeyModule. The two keys must stay equal.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InstallationViewModel.class)
    public abstract ViewModel binds(InstallationViewModel vm);
  }
}
