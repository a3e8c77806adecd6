/*
 * Builds SerialNumberViewModel instances from a ProvDao and a Cognito caching credentials
 * provider. get() draws one value from each stored Provider and passes them to newInstance, which
 * calls the view model's constructor. create() is a static alternative to the public constructor.
 */
package com.brasaren.smartwater.ui.provisioning.register;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.data.local.ProvDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerialNumberViewModel_Factory implements Factory<SerialNumberViewModel> {
  private final Provider<ProvDao> provDaoProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public SerialNumberViewModel_Factory(Provider<ProvDao> provDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.provDaoProvider = provDaoProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  @Override
  public SerialNumberViewModel get() {
    // A fresh view model is made on every call, with the dao first and the credentials provider
    // second, matching the constructor.
    return newInstance(provDaoProvider.get(), cognitoCachingCredentialsProvider.get());
  }

  public static SerialNumberViewModel_Factory create(Provider<ProvDao> provDaoProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new SerialNumberViewModel_Factory(provDaoProvider, cognitoCachingCredentialsProvider);
  }

  /**
   * Static, so the view model can be built from dependencies already in hand; it passes them
   * through unchanged.
   */
  public static SerialNumberViewModel newInstance(ProvDao provDao,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    return new SerialNumberViewModel(provDao, cognitoCachingCredentialsProvider);
  }
}
