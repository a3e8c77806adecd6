/*
 * Registers VoiceAssistantUnlinkingViewModel for Hilt's view-model lookup through two modules.
 * BindsModule, installed in the ViewModelComponent, maps a lazy class key to the view model.
 * KeyModule, installed in the ActivityRetainedComponent, adds the same key with a true value to
 * the key set. Both entries are needed for Hilt to recognise and produce the class.
 */
package com.brasaren.smartwater.ui.assistants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoiceAssistantUnlinkingViewModel_HiltModules {
  private VoiceAssistantUnlinkingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injectable VoiceAssistantUnlinkingViewModel to the ViewModel map under its class
     * key, with no method body; Dagger supplies the object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoiceAssistantUnlinkingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoiceAssistantUnlinkingViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoiceAssistantUnlinkingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; the class key is what counts.
      return true;
    }
  }
}
