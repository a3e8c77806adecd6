package com.brasaren.smartwater.vak.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The type Edit device fragment members injector.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditDeviceFragment_MembersInjector implements MembersInjector<EditDeviceFragment> {
  // Nothing is read from this Provider until injectMembers, and each call to injectMembers reads
  // it again.
  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  /**
   * Instantiates a new Edit device fragment members injector.
   *
   * @param vakViewModelFactoryProvider the vak view model factory provider
   */
  public EditDeviceFragment_MembersInjector(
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
  public static MembersInjector<EditDeviceFragment> create(
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new EditDeviceFragment_MembersInjector(vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditDeviceFragment instance) {
    // The field is overwritten on every call, and get runs once per injection.
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * Inject vak view model factory.
   *
   * @param instance the instance
   * @param vakViewModelFactory the vak view model factory
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.EditDeviceFragment.vakViewModelFactory")
  public static void injectVakViewModelFactory(EditDeviceFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    // The fragment's vakViewModelFactory field must stay non-private for this assignment. The
    // signature string above has to match that field's name.
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
