// Stand-in for the cloud's faucet functions behind the Lambda proxy: preset create/get/update/delete, the faucet's shadow and its sessions. Presets, shadow updates and preset runs are the ones HomeRoutes keeps on account.home; the stand-in faucet does at once what they ask.
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.CREATE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.DELETE_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_PRESET_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_SESSION_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_SHADOW_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_PRESET_ENDPOINT_V1
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import java.util.WeakHashMap

internal object VakRoutes {
    /** Per account: each faucet's reported state, what of account.home was already acted on, and finished sessions. */
    private class State {
        val reported = HashMap<String, JsonObject>()
        val seenDesired = HashMap<String, JsonObject>()
        val seenRuns = HashMap<String, String>()
        val runStart = HashMap<String, Pair<Long, JsonObject?>>()
        val sessions = JsonArray()
    }
    private val states = WeakHashMap<Account, State>()
    private fun state(account: Account) = synchronized(states) { states.getOrPut(account) { State() } }

    /** The faucet sessions recorded for [account] ({clientId, timestamp, totalVolUl, …}); the usage charts read them. */
    fun sessions(account: Account): JsonArray = state(account).sessions

    val functions = setOf(
        CREATE_PRESET_ENDPOINT_V1, GET_PRESET_ENDPOINT_V1, UPDATE_PRESET_ENDPOINT_V1, DELETE_PRESET_ENDPOINT_V1,
        GET_SHADOW_ENDPOINT_V1, GET_SESSION_ENDPOINT_V1
    )

    fun invoke(account: Account, fn: String, body: JsonObject): MockResponse {
        val presets = account.home.presets
        fun find(id: String?) = presets.map { it.asJsonObject }.firstOrNull { it.str("presetId") == id }
        return when (fn) {
            GET_PRESET_ENDPOINT_V1 -> find(body.str("presetId"))?.let { ok(it.deepCopy()) }
                ?: failure(404, "ResourceNotFoundException", "Preset not found: ${body.str("presetId")}")
            CREATE_PRESET_ENDPOINT_V1 -> createPreset(account, body)
            UPDATE_PRESET_ENDPOINT_V1 -> {
                val preset = find(body.str("presetId"))
                    ?: return failure(404, "ResourceNotFoundException", "Preset not found: ${body.str("presetId")}")
                for ((k, v) in body.entrySet()) if (k != "presetId" && k != "createdAt") preset.add(k, v.deepCopy())
                preset.addProperty("updatedAt", System.currentTimeMillis())
                ok(preset.deepCopy())
            }
            DELETE_PRESET_ENDPOINT_V1 -> {
                val preset = find(body.str("presetId"))
                    ?: return failure(404, "ResourceNotFoundException", "Preset not found: ${body.str("presetId")}")
                presets.remove(preset)
                ok(JsonObject())
            }
            GET_SHADOW_ENDPOINT_V1 -> body.str("clientId")?.let { id ->
                ok(JsonObject().apply {
                    add("state", JsonObject().apply {
                        add("reported", reported(account, id).deepCopy())
                        add("desired", account.home.shadows[id]?.deepCopy() ?: JsonObject())
                    })
                })
            } ?: failure(400, "InvalidParameterException", "clientId is required")
            GET_SESSION_ENDPOINT_V1 -> sessions(account, body)
            else -> failure(404, "ResourceNotFoundException", "Function not found: $fn")
        }
    }

    private fun createPreset(account: Account, body: JsonObject): MockResponse {
        val nickname = body.str("nickname")?.trim()
        if (nickname.isNullOrEmpty()) return failure(400, "InvalidParameterException", "nickname is required")
        if (account.home.presets.any { it.asJsonObject.str("nickname").equals(nickname, true) }) {
            return failure(409, "ConflictException", "A preset named $nickname exists")
        }
        val now = System.currentTimeMillis()
        val preset = body.deepCopy().apply {
            addProperty("presetId", UUID.randomUUID().toString())
            addProperty("federatedIdentity", account.id)
            if (!has("deviceType")) addProperty("deviceType", "VAK")
            addProperty("order", account.home.presets.size())
            addProperty("createdAt", now); addProperty("updatedAt", now)
        }
        account.home.presets.add(preset)
        return ok(preset.deepCopy())
    }

    /** The faucet's reported state: idle at first, then following the shadow updates and preset runs sent since. */
    private fun reported(account: Account, clientId: String): JsonObject {
        val st = state(account)
        val reported = st.reported.getOrPut(clientId) { idle() }
        // a preset run (RUN_PRESET) the faucet has not acted on yet
        for ((presetId, target) in account.home.presetRuns) {
            if (target != clientId || st.seenRuns[presetId] == target) continue
            st.seenRuns[presetId] = target
            val preset = account.home.presets.map { it.asJsonObject }.firstOrNull { it.str("presetId") == presetId } ?: continue
            preset.get("temperature")?.let { reported.add("temperature", number(it)) }
            preset.get("flowRate")?.takeIf { !it.isJsonNull }?.let { reported.add("flowRate", it.deepCopy()) }
            start(st, clientId, reported, preset)
        }
        // shadow fields sent through UPDATE_SHADOW since the last look
        val desired = account.home.shadows[clientId] ?: return reported
        if (st.seenDesired[clientId] == desired) return reported
        st.seenDesired[clientId] = desired.deepCopy()
        for ((k, v) in desired.entrySet()) if (k !in setOf("command", "commandSrc", "locale")) reported.add(k, number(v))
        when (desired.str("command")) {
            "run", "dispense" -> start(st, clientId, reported, null)
            "stop" -> {
                reported.addProperty("state", "idle")
                st.runStart.remove(clientId)?.let { (begun, preset) -> st.sessions.add(session(clientId, begun, reported, preset)) }
            }
        }
        return reported
    }

    private fun start(st: State, clientId: String, reported: JsonObject, preset: JsonObject?) {
        reported.addProperty("state", "running")
        st.runStart[clientId] = System.currentTimeMillis() to preset?.deepCopy()
    }

    /** A temperature sent as text ("40") reads back as the number the faucet reports. */
    private fun number(v: JsonElement): JsonElement =
        v.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString?.toDoubleOrNull()?.let { JsonPrimitive(it) } ?: v.deepCopy()

    private fun idle() = JsonObject().apply {
        addProperty("state", "idle"); addProperty("connected", true); addProperty("volume", 0.0)
        addProperty("flowRate", 100); addProperty("lowFlowRate", 30); addProperty("defaultFlowRate", 100)
        addProperty("maxFlowRate", 100); addProperty("temperature", 20.0); addProperty("temperatureLast", 20.0)
        addProperty("defaultTemp", "coldest"); addProperty("learnedMinTemp", 10.0); addProperty("learnedMaxTemp", 50.0)
        addProperty("handleTimeout", 300); addProperty("voiceTimeout", 120); addProperty("dispenseActivateTimeout", 60)
        addProperty("freezeEnable", false); addProperty("firmwareVersion", "v1.0.0"); addProperty("temperatureGoal", "coldest")
        addProperty("batteryLifeRemaining", 100); addProperty("batteryPercentage", 90); addProperty("powerSource", "battery")
        addProperty("wifiNetwork", "home"); addProperty("gestureMode", "simple"); addProperty("safetyLimitTemp", 48.0)
        addProperty("sensorCommError", false); addProperty("handleCommError", false); addProperty("gestureCommError", false)
    }

    private fun session(clientId: String, begun: Long, reported: JsonObject, preset: JsonObject?) = JsonObject().apply {
        val temp = reported.get("temperature")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble ?: 20.0
        addProperty("clientId", clientId)
        addProperty("source", "app")
        addProperty("durationMs", System.currentTimeMillis() - begun)
        addProperty("timestamp", begun)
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
    private fun sessions(account: Account, body: JsonObject): MockResponse {
        val clientId = body.str("clientId") ?: return failure(400, "InvalidParameterException", "clientId is required")
        reported(account, clientId)
        val limit = body.get("limit")?.asInt ?: 10
        val mine = state(account).sessions.map { it.asJsonObject }.filter { it.str("clientId") == clientId }
            .sortedByDescending { it.get("timestamp").asLong }
        return ok(JsonObject().apply {
            add("data", JsonArray().apply { mine.take(limit).forEach { add(it.deepCopy()) } })
            add("lastEvaluatedKey", JsonNull.INSTANCE)
        })
    }
}
