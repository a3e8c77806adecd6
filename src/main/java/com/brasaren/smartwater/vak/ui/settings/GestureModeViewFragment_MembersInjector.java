/*
 * Fills three fields of a GestureModeViewFragment for Dagger. They hold an MQTT manager from the
 * AWS IoT SDK, a Cognito caching credentials provider from the AWS SDK, and the VakViewModel
 * factory. The three providers come in through the constructor or create. injectMembers fetches
 * one value from each and passes it to its static setter, which assigns the fragment field
 * directly.
 */
package com.brasaren.smartwater.vak.ui.settings;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.brasaren.smartwater.base.ViewModelFactory;
import com.brasaren.smartwater.vak.VakViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestureModeViewFragment_MembersInjector implements MembersInjector<GestureModeViewFragment> {
  private final Provider<AWSIotMqttManager> mqttManagerProvider;

  private final Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;

  private final Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider;

  public GestureModeViewFragment_MembersInjector(Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    this.mqttManagerProvider = mqttManagerProvider;
    this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
    this.vakViewModelFactoryProvider = vakViewModelFactoryProvider;
  }

  public static MembersInjector<GestureModeViewFragment> create(
      Provider<AWSIotMqttManager> mqttManagerProvider,
      Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider,
      Provider<ViewModelFactory<VakViewModel>> vakViewModelFactoryProvider) {
    return new GestureModeViewFragment_MembersInjector(mqttManagerProvider, cognitoCachingCredentialsProvider, vakViewModelFactoryProvider);
  }

  /**
   * The MQTT manager is set first and the view model factory last; if a provider's get throws
   * partway through, the later fields keep whatever they held before.
   */
  @Override
  public void injectMembers(GestureModeViewFragment instance) {
    injectMqttManager(instance, mqttManagerProvider.get());
    injectCognitoCachingCredentialsProvider(instance, cognitoCachingCredentialsProvider.get());
    injectVakViewModelFactory(instance, vakViewModelFactoryProvider.get());
  }

  public static void injectMqttManager(GestureModeViewFragment instance,
      AWSIotMqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  /**
   * Each static setter replaces a single dependency, such as the credentials provider, without
   * touching the other two fields.
   */
  public static void injectCognitoCachingCredentialsProvider(GestureModeViewFragment instance,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    instance.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
  }

  public static void injectVakViewModelFactory(GestureModeViewFragment instance,
      ViewModelFactory<VakViewModel> vakViewModelFactory) {
    instance.vakViewModelFactory = vakViewModelFactory;
  }
}
