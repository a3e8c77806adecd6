/*
 * One-shot outcomes of a feedback submission: show an error, or move to the success screen.
 */
package com.brasaren.smartwater.ui.alerts.feedback

sealed class AlertFeedbackEvent {
    object DisplayErrorMessageEvent : AlertFeedbackEvent()
    object NavigateToSuccessFragmentEvent : AlertFeedbackEvent()
}
