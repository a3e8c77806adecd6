/*
 * Supplies an OverviewFragment with a FloViewModel factory and a FirebaseRemoteConfigUtils helper.
 * Both Providers are fixed at construction. injectMembers takes one value from each, factory
 * first, and hands it to the static setter for the matching field. The setters are public, so a
 * caller with a ready object can assign one field on its own.
 */
package com.brasaren.smartwater.flo.ui.overview;

import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils;
import com.brasaren.smartwater.flo.FloViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider;

  // Queried once per injectMembers call, after the view model factory; if the factory Provider
  // throws, this one is never reached.
  private final Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider;

  public OverviewFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseRemoteConfigUtilsProvider = firebaseRemoteConfigUtilsProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<ViewModelFactory<FloViewModel>> viewModelFactoryProvider,
      Provider<FirebaseRemoteConfigUtils> firebaseRemoteConfigUtilsProvider) {
    return new OverviewFragment_MembersInjector(viewModelFactoryProvider, firebaseRemoteConfigUtilsProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFirebaseRemoteConfigUtils(instance, firebaseRemoteConfigUtilsProvider.get());
  }

  public static void injectViewModelFactory(OverviewFragment instance,
      ViewModelFactory<FloViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Plain assignment with no null check; the field must be non-private for this class to write it.
  public static void injectFirebaseRemoteConfigUtils(OverviewFragment instance,
      FirebaseRemoteConfigUtils firebaseRemoteConfigUtils) {
    instance.firebaseRemoteConfigUtils = firebaseRemoteConfigUtils;
  }
}
