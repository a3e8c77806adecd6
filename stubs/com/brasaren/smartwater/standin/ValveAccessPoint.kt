// Stand-in for the shut-off valve's set-up access point: its TLS websocket (wss://192.168.3.1:8000, reached through the proxy settings) answering the app's JSON-RPC calls, and the valve service's pair-init (FLO `v2/devices/pair/init`) that hands the app the socket's login token and the certificate the socket presents.
package com.brasaren.smartwater.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.UUID
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

internal class ValveAccessPoint(private val accessPoints: DeviceAccessPoints, private val root: X509Certificate) {

    /** Login tokens handed out by pair-init, with the valve each opens. */
    private val tokens = HashMap<String, SetupDevice>()

    /** The valve whose access point the phone has joined: its access-point name, MAC, token and certificates. */
    fun pairInit(ex: Exchange): MockResponse {
        val device = accessPoints.current ?: return failure(404, "NotFound", "no valve in reach")
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = device
        val cert = Base64.getEncoder().encodeToString(root.encoded)
        return ok(JsonObject().apply {
            addProperty("apName", "Flo-" + device.mac.replace(":", "").takeLast(4))
            addProperty("macAddress", device.mac.replace(":", ""))
            addProperty("loginToken", token)
            for (k in listOf("clientCert", "clientKey", "serverCert", "websocketKey")) addProperty(k, "standin-$k")
            addProperty("websocketCert", cert)
            addProperty("websocketCertDer", cert)
            add("firestore", JsonObject().apply { addProperty("token", "") })
        })
    }

    /** The websocket upgrade; each call is answered at once, the station config makes the valve try that network. */
    fun socket(): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        private var device: SetupDevice? = null

        override fun onMessage(webSocket: WebSocket, text: String) {
            val call = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            val method = call.str("method") ?: return
            val params = call.getAsJsonObject("params") ?: JsonObject()
            val result: JsonElement = synchronized(accessPoints) {
                when (method) {
                    "login" -> JsonPrimitive(tokens[params.str("token")]?.also { device = it } != null)
                    "get_kernel_version" -> JsonPrimitive(if (device != null) "4.14.0-standin" else "")
                    "scan_wifi_ap" -> JsonArray().apply {
                        device?.networks?.forEach { n ->
                            add(JsonObject().apply {
                                addProperty("ssid", n.ssid); addProperty("signal", n.rssi.toDouble())
                                addProperty("encryption", if (n.password == null) "none" else "psk2")
                            })
                        }
                    }
                    "set_wifi_sta_config" -> JsonPrimitive(device?.let { d ->
                        d.received = params.deepCopy()
                        d.joined = d.networks.firstOrNull { it.ssid == params.str("wifi_sta_ssid") }
                            ?.takeIf { it.password == null || it.password == params.str("wifi_sta_password") }
                        true
                    } ?: false)
                    else -> JsonPrimitive(device != null) // set_wifi_sta_country, set_certificates
                }
            }
            webSocket.send(JsonObject().apply {
                addProperty("jsonrpc", "2.0"); add("id", call.get("id")); addProperty("from_method", method); add("result", result)
            }.toString())
        }
    })

    companion object {
        const val HOST = "192.168.3.1"
    }
}
