/*
 * Builds ForgotPasswordViewModel instances for Dagger. It takes the RegisterRepository from a
 * provider each time get is called, and it offers static create and newInstance entry points for
 * building the factory or the view model directly.
 */
package com.brasaren.smartwater.ui.login;

import com.brasaren.smartwater.base.data.repositories.RegisterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  public ForgotPasswordViewModel_Factory(Provider<RegisterRepository> registerRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // The provider is asked again on every call, so each call returns a new view model.
    return newInstance(registerRepositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<RegisterRepository> registerRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(registerRepositoryProvider);
  }

  public static ForgotPasswordViewModel newInstance(RegisterRepository registerRepository) {
    return new ForgotPasswordViewModel(registerRepository);
  }
}
