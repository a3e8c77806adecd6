/*
 * Registers NabLearnYourHomeViewModel with Hilt's view model lookup through two Dagger modules
 * held in an outer class that cannot be instantiated.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class NabLearnYourHomeViewModel_HiltModules {
  private NabLearnYourHomeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModelComponent's map of ViewModel bindings, keyed by its
     * class, so it is built together with its own dependencies.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NabLearnYourHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NabLearnYourHomeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class as a known key in the ActivityRetainedComponent's key set. The value stored
     * is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NabLearnYourHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
