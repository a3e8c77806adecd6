// Stand-in for the cloud's irrigation-controller ("hyd") calls: /v3/device/{duid} and its zones, preferences and
// media, /v3/irrigation/... schedules, manual runs and the upcoming summary, /v3/weather/device and stations,
// /v3/usage/waterhistory and user/me/presence. Controllers live on the Account (Account.irrigation).
package com.brasaren.smartwater.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

internal object IrrigationRoutes {

    /** True for the paths (after the /v3/ or /v1/ prefix) this stand-in answers; device/{duid} only for its controllers. */
    fun owns(ex: Exchange, accounts: Accounts, p: String): Boolean =
        (p.startsWith("irrigation/") && !p.startsWith("irrigation/enableWaterSense/")) || p.startsWith("weather/") ||
            p == "usage/waterhistory" || p == "user/me/presence" ||
            (p.startsWith("device/") && accounts.byToken(ex.header("Authorization"))
                ?.let { controller(it.irrigation, p.split('/')[1]) } != null)

    fun handle(ex: Exchange, accounts: Accounts, p: String): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        val s = p.split('/')
        val state = account.irrigation
        return when {
            p == "user/me/presence" -> noContent()
            s[0] == "device" -> device(ex, state, s)
            p == "irrigation/schedules" -> ok(scheduleList(state, ex.url.queryParameter("duid")))
            p == "irrigation/schedule" && ex.method == "POST" -> createSchedule(state, ex.json)
            s[0] == "irrigation" && s.getOrNull(1) == "schedule" && s.size == 3 -> schedule(ex, state, s[2])
            p == "irrigation/manual" && ex.method == "POST" -> manualRun(state, ex.json)
            s[0] == "irrigation" && s.getOrNull(2) == "upcoming" -> summary(state, s[1])
            p == "weather/device" -> controller(state, ex.url.queryParameter("deviceId"))?.let { ok(weather(it)) }
                ?: failure(404, "NotFound", "no such device")
            p == "weather/stations" -> ok(stations())
            p == "usage/waterhistory" -> ok(JsonObject().apply {
                add("items", state.getAsJsonArray("history")?.deepCopy() ?: JsonArray())
                add("lastEvaluatedKey", JsonNull.INSTANCE)
            })
            else -> notFound(ex)
        }
    }

    /** Adds a controller with [zoneCount] enabled zones to the account (also listed among its devices). */
    fun addController(account: Account, duid: String, nickname: String, zoneCount: Int): JsonObject {
        val zones = JsonArray()
        for (i in 1..zoneCount) zones.add(zone(i))
        val device = JsonObject().apply {
            addProperty("duid", duid)
            addProperty("clientId", (100000 + controllers(account.irrigation).size()).toString())
            addProperty("nickname", nickname)
            addProperty("type", "hydr")
            add("location", JsonObject().apply { addProperty("id", account.locations.firstOrNull()?.asJsonObject?.str("id") ?: "") })
            addProperty("connected", true)
            addProperty("lastConnect", isoDate(System.currentTimeMillis()))
            add("irrigation", JsonObject().apply {
                add("wateringState", JsonObject().apply { addProperty("running", false); add("scheduleId", JsonNull.INSTANCE) })
                addProperty("masterValveConnected", false)
                addProperty("numZones", zoneCount)
                add("zones", zones)
                add("soilSensors", JsonArray())
            })
        }
        controllers(account.irrigation).add(duid, device)
        account.devices.add(JsonObject().apply {
            addProperty("duid", duid)
            addProperty("clientId", device.str("clientId"))
            addProperty("nickname", nickname)
            addProperty("deviceType", "HYD")
            addProperty("connected", true)
        })
        return device
    }

    private fun zone(i: Int) = JsonObject().apply {
        addProperty("id", "zone-$i")
        addProperty("clientId", i.toString())
        addProperty("name", "Zone $i")
        addProperty("wiredOverride", false)
        addProperty("wired", true)
        addProperty("hidden", false)
        addProperty("enabled", true)
        addProperty("auditEnabled", true)
        addProperty("auditStatus", "normal")
        addProperty("soakRun", 420)
        addProperty("soakDelay", 1800)
        add("soilSensors", JsonArray())
        add("media", JsonArray())
    }

    private fun controllers(state: JsonObject): JsonObject =
        state.getAsJsonObject("controllers") ?: JsonObject().also { state.add("controllers", it) }

    private fun controller(state: JsonObject, duid: String?): JsonObject? = duid?.let { controllers(state).getAsJsonObject(it) }

    private fun schedules(state: JsonObject): List<JsonObject> =
        (state.getAsJsonArray("schedules") ?: JsonArray().also { state.add("schedules", it) }).map { it.asJsonObject }

    private fun scheduleList(state: JsonObject, duid: String?) = JsonObject().apply {
        val items = JsonArray()
        schedules(state).filter { duid == null || it.str("duid") == duid }
            .filter { it.str("type") != "manual" }.forEach { items.add(it.deepCopy()) }
        addProperty("total", items.size())
        add("items", items)
    }

    private fun device(ex: Exchange, state: JsonObject, s: List<String>): MockResponse {
        val device = controller(state, s[1]) ?: return failure(404, "NotFound", "no such device ${s[1]}")
        val zones = device.getAsJsonObject("irrigation").getAsJsonArray("zones")
        return when {
            s.size == 2 && ex.method == "GET" -> ok(device.deepCopy())
            s.size == 2 && ex.method == "POST" -> {
                val body = ex.json
                body.str("nickname")?.let { device.addProperty("nickname", it) }
                body.getAsJsonObject("sprinkler")?.let { command(state, device, it) }
                ok(device.deepCopy())
            }
            s.size == 3 && s[2] == "preferences" -> {
                if (ex.method == "POST") device.add("preferences", ex.json.deepCopy())
                ok(device.getAsJsonObject("preferences")?.deepCopy() ?: JsonObject())
            }
            s.size >= 4 && s[2] == "zone" -> {
                val zone = zones.map { it.asJsonObject }.firstOrNull { it.str("id") == s[3] }
                    ?: return failure(404, "NotFound", "no such zone ${s[3]}")
                when {
                    s.size == 4 && ex.method == "POST" -> {
                        for ((key, value) in ex.json.entrySet()) if (key != "units" && !value.isJsonNull) zone.add(key, value.deepCopy())
                        noContent()
                    }
                    s.size == 5 && s[4] == "media" && ex.method == "POST" -> ok(JsonObject().apply {
                        addProperty("uploadUrl", "https://media.standin.invalid/${s[1]}/${s[3]}")
                        addProperty("id", UUID.randomUUID().toString())
                    })
                    s.size == 5 && s[4] == "media" && ex.method == "DELETE" -> { zone.add("media", JsonArray()); noContent() }
                    else -> notFound(ex)
                }
            }
            else -> notFound(ex)
        }
    }

    /** The device's answer to an irrigation command: a manual run, pause, resume, skip or stop. */
    private fun command(state: JsonObject, device: JsonObject, sprinkler: JsonObject) {
        val irrigation = device.getAsJsonObject("irrigation")
        val watering = irrigation.getAsJsonObject("wateringState")
        for ((key, value) in sprinkler.entrySet()) {
            if (key !in setOf("cmd", "cmdArguments")) irrigation.add(key, value.deepCopy())
        }
        when (sprinkler.str("cmd")) {
            "stop" -> { watering.addProperty("running", false); watering.add("scheduleId", JsonNull.INSTANCE); irrigation.remove("pausedFor") }
            "pause" -> irrigation.addProperty("pausedFor", sprinkler.getAsJsonObject("cmdArguments")?.get("timeoutSecs")?.asInt ?: 0)
            "cancel" -> irrigation.remove("pausedFor")
            "skipZone" -> {
                val run = schedules(state).firstOrNull { it.str("id") == watering.str("scheduleId") }
                val zones = run?.getAsJsonArray("zones")
                if (zones != null && zones.size() > 0) zones.remove(0)
                if (zones == null || zones.size() == 0) { watering.addProperty("running", false); watering.add("scheduleId", JsonNull.INSTANCE) }
            }
        }
    }

    private fun createSchedule(state: JsonObject, body: JsonObject): MockResponse {
        val duid = body.str("duid") ?: return failure(400, "BadRequest", "duid is required")
        controller(state, duid) ?: return failure(404, "NotFound", "no such device $duid")
        val schedule = scheduleFrom(body, UUID.randomUUID().toString(), "scheduled")
        (state.getAsJsonArray("schedules") ?: JsonArray().also { state.add("schedules", it) }).add(schedule)
        return ok(schedule.deepCopy())
    }

    private fun scheduleFrom(body: JsonObject, id: String, type: String) = JsonObject().apply {
        for ((key, value) in body.entrySet()) add(key, value.deepCopy())
        addProperty("id", id)
        addProperty("type", type)
        if (!has("name") || get("name").isJsonNull) addProperty("name", "Schedule")
        if (!has("status") || get("status").isJsonNull) addProperty("status", "active")
        if (!has("zones")) add("zones", JsonArray())
    }

    private fun schedule(ex: Exchange, state: JsonObject, id: String): MockResponse {
        val all = state.getAsJsonArray("schedules") ?: JsonArray()
        val schedule = all.map { it.asJsonObject }.firstOrNull { it.str("id") == id }
            ?: return failure(404, "NotFound", "no such schedule $id")
        return when (ex.method) {
            "GET" -> ok(schedule.deepCopy())
            "POST" -> {
                for ((key, value) in ex.json.entrySet()) if (!value.isJsonNull) schedule.add(key, value.deepCopy())
                ok(schedule.deepCopy())
            }
            "DELETE" -> { all.remove(schedule); noContent() }
            else -> notFound(ex)
        }
    }

    /** A manual run: the zones in the order and durations sent; the controller starts watering the first. */
    private fun manualRun(state: JsonObject, body: JsonObject): MockResponse {
        val duid = body.str("duid") ?: return failure(400, "BadRequest", "duid is required")
        val device = controller(state, duid) ?: return failure(404, "NotFound", "no such device $duid")
        val watering = device.getAsJsonObject("irrigation").getAsJsonObject("wateringState")
        if (watering.get("running")?.asBoolean == true) return failure(409, "Conflict", "the controller is already watering")
        val run = scheduleFrom(body, UUID.randomUUID().toString(), "manual")
        (state.getAsJsonArray("schedules") ?: JsonArray().also { state.add("schedules", it) }).add(run)
        watering.addProperty("running", true)
        watering.addProperty("scheduleId", run.str("id"))
        return ok(run.deepCopy())
    }

    private fun summary(state: JsonObject, duid: String): MockResponse {
        val device = controller(state, duid) ?: return failure(404, "NotFound", "no such device $duid")
        val next = schedules(state).firstOrNull { it.str("duid") == duid && it.str("type") != "manual" && it.str("status") == "active" }
        return ok(JsonObject().apply {
            add("runSummary", JsonObject().apply {
                addProperty("duid", duid)
                addProperty("wateringDisabled", device.getAsJsonObject("irrigation").get("wateringMode")?.takeIf { it.isJsonPrimitive }?.asString == "off")
                add("lastRun", JsonNull.INSTANCE)
                add("nextRun", next?.let { s ->
                    JsonObject().apply {
                        addProperty("name", s.str("name"))
                        addProperty("scheduleId", s.str("id"))
                        addProperty("startTime", isoDate(System.currentTimeMillis() + 86_400_000L))
                    }
                } ?: JsonNull.INSTANCE)
            })
        })
    }

    private fun weather(device: JsonObject): JsonElement = JsonObject().apply {
        addProperty("units", "imperial")
        addProperty("duid", device.str("duid"))
        add("temp", JsonObject().apply { addProperty("current", 68.0); addProperty("high", 75.0); addProperty("low", 55.0) })
        add("condition", JsonObject().apply { addProperty("type", "clear") })
        add("wind", JsonObject().apply { addProperty("speed", 5.0); addProperty("direction", "N") })
        addProperty("precipitationChance", 10.0)
        addProperty("precipitationTotalToday", 0.0)
        addProperty("precipitationTotal7Day", 0.4)
        add("dailyPrecipitationTotal", JsonArray().apply {
            for (d in 6 downTo 0) add(JsonObject().apply {
                addProperty("date", isoDate(System.currentTimeMillis() - d * 86_400_000L))
                addProperty("total", if (d == 3) 0.4 else 0.0)
            })
        })
    }

    private fun stations() = JsonObject().apply {
        val station = JsonObject().apply {
            addProperty("id", "station-1")
            addProperty("dataSource", "standin")
            addProperty("stationType", "public")
            add("stationURL", JsonNull.INSTANCE)
            add("location", JsonNull.INSTANCE)
        }
        add("currentStation", station)
        add("params", JsonObject())
        add("items", JsonArray().apply { add(station.deepCopy()) })
    }
}
