/*
 * Declares the single method that injects dependencies into an AlertFeedbackFreeFormFragment.
 */
package com.brasaren.smartwater.ui.alerts.feedback;

public interface AlertFeedbackFreeFormFragment_GeneratedInjector {
  void injectAlertFeedbackFreeFormFragment(
      AlertFeedbackFreeFormFragment alertFeedbackFreeFormFragment);
}
