/*
 * Builds NotificationViewModel instances from a FloRepository and a UserRepository. get() pulls
 * one value from each held Provider and forwards both to newInstance, which calls the constructor.
 * create wraps two Providers in a new factory, while newInstance lets a caller that already holds
 * the repositories build a view model without any Provider.
 */
package com.brasaren.smartwater.flo.ui.notification;

import com.brasaren.smartwater.base.data.repositories.FloRepository;
import com.brasaren.smartwater.base.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<FloRepository> floRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NotificationViewModel_Factory(Provider<FloRepository> floRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.floRepositoryProvider = floRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Every call constructs a new view model, fetching its repositories from their Providers each
    // time, FloRepository first and then UserRepository.
    return newInstance(floRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<FloRepository> floRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NotificationViewModel_Factory(floRepositoryProvider, userRepositoryProvider);
  }

  public static NotificationViewModel newInstance(FloRepository floRepository,
      UserRepository userRepository) {
    return new NotificationViewModel(floRepository, userRepository);
  }
}
