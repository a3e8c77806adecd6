/*
 * Wraps the callback-based AWS IoT MQTT client in coroutines. inConnection turns the connect
 * callback into a suspended wait. publish turns one delivery callback into a return value.
 * subscribe turns incoming messages into a Flow. Neither publish nor subscribe connects on its
 * own; they rely on an open connection, such as the one inConnection holds during its block.
 */
package com.brasaren.smartwater.vak.extensions

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Connects with the given credentials, runs block once the client is connected and disconnects
 * afterwards. Every status change is passed to onConnectionChanged.
 */
suspend fun <R> AWSIotMqttManager.inConnection(
    credentialsProvider: AWSCredentialsProvider,
    onConnectionChanged: suspend (AWSIotMqttClientStatus) -> Unit = {},
    block: suspend () -> R
): R {
    // Completes on Connected, or fails if the connection is lost first. A CompletableDeferred
    // completes only once, so later statuses do not change it.
    val connected = CompletableDeferred<Unit>()
    // Unlimited, so trySend from the client's callback never fails or blocks while the watcher
    // lags behind.
    val statuses = kotlinx.coroutines.channels.Channel<AWSIotMqttClientStatus>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    connect(credentialsProvider) { status, throwable ->
        statuses.trySend(status)
        when (status) {
            AWSIotMqttClientStatus.Connected -> connected.complete(Unit)
            // A loss before connecting makes connected.await throw, which ends inConnection with
            // that error. A loss after connecting is only reported through onConnectionChanged.
            AWSIotMqttClientStatus.ConnectionLost ->
                connected.completeExceptionally(throwable ?: IllegalStateException("MQTT connection lost"))
            else -> Unit
        }
    }
    return kotlinx.coroutines.coroutineScope {
        // Runs onConnectionChanged in the caller's scope, one status at a time, in arrival order.
        val watcher = launch { for (status in statuses) onConnectionChanged(status) }
        try {
            connected.await()
            block()
        } finally {
            watcher.cancel()
            statuses.close()
            disconnect()
        }
    }
}

/** Publishes payload on topic and returns the delivery status the client reports. */
suspend fun AWSIotMqttManager.publish(
    payload: String,
    topic: String,
    qos: AWSIotMqttQos
): MessageDeliveryStatus {
    val result = CompletableDeferred<MessageDeliveryStatus>()
    // Suspends until the delivery callback reports a status. There is no timeout, so if the
    // callback never fires, this call waits indefinitely.
    publishString(payload, topic, qos, { status, _ -> result.complete(status) }, null)
    return result.await()
}

/**
 * Messages on topic as (topic, payload) pairs; onSubscribed runs once the subscription is in
 * place. Collecting stops with an unsubscribe.
 */
fun AWSIotMqttManager.subscribe(
    topic: String,
    qos: AWSIotMqttQos,
    onSubscribed: suspend () -> Unit = {}
): Flow<Pair<String, ByteArray>> = callbackFlow {
    subscribeToTopic(topic, qos, object : AWSIotMqttSubscriptionStatusCallback {
        override fun onSuccess() {
            // onSubscribed is a suspend function, so it is launched in the flow's producer scope
            // rather than run on the client's callback.
            launch { onSubscribed() }
        }

        override fun onFailure(exception: Throwable?) {
            // A failed subscription ends the flow and passes the exception to the collector. When
            // the exception is null, the flow just completes.
            close(exception)
        }
    }, AWSIotMqttNewMessageCallback { t, data -> trySend(t to data) })
    // Keeps the flow open until collection stops, then unsubscribes from the topic.
    awaitClose { unsubscribeTopic(topic) }
}
