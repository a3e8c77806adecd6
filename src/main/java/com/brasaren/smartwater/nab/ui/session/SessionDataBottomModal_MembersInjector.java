/*
 * Supplies a SessionDataBottomModal with a Cognito caching credentials provider, app executors,
 * the NAB Lambda API service and a preferences data store, through Dagger's MembersInjector
 * interface. The four providers are held from construction. injectMembers resolves them in that
 * order and routes each value to a static helper. The first three helpers assign fields directly.
 * The data store goes through the modal's setDataStore method instead, so that method runs during
 * injection.
 */
package com.brasaren.smartwater.nab.ui.session;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.brasaren.smartwater.base.AppExecutors;
import com.brasaren.smartwater.base.api.LambdaNabApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionDataBottomModal_MembersInjector implements MembersInjector<SessionDataBottomModal> {
  /**
   * This field and its constructor parameter share the name cognitoCachingCredentialsProvider, but
   * here it holds a javax.inject Provider that yields the credentials provider, not the
   * credentials provider itself.
   */
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LambdaNabApiService> lambdaNabApiServiceProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * The arguments are stored as given; a null provider only throws once injectMembers reaches it.
   */
  public SessionDataBottomModal_MembersInjector(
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
   * The factory forwards its arguments in the same order as the constructor.
   */
  public static MembersInjector<SessionDataBottomModal> create(
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LambdaNabApiService> lambdaNabApiServiceProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SessionDataBottomModal_MembersInjector(cognitoCachingCredentialsProvider, appExecutorsProvider, lambdaNabApiServiceProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(SessionDataBottomModal instance) {
    // The three field assignments run before the setter, so they are already set by the time
    // setDataStore is called.
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLambdaNabApiService(instance, lambdaNabApiServiceProvider.get());
    injectSetDataStore(instance, dataStoreProvider.get());
  }

  public static void injectCognitoCachingCredentialsProvider(SessionDataBottomModal instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectAppExecutors(SessionDataBottomModal instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLambdaNabApiService(SessionDataBottomModal instance,
      LambdaNabApiService lambdaNabApiService) {
    instance.lambdaNabApiService = lambdaNabApiService;
  }

  /**
   * This routes the store through the modal's setter rather than a field write, so any logic in
   * setDataStore runs here.
   */
  public static void injectSetDataStore(SessionDataBottomModal instance,
      DataStore<Preferences> setDataStore) {
    instance.setDataStore(setDataStore);
  }
}
