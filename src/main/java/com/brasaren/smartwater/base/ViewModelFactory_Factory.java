/*
 * Supplies ViewModelFactory objects for dependency injection. Each get() call builds a new factory
 * around a lazily resolved ViewModel, while create() and newInstance() let callers build the
 * factory or its product directly.
 */
package com.brasaren.smartwater.base;

import androidx.lifecycle.ViewModel;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactory_Factory<T extends ViewModel> implements Factory<ViewModelFactory<T>> {
  private final Provider<T> viewModelProvider;

  public ViewModelFactory_Factory(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelFactory<T> get() {
    // DoubleCheck.lazy calls the provider only on the first access and caches the result, so each
    // factory built here creates its ViewModel at most once.
    return newInstance(DoubleCheck.lazy(viewModelProvider));
  }

  public static <T extends ViewModel> ViewModelFactory_Factory<T> create(
      Provider<T> viewModelProvider) {
    return new ViewModelFactory_Factory<T>(viewModelProvider);
  }

  public static <T extends ViewModel> ViewModelFactory<T> newInstance(
      Lazy<T> viewModel) {
    return new ViewModelFactory<T>(viewModel);
  }
}
