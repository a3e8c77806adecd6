/*
 * Supplies a SessionDataFragment with the same four dependencies as the session bottom modal: the
 * Cognito credentials provider, executors, the NAB Lambda API service and the preferences data
 * store. The constructor captures the providers. injectMembers resolves them one by one and hands
 * each value to a static helper. Three helpers write fragment fields. The data store goes through
 * the fragment's setDataStore method last, after the other three fields are assigned.
 */
package com.brasaren.smartwater.nab.ui.session;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaNabApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionDataFragment_MembersInjector implements MembersInjector<SessionDataFragment> {
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * The providers are kept as passed, with no null check; a null provider raises a
   * NullPointerException only when injectMembers calls it.
   */
  public SessionDataFragment_MembersInjector(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.lambdaNabApiServiceProvider = lambdaNabApiServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * This is a plain factory that returns the injector through its MembersInjector interface type.
   */
  public static MembersInjector<SessionDataFragment> create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SessionDataFragment_MembersInjector(cognitoCachingCredentialsProvider, appExecutorsProvider, lambdaNabApiServiceProvider, dataStoreProvider);
  }

  /**
   * Each call resolves all four providers afresh, so repeating injection on one fragment replaces
   * every value it set before.
   */
  @Override
  public void injectMembers(SessionDataFragment instance) {
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaNabApiService(instance, lambdaNabApiServiceProvider.get());
    injectSetDataStore(instance, dataStoreProvider.get());
  }

  public static void injectCognitoCachingCredentialsProvider(SessionDataFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  /**
   * Direct field writes like this require the fragment's appExecutors field to be accessible from
   * this package.
   */
  public static void injectAppExecutors(SessionDataFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaNabApiService(SessionDataFragment instance,
      LambdaNabApiService lambdaNabApiService) {
    instance.lambdaNabApiService = lambdaNabApiService;
  }

  /**
   * This is the only helper here that calls a fragment method, so setDataStore's own behaviour
   * takes effect during injection.
   */
  public static void injectSetDataStore(SessionDataFragment instance,
      DataStore<Preferences> setDataStore) {
    instance.setDataStore(setDataStore);
  }
}
