// Stand-in for the cloud's irrigation-controller ("hyd") calls: /v3/device/{duid} and its zones, preferences and
// media, /v3/irrigation/... schedules, manual runs and the upcoming summary, /v3/weather/device and stations,
// /v3/usage/waterhistory and user/me/presence. Controllers live on the Account (Account.irrigation).
package com.brasaren.smartwater.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.utils.DELETE_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_DEVICE_ENDPOINT_V1
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

internal object IrrigationRoutes {

    /** True for the paths (after the /v3/ or /v1/ prefix) this stand-in answers; device/{duid} only for its controllers. */
    fun owns(ex: Exchange, accounts: Accounts, p: String): Boolean =
        (p.startsWith("irrigation/") && !p.startsWith("irrigation/enableWaterSense/")) || p.startsWith("weather/") ||
            p == "usage/waterhistory" || p == "usage/soilsensor/history" || p == "usage/my/history/bulk" || p == "user/me/presence" ||
            (p.startsWith("device/") && accounts.byToken(ex.header("Authorization"))
                ?.let { controller(it.irrigation, p.split('/')[1]) ?: sensor(it.irrigation, p.split('/')[1]) } != null)

    fun handle(ex: Exchange, accounts: Accounts, p: String): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        val s = p.split('/')
        val state = account.irrigation
        return when {
            p == "user/me/presence" -> { state.add("presence", ex.json.deepCopy()); noContent() }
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
            p == "usage/soilsensor/history" -> ok(soilHistory(ex.url.queryParameter("duid") ?: ex.url.queryParameter("deviceId")))
            p == "usage/my/history/bulk" -> ok(waterUsage(state, ex))
            else -> notFound(ex)
        }
    }

    /** The Lambda functions this stand-in answers for [body]'s device: only when it names one of the account's controllers. */
    fun functionsFor(account: Account, body: JsonObject): Set<String> =
        if (controller(account.irrigation, body.str("clientId")) != null ||
            controllers(account.irrigation).entrySet().any { it.value.asJsonObject.str("clientId") == body.str("clientId") }
        ) setOf(UPDATE_DEVICE_ENDPOINT_V1, DELETE_DEVICE_ENDPOINT_V1) else emptySet()

    /** Rename or remove a controller (by clientId or duid), in the device list and the controller alike. */
    fun lambda(account: Account, fn: String, body: JsonObject): MockResponse {
        val id = body.str("clientId")
        val entry = controllers(account.irrigation).entrySet().first { it.key == id || it.value.asJsonObject.str("clientId") == id }
        val listed = account.devices.map { it.asJsonObject }.filter { it.str("duid") == entry.key }
        return when (fn) {
            UPDATE_DEVICE_ENDPOINT_V1 -> {
                body.str("nickname")?.let { name -> entry.value.asJsonObject.addProperty("nickname", name); listed.forEach { it.addProperty("nickname", name) } }
                ok(entry.value.deepCopy())
            }
            else -> {
                controllers(account.irrigation).remove(entry.key)
                listed.forEach { account.devices.remove(it) }
                ok(JsonObject())
            }
        }
    }

    /** A watering the controller recorded: [zoneIds] ran one after another for [minutes] each, from [startMillis]. */
    fun addWatering(account: Account, duid: String, scheduleName: String, zoneIds: List<String>, minutes: Int, startMillis: Long): JsonObject {
        val device = controller(account.irrigation, duid)!!
        val zones = device.getAsJsonObject("irrigation").getAsJsonArray("zones").map { it.asJsonObject }
        val seconds = minutes * 60
        val event = JsonObject().apply {
            add("summary", JsonObject().apply {
                addProperty("scheduleId", "history-" + UUID.randomUUID())
                addProperty("scheduleName", scheduleName)
                addProperty("scheduleType", "scheduled")
                addProperty("startDate", isoDate(startMillis))
                addProperty("endDate", isoDate(startMillis + zoneIds.size * seconds * 1000L))
                addProperty("type", "session")
                addProperty("status", "normal")
                addProperty("totalWateringTime", zoneIds.size * seconds)
                // The volume is a fixed 10 gallons per zone, whatever the minutes, so two zones at
                // 5 or at 30 minutes both record 20 gallons (75708 mL). A real controller reports
                // the water it measured.
                addProperty("totalWateringGallon", zoneIds.size * 10.0)
                addProperty("totalWateringML", zoneIds.size * 37854.0)
                addProperty("totalWateringSavedML", 0.0)
                addProperty("totalWateringSavedGallon", 0.0)
                addProperty("wateredZones", zoneIds.size)
                addProperty("cycleSoak", false)
                add("weather", JsonObject().apply { add("items", JsonArray().apply { add(JsonObject().apply { // the day's weather, as a run's page reads it
                    addProperty("startTime", isoDate(startMillis)); addProperty("startTs", startMillis / 1000)
                    addProperty("endTime", isoDate(startMillis + 3_600_000L)); addProperty("endTs", startMillis / 1000 + 3600)
                    val temp = JsonObject().apply { addProperty("min", 58f); addProperty("max", 74f); addProperty("avg", 66f) }
                    add("temp", temp); add("wind", JsonObject().apply { add("speed", temp.deepCopy().apply { addProperty("avg", 5f) }) })
                    add("precipitation", JsonObject().apply { addProperty("total", 0f) })
                }) }) })
            })
            add("zones", JsonArray().apply {
                zoneIds.forEachIndexed { i, id ->
                    val zone = zones.first { it.str("id") == id }
                    val from = startMillis + i * seconds * 1000L
                    add(JsonObject().apply {
                        addProperty("zoneId", id); addProperty("clientId", zone.str("clientId")); addProperty("zoneName", zone.str("name"))
                        addProperty("durationSeconds", seconds); addProperty("durationUserSeconds", seconds)
                        addProperty("startDate", isoDate(from)); addProperty("endDate", isoDate(from + seconds * 1000L))
                        add("sprinklerSession", JsonArray())
                    })
                }
            })
        }
        (account.irrigation.getAsJsonArray("history") ?: JsonArray().also { account.irrigation.add("history", it) }).add(event)
        return event
    }

    /** A soil sensor's readings over the last week, one a day per depth. */
    private fun soilHistory(duid: String?) = JsonObject().apply {
        // The duid argument is never read, so every sensor gets the same week: each reading is its
        // base plus the days ago, so depth1 goes from 37.0 six days back down to 31.0 today. The
        // cloud answers with the asked sensor's own readings.
        for ((key, base) in listOf("depth1" to 31.0, "depth3" to 42.0, "depth5" to 47.0, "temperature" to 64.0)) {
            add(key, JsonArray().apply {
                for (d in 6 downTo 0) add(JsonObject().apply {
                    addProperty("date", isoDate(System.currentTimeMillis() - d * 86_400_000L)); addProperty("value", base + d)
                })
            })
        }
    }

    /** The water the recorded waterings used between the asked dates (10 gallons a zone run), per controller and measure. */
    private fun waterUsage(state: JsonObject, ex: Exchange) = JsonObject().apply {
        val from = (ex.url.queryParameter("startDate") ?: "1970-01-01") + "T00:00:00.000Z"
        val to = (ex.url.queryParameter("endDate") ?: "2999-12-31") + "T23:59:59.999Z"
        val duids = ex.url.queryParameter("devices")?.split(',')
        val history = (state.getAsJsonArray("history")?.map { it.asJsonObject } ?: emptyList())
            .filter { it.getAsJsonObject("summary").str("startDate")!! in from..to }
        val gallons = history.sumOf { it.getAsJsonObject("summary").get("totalWateringGallon").asDouble }
        addProperty("periodType", ex.url.queryParameter("depth") ?: "daily")
        addProperty("totalPlannedML", gallons * 3785.4); addProperty("totalActualML", gallons * 3785.4); addProperty("totalDiffML", 0.0)
        addProperty("totalActualGL", gallons); addProperty("totalPlannedG", gallons); addProperty("totalDiffGL", 0.0)
        addProperty("startDate", from); addProperty("endDate", to)
        add("components", JsonArray().apply {
            controllers(state).entrySet().filter { duids == null || it.key in duids }.forEach { (duid, device) ->
                for ((component, unit) in listOf("actualTotalVolG" to 1.0, "actualTotalVolML" to 3785.4, "diffTotalVolG" to 0.0, "diffTotalVolML" to 0.0)) add(JsonObject().apply {
                    addProperty("name", device.asJsonObject.str("nickname")); addProperty("duid", duid); addProperty("component", component)
                    add("measures", JsonArray().apply {
                        history.forEach { h -> add(JsonObject().apply {
                            addProperty("period", h.getAsJsonObject("summary").str("startDate"))
                            addProperty("value", h.getAsJsonObject("summary").get("totalWateringGallon").asDouble * unit)
                        }) }
                    })
                    addProperty("total", gallons * unit)
                })
            }
        })
    }

    /** Adds a controller with [zoneCount] enabled zones to the account (also listed among its devices unless [listed] already). */
    fun addController(account: Account, duid: String, nickname: String, zoneCount: Int, listed: Boolean = false): JsonObject {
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
                addProperty("wateringMode", "on")
                addProperty("numZones", zoneCount)
                add("zones", zones)
                add("soilSensors", JsonArray())
            })
        }
        controllers(account.irrigation).add(duid, device)
        if (!listed) account.devices.add(JsonObject().apply {
            addProperty("duid", duid)
            addProperty("clientId", device.str("clientId"))
            addProperty("federatedIdentity", account.id)
            addProperty("locationId", device.getAsJsonObject("location").str("id"))
            addProperty("nickname", nickname)
            addProperty("deviceType", "HYD")
            addProperty("connected", true)
            addProperty("createdAt", 1L); addProperty("updatedAt", 1L); addProperty("status", 1)
        })
        return device
    }

    /** Adds a paired soil sensor (its own device, [duid]) to the controller [parent]. */
    fun addSoilSensor(account: Account, parent: String, duid: String, clientId: String, nickname: String): JsonObject {
        val sensor = JsonObject().apply {
            addProperty("duid", duid)
            addProperty("nickname", nickname)
            addProperty("clientId", clientId)
            addProperty("type", "slsr")
            add("parent", JsonObject().apply { addProperty("duid", parent) })
            addProperty("powerSource", "battery")
            addProperty("connected", true)
            add("soilSensor", JsonObject().apply {
                addProperty("depth1", 31.0); addProperty("depth3", 42.0); addProperty("depth5", 47.0)
                addProperty("temp", 64.0); addProperty("lastReport", isoDate(System.currentTimeMillis()))
            })
            add("zonesLinked", JsonArray())
        }
        controller(account.irrigation, parent)!!.getAsJsonObject("irrigation").getAsJsonArray("soilSensors").add(sensor)
        return sensor
    }

    private fun sensor(state: JsonObject, duid: String?): JsonObject? =
        controllers(state).entrySet().flatMap { it.value.asJsonObject.getAsJsonObject("irrigation").getAsJsonArray("soilSensors") }
            .map { it.asJsonObject }.firstOrNull { it.str("duid") == duid }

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
        sensor(state, s[1])?.let { sensor ->
            if (s.size == 2 && ex.method == "POST") ex.json.str("nickname")?.let { sensor.addProperty("nickname", it) }
            return ok(sensor.deepCopy())
        }
        val device = controller(state, s[1]) ?: return failure(404, "NotFound", "no such device ${s[1]}")
        val sensors = device.getAsJsonObject("irrigation").getAsJsonArray("soilSensors")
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
            s.size == 4 && s[2] == "sensor" && ex.method == "DELETE" -> {
                sensors.removeAll { it.asJsonObject.str("clientId") == s[3] || it.asJsonObject.str("duid") == s[3] }
                zones.forEach { z -> z.asJsonObject.getAsJsonArray("soilSensors")?.removeAll { it.asJsonObject.str("clientId") == s[3] } }
                noContent()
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
                        // The .invalid top-level domain is reserved and never resolves, so an
                        // upload to this URL cannot succeed, unlike the cloud's answer, which
                        // names a place the media can be sent.
                        addProperty("uploadUrl", "https://media.standin.invalid/${s[1]}/${s[3]}")
                        addProperty("id", UUID.randomUUID().toString())
                    })
                    s.size == 5 && s[4] == "media" && ex.method == "DELETE" -> { zone.add("media", JsonArray()); noContent() }
                    s.size == 6 && s[4] == "sensor" && ex.method == "DELETE" -> {
                        zone.getAsJsonArray("soilSensors")?.removeAll { it.asJsonObject.str("clientId") == s[5] }
                        noContent()
                    }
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
        sprinkler.str("cmd")?.let { cmd -> (state.getAsJsonArray("commands") ?: JsonArray().also { state.add("commands", it) }).add(cmd) }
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
                        // The next run is always 24 hours from the request, whatever days or start
                        // time the schedule holds. The cloud works the time out from the schedule
                        // itself.
                        addProperty("startTime", isoDate(System.currentTimeMillis() + 86_400_000L))
                    }
                } ?: JsonNull.INSTANCE)
            })
        })
    }

    /**
     * These are the same fixed conditions for every controller and day, with 0.4 inches falling
     * only three days back. They do not come from the weather at the device's location.
     */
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
