// Stand-in for the cloud's pump-monitor functions behind the Lambda proxy: device and attributes, storm top-10 and reset, last cycle, environment, backup-pump test, history and per-device alert settings.
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.GET_DEVICE_BACKUP_PUMP_TEST_STATUS_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_DEVICE_ENVIRONMENT_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_MY_USAGE_DEVICE_HISTORY
import com.brasaren.smartwater.base.utils.GET_NAB_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USAGE_LAST_USAGE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USAGE_TOP_10_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.PUT_USAGE_RESET_DEVICE_CAPACITY_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_NAB_DEVICE_ATTRIBUTE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.util.WeakHashMap

internal object NabRoutes {
    /** Per account: pump monitors by duid, their storms (top-10 capacity) and the alert settings by duid. */
    private class State {
        val devices = HashMap<String, JsonObject>()
        val storms = HashMap<String, JsonArray>()
        val alerts = HashMap<String, JsonObject>()
    }
    private val states = WeakHashMap<Account, State>()
    private fun state(account: Account) = synchronized(states) { states.getOrPut(account) { State() } }

    val functions = setOf(
        GET_NAB_DEVICE_ENDPOINT_V1, UPDATE_NAB_DEVICE_ATTRIBUTE_ENDPOINT_V1, GET_USAGE_TOP_10_ENDPOINT_V1,
        PUT_USAGE_RESET_DEVICE_CAPACITY_ENDPOINT_V1, GET_USAGE_LAST_USAGE_ENDPOINT_V1, GET_DEVICE_ENVIRONMENT_ENDPOINT_V1,
        GET_DEVICE_BACKUP_PUMP_TEST_STATUS_ENDPOINT_V1, GET_MY_USAGE_DEVICE_HISTORY,
        GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1, UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1
    )

    /** Alerts a pump monitor raises, as {alertId, title, severity}. */
    private val ALERTS = listOf(
        Triple("260", "High water level", "critical"), Triple("262", "Main pump failed", "critical"),
        Triple("266", "Backup pump running", "warning"), Triple("268", "Power outage", "warning"),
        Triple("270", "Pump monitor offline", "info")
    )

    /** Storms the stand-in monitor has seen, newest first: (day, capacity %, colour). */
    private val SEED_STORMS = listOf(
        Triple("2026-11-02T10:00:00.000Z", 82, "#E53935"), Triple("2026-10-14T08:30:00.000Z", 64, "#FB8C00"),
        Triple("2026-09-21T17:45:00.000Z", 41, "#43A047")
    )

    private fun duidOf(body: JsonObject): String? =
        body.getAsJsonObject("pathParameters")?.str("duid") ?: body.str("duid")
            ?: body.getAsJsonObject("body")?.str("duid")

    /** The monitor's record (NabDevice); made from the account's device list the first time. */
    fun device(account: Account, duid: String): JsonObject = state(account).devices.getOrPut(duid) {
        val listed = account.devices.map { it.asJsonObject }
            .firstOrNull { it.str("duid") == duid || it.str("clientId") == duid || it.str("serialNumber") == duid }
        JsonObject().apply {
            addProperty("createdAt", "2026-01-01T00:00:00.000Z")
            addProperty("deviceType", "NAB")
            addProperty("duid", duid)
            addProperty("locationId", listed?.str("locationId") ?: "")
            addProperty("nickname", listed?.str("nickname") ?: "Sump pump")
            addProperty("roomId", listed?.str("roomId") ?: "")
            addProperty("updatedAt", System.currentTimeMillis())
            addProperty("wifiPowerOutageResponseTime", 300)
            add("pumpInfo", JsonObject().apply {
                add("main", JsonObject().apply {
                    addProperty("manufacturer", "Acme"); addProperty("model", "SP-1")
                    addProperty("installDate", "2025-05-01"); addProperty("crockDiameter", 18.0)
                })
                addProperty("hasBackupPump", false)
                addProperty("mainPumpDesignedToRunContinuously", false)
            })
        }
    }

    /** A pump monitor's shadow as NabShadow reads it (VakRoutes keeps it with the other shadows), or null for any other device. */
    fun shadow(account: Account, clientId: String): JsonObject? {
        account.devices.map { it.asJsonObject }
            .firstOrNull { (it.str("clientId") == clientId || it.str("duid") == clientId) && it.str("deviceType") == "NAB" } ?: return null
        val reported = JsonObject().apply {
            add("alerts", JsonObject().apply { add("alerts", JsonArray()) })
            addProperty("batteryLifeRemaining", 100); addProperty("batteryPercentage", 100); addProperty("commandSrc", "app")
            addProperty("connected", true); addProperty("crockBackup", "none"); addProperty("crockBckTst", "none")
            addProperty("crockDiameterMM", 457); addProperty("crockState", "normal"); addProperty("crockTofDistance", 300)
            add("droplet", JsonObject().apply {
                addProperty("level", 40); addProperty("trend", "stable"); addProperty("floodRisk", "normal")
                addProperty("primaryState", "operational"); addProperty("backupState", "na")
            })
            addProperty("firmwareVersion", "1.0.0"); addProperty("lastConnect", System.currentTimeMillis())
            addProperty("powerSource", "ac"); addProperty("systemState", "normal"); addProperty("upgradeUri", "")
            addProperty("wifiNoPoll", false); addProperty("wifiRssi", -50); addProperty("wifiNetwork", "home")
        }
        return JsonObject().apply { add("state", JsonObject().apply { add("reported", reported); add("desired", JsonObject()) }) }
    }

    fun invoke(account: Account, fn: String, body: JsonObject): MockResponse {
        val st = state(account)
        val duid = duidOf(body) ?: return failure(400, "InvalidParameterException", "duid is required")
        return when (fn) {
            GET_NAB_DEVICE_ENDPOINT_V1 -> ok(device(account, duid).deepCopy())
            UPDATE_NAB_DEVICE_ATTRIBUTE_ENDPOINT_V1 -> updateAttribute(account, duid, body)
            GET_USAGE_TOP_10_ENDPOINT_V1 -> ok(topTen(st, duid))
            PUT_USAGE_RESET_DEVICE_CAPACITY_ENDPOINT_V1 -> { st.storms[duid] = JsonArray(); noContent() }
            GET_USAGE_LAST_USAGE_ENDPOINT_V1 -> ok(lastUsage())
            GET_DEVICE_ENVIRONMENT_ENDPOINT_V1 -> ok(environment())
            GET_DEVICE_BACKUP_PUMP_TEST_STATUS_ENDPOINT_V1 -> ok(backupTest(device(account, duid)))
            GET_MY_USAGE_DEVICE_HISTORY -> ok(history(duid))
            GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1 -> ok(alertSettings(account, st, duid).deepCopy())
            UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1 -> updateAlertSettings(account, st, duid, body.getAsJsonObject("body"))
            else -> failure(404, "ResourceNotFoundException", "Function not found: $fn")
        }
    }

    /** {pathParameters: {duid, attribute}, body: {data}}: the attribute of the device record becomes data. */
    private fun updateAttribute(account: Account, duid: String, body: JsonObject): MockResponse {
        val attribute = body.getAsJsonObject("pathParameters")?.str("attribute")
            ?: return failure(400, "InvalidParameterException", "attribute is required")
        val data = body.getAsJsonObject("body")?.get("data") ?: JsonNull.INSTANCE
        val device = device(account, duid)
        if (attribute == "pumpInfo" && data.isJsonObject) {
            val diameter = data.asJsonObject.getAsJsonObject("main")?.get("crockDiameter")
            if (diameter != null && diameter.isJsonPrimitive && diameter.asDouble <= 0) {
                return failure(400, "InvalidParameterException", "crockDiameter must be positive")
            }
        }
        device.add(attribute, data.deepCopy())
        device.addProperty("updatedAt", System.currentTimeMillis())
        return ok(device.deepCopy())
    }

    private fun topTen(st: State, duid: String): JsonObject {
        val storms = st.storms.getOrPut(duid) {
            JsonArray().apply {
                SEED_STORMS.forEach { (day, capacity, colour) ->
                    add(JsonObject().apply { addProperty("day", day); addProperty("capacity", capacity); addProperty("warnColor", colour) })
                }
            }
        }
        return JsonObject().apply {
            add("TopTen", storms.deepCopy())
            addProperty("pumpSize", 100)
            addProperty("pumpIndicator", if (storms.any { it.asJsonObject.get("capacity").asInt > 90 }) "undersized_capacity" else "sufficient")
            addProperty("pumpCapacitySufficient", storms.none { it.asJsonObject.get("capacity").asInt > 90 })
        }
    }

    private fun lastUsage(): JsonObject {
        val now = System.currentTimeMillis()
        return JsonObject().apply {
            // volumes in µl (12 gal)
            addProperty("lastIncomeVolume", 45_425_000); addProperty("lastIncomeTimeMS", 240_000)
            addProperty("lastOutgoVolume", 45_425_000); addProperty("lastOutgoTimeMS", 30_000)
            addProperty("lastOutgoTime", "2026-12-17T03:00:00.000Z")
            addProperty("estimatedNextRun", "2026-12-17T05:00:00.000Z")
            addProperty("backupUsed", false)
            addProperty("estimatedNextRunMS", now + 3_600_000); addProperty("estimatedTimeUntilNextRunMS", 3_600_000)
        }
    }

    private fun environment() = JsonObject().apply {
        add("tempData", JsonObject().apply {
            addProperty("unitOfMeasure", "F"); addProperty("low", 55); addProperty("high", 68); addProperty("current", 61.5)
            addProperty("tempLowThreshold", 40); addProperty("tempHighThreshold", 90)
        })
        add("humidData", JsonObject().apply {
            addProperty("unitOfMeasure", "%"); addProperty("low", 35); addProperty("high", 60); addProperty("current", 48)
            addProperty("humidLowThreshold", 10); addProperty("humidHighThreshold", 80)
        })
    }

    /** No backup pump: tests disabled; otherwise the last test passed and the next is scheduled. */
    private fun backupTest(device: JsonObject): JsonObject {
        val info = device.getAsJsonObject("pumpInfo")
        val hasBackup = info?.get("hasBackupPump")?.asBoolean == true
        return JsonObject().apply {
            add("last", JsonObject().apply {
                addProperty("status", "pass"); addProperty("timestamp", "2026-12-01T09:00:00.000Z")
            })
            add("upcoming", JsonObject().apply {
                addProperty("status", if (hasBackup) "scheduled" else "disabled")
                if (hasBackup) addProperty("timestamp", "2026-12-31T09:00:00.000Z") else add("timestamp", JsonNull.INSTANCE)
            })
        }
    }

    private fun history(duid: String) = JsonObject().apply {
        addProperty("duid", duid)
        val usage = JsonArray().apply {
            listOf("2026-12-16T22:10:00.000Z", "2026-12-16T18:40:00.000Z").forEach { date ->
                add(JsonObject().apply {
                    addProperty("date", date); addProperty("fillVolume", 12.0); addProperty("fillVolumeUnits", "gal")
                    addProperty("fillTimeMS", 240_000); addProperty("emptyVolume", 12.0); addProperty("emptyVolumeUnits", "gal")
                    addProperty("emptyTimeMS", 30_000); addProperty("backupRan", false)
                })
            }
        }
        addProperty("recordCount", usage.size())
        add("usage", usage)
        add("nextId", JsonNull.INSTANCE)
    }

    private fun alertSettings(account: Account, st: State, duid: String): JsonObject = st.alerts.getOrPut(duid) {
        JsonObject().apply {
            addProperty("userId", account.id)
            add("contacts", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("contactId", account.id); addProperty("duid", duid)
                    addProperty("location", "00000000-0000-0000-0000-000000000000"); addProperty("model", "NAB")
                    add("alertSettings", JsonArray().apply {
                        ALERTS.forEach { (id, title, severity) ->
                            add(JsonObject().apply {
                                addProperty("alertId", id); addProperty("title", title); addProperty("severity", severity)
                                addProperty("voice", false); addProperty("text", false); addProperty("push", true)
                                addProperty("email", true); addProperty("smartAssistant", false)
                            })
                        }
                    })
                })
            })
        }
    }

    /** {alertIds, voice, text, push, email, smartAssistant}: those channels are set on the named alerts. */
    private fun updateAlertSettings(account: Account, st: State, duid: String, body: JsonObject?): MockResponse {
        body ?: return failure(400, "InvalidParameterException", "body is required")
        val ids = body.getAsJsonArray("alertIds")?.map { it.asString }?.toSet()
            ?: return failure(400, "InvalidParameterException", "alertIds is required")
        val settings = alertSettings(account, st, duid)
        for (contact in settings.getAsJsonArray("contacts")) {
            for (alert in contact.asJsonObject.getAsJsonArray("alertSettings")) {
                val a = alert.asJsonObject
                if (a.str("alertId") !in ids) continue
                for (channel in listOf("voice", "text", "push", "email", "smartAssistant")) {
                    body.get(channel)?.takeIf { !it.isJsonNull }?.let { a.add(channel, it.deepCopy()) }
                }
            }
        }
        return ok(settings.deepCopy())
    }
}
