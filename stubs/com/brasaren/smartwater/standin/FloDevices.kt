// Stand-in for the valve partner's device API (FLO_BASE_API_ENDPOINT v2): valves and water-detector pucks, their locations, health tests, schedules, action rules, usage and fixtures, plus their live status in the Firestore stand-in.
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.DELETE_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_DEVICE_ENDPOINT_V1
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse

/** What the partner service keeps for one account: its devices (by id), locations (by id), fixtures and usage events. */
class FloState {
    val devices = LinkedHashMap<String, JsonObject>()
    val locations = LinkedHashMap<String, JsonObject>()
    val healthTests = HashMap<String, JsonObject>()
    val actionRules = HashMap<String, JsonArray>()
    val alarmSettings = JsonArray()
    var smallDripSensitivity = 2
    /** A drip too small for the meter (its gpm stays 0): a health test finds it as lost pressure. */
    var drip = false
    val events = JsonArray()
    var userId: String = UUID.randomUUID().toString()
}

internal class FloDevices(private val accounts: Accounts) {

    private val gson = Gson()

    /** Status polls a started health test answers "running" before it completes. */
    var healthTestPolls = 1

    /** How long a started health test runs on the device before it completes by itself (the live status then says so). */
    var healthTestMillis = 2_000L

    private val clock = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "flo-device").apply { isDaemon = true } }

    internal var owner: Account? = null
    private val ids = HashSet<String>()

    /** Whether [path] names a device added here (other stand-ins answer for the rest). */
    fun owns(path: String): Boolean = path.split('/').let { it.size >= 3 && it[1] == "devices" && (it[2] in ids || owner?.flo?.devices?.containsKey(it[2]) == true) }

    fun handles(ex: Exchange): Boolean = ex.path.removePrefix("/api/").let {
        it.startsWith("v2/devices") || it.startsWith("v2/locations") || it.startsWith("v2/water/") ||
            it.startsWith("v2/sensors/") || it.startsWith("v2/flodetect") || it.startsWith("v2/users") ||
            it.startsWith("v2/lists") || it == "v2/alarms" || it == "v2/presence/me"
    }

    fun handle(ex: Exchange): MockResponse {
        // the app's partner-API client sends no user token: the user is the one the devices were added for
        val account = accounts.byToken(ex.header("Authorization")) ?: owner ?: return unauthorized()
        val flo = account.flo
        val p = ex.path.removePrefix("/api/").trimEnd('/').split('/')
        val m = ex.method
        return when {
            p == listOf("v2", "presence", "me") -> ok(JsonObject())
            p.size == 2 && p[1] == "devices" && m == "GET" -> ex.url.queryParameter("macAddress").let { mac ->
                flo.devices.values.firstOrNull { it.str("macAddress") == mac }?.let { ok(it) } ?: failure(404, "NotFound", "no device $mac") }
            p.size == 3 && p[1] == "devices" && m == "GET" ->
                if (ex.url.queryParameter("expand")?.contains("pairingData") == true) withDevice(flo, p[2]) { ok(withPairingData(it)) } else device(flo, p[2])
            p.size == 3 && p[1] == "devices" && m == "POST" -> update(flo, p[2], ex.json)
            p.size == 3 && p[1] == "devices" && m == "DELETE" ->
                if (flo.devices.remove(p[2]) != null) noContent() else failure(404, "NotFound", "no device ${p[2]}")
            p.size == 4 && p[1] == "devices" && p[3] == "reset" -> withDevice(flo, p[2]) { noContent() }
            p.size == 4 && p[1] == "devices" && p[3] == "fwProperties" && m == "POST" -> withDevice(flo, p[2]) { d -> d.add("fwProperties", merge(d.get("fwProperties"), ex.json)); noContent() }
            p.size == 5 && p[3] == "healthTest" && p[4] == "run" -> runHealthTest(flo, p[2])
            p.size == 4 && p[3] == "healthTest" -> healthTest(flo, p[2], poll = true)
            p.size == 5 && p[3] == "healthTest" -> healthTest(flo, p[2], poll = false)
            p.size == 4 && p[3] == "actionRules" && m == "GET" ->
                ok(JsonObject().apply { add("actionRules", flo.actionRules.getOrPut(p[2]) { JsonArray() }) })
            p.size == 4 && p[3] == "actionRules" && m == "POST" -> {
                val rules = flo.actionRules.getOrPut(p[2]) { JsonArray() }
                ex.json.getAsJsonArray("actionRules")?.forEach { r ->
                    rules.add(r.asJsonObject.deepCopy().apply { addProperty("id", UUID.randomUUID().toString()) })
                }
                ok(JsonObject().apply { add("actionRules", rules) })
            }
            p.size == 5 && p[3] == "actionRules" && m == "DELETE" -> {
                flo.actionRules[p[2]]?.removeAll { it.asJsonObject.str("id") == p[4] }
                noContent()
            }
            p.size == 5 && p[3] == "pes" && p[4] == "schedule" -> withDevice(flo, p[2]) { d ->
                val item = ex.json.deepCopy().apply { addProperty("id", UUID.randomUUID().toString()) }
                schedule(d).getAsJsonArray("items").add(item)
                ok(item)
            }
            p.size == 6 && p[3] == "pes" && p[5] == "sync" -> withDevice(flo, p[2]) { noContent() }
            p.size == 6 && p[3] == "pes" && m == "DELETE" -> withDevice(flo, p[2]) { d ->
                schedule(d).getAsJsonArray("items").removeAll { it.asJsonObject.str("id") == p[5] }
                noContent()
            }
            p.size == 3 && p[1] == "locations" && m == "GET" ->
                flo.locations[p[2]]?.let { ok(it) } ?: failure(404, "NotFound", "no location ${p[2]}")
            p.size == 3 && p[1] == "locations" && m == "POST" -> flo.locations[p[2]]?.let { loc ->
                ex.json.entrySet().forEach { (k, v) -> loc.add(k, v) }
                ok(loc)
            } ?: failure(404, "NotFound", "no location ${p[2]}")
            p.size == 2 && p[1] == "locations" && m == "POST" -> UUID.randomUUID().toString().let { id ->
                ok(ex.json.deepCopy().apply { addProperty("id", id) }.also { flo.locations[id] = it }) }
            p.size == 2 && p[1] == "locations" -> ok(JsonObject().apply {
                add("items", JsonArray().apply { flo.locations.values.forEach { add(it) } })
            })
            p.size == 3 && p[2] == "metrics" -> metrics(flo, ex)
            p == listOf("v2", "water", "consumption") -> consumption(flo, ex)
            p == listOf("v2", "flodetect", "fixtures") -> fixtures(flo, ex)
            p == listOf("v2", "flodetect", "events") -> eventList(flo, ex)
            p.size == 4 && p[1] == "flodetect" && p[2] == "events" -> classify(flo, p[3], ex.json)
            p == listOf("v2", "alarms") -> ok(JsonObject().apply { add("items", alarms()) })
            // the user by id, or by e-mail (v2/users?email=)
            p.size in 2..3 && p[1] == "users" && m == "GET" -> ok(user(flo, account))
            // each setting replaces the one of its alarm and system mode; the answer is the user with the settings now held
            p.size == 4 && p[1] == "users" && p[3] == "alarmSettings" -> {
                ex.json.getAsJsonArray("items")?.forEach { item ->
                    item.asJsonObject.get("smallDripSensitivity")?.let { flo.smallDripSensitivity = it.asInt }
                    item.asJsonObject.getAsJsonArray("settings")?.forEach { s ->
                        fun key(e: JsonElement) = listOf(e.asJsonObject.get("alarmId"), e.asJsonObject.get("systemMode"))
                        (flo.alarmSettings.size() - 1 downTo 0).filter { key(flo.alarmSettings[it]) == key(s) }.forEach { flo.alarmSettings.remove(it) }
                        flo.alarmSettings.add(s)
                    }
                }
                ok(user(flo, account))
            }
            p.size >= 3 && p[1] == "lists" && p[2] == "flodetect_predicted_feedback" -> ok(JsonObject().apply {
                // the fixtures a usage event can be classified as, keyed by fixture id
                add("items", JsonArray().apply {
                    FIXTURES.forEach { (id, name) ->
                        add(JsonObject().apply { addProperty("key", id.toString()); addProperty("shortDisplay", name); addProperty("longDisplay", name) })
                    }
                })
            })
            p.size >= 3 && p[1] == "lists" && p[2] == "device_model_flo_device_v2" -> ok(JsonObject().apply {
                // the valve's models, by pipe size
                add("items", JsonArray().apply {
                    listOf("075" to "3/4 in. valve", "100" to "1 in. valve", "125" to "1-1/4 in. valve").forEach { (size, name) ->
                        add(JsonObject().apply { addProperty("key", "flo_device_${size}_v2"); addProperty("shortDisplay", name); addProperty("longDisplay", name) })
                    }
                })
            })
            p.size >= 2 && p[1] == "lists" -> ok(JsonObject().apply {
                add("items", JsonArray().apply {
                    listOf("sprinklers", "drip", "none").forEach { key ->
                        add(JsonObject().apply { addProperty("key", key); addProperty("shortDisplay", key); addProperty("longDisplay", key) })
                    }
                })
            })
            else -> notFound(ex)
        }
    }

    /** Adds a valve (or a puck when [deviceType] is "puck_oem") in a new partner location; returns the device id. */
    fun addDevice(account: Account, nickname: String, macAddress: String, deviceType: String = "flo_device_v2"): String {
        owner = account
        val flo = account.flo
        val locationId = flo.locations.keys.firstOrNull() ?: UUID.randomUUID().toString().also { id ->
            flo.locations[id] = JsonObject().apply {
                addProperty("id", id); addProperty("nickname", "Home"); addProperty("address", "1 Main St")
                addProperty("city", "Springfield"); addProperty("timezone", "UTC"); addProperty("gallonsPerDayGoal", 80.0)
                addProperty("occupants", 2); addProperty("showerBathCount", 1); addProperty("toiletCount", 1); addProperty("stories", 1)
                add("systemMode", JsonObject().apply { addProperty("target", "home") })
            }
        }
        val id = UUID.randomUUID().toString()
        ids += id
        flo.devices[id] = JsonObject().apply {
            addProperty("id", id); addProperty("nickname", nickname); addProperty("deviceType", deviceType)
            addProperty("macAddress", macAddress); addProperty("fwVersion", "6.1.0"); addProperty("serialNumber", "SN$macAddress")
            addProperty("isConnected", true)
            add("connectivity", JsonObject().apply { addProperty("ssid", "home-wifi"); addProperty("rssi", -55.0) })
            add("telemetry", JsonObject().apply {
                add("current", JsonObject().apply {
                    addProperty("humidity", 40.0); addProperty("tempF", 68.0); addProperty("psi", 55.0); addProperty("gpm", 0.0)
                })
            })
            add("installStatus", JsonObject().apply { addProperty("isInstalled", true) })
            add("systemMode", JsonObject().apply {
                addProperty("isLocked", false); addProperty("target", "home"); addProperty("revertScheduledAt", "")
            })
            add("valve", JsonObject().apply { addProperty("target", "open"); addProperty("lastKnown", "open") })
            add("healthTest", JsonObject().apply {
                add("config", JsonObject().apply {
                    addProperty("start", "08:00"); addProperty("timesPerDay", 1); addProperty("end", "13:00"); addProperty("enabled", false)
                })
            })
            add("fwProperties", JsonObject().apply {
                addProperty("alarm_shutoff_time_epoch_sec", "-1"); addProperty("flosense_state", "active")
            })
            add("floSense", JsonObject().apply {
                addProperty("shutoffLevel", 3)
                add("availableLevels", JsonArray().apply {
                    for (level in 1..5) add(JsonObject().apply {
                        addProperty("level", level); addProperty("displayName", "Level $level")
                        addProperty("floProtectCoverage", false); addProperty("displayOrder", level)
                    })
                })
            })
            add("pes", JsonObject().apply {
                add("schedule", JsonObject().apply {
                    add("items", JsonArray())
                    // the limits a new manual override starts from
                    add("defaults", JsonObject().apply {
                        for ((name, d) in listOf("flowRate" to listOf(0.1, 0.1, 20.0, 5.0), "flowRateDuration" to listOf(1.0, 1.0, 60.0, 5.0),
                            "eventDuration" to listOf(1.0, 1.0, 240.0, 60.0), "eventVolume" to listOf(1.0, 1.0, 500.0, 50.0))) {
                            add(name, JsonObject().apply { addProperty("step", d[0]); addProperty("min", d[1]); addProperty("max", d[2]); addProperty("value", d[3]) })
                        }
                    })
                })
            })
            addProperty("irrigationType", "sprinklers"); addProperty("prvInstallation", "none"); addProperty("purchaseLocation", "store")
            add("location", JsonObject().apply { addProperty("id", locationId) })
        }
        val start = System.currentTimeMillis() - 3_600_000
        flo.events.add(JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("macAddress", macAddress)
            addProperty("startAt", isoDate(start)); addProperty("endAt", isoDate(start + 300_000))
            addProperty("totalGal", 12.5); addProperty("duration", 300.0)
            add("predicted", fixture(1)); add("feedback", JsonNull.INSTANCE)
        })
        publish(flo.devices[id]!!)
        linkToCloud(account, id, nickname, deviceType, flo.locations[locationId]!!)
        return id
    }

    /**
     * What the vendor cloud knows of a valve the user has: the partner account synced with this user, a home
     * location linked to the partner location, and the device (clientId = the partner's device id) in it.
     */
    private fun linkToCloud(account: Account, id: String, nickname: String, deviceType: String, floLocation: JsonObject) {
        if (account.floSync == null) account.floSync = JsonObject().apply {
            addProperty("id", account.flo.userId); addProperty("email", account.email)
            add("account", JsonObject().apply { addProperty("id", account.flo.userId) })
        }
        val home = account.locations.map { it.asJsonObject }.firstOrNull() ?: JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("name", floLocation.str("nickname"))
            addProperty("address", floLocation.str("address")); addProperty("city", floLocation.str("city"))
            addProperty("timeZone", "UTC"); add("account", JsonObject().apply { addProperty("id", account.id) })
        }.also { account.locations.add(it) }
        home.add("linkedLocations", JsonObject().apply { add("flo", floLocation) })
        val now = System.currentTimeMillis()
        account.devices.add(JsonObject().apply {
            addProperty("clientId", id); addProperty("federatedIdentity", account.id); addProperty("locationId", home.str("id"))
            addProperty("nickname", nickname); addProperty("deviceType", if (deviceType == "puck_oem") "PUK" else "FLO")
            addProperty("connected", true); addProperty("duid", id); addProperty("createdAt", now); addProperty("updatedAt", now)
            addProperty("status", 1)
        })
    }

    private fun device(flo: FloState, id: String): MockResponse =
        flo.devices[id]?.let { ok(it) } ?: failure(404, "NotFound", "no device $id")

    /** The device with what the app needs to set its Wi-Fi again: the access point and the certificates it offers. */
    private fun withPairingData(d: JsonObject) = d.deepCopy().apply {
        add("pairingData", JsonObject().apply {
            addProperty("apName", "Flo-" + d.str("macAddress")!!.takeLast(4)); addProperty("macAddress", d.str("macAddress"))
            addProperty("loginToken", UUID.randomUUID().toString())
            for (k in listOf("clientCert", "clientKey", "serverCert", "websocketCert", "websocketCertDer", "websocketKey")) addProperty(k, "standin-$k")
            add("firestore", JsonObject().apply { addProperty("token", "") })
        })
    }

    private inline fun withDevice(flo: FloState, id: String, block: (JsonObject) -> MockResponse): MockResponse =
        flo.devices[id]?.let(block) ?: failure(404, "NotFound", "no device $id")

    /** A partial update: each field the app sent replaces the device's; the valve moves to its target at once. */
    private fun update(flo: FloState, id: String, body: JsonObject): MockResponse = withDevice(flo, id) { d ->
        for ((k, v) in body.entrySet()) {
            when (k) {
                "valve" -> d.getAsJsonObject("valve").apply {
                    addProperty("target", v.asJsonObject.str("target")); addProperty("lastKnown", v.asJsonObject.str("target"))
                }
                "systemMode" -> d.getAsJsonObject("systemMode").addProperty("target", v.asJsonObject.str("target"))
                "floSense", "healthTest", "hardwareThresholds" -> d.add(k, merge(d.get(k), v))
                else -> d.add(k, v)
            }
        }
        if (body.has("valve")) {
            // closing the valve stops a running health test, as the device does ("-2": cancelled)
            flo.healthTests[id]?.takeIf { it.str("status") == "running" }?.apply {
                addProperty("status", "canceled"); addProperty("leakType", "-2")
            }
        }
        publish(d, flo.healthTests[id])
        ok(d)
    }

    private fun merge(old: JsonElement?, new: JsonElement): JsonElement {
        if (old == null || !old.isJsonObject || !new.isJsonObject) return new
        return old.asJsonObject.deepCopy().apply { new.asJsonObject.entrySet().forEach { (k, v) -> add(k, merge(get(k), v)) } }
    }

    private fun runHealthTest(flo: FloState, id: String): MockResponse = withDevice(flo, id) { d ->
        val now = isoDate(System.currentTimeMillis())
        val test = JsonObject().apply {
            addProperty("roundId", UUID.randomUUID().toString()); addProperty("deviceId", id)
            addProperty("status", "running"); addProperty("type", "manual"); addProperty("leakType", "")
            addProperty("leakLossMinGal", 0.0); addProperty("leakLossMaxGal", 0.0)
            addProperty("startPressure", d.getAsJsonObject("telemetry").getAsJsonObject("current").get("psi").asDouble)
            addProperty("endPressure", 0.0); addProperty("created", now); addProperty("updated", now)
            addProperty("startDate", now); addProperty("polls", 0)
        }
        flo.healthTests[id] = test
        publish(d, test)
        clock.schedule({ synchronized(accounts) { if (test.str("status") == "running") complete(flo, d, test) } }, healthTestMillis, TimeUnit.MILLISECONDS)
        ok(plain(test))
    }

    /**
     * The device's latest test. While it runs, each status poll counts; after [healthTestPolls] the test
     * completes: no pressure lost for a valve whose pressure holds, a small drip when the home drips or the device reports flow.
     */
    private fun healthTest(flo: FloState, id: String, poll: Boolean): MockResponse = withDevice(flo, id) { d ->
        val test = flo.healthTests[id] ?: return@withDevice failure(404, "NotFound", "no health test for $id")
        if (poll && test.str("status") == "running") {
            val polls = test.get("polls").asInt + 1
            test.addProperty("polls", polls)
            if (polls > healthTestPolls) complete(flo, d, test)
        }
        ok(plain(test))
    }

    /** The test's result: no pressure lost for a valve whose pressure holds ("-1"), a small drip ("1") when the home drips or the device reports flow. */
    private fun complete(flo: FloState, d: JsonObject, test: JsonObject) {
        val current = d.getAsJsonObject("telemetry").getAsJsonObject("current")
        val flowing = flo.drip || current.get("gpm").asDouble > 0.0
        val end = isoDate(System.currentTimeMillis())
        test.addProperty("status", "completed")
        test.addProperty("leakType", if (flowing) "1" else "-1")
        test.addProperty("leakLossMinGal", if (flowing) 0.5 else 0.0)
        test.addProperty("leakLossMaxGal", if (flowing) 1.5 else 0.0)
        test.addProperty("endPressure", test.get("startPressure").asDouble - if (flowing) 5.0 else 0.0)
        test.addProperty("endDate", end); test.addProperty("updated", end)
        publish(d, test)
    }

    private fun plain(test: JsonObject) = test.deepCopy().apply { remove("polls") }

    private fun schedule(d: JsonObject): JsonObject = d.getAsJsonObject("pes").getAsJsonObject("schedule")

    private fun metrics(flo: FloState, ex: Exchange): MockResponse {
        val mac = ex.url.queryParameter("macAddress")
        flo.devices.values.firstOrNull { it.str("macAddress") == mac } ?: return failure(404, "NotFound", "no device $mac")
        val items = JsonArray()
        // Every metrics call gets the same 24 hourly rows for the current day, whatever period the
        // request asks for. The pressure is a fixed 55 psi, and 1.2 gpm and 12 gallons appear at
        // hours 0, 6, 12 and 18. Only the macAddress parameter is read. A real meter service
        // reports the readings the device actually recorded over the period asked for.
        for (h in 0 until 24) items.add(JsonObject().apply {
            addProperty("time", LocalDate.now().atStartOfDay().plusHours(h.toLong()).toString() + ":00.000Z")
            addProperty("averagePsi", 55.0); addProperty("averageGpm", if (h % 6 == 0) 1.2 else 0.0)
            addProperty("averageTempF", 68.0); addProperty("averageHumidity", 40.0); addProperty("averageWeatherTempF", 60.0)
            addProperty("sum", if (h % 6 == 0) 12.0 else 0.0)
        })
        return ok(JsonObject().apply { add("params", JsonObject()); add("items", items) })
    }

    /** Usage of the device named by macAddress: one item per usage event. */
    private fun consumption(flo: FloState, ex: Exchange): MockResponse {
        val mac = ex.url.queryParameter("macAddress")
        val items = JsonArray()
        var total = 0.0
        events(flo, mac).forEach { e ->
            val gal = e.get("totalGal").asDouble
            total += gal
            items.add(JsonObject().apply { addProperty("time", e.str("startAt")); addProperty("gallonsConsumed", gal) })
        }
        return ok(JsonObject().apply {
            add("aggregations", JsonObject().apply { addProperty("sumTotalGallonsConsumed", total) })
            add("items", items)
        })
    }

    private fun events(flo: FloState, mac: String?) =
        flo.events.map { it.asJsonObject }.filter { mac == null || it.str("macAddress") == mac }

    /** The fixture an event counts for: the user's classification, else the prediction. */
    private fun fixtureOf(e: JsonObject): Int =
        (e.get("feedback")?.takeIf { it.isJsonObject } ?: e.get("predicted")).asJsonObject.get("id").asInt

    private fun fixtures(flo: FloState, ex: Exchange): MockResponse {
        val mac = ex.url.queryParameter("macAddress")
        val evs = events(flo, mac)
        val sum = evs.sumOf { it.get("totalGal").asDouble }
        val fixtures = JsonArray()
        evs.groupBy { fixtureOf(it) }.forEach { (id, list) ->
            fixtures.add(fixture(id).apply {
                addProperty("totalGallons", list.sumOf { it.get("totalGal").asDouble })
                addProperty("totalEvents", list.size)
                addProperty("totalSeconds", list.sumOf { it.get("duration").asDouble })
                addProperty("sumGallons", sum)
            })
        }
        return ok(JsonObject().apply {
            add("items", JsonArray().apply { add(JsonObject().apply { addProperty("macAddress", mac); add("fixtures", fixtures) }) })
        })
    }

    private fun eventList(flo: FloState, ex: Exchange): MockResponse {
        val mac = ex.url.queryParameter("macAddress")
        return ok(JsonObject().apply {
            add("items", JsonArray().apply {
                add(JsonObject().apply { addProperty("macAddress", mac); add("events", JsonArray().apply { events(flo, mac).forEach { add(it) } }) })
            })
        })
    }

    private fun classify(flo: FloState, eventId: String, body: JsonObject): MockResponse {
        val event = flo.events.map { it.asJsonObject }.firstOrNull { it.str("id") == eventId }
            ?: return failure(404, "NotFound", "no event $eventId")
        val feedback = body.getAsJsonObject("feedback") ?: return failure(400, "BadRequest", "no feedback")
        val id = feedback.get("id")?.asInt ?: return failure(400, "BadRequest", "no fixture id")
        event.add("feedback", fixture(id).apply { add("user", feedback.get("user") ?: JsonObject()) })
        return ok(event)
    }

    private fun fixture(id: Int) = JsonObject().apply {
        addProperty("id", id); addProperty("displayText", FIXTURES[id] ?: "Other")
    }

    private fun user(flo: FloState, account: Account) = JsonObject().apply {
        addProperty("id", flo.userId)
        addProperty("email", account.email)
        add("alarmSettings", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("deviceId", flo.devices.keys.firstOrNull() ?: ""); add("settings", flo.alarmSettings)
                addProperty("smallDripSensitivity", flo.smallDripSensitivity)
            })
        })
    }

    /** The valve's alarms, each sent by every channel in both system modes (e-mail and app on by default). */
    private fun alarms() = JsonArray().apply {
        listOf(10 to "Fast water flow", 11 to "High water usage", 28 to "Small drip detected").forEach { (id, name) ->
            add(JsonObject().apply {
                addProperty("id", id); addProperty("name", name); addProperty("displayName", name); addProperty("severity", "warning")
                addProperty("isInternal", false); addProperty("active", true)
                add("supportOptions", JsonArray()); add("tags", JsonArray().apply { add("flo_device_v2") })
                add("deliveryMedium", JsonObject().apply {
                    addProperty("userConfigurable", true)
                    listOf("sms" to false, "email" to true, "push" to true, "call" to false).forEach { (channel, enabled) ->
                        add(channel, JsonObject().apply {
                            addProperty("supported", true)
                            add("defaultSettings", JsonArray().apply {
                                listOf("home", "away").forEach { mode ->
                                    add(JsonObject().apply { addProperty("systemMode", mode); addProperty("enabled", enabled); addProperty("supported", true) })
                                }
                            })
                        })
                    }
                })
            })
        }
    }

    /** Mirrors the device's live fields into the Firestore stand-in document "devices/{macAddress}"; its deviceId is the MAC address, as the service's is (the app matches its valves by it). */
    private fun publish(d: JsonObject, test: JsonObject? = null) {
        val status = JsonObject().apply {
            addProperty("deviceId", d.str("macAddress")); addProperty("isConnected", d.get("isConnected").asBoolean)
            // a puck has no valve or mode (and reports no rssi until its telemetry comes)
            add("telemetry", d.get("telemetry")); add("connectivity", JsonObject().apply { addProperty("rssi", d.getAsJsonObject("connectivity")?.get("rssi")?.asDouble) })
            d.getAsJsonObject("valve")?.let { v -> add("valve", JsonObject().apply { addProperty("lastKnown", v.str("lastKnown")) }) }
            d.getAsJsonObject("systemMode")?.let { m -> add("systemMode", JsonObject().apply { addProperty("lastKnown", m.str("target")) }) }
            test?.let { t -> add("healthTest", JsonObject().apply { for (k in listOf("status", "roundId", "updated", "type")) addProperty(k, t.str(k)) }) }
        }
        @Suppress("UNCHECKED_CAST")
        FirebaseFirestore.publish("devices/" + d.str("macAddress"), gson.fromJson(status, Map::class.java) as Map<String, Any>)
    }

    companion object {
        /** The cloud's device functions a valve's settings call: rename (UPDATE_DEVICE) and remove (DELETE_DEVICE). */
        val functions = setOf(UPDATE_DEVICE_ENDPOINT_V1, DELETE_DEVICE_ENDPOINT_V1)

        /** Body: {clientId, nickname?}; the device of the account's list is renamed or removed. */
        fun lambda(account: Account, fn: String, body: JsonObject): MockResponse {
            val device = account.devices.map { it.asJsonObject }.firstOrNull { it.str("clientId") == body.str("clientId") }
                ?: return failure(404, "ResourceNotFoundException", "Device not found: ${body.str("clientId")}")
            if (fn == DELETE_DEVICE_ENDPOINT_V1) {
                account.devices.remove(device)
                return ok(device.deepCopy())
            }
            val nickname = body.str("nickname")?.trim()
            if (nickname.isNullOrEmpty()) return failure(400, "InvalidParameterException", "nickname is required")
            device.addProperty("nickname", nickname)
            device.addProperty("updatedAt", System.currentTimeMillis())
            return ok(device.deepCopy())
        }

        private val FIXTURES = mapOf(1 to "Shower", 2 to "Toilet", 3 to "Faucet", 4 to "Appliance", 5 to "Irrigation", 6 to "Pool")
    }
}
