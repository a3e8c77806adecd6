package com.brasaren.smartwater.ui.temperature

/**
 * Helper class used to track MQTT connection status and to update the UI
 *
 * @property connected Whether the MQTT client is currently connected
 * @property subscribed Whether the client is currently subscribed to a topic
 * @property state A textual description of the current state
 */
data class MqttPageState(var connected: Boolean, var subscribed: Boolean, var state: String)
