package com.brasaren.smartwater.ui.inspirations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers InspirationViewModel in the Hilt ViewModel maps. Both modules below must use the same
 * class key.
 */
public final class InspirationViewModel_HiltModules {
  private InspirationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The true value just marks the class as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InspirationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets the ViewModel map build this class from its key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InspirationViewModel.class)
    public abstract ViewModel binds(InspirationViewModel vm);
  }
}
