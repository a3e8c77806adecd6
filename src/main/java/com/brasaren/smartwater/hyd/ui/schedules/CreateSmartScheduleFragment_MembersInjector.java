/*
 * Gives a CreateSmartScheduleFragment its viewModelFactory for CreateSmartScheduleViewModel. The
 * constructor and create() only store the provider, and nothing is fetched until injectMembers()
 * runs. At that point injectViewModelFactory() writes the provider's get() result straight into
 * the fragment's field.
 */
package com.brasaren.smartwater.hyd.ui.schedules;

import com.brasaren.smartwater.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateSmartScheduleFragment_MembersInjector implements MembersInjector<CreateSmartScheduleFragment> {
  private final Provider<ViewModelFactory<CreateSmartScheduleViewModel>> viewModelFactoryProvider;

  public CreateSmartScheduleFragment_MembersInjector(
      Provider<ViewModelFactory<CreateSmartScheduleViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateSmartScheduleFragment> create(
      Provider<ViewModelFactory<CreateSmartScheduleViewModel>> viewModelFactoryProvider) {
    return new CreateSmartScheduleFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateSmartScheduleFragment instance) {
    // If the provider throws here, the fragment's field is left unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CreateSmartScheduleFragment instance,
      ViewModelFactory<CreateSmartScheduleViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
