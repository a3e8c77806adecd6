/*
 * Registers LinkCreateFloAccountViewModel with Hilt's view model lookup through two Dagger
 * modules. One module adds the class to a key set. The other binds the instance into a map under
 * the same lazy class key, so both entries must name the same class.
 */
package com.brasaren.smartwater.ui.settings.flo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class LinkCreateFloAccountViewModel_HiltModules {
  private LinkCreateFloAccountViewModel_HiltModules() {
  }

  /**
   * Installed in the view model component, so the map entry is resolved where each view model is
   * created. The private constructor keeps the module from being instantiated.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LinkCreateFloAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LinkCreateFloAccountViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LinkCreateFloAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only the value paired with the class key in the key set, and it is
      // the same on every call.
      return true;
    }
  }
}
