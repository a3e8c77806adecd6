// Stand-in for the devices' own access points (faucet/pump https://10.123.45.1, puck http://192.168.4.1) and the cloud's set-up calls (SKU, nickname, instructions, feedback, firmware offer/upgrade, learn-your-home routine).
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.CREATE_FEEDBACK_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.DUPLICATE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_INSTRUCTION_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_LATEST_FIRMWARE_V1
import com.brasaren.smartwater.base.utils.GET_SKU_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_DEVICE_FIRMWARE_V1
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** A Wi-Fi network a device sees; [password] is what joining it takes (null: open network). */
class WifiNetwork(val ssid: String, val secType: Int, val rssi: Int, val password: String?)

/** A device out of its box: it knows its serial, SKU and type (VAK, NAB, HYD, PUK) and the networks around it. */
class SetupDevice(
    val serialNumber: String,
    val sku: String,
    val deviceType: String,
    val model: String = "$deviceType-$sku",
    val description: String = "$deviceType $sku",
    val networks: List<WifiNetwork> = emptyList(),
    /** The firmware it runs (the puck reports it as fw_name). */
    var firmware: String = "1.2.1"
) {
    /** The MAC address the device reports, made from its serial number. */
    val mac: String get() = serialNumber.takeLast(12).padStart(12, '0').lowercase().chunked(2).joinToString(":")
    /** Bytes of the last firmware image sent to it over its access point. */
    var firmwareImageSize = 0L
        internal set
    /** What the device last received from the app on its access point, as sent. */
    var received: JsonObject? = null
        internal set
    /** The network it joined after set-up, or null while it has none. */
    var joined: WifiNetwork? = null
        internal set
}

class DeviceAccessPoints internal constructor(private val accounts: Accounts) {

    private val known = LinkedHashMap<String, SetupDevice>()

    /** The device whose access point the phone has joined (null: none in reach). */
    @Volatile var current: SetupDevice? = null

    /** Installation guides by SKU (GET_INSTRUCTION); SKUs without one get a three-step guide. */
    val instructions = HashMap<String, JsonArray>()

    /** Feedback the app sent about guide steps (CREATE_FEEDBACK), in order. */
    val feedback = JsonArray()

    /** The newest firmware the cloud offers, by device type (VAK, NAB, ...). */
    val latestFirmware = HashMap<String, String>().apply { put("NAB", "2.0.0"); put("VAK", "2.0.0") }

    /** "Learn your home" routines by execution ARN: each status poll advances one step until all three are done. */
    private val routines = LinkedHashMap<String, JsonObject>()

    /** The status of the last "learn your home" routine started for [clientId] (RUNNING, SUCCEEDED, ABORTED), or null. */
    @Synchronized
    fun routine(clientId: String): String? = routines.values.lastOrNull { it.str("clientId") == clientId }?.str("status")

    /** Makes [device] known to the cloud (its SKU) and puts the phone on its access point. */
    @Synchronized
    fun add(device: SetupDevice, joinAccessPoint: Boolean = true): SetupDevice {
        known[device.serialNumber.uppercase()] = device
        if (joinAccessPoint) current = device
        return device
    }

    fun device(serialNumber: String): SetupDevice? = known[serialNumber.uppercase()]

    /** Pair-init tokens the valve service handed out (FLO `v2/devices/pair/init/puck`), with the device id. */
    private val pairTokens = HashMap<String, String>()
    /** The user each pair-init token was handed out to: the partner home a paired puck comes online in. */
    private val pairOwners = HashMap<String, Account>()

    fun handle(ex: Exchange): MockResponse {
        val device = current ?: return failure(504, "GatewayTimeout", "no device access point in reach")
        if (ex.host == PUCK_AP) return puck(device, ex)
        return when {
            ex.method == "GET" && ex.path == "/v1/device/info" -> ok(JsonObject().apply {
                addProperty("status", if (device.joined == null) 0 else 1)
                addProperty("model", device.model)
                addProperty("serialNumber", device.serialNumber)
            })
            ex.method == "GET" && ex.path == "/v1/device/ap_scan_info" -> ok(JsonArray().apply {
                device.networks.forEach { n ->
                    add(JsonObject().apply {
                        addProperty("ssid", n.ssid)
                        addProperty("secType", n.secType)
                        addProperty("rssi", n.rssi)
                        addProperty("selected", false)
                    })
                }
            })
            ex.method == "POST" && ex.path == "/v1/provision" -> provision(device, ex.json)
            else -> notFound(ex)
        }
    }

    /** The puck's access point (`/puck/v1/...`): properties, Wi-Fi scan, pairing and firmware upload. */
    private fun puck(device: SetupDevice, ex: Exchange): MockResponse = when (ex.method + " " + ex.path) {
        "GET /puck/v1/props" -> ok(JsonObject().apply {
            add("error", null)
            add("result", JsonObject().apply {
                addProperty("telemetry_rssi", -50)
                addProperty("device_id", device.mac)
                addProperty("fw_name", device.firmware)
                addProperty("telemetry_water", false)
                addProperty("fw_version", device.firmware.filter { it.isDigit() }.toIntOrNull() ?: 0)
                addProperty("timer_wifi_ap_timeout", 600)
                addProperty("wifi_sta_mac", device.mac)
                addProperty("telemetry_battery_voltage", 3.0)
                addProperty("telemetry_humidity", 40.0)
                addProperty("serial_number", device.serialNumber)
                addProperty("wifi_sta_ssid", device.joined?.ssid ?: "")
                addProperty("telemetry_temperature", 21.0)
                addProperty("reason", "")
                addProperty("button_click_count", 0)
                addProperty("pairing_state", if (device.joined != null) "paired" else "unpaired")
                addProperty("wifi_sta_enc", device.joined?.let { encryption(it) } ?: "")
                addProperty("wifi_ap_ssid", "FloDetector-" + device.serialNumber.takeLast(4))
                addProperty("led_pattern", "led_purple_solid")
                addProperty("beep_pattern", "none")
            })
        })
        "GET /puck/v1/scanList" -> ok(JsonObject().apply {
            add("error", null)
            add("result", JsonArray().apply {
                device.networks.forEach { n ->
                    add(JsonObject().apply {
                        addProperty("ssid", n.ssid)
                        addProperty("signal", (n.rssi + 100).coerceIn(0, 100).toDouble())
                        addProperty("encryption", encryption(n))
                    })
                }
            })
        })
        "POST /puck/v1/pair", "POST /puck/v1/reconfigure" -> {
            val body = ex.json
            if (body.str("api_access_token") !in pairTokens) {
                failure(401, "Unauthorized", "unknown pairing token")
            } else {
                device.received = body.deepCopy()
                device.joined = device.networks.firstOrNull { it.ssid == body.str("wifi_ssid") }
                    ?.takeIf { it.password == null || it.password == body.str("wifi_password") }
                if (device.joined != null && ex.path.endsWith("/pair")) pairOwners[body.str("api_access_token")]?.let { online(it, device, pairTokens[body.str("api_access_token")]!!, body) }
                ok(JsonObject().apply { addProperty("result", "ok") })
            }
        }
        "POST /puck/v1/disconnect" -> ok(JsonObject().apply { addProperty("result", "ok") })
        "POST /puck/v1/fwUpdate" -> {
            device.firmwareImageSize = ex.request.bodySize
            device.firmware = ex.body.trim()  // the puck runs the image it is sent (the app's image names its version)
            ok(JsonObject().apply { addProperty("result", "ok") })
        }
        else -> notFound(ex)
    }

    private fun encryption(n: WifiNetwork) = if (n.password == null) "none" else "psk2"

    /** FLO `v2/devices/pair/init/puck`: a device id and pairing token for the puck being set up. */
    internal fun floPair(ex: Exchange): MockResponse {
        if (ex.method != "POST" || !ex.path.endsWith("/v2/devices/pair/init/puck")) return notFound(ex)
        val id = java.util.UUID.randomUUID().toString()
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        pairTokens[token] = id
        (accounts.byToken(ex.header("Authorization")) ?: accounts.lastSignedIn())?.let { pairOwners[token] = it }
        return ok(JsonObject().apply {
            addProperty("id", id)
            addProperty("token", token)
            addProperty("serialNumber", current?.takeIf { it.deviceType == "PUK" }?.serialNumber ?: "")
        })
    }

    /** A puck on the home Wi-Fi reaches the partner service: it stands in [account]'s partner home under its pair-init id, online. */
    private fun online(account: Account, device: SetupDevice, id: String, body: JsonObject) {
        account.flo.devices[id] = JsonObject().apply {
            addProperty("id", id); addProperty("nickname", body.str("nickname")); addProperty("deviceType", body.str("device_type"))
            addProperty("deviceModel", body.str("device_model")); addProperty("macAddress", device.mac)
            addProperty("serialNumber", device.serialNumber); addProperty("fwVersion", device.firmware); addProperty("isConnected", true)
            add("location", JsonObject().apply { addProperty("id", body.str("location_id")) })
            // the alert limits a new puck starts with: humidity and temperature ranges, a low battery level
            add("hardwareThresholds", JsonObject().apply {
                for ((name, limits) in listOf("humidity" to listOf(20, 80, 0, 100), "tempF" to listOf(50, 80, 0, 140), "battery" to listOf(30, 100, 0, 100)))
                    add(name, JsonObject().apply {
                        addProperty("okMin", limits[0].toDouble()); addProperty("okMax", limits[1].toDouble())
                        addProperty("minValue", limits[2]); addProperty("maxValue", limits[3])
                    })
                addProperty("humidityEnabled", true); addProperty("tempEnabled", true); addProperty("batteryEnabled", true)
            })
        }
    }

    /**
     * The device takes the settings and answers at once; it then tries the network: with the right
     * password it comes online in the account named by federatedIdentity, otherwise it stays offline.
     */
    private fun provision(device: SetupDevice, body: JsonObject): MockResponse {
        device.received = body.deepCopy()
        val network = device.networks.firstOrNull { it.ssid == body.str("ssid") }
        val key = body.str("key")
        device.joined = network?.takeIf { it.password == null || it.password == key }
        val account = body.str("federatedIdentity")?.let { accounts.findById(it) }
        if (device.joined != null && account != null) {
            val now = System.currentTimeMillis()
            account.devices.removeAll { it.asJsonObject.str("clientId") == device.serialNumber }
            account.devices.add(JsonObject().apply {
                addProperty("clientId", device.serialNumber)
                addProperty("federatedIdentity", account.id)
                addProperty("locationId", body.str("location"))
                addProperty("roomId", body.str("room"))
                addProperty("nickname", body.str("nickname") ?: device.description)
                addProperty("deviceType", device.deviceType)
                addProperty("sku", device.sku)
                addProperty("wifiRssi", network!!.rssi)
                addProperty("connected", true)
                addProperty("firmwareVersion", "1.0.0")
                addProperty("defaultFaucet", false)
                addProperty("defaultShower", false)
                addProperty("createdAt", now)
                addProperty("updatedAt", now)
                addProperty("status", 1)
                addProperty("duid", device.serialNumber)
            })
            // a sprinkler controller online is an irrigation controller of the account (four zones wired)
            if (device.deviceType == "HYD") IrrigationRoutes.addController(account, device.serialNumber, body.str("nickname") ?: device.description, 4, listed = true)
        }
        return MockResponse().setResponseCode(200)
    }

    /** A Lambda proxy call (POST invoker) to one of [FUNCTIONS]. */
    internal fun lambda(ex: Exchange): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        val body = ex.json.get("body")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        return invoke(ex.json.str("fn"), account, body) ?: notFound(ex)
    }

    private fun invoke(fn: String?, account: Account, body: JsonObject): MockResponse? = when (fn) {
        GET_SKU_ENDPOINT_V1 -> device(body.str("serialNumber") ?: "")?.let { d ->
            ok(JsonObject().apply { addProperty("sku", d.sku); addProperty("description", d.description) })
        } ?: failure(404, "NotFound", "unknown serial number")
        DUPLICATE_PRESET_ENDPOINT_V1 -> nickname(account, body.str("clientId") ?: "", body.str("nickname") ?: "")
        GET_INSTRUCTION_ENDPOINT_V1 -> ok(instructions[body.str("sku")]?.deepCopy() ?: guide(body.str("modelType") ?: ""))
        GET_LATEST_FIRMWARE_V1 -> deviceOf(account, body.str("duid"))?.let { d ->
            val latest = latestFirmware[d.str("deviceType")] ?: d.str("firmwareVersion")
            ok(JsonObject().apply {
                addProperty("current", d.str("firmwareVersion"))
                addProperty("latest", latest)
                addProperty("upgrade", latest != d.str("firmwareVersion"))
            })
        } ?: failure(404, "NotFound", "device not found")
        UPDATE_DEVICE_FIRMWARE_V1 -> {
            val version = body.str("upgradeVersion")
            val ids = body.getAsJsonArray("devices")?.map { it.asString }.orEmpty()
            ids.mapNotNull { deviceOf(account, it) }.forEach { it.addProperty("firmwareVersion", version) }
            // the device installs it at once and reports it in its shadow
            ids.forEach { VakRoutes.shadow(account, it).getAsJsonObject("state").getAsJsonObject("reported").addProperty("firmwareVersion", version) }
            ok(JsonObject().apply { add("devices", body.get("devices")?.deepCopy() ?: JsonArray()); addProperty("upgradeVersion", version) })
        }
        CREATE_FEEDBACK_ENDPOINT_V1 -> {
            feedback.add(body.deepCopy())
            ok(JsonObject().apply { addProperty("id", feedback.size()) })
        }
        else -> null
    }

    /** IOT `v1/action`: starts, reports and stops a device's "learn your home" routine. */
    internal fun action(ex: Exchange): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        val arn = ex.path.removePrefix("/v1/action").trim('/')
        return when {
            ex.method == "POST" && arn.isEmpty() -> {
                deviceOf(account, ex.json.str("clientId")) ?: return failure(404, "NotFound", "device not found")
                val id = "arn:standin:execution:" + java.util.UUID.randomUUID()
                routines[id] = JsonObject().apply {
                    addProperty("id", id)
                    addProperty("clientId", ex.json.str("clientId"))
                    addProperty("routine", ex.json.str("routine"))
                    addProperty("created", java.time.Instant.now().toString())
                    addProperty("done", 0)
                    addProperty("status", "RUNNING")
                }
                ok(JsonObject().apply { addProperty("executionArn", id) })
            }
            ex.method == "GET" -> routines[arn]?.let { ok(routineStatus(it)) } ?: failure(404, "NotFound", "no routine $arn")
            ex.method == "DELETE" -> routines[arn]?.let {
                it.addProperty("status", "ABORTED")
                ok(JsonObject().apply { addProperty("executionArn", arn); addProperty("status", "ABORTED") })
            } ?: failure(404, "NotFound", "no routine $arn")
            else -> notFound(ex)
        }
    }

    private fun routineStatus(r: JsonObject): JsonObject {
        if (r.str("status") == "RUNNING") {
            val done = r["done"].asInt + 1
            r.addProperty("done", done)
            if (done >= LEARN_STEPS.size) r.addProperty("status", "SUCCEEDED")
        }
        val done = r["done"].asInt
        return JsonObject().apply {
            for (key in listOf("id", "routine", "created", "status")) addProperty(key, r.str(key))
            addProperty("modified", java.time.Instant.now().toString())
            add("steps", JsonArray().apply {
                LEARN_STEPS.forEachIndexed { i, type ->
                    add(JsonObject().apply {
                        addProperty("type", type)
                        addProperty("status", if (i < done) "SUCCEEDED" else "PENDING")
                        if (i < done && type == "learn") add("output", JsonObject().apply {
                            addProperty("learnedMinTemp", 10.0); addProperty("learnedMaxTemp", 49.0)
                        })
                    })
                }
            })
        }
    }

    private fun deviceOf(account: Account, clientId: String?): JsonObject? =
        account.devices.map { it.asJsonObject }.firstOrNull { it.str("clientId") == clientId }

    /** A nickname may be used by one device of an account only; a free one is stored for the device. */
    private fun nickname(account: Account, clientId: String, nickname: String): MockResponse {
        if (nickname.isBlank()) return failure(400, "InvalidParameterException", "nickname is required")
        val taken = account.devices.map { it.asJsonObject }
            .any { it.str("nickname").equals(nickname, true) && it.str("clientId") != clientId }
        // as a Lambda error (LambdaResponse): the set-up screens show "Name exist" as their own "Nickname exist"
        if (taken) return json(409, JsonObject().apply { addProperty("statusCode", 409); addProperty("errorMessage", "Name exist") })
        deviceOf(account, clientId)?.addProperty("nickname", nickname)
        return ok(JsonObject().apply { addProperty("clientId", clientId); addProperty("nickname", nickname) })
    }

    private fun guide(modelType: String) = JsonArray().apply {
        listOf("Unpack the $modelType", "Mount the $modelType", "Connect power").forEachIndexed { i, title ->
            add(JsonObject().apply {
                addProperty("type", "action")
                addProperty("title", title)
                addProperty("subtitle", "Step ${i + 1}")
                addProperty("tabLevel", 0)
                addProperty("actionText", "$title as the picture shows.")
                if (i < 2) addProperty("nextStep", "Step ${i + 2}")
            })
        }
    }

    companion object {
        const val FAUCET_AP = "10.123.45.1"
        const val PUCK_AP = "192.168.4.1"
        private val LEARN_STEPS = listOf("hot", "cold", "learn")
        internal val FUNCTIONS = setOf(
            GET_SKU_ENDPOINT_V1, DUPLICATE_PRESET_ENDPOINT_V1, GET_INSTRUCTION_ENDPOINT_V1,
            CREATE_FEEDBACK_ENDPOINT_V1, GET_LATEST_FIRMWARE_V1, UPDATE_DEVICE_FIRMWARE_V1
        )
    }
}
