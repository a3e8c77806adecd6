// Stand-in for the cloud's faucet functions behind the Lambda proxy: presets (also the home screen's list and quick run), device shadows (get/update), sessions, and a device's rename and removal (faucet and pump-monitor settings), kept per account (usage: UsageRoutes, from these sessions).
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.CREATE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.DELETE_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.DELETE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_SESSION_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_SHADOW_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.LIST_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.RUN_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_SHADOW_ENDPOINT_V1
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import java.util.WeakHashMap

internal object VakRoutes {
    /** Per account: presets by id, shadows by client id, finished sessions, and the run started per client id. */
    private class State {
        val presets = LinkedHashMap<String, JsonObject>()
        val shadows = HashMap<String, JsonObject>()
        val sessions = JsonArray()
        val running = HashMap<String, Pair<Long, JsonObject?>>()
    }
    private val states = WeakHashMap<Account, State>()
    private fun state(account: Account) = synchronized(states) { states.getOrPut(account) { State() } }

    /** The faucet sessions recorded for [account] ({clientId, timestamp in seconds, totalVolUl, …}); the usage charts read them. */
    fun sessions(account: Account): JsonArray = state(account).sessions

    val functions = setOf(
        CREATE_PRESET_ENDPOINT_V1, GET_PRESET_ENDPOINT_V1, LIST_PRESET_ENDPOINT_V1, UPDATE_PRESET_ENDPOINT_V1,
        RUN_PRESET_ENDPOINT_V1, DELETE_PRESET_ENDPOINT_V1,
        GET_SHADOW_ENDPOINT_V1, UPDATE_SHADOW_ENDPOINT_V1, GET_SESSION_ENDPOINT_V1, UPDATE_DEVICE_ENDPOINT_V1, DELETE_DEVICE_ENDPOINT_V1
    )

    /** The shadow of a device: {state: {reported, desired}}; seeded the first time it is asked for (a faucet idle, a pump monitor as NabRoutes makes it). */
    @Synchronized
    fun shadow(account: Account, clientId: String): JsonObject = state(account).shadows.getOrPut(clientId) {
        NabRoutes.shadow(account, clientId) ?: JsonObject().apply {
            add("state", JsonObject().apply {
                add("reported", JsonObject().apply {
                    addProperty("state", "idle"); addProperty("connected", true); addProperty("volume", 0.0)
                    addProperty("flowRate", 100); addProperty("lowFlowRate", 30); addProperty("defaultFlowRate", 100)
                    addProperty("maxFlowRate", 100); addProperty("temperature", 20.0); addProperty("temperatureLast", 20.0)
                    addProperty("defaultTemp", "coldest"); addProperty("learnedMinTemp", 10.0); addProperty("learnedMaxTemp", 50.0)
                    addProperty("handleTimeout", 300); addProperty("voiceTimeout", 120); addProperty("dispenseActivateTimeout", 60)
                    addProperty("freezeEnable", false); addProperty("firmwareVersion", "v1.0.0"); addProperty("temperatureGoal", "coldest")
                    addProperty("batteryLifeRemaining", 100); addProperty("batteryPercentage", 90); addProperty("powerSource", "battery")
                    addProperty("wifiNetwork", "home"); addProperty("gestureMode", "simple"); addProperty("safetyLimitTemp", 48.0)
                    addProperty("sensorCommError", false); addProperty("handleCommError", false); addProperty("gestureCommError", false)
                })
                add("desired", JsonObject())
            })
        }
    }

    private fun reported(account: Account, clientId: String) =
        shadow(account, clientId).getAsJsonObject("state").getAsJsonObject("reported")

    fun invoke(account: Account, fn: String, body: JsonObject): MockResponse {
        val st = state(account)
        return when (fn) {
            LIST_PRESET_ENDPOINT_V1 -> ok(JsonArray().apply { st.presets.values.forEach { add(it.deepCopy()) } })
            GET_PRESET_ENDPOINT_V1 -> st.presets[body.str("presetId")]?.let { ok(it.deepCopy()) }
                ?: failure(404, "NotFound", "no preset ${body.str("presetId")}")
            CREATE_PRESET_ENDPOINT_V1 -> createPreset(account, st, body)
            UPDATE_PRESET_ENDPOINT_V1 -> updatePreset(st, body)
            DELETE_PRESET_ENDPOINT_V1 -> st.presets.remove(body.str("presetId"))?.let { ok(JsonObject()) }
                ?: failure(404, "NotFound", "no preset ${body.str("presetId")}")
            RUN_PRESET_ENDPOINT_V1 -> runPreset(account, st, body)
            GET_SHADOW_ENDPOINT_V1 -> body.str("clientId")?.let { ok(shadow(account, it).deepCopy()) }
                ?: failure(400, "InvalidParameterException", "clientId is required")
            UPDATE_SHADOW_ENDPOINT_V1 -> updateShadow(account, st, body)
            GET_SESSION_ENDPOINT_V1 -> sessions(st, body)
            UPDATE_DEVICE_ENDPOINT_V1 -> device(account, body.str("clientId"))?.let { device ->
                body.str("nickname")?.let { device.addProperty("nickname", it) }
                ok(device.deepCopy())
            } ?: failure(404, "ResourceNotFoundException", "Device not found: ${body.str("clientId")}")
            DELETE_DEVICE_ENDPOINT_V1 -> device(account, body.str("clientId"))?.let { device ->
                account.devices.remove(device)
                st.shadows.remove(body.str("clientId"))
                ok(JsonObject())
            } ?: failure(404, "ResourceNotFoundException", "Device not found: ${body.str("clientId")}")
            else -> failure(404, "ResourceNotFoundException", "Function not found: $fn")
        }
    }

    /** The account's device (faucet or pump monitor, by clientId or duid) that a rename or removal names. */
    private fun device(account: Account, clientId: String?): JsonObject? =
        account.devices.map { it.asJsonObject }.firstOrNull { it.str("clientId") == clientId || it.str("duid") == clientId }

    private fun createPreset(account: Account, st: State, body: JsonObject): MockResponse {
        val nickname = body.str("nickname")?.trim()
        if (nickname.isNullOrEmpty()) return failure(400, "InvalidParameterException", "nickname is required")
        if (st.presets.values.any { it.str("nickname").equals(nickname, true) }) {
            return failure(409, "ConflictException", "A preset named $nickname exists")
        }
        val now = System.currentTimeMillis()
        val preset = body.deepCopy().apply {
            addProperty("presetId", UUID.randomUUID().toString())
            addProperty("federatedIdentity", account.id)
            if (!has("deviceType")) addProperty("deviceType", "VAK")
            addProperty("order", st.presets.size)
            addProperty("createdAt", now); addProperty("updatedAt", now)
        }
        st.presets[preset.str("presetId")!!] = preset
        return ok(preset.deepCopy())
    }

    private fun updatePreset(st: State, body: JsonObject): MockResponse {
        val id = body.str("presetId") ?: return failure(400, "InvalidParameterException", "presetId is required")
        val old = st.presets[id] ?: return failure(404, "NotFound", "no preset $id")
        val preset = old.deepCopy().apply {
            for ((k, v) in body.entrySet()) if (k != "presetId" && k != "createdAt") add(k, v.deepCopy())
            addProperty("updatedAt", System.currentTimeMillis())
        }
        st.presets[id] = preset
        return ok(preset.deepCopy())
    }

    /** Runs a preset on a faucet: its temperature and flow go into the faucet's reported shadow. */
    private fun runPreset(account: Account, st: State, body: JsonObject): MockResponse {
        val preset = st.presets[body.str("presetId")]
            ?: return ok(JsonObject().apply { addProperty("status", false); addProperty("errorMessage", "Preset not found") })
        val clientId = body.str("clientId")
            ?: return ok(JsonObject().apply { addProperty("status", false); addProperty("errorMessage", "clientId is required") })
        val reported = reported(account, clientId)
        if (reported.get("connected")?.asBoolean == false) {
            return ok(JsonObject().apply { addProperty("status", false); addProperty("errorMessage", "Faucet is offline") })
        }
        // a temperature kept as text ("40") reads back as the number the faucet reports
        val temperature = preset.get("temperature") ?: JsonNull.INSTANCE
        reported.add("temperature", temperature.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.let { JsonPrimitive(it) } ?: temperature)
        preset.get("flowRate")?.let { reported.add("flowRate", it) }
        reported.addProperty("state", "running")
        st.running[clientId] = System.currentTimeMillis() to preset.deepCopy()
        return ok(JsonObject().apply { addProperty("status", true); add("errorMessage", JsonNull.INSTANCE) })
    }

    /**
     * {clientId, payload}: the payload's fields are what the app asks the faucet to do; the stand-in
     * faucet does it at once, so they land in desired and reported alike. A command that starts water
     * ("run"/active) or stops it turns the reported state to running or idle; each stop ends a session.
     */
    private fun updateShadow(account: Account, st: State, body: JsonObject): MockResponse {
        val clientId = body.str("clientId") ?: return failure(400, "InvalidParameterException", "clientId is required")
        val payload = body.getAsJsonObject("payload") ?: JsonObject()
        val state = shadow(account, clientId).getAsJsonObject("state")
        val reported = state.getAsJsonObject("reported")
        for ((k, v) in payload.entrySet()) {
            state.getAsJsonObject("desired").add(k, v.deepCopy())
            if (k != "command") reported.add(k, v.deepCopy())
        }
        val command = payload.str("command")
        val active = payload.get("active")?.takeIf { it.isJsonPrimitive }?.asBoolean
        val starts = active == true || command == "run" || command == "dispense"
        val stops = active == false || command == "stop"
        if (starts) {
            reported.addProperty("state", "running")
            st.running.getOrPut(clientId) { System.currentTimeMillis() to null }
        } else if (stops) {
            reported.addProperty("state", "idle")
            st.running.remove(clientId)?.let { (start, preset) -> st.sessions.add(session(clientId, start, reported, preset)) }
        }
        return noContent()
    }

    private fun session(clientId: String, start: Long, reported: JsonObject, preset: JsonObject?) = JsonObject().apply {
        val now = System.currentTimeMillis()
        val temp = reported.get("temperature")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble ?: 20.0
        addProperty("clientId", clientId)
        addProperty("source", "app")
        addProperty("durationMs", now - start)
        addProperty("timestamp", start / 1000)
        addProperty("maxFlowUlPerMin", (reported.get("flowRate")?.asDouble ?: 100.0) * 60_000)
        addProperty("minTempC", temp); addProperty("maxTempC", temp); addProperty("avgTempC", temp)
        addProperty("targetTempC", temp)
        addProperty("timeToTargetTemp", 0.0)
        addProperty("sessionEndReason", "app")
        addProperty("purgeVolUl", 0.0)
        addProperty("totalVolUl", (reported.get("volume")?.asDouble ?: 0.0) * 1_000_000)
        add("preset", preset ?: JsonNull.INSTANCE)
    }

    /** SessionRequest {clientId, limit}: the newest sessions of that faucet first. */
    private fun sessions(st: State, body: JsonObject): MockResponse {
        val clientId = body.str("clientId")
        val limit = body.get("limit")?.asInt ?: 10
        val mine = st.sessions.map { it.asJsonObject }.filter { it.str("clientId") == clientId }
            .sortedByDescending { it.get("timestamp").asLong }
        return ok(JsonObject().apply {
            add("data", JsonArray().apply { mine.take(limit).forEach { add(it.deepCopy()) } })
            add("lastEvaluatedKey", JsonNull.INSTANCE)
        })
    }
}
