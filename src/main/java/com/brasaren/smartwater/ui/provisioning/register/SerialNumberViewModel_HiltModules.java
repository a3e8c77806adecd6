package com.brasaren.smartwater.ui.provisioning.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SerialNumberViewModel_HiltModules {
  private SerialNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SerialNumberViewModel.class)
    public abstract ViewModel binds(SerialNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this class to the map of known view model keys. Only the key matters, and the value is
     * always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SerialNumberViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
