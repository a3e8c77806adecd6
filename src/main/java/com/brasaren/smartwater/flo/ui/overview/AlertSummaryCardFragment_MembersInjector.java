/*
 * Writes a FloViewModel factory into an AlertSummaryCardFragment, taking it from the Provider
 * supplied when this injector was made.
 */
package com.brasaren.smartwater.flo.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlertSummaryCardFragment_MembersInjector implements MembersInjector<AlertSummaryCardFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  public AlertSummaryCardFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlertSummaryCardFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider) {
    return new AlertSummaryCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlertSummaryCardFragment instance) {
    // One get() per call; a second injectMembers on the same fragment overwrites the field with
    // whatever the Provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static so the field can be set without an injector instance; the assignment compiles only
  // because the fragment field is visible within this package.
  public static void injectViewModelFactory(AlertSummaryCardFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
