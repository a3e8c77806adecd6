/*
 * Sets three fields on a NotificationFragment: a factory for FloViewModel, a factory for
 * NotificationViewModel and a preferences DataStore. The three Providers come in through the
 * constructor or create and are held in final fields. injectMembers queries each one once, in that
 * fixed order, and hands the result to the static setter for the matching field. Callers that
 * already hold one of these objects can call that setter directly and skip the Provider.
 */
package com.brasaren.smartwater.flo.ui.notification;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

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
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  // The type argument FloViewModel, against NotificationViewModel for viewModelFactoryProvider,
  // keeps this factory from being passed where the other belongs.
  private final Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider;

  private final Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NotificationFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider,
      Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.parentFactoryProvider = parentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider,
      Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NotificationFragment_MembersInjector(parentFactoryProvider, viewModelFactoryProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // If any get() throws, the fields set by earlier lines in this method stay set and the later
    // ones keep their old values.
    injectParentFactory(instance, parentFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectParentFactory(NotificationFragment instance,
      ViewModelFactory<FloViewModel> parentFactory) {
    instance.parentFactory = parentFactory;
  }

  public static void injectViewModelFactory(NotificationFragment instance,
      ViewModelFactory<NotificationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Plain assignment with no null check; it compiles only because the fragment's dataStore field
  // is visible from this package.
  public static void injectDataStore(NotificationFragment instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
