package com.brasaren.smartwater.vak.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The type Battery wifi status card fragment members injector.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatteryWifiStatusCardFragment_MembersInjector implements MembersInjector<BatteryWifiStatusCardFragment> {
  // The factory is fetched from this Provider only when injectMembers runs, once per call, not
  // when the injector is built.
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  /**
   * Instantiates a new Battery wifi status card fragment members injector.
   *
   * @param vakViewModelFactoryProvider the vak view model factory provider
   */
  public BatteryWifiStatusCardFragment_MembersInjector(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  /**
   * Create members injector.
   *
   * @param vakViewModelFactoryProvider the vak view model factory provider
   *
   * @return the members injector
   */
  public static MembersInjector<BatteryWifiStatusCardFragment> create(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new BatteryWifiStatusCardFragment_MembersInjector(vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BatteryWifiStatusCardFragment instance) {
    // This overwrites whatever the field holds. Injecting the same fragment twice calls get again.
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * Inject vak view model factory.
   *
   * @param instance the instance
   * @param vakViewModelFactory the vak view model factory
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.BatteryWifiStatusCardFragment.vakViewModelFactory")
  public static void injectVakViewModelFactory(BatteryWifiStatusCardFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    // The assignment needs vakViewModelFactory on the fragment to be non-private. The signature
    // string above must name that field, so renaming it means changing both.
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
