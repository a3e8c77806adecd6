/*
 * Declares the single method that injects dependencies into an AlertFeedbackSnoozeFragment.
 */
package com.brasaren.smartwater.ui.alerts.feedback;

public interface AlertFeedbackSnoozeFragment_GeneratedInjector {
  void injectAlertFeedbackSnoozeFragment(AlertFeedbackSnoozeFragment alertFeedbackSnoozeFragment);
}
