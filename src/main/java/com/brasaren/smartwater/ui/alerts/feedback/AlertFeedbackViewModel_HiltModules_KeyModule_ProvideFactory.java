/*
 * Supplies KeyModule's true value for AlertFeedbackViewModel to Dagger through one shared factory
 * object returned by create.
 */
package com.brasaren.smartwater.ui.alerts.feedback;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlertFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Forwards to KeyModule.provide, which returns true, so get always gives Boolean.TRUE.
  public static boolean provide() {
    return AlertFeedbackViewModel_HiltModules.KeyModule.provide();
  }

  // Built on the first create call; class initialization ensures only one instance exists.
  private static final class InstanceHolder {
    private static final AlertFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
