/*
 * Creates LoginViewModel instances for Dagger from four providers: the login repository, the
 * preferences DataStore, the credentials helper and the terms-of-use repository. get resolves each
 * provider in that order and passes the results to newInstance, which calls the view-model
 * constructor with the arguments in the same order. create is the static counterpart of the
 * constructor and returns a factory that has not resolved anything yet.
 */
package com.brasaren.smartwater.ui.login;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.brasaren.smartwater.base.data.repositories.LoginRepository;
import com.brasaren.smartwater.base.data.repositories.TermsOfUseRepository;
import com.brasaren.smartwater.utils.CredentialsUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CredentialsUtil> credentialsUtilProvider;

  private final Provider<TermsOfUseRepository> termsOfUseRepositoryProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CredentialsUtil> credentialsUtilProvider,
      Provider<TermsOfUseRepository> termsOfUseRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.credentialsUtilProvider = credentialsUtilProvider;
    this.termsOfUseRepositoryProvider = termsOfUseRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are resolved left to right on every call, so each get builds a new
    // LoginViewModel. If any provider throws, no view model is made.
    return newInstance(loginRepositoryProvider.get(), dataStoreProvider.get(), credentialsUtilProvider.get(), termsOfUseRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CredentialsUtil> credentialsUtilProvider,
      Provider<TermsOfUseRepository> termsOfUseRepositoryProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, dataStoreProvider, credentialsUtilProvider, termsOfUseRepositoryProvider);
  }

  /**
   * The argument order must match the LoginViewModel constructor. In this file, this is the only
   * place that constructor is called.
   */
  public static LoginViewModel newInstance(LoginRepository loginRepository,
      DataStore<Preferences> dataStore, CredentialsUtil credentialsUtil,
      TermsOfUseRepository termsOfUseRepository) {
    return new LoginViewModel(loginRepository, dataStore, credentialsUtil, termsOfUseRepository);
  }
}
