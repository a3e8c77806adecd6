/*
 * Creates UpdatePasswordViewModel objects from Providers of the user and register repositories, a
 * Preferences DataStore and the Cognito caching credentials provider. The constructor or create()
 * keeps the Providers. Each get() draws one value from each Provider and passes them to
 * newInstance, which calls the view model constructor.
 */
package com.brasaren.smartwater.ui.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.repositories.RegisterRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordViewModel_Factory implements Factory<UpdatePasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RegisterRepository> registerRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public UpdatePasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  @Override
  public UpdatePasswordViewModel get() {
    // Unlike the other settings view models, the credentials provider comes last here, matching
    // this view model's constructor; get() returns a new instance on every call.
    return newInstance(userRepositoryProvider.get(), registerRepositoryProvider.get(), dataStoreProvider.get(), cognitoCachingCredentialsProvider.get());
  }

  public static UpdatePasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new UpdatePasswordViewModel_Factory(userRepositoryProvider, registerRepositoryProvider, dataStoreProvider, cognitoCachingCredentialsProvider);
  }

  /**
   * Passes its arguments through unchanged, with no null checks.
   */
  public static UpdatePasswordViewModel newInstance(UserRepository userRepository,
      RegisterRepository registerRepository, DataStore<Preferences> dataStore,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    return new UpdatePasswordViewModel(userRepository, registerRepository, dataStore, cognitoCachingCredentialsProvider);
  }
}
