/*
 * Registers MoenTermsViewModel with Hilt's view-model lookup. BindsModule puts the view model into
 * a class-keyed map in the ViewModelComponent. KeyModule adds a true flag under the same class key
 * in the ActivityRetainedComponent's key set, and that flag marks the class as a Hilt view model.
 */
package com.brasaren.smartwater.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

public final class MoenTermsViewModel_HiltModules {
  private MoenTermsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoenTermsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoenTermsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, because the key set only records membership under the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MoenTermsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
