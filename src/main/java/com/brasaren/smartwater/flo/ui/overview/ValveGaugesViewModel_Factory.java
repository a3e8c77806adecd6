/*
 * Builds ValveGaugesViewModel objects for Dagger from a provider of FloRepository: get() pulls a
 * repository from the held provider and hands it to newInstance, which calls the view model's
 * constructor, while create() only wraps a provider in a new factory.
 */
package com.brasaren.smartwater.flo.ui.overview;

import com.brasaren.smartwater.base.data.repositories.FloRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValveGaugesViewModel_Factory implements Factory<ValveGaugesViewModel> {
  private final Provider<FloRepository> floRepositoryProvider;

  public ValveGaugesViewModel_Factory(Provider<FloRepository> floRepositoryProvider) {
    this.floRepositoryProvider = floRepositoryProvider;
  }

  @Override
  public ValveGaugesViewModel get() {
    // The provider is asked on every call, so each call returns a new view model.
    return newInstance(floRepositoryProvider.get());
  }

  public static ValveGaugesViewModel_Factory create(
      Provider<FloRepository> floRepositoryProvider) {
    return new ValveGaugesViewModel_Factory(floRepositoryProvider);
  }

  public static ValveGaugesViewModel newInstance(FloRepository floRepository) {
    return new ValveGaugesViewModel(floRepository);
  }
}
