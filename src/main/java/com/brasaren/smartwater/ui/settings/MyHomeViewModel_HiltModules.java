package com.brasaren.smartwater.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyHomeViewModel_HiltModules {
  private MyHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers MyHomeViewModel in the ViewModel map. The lazy class key holds the class name, so
     * the class loads only on lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyHomeViewModel.class)
    public abstract ViewModel binds(MyHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Matching entry in a Boolean map under the same key; the value is always true and only marks
     * membership.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyHomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
