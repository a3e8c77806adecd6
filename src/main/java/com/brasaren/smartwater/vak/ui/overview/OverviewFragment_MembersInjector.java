package com.brasaren.smartwater.vak.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The type Overview fragment members injector.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  // The factory is taken from this Provider only in injectMembers, once each time it runs.
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  /**
   * Instantiates a new Overview fragment members injector.
   *
   * @param vakViewModelFactoryProvider the vak view model factory provider
   */
  public OverviewFragment_MembersInjector(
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
  public static MembersInjector<OverviewFragment> create(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new OverviewFragment_MembersInjector(vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    // This replaces any existing value in the field. A second injection of the same fragment calls
    // get again.
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * Inject vak view model factory.
   *
   * @param instance the instance
   * @param vakViewModelFactory the vak view model factory
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.OverviewFragment.vakViewModelFactory")
  public static void injectVakViewModelFactory(OverviewFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    // The fragment's vakViewModelFactory must be non-private for this write, and its name must
    // match the signature string above.
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
