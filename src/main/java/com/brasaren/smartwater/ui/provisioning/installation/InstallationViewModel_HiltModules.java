/*
 * Registers InstallationViewModel with Hilt in two parts. KeyModule adds the view model's class
 * key to the set of known view model keys in the activity-retained component. BindsModule maps the
 * same class key to the injected instance, typed as ViewModel, in the view model component. Both
 * parts use the same key so the instance can be looked up.
 */
package com.brasaren.smartwater.ui.provisioning.installation;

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

public final class InstallationViewModel_HiltModules {
  private InstallationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InstallationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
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
    @LazyClassKey(InstallationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InstallationViewModel vm);
  }
}
