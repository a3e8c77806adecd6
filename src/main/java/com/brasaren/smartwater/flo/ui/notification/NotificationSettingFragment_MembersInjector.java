/*
 * Supplies a NotificationSettingFragment with a FloViewModel factory, a NotificationViewModel
 * factory and a preferences DataStore. Providers passed to the constructor or to create are held
 * in final fields. injectMembers asks each Provider for a value once, in declaration order, and
 * passes it to the static setter that writes the matching fragment field.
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
public final class NotificationSettingFragment_MembersInjector implements MembersInjector<NotificationSettingFragment> {
  private final Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider;

  private final Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider;

  // get() is called on every injectMembers call, so whether two fragments share one DataStore
  // depends on how this Provider was bound, not on this class.
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NotificationSettingFragment_MembersInjector(
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider,
      Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.parentFactoryProvider = parentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<NotificationSettingFragment> create(
      Provider<ViewModelFactory<FloViewModel>> parentFactoryProvider,
      Provider<ViewModelFactory<NotificationViewModel>> viewModelFactoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NotificationSettingFragment_MembersInjector(parentFactoryProvider, viewModelFactoryProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(NotificationSettingFragment instance) {
    // If a later get() throws, parentFactory stays assigned while the fields after the failing
    // call keep their earlier values.
    injectParentFactory(instance, parentFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectParentFactory(NotificationSettingFragment instance,
      ViewModelFactory<FloViewModel> parentFactory) {
    instance.parentFactory = parentFactory;
  }

  public static void injectViewModelFactory(NotificationSettingFragment instance,
      ViewModelFactory<NotificationViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Assigns without checking for null, so a null argument simply clears the field.
  public static void injectDataStore(NotificationSettingFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
