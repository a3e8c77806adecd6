/*
 * Sets three fields of a ConnectionStatusFragment: its VakApiService, its preferences DataStore
 * and its Cognito caching credentials provider. The injector keeps one Provider per field, and
 * injectMembers pulls a value from each in turn and passes it to a matching static setter that
 * assigns the field. The static setters can also be called on their own to set a single field.
 */
package com.brasaren.smartwater.ui.provisioning.network;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.api.VakApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionStatusFragment_MembersInjector implements MembersInjector<ConnectionStatusFragment> {
  private final Provider<VakApiService> vakApiServiceProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public ConnectionStatusFragment_MembersInjector(Provider<VakApiService> vakApiServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.vakApiServiceProvider = vakApiServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static MembersInjector<ConnectionStatusFragment> create(
      Provider<VakApiService> vakApiServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    // create is the same as calling the constructor with the same three providers in the same
    // order.
    return new ConnectionStatusFragment_MembersInjector(vakApiServiceProvider, dataStoreProvider, cognitoCachingCredentialsProvider);
  }

  @Override
  public void injectMembers(ConnectionStatusFragment instance) {
    // Fields are set in a fixed order: API service, then data store, then credentials provider. If
    // one provider throws, the fields after it stay unset.
    injectVakApiService(instance, vakApiServiceProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
  }

  public static void injectVakApiService(ConnectionStatusFragment instance,
      VakApiService vakApiService) {
    // Writes the fragment's field directly, so that field cannot be private, and each call
    // replaces whatever value was there before.
    instance.vakApiService = vakApiService;
  }

  public static void injectDataStore(ConnectionStatusFragment instance,
      DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectCognitoCachingCredentialsProvider(ConnectionStatusFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    // Like the other two setters, this does no check of its own on the value it assigns.
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }
}
