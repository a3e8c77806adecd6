/*
 * Builds InspirationViewModel instances on demand. get pulls a repository from the stored provider
 * and passes it to newInstance, so each call yields a new view model with whatever repository the
 * provider returns.
 */
package com.brasaren.smartwater.ui.inspirations;

import com.brasaren.smartwater.base.data.repositories.InspirationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspirationViewModel_Factory implements Factory<InspirationViewModel> {
  private final Provider<InspirationRepository> inspirationRepositoryProvider;

  public InspirationViewModel_Factory(
      Provider<InspirationRepository> inspirationRepositoryProvider) {
    this.inspirationRepositoryProvider = inspirationRepositoryProvider;
  }

  @Override
  public InspirationViewModel get() {
    return newInstance(inspirationRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call.
   */
  public static InspirationViewModel_Factory create(
      Provider<InspirationRepository> inspirationRepositoryProvider) {
    return new InspirationViewModel_Factory(inspirationRepositoryProvider);
  }

  /**
   * Constructs directly, without providers, for callers that already hold a repository.
   */
  public static InspirationViewModel newInstance(InspirationRepository inspirationRepository) {
    return new InspirationViewModel(inspirationRepository);
  }
}
