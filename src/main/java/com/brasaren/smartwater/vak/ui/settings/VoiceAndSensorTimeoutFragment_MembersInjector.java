/*
 * Injects the VakViewModel factory into a VoiceAndSensorTimeoutFragment for Dagger. The
 * constructor or create stores a provider for it. injectMembers resolves that provider and writes
 * the result into the fragment's field through the static setter below.
 */
package com.brasaren.smartwater.vak.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceAndSensorTimeoutFragment_MembersInjector implements MembersInjector<VoiceAndSensorTimeoutFragment> {
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  public VoiceAndSensorTimeoutFragment_MembersInjector(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  public static MembersInjector<VoiceAndSensorTimeoutFragment> create(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new VoiceAndSensorTimeoutFragment_MembersInjector(vakViewModelFactoryProvider);
  }

  /**
   * Each call fetches from the provider anew, so a repeated injection reassigns the field rather
   * than keeping the first factory.
   */
  @Override
  public void injectMembers(VoiceAndSensorTimeoutFragment instance) {
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  public static void injectVakViewModelFactory(VoiceAndSensorTimeoutFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
