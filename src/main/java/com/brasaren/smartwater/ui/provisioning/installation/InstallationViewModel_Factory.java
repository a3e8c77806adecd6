/*
 * Supplies InstallationViewModel instances to the dependency graph by taking a repository and
 * shared preferences from their providers and passing them to the constructor. Each get() asks
 * both providers again and builds a new view model. create wraps the two providers, and
 * newInstance builds a view model from values that are already resolved.
 */
package com.brasaren.smartwater.ui.provisioning.installation;

import android.content.SharedPreferences;

import com.brasaren.smartwater.base.data.repositories.InstallationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationViewModel_Factory implements Factory<InstallationViewModel> {
  private final Provider<InstallationRepository> installationRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public InstallationViewModel_Factory(
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.installationRepositoryProvider = installationRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InstallationViewModel get() {
    // Both providers are called on every get, so whether the two dependencies are shared is
    // decided by the providers, not by this factory.
    return newInstance(installationRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static InstallationViewModel_Factory create(
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new InstallationViewModel_Factory(installationRepositoryProvider, sharedPreferencesProvider);
  }

  public static InstallationViewModel newInstance(
      InstallationRepository installationRepository, SharedPreferences sharedPreferences) {
    return new InstallationViewModel(installationRepository, sharedPreferences);
  }
}
