/*
 * Records on the fragment whether the MQTT subscription to the topic worked, setting isSubscribed
 * to true on success and false on failure.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback

import timber.log.Timber

class SubscriptionStatusCallback(
    private val topic: String,
    private val fragment: LearnYourHome2Fragment
) : AWSIotMqttSubscriptionStatusCallback {
    override fun onSuccess() {
        Timber.e("Successfully subscribed to $topic")
        fragment.isSubscribed = true
    }

    override fun onFailure(exception: Throwable?) {
        fragment.isSubscribed = false
    }
}
