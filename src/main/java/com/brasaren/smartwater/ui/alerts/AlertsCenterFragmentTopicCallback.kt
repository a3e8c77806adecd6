/*
 * Reports the result of subscribing to an MQTT topic by writing a log line that names the topic
 * given at construction.
 */
package com.brasaren.smartwater.ui.alerts

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import timber.log.Timber

class AlertsCenterFragmentTopicCallback(private val updateAcceptedTopic: String) :
    AWSIotMqttSubscriptionStatusCallback {

    override fun onSuccess() {
        Timber.e("Successfully subscribed to $updateAcceptedTopic")
    }


    /**
     * The exception passed in is not included in the log line; only the topic is.
     */
    override fun onFailure(exception: Throwable) {
        Timber.e("Failed to subscribe to $updateAcceptedTopic")
    }
}
