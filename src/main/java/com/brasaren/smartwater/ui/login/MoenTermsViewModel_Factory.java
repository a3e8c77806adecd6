/*
 * Builds MoenTermsViewModel instances for Dagger. It pulls the TermsOfUseRepository from a
 * provider on each get and passes it to newInstance, which calls the constructor.
 */
package com.brasaren.smartwater.ui.login;

import com.brasaren.smartwater.base.data.repositories.TermsOfUseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoenTermsViewModel_Factory implements Factory<MoenTermsViewModel> {
  private final Provider<TermsOfUseRepository> repositoryProvider;

  public MoenTermsViewModel_Factory(Provider<TermsOfUseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MoenTermsViewModel get() {
    // The provider is consulted on every call, so each get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static MoenTermsViewModel_Factory create(
      Provider<TermsOfUseRepository> repositoryProvider) {
    return new MoenTermsViewModel_Factory(repositoryProvider);
  }

  public static MoenTermsViewModel newInstance(TermsOfUseRepository repository) {
    return new MoenTermsViewModel(repository);
  }
}
