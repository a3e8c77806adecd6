/*
 * Creates AlertFeedbackViewModel objects for Dagger from one AlertRepository provider. The factory
 * built by create calls the provider on each get and forwards the repository to newInstance, which
 * runs the view model's constructor.
 */
package com.brasaren.smartwater.ui.alerts.feedback;

import com.brasaren.smartwater.base.data.repositories.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertFeedbackViewModel_Factory implements Factory<AlertFeedbackViewModel> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public AlertFeedbackViewModel_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public AlertFeedbackViewModel get() {
    // The provider is asked on every call. Whether each view model shares a repository depends on
    // how AlertRepository is bound.
    return newInstance(alertRepositoryProvider.get());
  }

  public static AlertFeedbackViewModel_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new AlertFeedbackViewModel_Factory(alertRepositoryProvider);
  }

  public static AlertFeedbackViewModel newInstance(AlertRepository alertRepository) {
    return new AlertFeedbackViewModel(alertRepository);
  }
}
