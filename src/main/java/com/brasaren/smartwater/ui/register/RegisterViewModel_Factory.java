/*
 * Builds RegisterViewModel instances for Dagger from four providers: a RegisterRepository, a
 * preferences DataStore, SharedPreferences and a CognitoRepository. The constructor only stores
 * the providers; get() draws one value from each and passes them to newInstance, which calls the
 * view model constructor in that fixed order. create is the static entry that wraps the providers,
 * and newInstance can also be called directly with ready objects.
 */
package com.brasaren.smartwater.ui.register;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.CognitoRepository;
import com.brasaren.smartwater.base.data.repositories.RegisterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  public RegisterViewModel_Factory(Provider<RegisterRepository> registerRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Each call asks every provider anew and builds a new view model; whether dependencies are
    // shared follows the providers' own scoping, and a provider that throws stops the build.
    return newInstance(registerRepositoryProvider.get(), dataStoreProvider.get(), sharedPreferencesProvider.get(), cognitoRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider) {
    return new RegisterViewModel_Factory(registerRepositoryProvider, dataStoreProvider, sharedPreferencesProvider, cognitoRepositoryProvider);
  }

  public static RegisterViewModel newInstance(RegisterRepository registerRepository,
      DataStore<Preferences> dataStore, SharedPreferences sharedPreferences,
      CognitoRepository cognitoRepository) {
    // Argument order matches the constructor: repository, DataStore, SharedPreferences, then the
    // Cognito repository.
    return new RegisterViewModel(registerRepository, dataStore, sharedPreferences, cognitoRepository);
  }
}
