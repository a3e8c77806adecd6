package com.brasaren.smartwater.ui.settings.flo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two modules that register the view model with Hilt. The private constructor keeps it
 * from being instantiated.
 */
public final class LinkCreateFloAccountViewModel_HiltModules {
  private LinkCreateFloAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key, so Hilt's view model factory
     * can create it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LinkCreateFloAccountViewModel.class)
    public abstract ViewModel binds(LinkCreateFloAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean entry only marks the class as present in the key map. The constant true carries
     * no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LinkCreateFloAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
