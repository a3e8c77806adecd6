/*
 * Gives a VoiceCommandTimeoutFragment its VakViewModel factory through Dagger. A provider taken by
 * the constructor or create is held unresolved. Each injectMembers call asks it for a factory and
 * has the static setter store that factory on the fragment.
 */
package com.brasaren.smartwater.vak.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceCommandTimeoutFragment_MembersInjector implements MembersInjector<VoiceCommandTimeoutFragment> {
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  public VoiceCommandTimeoutFragment_MembersInjector(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  public static MembersInjector<VoiceCommandTimeoutFragment> create(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new VoiceCommandTimeoutFragment_MembersInjector(vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VoiceCommandTimeoutFragment instance) {
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * No check is made on the argument, and the fragment field must be visible in this package for
   * the direct assignment to compile.
   */
  public static void injectVakViewModelFactory(VoiceCommandTimeoutFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
