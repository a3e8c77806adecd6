/*
 * Fills the two injectable fields of a UbmFragment with a Cognito user pool and a caching
 * credentials provider. An instance holds one Provider per field, and injectMembers asks each
 * Provider for a value and writes it through the static setters. The DFM component calls those
 * static setters directly with values it already has.
 */
package com.brasaren.smartwater.ubm;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UbmFragment_MembersInjector implements MembersInjector<UbmFragment> {
  private final Provider<CognitoUserPool> cognitoUserPoolProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  public UbmFragment_MembersInjector(Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    this.cognitoUserPoolProvider = cognitoUserPoolProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static MembersInjector<UbmFragment> create(
      Provider<CognitoUserPool> cognitoUserPoolProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider) {
    return new UbmFragment_MembersInjector(cognitoUserPoolProvider, cognitoCachingCredentialsProvider);
  }

  // Each call fetches fresh values from both providers, user pool first and then credentials, so
  // if the credentials provider throws, the user pool has already been assigned. Injecting the
  // same fragment twice overwrites both fields.
  @Override
  public void injectMembers(UbmFragment instance) {
    injectCognitoUserPool(instance, cognitoUserPoolProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
  }

  public static void injectCognitoUserPool(UbmFragment instance,
      CognitoUserPool cognitoUserPool) {
    instance.cognitoUserPool = cognitoUserPool;
  }

  public static void injectCognitoCachingCredentialsProvider(UbmFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }
}
