/*
 * Registers LearnYourHomeViewModel with Hilt's view model lookup through two modules: one binds
 * the view model into a class-keyed ViewModel map in the ViewModelComponent, the other adds the
 * same class key to a key set in the ActivityRetainedComponent.
 */
package com.brasaren.smartwater.ui.provisioning.lyh;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class LearnYourHomeViewModel_HiltModules {
  private LearnYourHomeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(LearnYourHomeViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(LearnYourHomeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(LearnYourHomeViewModel.class)
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true is fixed; the entry's class key is what places the view model in the key
      // set.
      return true;
    }
  }
}
