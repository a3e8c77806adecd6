/*
 * Declares the single method that injects dependencies into an AlertFeedbackRootFragment.
 */
package com.brasaren.smartwater.ui.alerts.feedback;

public interface AlertFeedbackRootFragment_GeneratedInjector {
  void injectAlertFeedbackRootFragment(AlertFeedbackRootFragment alertFeedbackRootFragment);
}
