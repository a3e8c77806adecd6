package com.brasaren.smartwater.vak.ui.overview;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The type Live control fragment members injector.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveControlFragment_MembersInjector implements MembersInjector<LiveControlFragment> {
  // Each Provider is read only inside injectMembers, once per injection.
  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  // This holds a Provider of CognitoCachingCredentialsProvider. The fragment's field receives the
  // object returned by get, not this Provider.
  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  /**
   * Instantiates a new Live control fragment members injector.
   *
   * @param mqttManagerProvider the mqtt manager provider
   * @param cognitoCachingCredentialsProvider the cognito caching credentials provider
   * @param vakViewModelFactoryProvider the vak view model factory provider
   */
  public LiveControlFragment_MembersInjector(Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  /**
   * Create members injector.
   *
   * @param mqttManagerProvider the mqtt manager provider
   * @param cognitoCachingCredentialsProvider the cognito caching credentials provider
   * @param vakViewModelFactoryProvider the vak view model factory provider
   *
   * @return the members injector
   */
  public static MembersInjector<LiveControlFragment> create(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new LiveControlFragment_MembersInjector(mqttManagerProvider, cognitoCachingCredentialsProvider, vakViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LiveControlFragment instance) {
    // Fields are set in this order. If a later get throws, the fields set before it keep their new
    // values and the rest are left as they were.
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  /**
   * Inject mqtt manager.
   *
   * @param instance the instance
   * @param mqttManager the mqtt manager
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.LiveControlFragment.mqttManager")
  public static void injectMqttManager(LiveControlFragment instance,
      AWSIotMqttManager mqttManager) {
    // mqttManager on the fragment must be non-private for this direct write, and the signature
    // string above must match that field name.
    instance.mqttManager = mqttManager;
  }

  /**
   * Inject cognito caching credentials provider.
   *
   * @param instance the instance
   * @param cognitoCachingCredentialsProvider the cognito caching credentials provider
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.LiveControlFragment.cognitoCachingCredentialsProvider")
  public static void injectCognitoCachingCredentialsProvider(LiveControlFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    // The fragment field shares its name with the Provider field here but holds the credentials
    // provider itself.
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  /**
   * Inject vak view model factory.
   *
   * @param instance the instance
   * @param vakViewModelFactory the vak view model factory
   */
  @InjectedFieldSignature("com.brasaren.smartwater.vak.ui.overview.LiveControlFragment.vakViewModelFactory")
  public static void injectVakViewModelFactory(LiveControlFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    // Renaming vakViewModelFactory on the fragment requires updating the signature string above.
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
