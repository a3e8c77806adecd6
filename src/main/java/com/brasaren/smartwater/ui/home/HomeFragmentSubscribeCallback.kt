/*
 * Receives the result of an AWS IoT MQTT subscription and logs success or failure with the topic
 * name; a null topic prints as "null".
 */
package com.brasaren.smartwater.ui.home

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback

import timber.log.Timber

internal class HomeFragmentSubscribeCallback(private val updateAcceptedTopic: String?) :
    AWSIotMqttSubscriptionStatusCallback {
    override fun onSuccess() {
        Timber.e("Successfully subscribed to $updateAcceptedTopic")
    }

    override fun onFailure(exception: Throwable) {
        Timber.e("Failed to subscribe to $updateAcceptedTopic")
    }
}
