/*
 * Assigns a ViewModelFactory<FloViewModel> to the viewModelFactory field of a
 * LearnYourHomeFragment. The stored provider is resolved once in each injectMembers call, and the
 * static injectViewModelFactory does the assignment.
 */
package com.brasaren.smartwater.flo.ui.settings;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnYourHomeFragment_MembersInjector implements MembersInjector<LearnYourHomeFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public LearnYourHomeFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LearnYourHomeFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new LearnYourHomeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LearnYourHomeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LearnYourHomeFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    // A bare field write, so the fragment's field cannot be private and is not checked for null.
    instance.viewModelFactory = viewModelFactory;
  }
}
