/*
 * Wraps an AWS IoT MQTT manager to reach device shadow topics built from baseUrl plus a client id.
 * Callers run work inside inConnection, where pingGet requests the shadow, getAccepteds streams
 * raw get replies and getUpdateAccepteds streams reported state from update replies.
 */
package com.brasaren.smartwater.vak.extensions

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.*

class MoenMqtt(val mqtt: AWSIotMqttManager, val baseUrl: String = "\$aws/things/") {
    suspend fun <R> inConnection(
        credentialsProvider: AWSCredentialsProvider,
        onConnectionChanged: suspend (AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus) -> Unit = {},
        block: suspend MoenMqtt.() -> R
    ): R {
        // Rebinds the block's receiver to this wrapper so it can call these methods directly.
        return mqtt.inConnection(credentialsProvider, onConnectionChanged) { this@MoenMqtt.block() }
    }

    suspend fun pingGet(
        clientId: String,
        qos: AWSIotMqttQos = AWSIotMqttQos.QOS1
    ): AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus =
        mqtt.publish("", "$baseUrl$clientId/shadow/get", qos)


    fun getAccepteds(
        clientId: String,
        qos: AWSIotMqttQos = AWSIotMqttQos.QOS1,
    ): Flow<String> {
        val flow = mqtt.subscribe("$baseUrl$clientId/shadow/get/accepted", qos) {
            // The lambda handed to subscribe sends a get request via pingGet, always at QOS1
            // regardless of qos.
            pingGet(clientId)
        }
        return flow.map { String(it.second) }
    }


    fun getUpdateAccepteds(
        clientId: String,
        qos: AWSIotMqttQos = AWSIotMqttQos.QOS0,
        onSubscribed: suspend () -> Unit = {},
    ): Flow<JsonObject> {
        val flow = mqtt.subscribe(
            "\$aws/things/CLIENT_ID/shadow/update/accepted".replace("CLIENT_ID", clientId),
            qos
        ) { onSubscribed() }
        return flow.map { String(it.second) }
            .distinctUntilChanged()
            .map {
                // Malformed JSON becomes null and is filtered out below, so one bad message does
                // not end the flow.
                val json: JsonObject? = try {
                    Gson().fromJson(it, object : TypeToken<JsonObject>() {}.type)
                } catch (ex: JsonSyntaxException) {
                    null
                }
                json?.getJsonObjectOrNull("state")?.getJsonObjectOrNull("reported")
            }
            .filterNotNull()
            .distinctUntilChangedBy { it["state"]?.asString }
    }
}
