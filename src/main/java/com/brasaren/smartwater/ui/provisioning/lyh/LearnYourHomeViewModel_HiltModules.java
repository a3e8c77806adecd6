package com.brasaren.smartwater.ui.provisioning.lyh;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers LearnYourHomeViewModel in Hilt's view-model maps.
 */
public final class LearnYourHomeViewModel_HiltModules {
  private LearnYourHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the map keyed by its class, making it resolvable as a ViewModel.
     */
    @IntoMap
    @LazyClassKey(LearnYourHomeViewModel.class)
    @Binds
    public abstract ViewModel binds(LearnYourHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks this class key as present.
     */
    @LazyClassKey(LearnYourHomeViewModel.class)
    @Provides
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
