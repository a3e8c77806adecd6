/*
 * Guides the feedback flow for one alert: it collects the user's answers as feedback properties,
 * dismisses or snoozes the alert on the server, and only after that succeeds uploads the collected
 * feedback. Results reach the screen as events on a shared flow. setAlertId and setFloAlert must
 * run before dismissFloAlert, because it reads both lateinit fields and then the upload reads
 * alertId.
 */
package com.brasaren.smartwater.ui.alerts.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FeedbackOption
import com.brasaren.smartwater.base.data.model.flo.FeedbackPropertiesRequest.FeedbackProperty
import com.brasaren.smartwater.base.data.model.flo.FloAlarm.Action
import com.brasaren.smartwater.base.data.model.flo.FloAlert
import com.brasaren.smartwater.base.data.model.flo.FloAlertDismissRequest
import com.brasaren.smartwater.base.data.model.flo.UpdateFeedbackRequest
import com.brasaren.smartwater.base.data.repositories.AlertRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AlertFeedbackViewModel @Inject constructor(private val alertRepository: AlertRepository) :
    ViewModel() {

    /**
     * Reading this or floAlert before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var alertId: String
    internal lateinit var floAlert: FloAlert
    val feedbackMap = HashMap<Int, FeedbackOption>()
    val snoozeMap = HashMap<Int, Action>()
    val feedbackStackRequest = Stack<FeedbackProperty>()
    val userFeedbackSelections = Stack<HashMap<Int, Any>>()
    val snoozeSelection = Stack<HashMap<Int, Any>>()

    /**
     * With no replay, an event emitted while nothing is collecting is dropped, so the screen must
     * be collecting before a dismiss starts.
     */
    private val _alertFeedbackEventFlow = MutableSharedFlow<AlertFeedbackEvent>()
    val alertFeedbackEvent: SharedFlow<AlertFeedbackEvent> = _alertFeedbackEventFlow
    private fun createFeedback() {
        // toList takes a snapshot in stack order, from oldest to newest push, so properties pushed
        // after this line are not sent.
        val request = UpdateFeedbackRequest(feedbackStackRequest.toList())
        viewModelScope.launch(Dispatchers.IO) {
            alertRepository.createFeedback(alertId, request).collect { result ->
                when {
                    result is NetworkResult.Success -> _alertFeedbackEventFlow.emit(
                        AlertFeedbackEvent.NavigateToSuccessFragmentEvent
                    )
                    result is NetworkResult.Loading -> {}
                    // A failed feedback upload still leads to the success screen
                    result is NetworkResult.Error -> {
                        _alertFeedbackEventFlow.emit(AlertFeedbackEvent.NavigateToSuccessFragmentEvent)
                    }
                }
            }
        }

    }

    /**
     * snoozeSeconds comes straight from a chosen action, for example 7200 for the two-hour option
     * or 0 for the option with no snooze.
     */
    fun dismissFloAlert(snoozeSeconds: Long) {
        val deviceId = floAlert.deviceId
        val ids = listOf(floAlert.alarm.eventId)
        val request = FloAlertDismissRequest(deviceId, ids, snoozeSeconds)
        viewModelScope.launch(Dispatchers.IO) {
            alertRepository.dismissFloAlert(request).collect { results ->
                when {
                    // The feedback upload starts only after the dismiss succeeds. A failed dismiss
                    // shows an error and sends no feedback.
                    results is NetworkResult.Success -> createFeedback()
                    results is NetworkResult.Loading -> {}
                    results is NetworkResult.Error -> {
                        _alertFeedbackEventFlow.emit(AlertFeedbackEvent.DisplayErrorMessageEvent)
                    }
                }

            }
        }
    }

    fun setAlertId(alertId: String) {
        this.alertId = alertId
    }

    fun addProperty(
        property: String,
        value: Any?
    ) {
        // Any earlier entries for the same property are removed before the push, so each property
        // appears once. Adding "reason" twice keeps only the second value, now on top.
        val stack: List<FeedbackProperty> = feedbackStackRequest.filter {property == it.property }
        if (stack.isNotEmpty()) {
            stack.forEach {
                feedbackStackRequest.remove(it)
            }
        }
        feedbackStackRequest.push(FeedbackProperty(property,value))
    }

    /**
     * Returns the selections containing either literal, in stack order, or an empty list if none
     * match.
     */
    fun doesSelectionContainOther(): List<HashMap<Int, Any>> {
        return userFeedbackSelections.filter {
            it.values.contains("Other") || it.values.contains("Oui")
        }
    }

    fun isLastChoiceOther(): Boolean {
        // On a Stack, lastOrNull gives the most recently pushed selection.
        val lastSelection = userFeedbackSelections.lastOrNull()
        return lastSelection != null && (lastSelection.values.contains("Other") || lastSelection.values.contains("Oui"))
    }

    fun popFeedback() {
        // Stack.pop throws EmptyStackException on an empty stack, so an empty stack is left
        // unchanged.
        if (feedbackStackRequest.isEmpty()) return
        feedbackStackRequest.pop()
    }
    fun createActions(context: Context): List<Action> {

        val dismiss = Action(4, "", context.getString(R.string.snooze_alert_action_send_me_alerts), 3, 0L, 1)
        // The snooze values are in seconds: 2 * 60 * 60 = 7200 here, and 24 * 60 * 60 = 86400 for
        // one day.
        val twoHours = Action(1, "", context.getString(R.string.snooze_alert_action_two_hours), 3, 2 * 60 * 60L, 2)
        val oneDay = Action(6, "", context.getString(R.string.snooze_alert_action_one_day), 3, 24 * 60 * 60L, 3)

        return arrayListOf(dismiss, twoHours, oneDay)
    }

    fun setFloAlert(floAlert: FloAlert) {
        this.floAlert = floAlert
    }

}
