// Stand-in for the cloud calls of the home, devices and locations screens: location create/update/delete, the winterize routine actions, water-sense for all schedules, and the Lambda functions for one device, the default faucet and inspirations (presets and shadows: VakRoutes.kt).
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.GET_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_INSPIRATION_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_USER_DEFAULT_ENDPOINT_V1
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/** What the home screens have sent for one account: winterize state per location and actions, shadows, inspirations. */
class HomeState {
    /** locationId to {winterize, routine, modified, locationId}. */
    val winterize = HashMap<String, JsonObject>()
    /** actionId to {id, routine, locationId, created, modified, status}. */
    val actions = LinkedHashMap<String, JsonObject>()
    /** clientId to the desired state sent through UPDATE_SHADOW. */
    val shadows = HashMap<String, JsonObject>()
    /** The inspirations feed (the app's Inspiration model). */
    val inspirations = JsonArray()
    /** How a routine ends at its first status check: "succeeded", or "failed" (the home's state is then left as it was). */
    var routineOutcome = "succeeded"
}

internal object HomeRoutes {

    val functions = setOf(GET_DEVICE_ENDPOINT_V1, UPDATE_USER_DEFAULT_ENDPOINT_V1, GET_INSPIRATION_ENDPOINT_V1)

    /** Cloud paths these routes answer, after the /v1/ or /v3/ prefix. */
    fun owns(p: String): Boolean =
        p == "location" || p.startsWith("location/") || p == "action" || p.startsWith("action/") ||
            p == "actions/routine/winterize" || p.startsWith("irrigation/enableWaterSense/")

    fun handle(accounts: Accounts, ex: Exchange, p: String): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        val segments = p.split('/')
        return when {
            ex.method == "POST" && p == "location" -> createLocation(account, ex.json)
            ex.method == "POST" && segments.size == 2 && segments[0] == "location" -> updateLocation(account, segments[1], ex.json)
            ex.method == "DELETE" && segments.size == 2 && segments[0] == "location" -> deleteLocation(account, segments[1])
            ex.method == "POST" && p == "action" -> startRoutine(account, ex.json)
            ex.method == "GET" && p == "actions/routine/winterize" -> winterizeStatus(account, ex.url.queryParameter("location"))
            ex.method == "GET" && segments.size == 2 && segments[0] == "action" -> actionStatus(account, segments[1])
            ex.method == "POST" && segments.size == 3 && segments[0] == "irrigation" -> enableWaterSense(account, segments[2])
            else -> notFound(ex)
        }
    }

    fun invoke(account: Account, fn: String?, body: JsonObject): MockResponse =
        when (fn) {
            GET_DEVICE_ENDPOINT_V1 -> device(account, body.str("clientId"))?.let { ok(it.deepCopy()) }
                ?: failure(404, "ResourceNotFoundException", "Device not found: ${body.str("clientId")}")
            UPDATE_USER_DEFAULT_ENDPOINT_V1 -> setDefault(account, body.str("clientId"), body.str("model"))
            GET_INSPIRATION_ENDPOINT_V1 -> ok(account.home.inspirations.deepCopy())
            else -> failure(404, "ResourceNotFoundException", "Function not found: $fn")
        }

    private fun location(account: Account, id: String): JsonObject? =
        account.locations.map { it.asJsonObject }.firstOrNull { it.str("id") == id }

    private fun createLocation(account: Account, b: JsonObject): MockResponse {
        val name = b.str("name")?.trim()
        if (name.isNullOrEmpty()) return failure(400, "InvalidParameterException", "name is required")
        if (account.locations.any { it.asJsonObject.str("name").equals(name, ignoreCase = true) }) {
            return failure(409, "ConflictException", "A location named $name already exists")
        }
        val loc = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("name", name)
            addProperty("postalCode", b.str("postalCode"))
            addProperty("timeZone", b.str("timeZone"))
            add("account", JsonObject().apply { addProperty("id", account.id) })
        }
        account.locations.add(loc)
        return ok(loc.deepCopy())
    }

    /** Takes both the nickname form ({name, postalCode, timeZone}) and the address form (ExtraLocationInfoRequest). */
    private fun updateLocation(account: Account, id: String, b: JsonObject): MockResponse {
        val loc = location(account, id) ?: return failure(404, "NotFound", "Location not found: $id")
        b.str("name")?.trim()?.let { name ->
            if (name.isEmpty()) return failure(400, "InvalidParameterException", "name must not be empty")
            loc.addProperty("name", name)
        }
        for (key in listOf("postalCode", "timeZone", "address", "address2", "city", "state", "country")) {
            b.str(key)?.let { loc.addProperty(key, it) }
        }
        return ok(loc.deepCopy())
    }

    private fun deleteLocation(account: Account, id: String): MockResponse {
        val loc = location(account, id) ?: return failure(404, "NotFound", "Location not found: $id")
        account.locations.remove(loc)
        account.home.winterize.remove(id)
        return noContent()
    }

    /** A routine action (winterize / unwinterize) for a location; it has run by the first status check. */
    private fun startRoutine(account: Account, b: JsonObject): MockResponse {
        val routine = b.str("routine")?.lowercase()
        val locationId = b.str("locationId")
        if (routine.isNullOrEmpty() || locationId == null) return failure(400, "InvalidParameterException", "routine and locationId are required")
        if (location(account, locationId) == null) return failure(404, "NotFound", "Location not found: $locationId")
        if (routine != "winterize" && routine != "unwinterize") return failure(400, "InvalidParameterException", "unknown routine $routine")
        val now = isoDate(System.currentTimeMillis())
        val action = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("routine", routine)
            addProperty("locationId", locationId)
            addProperty("created", now)
            addProperty("modified", now)
            addProperty("status", "running")
        }
        account.home.actions[action.str("id")!!] = action
        return ok(JsonObject().apply {
            addProperty("id", action.str("id"))
            addProperty("routine", routine)
        })
    }

    private fun actionStatus(account: Account, id: String): MockResponse {
        val action = account.home.actions[id] ?: return failure(404, "NotFound", "Action not found: $id")
        if (action.str("status") == "running") {
            val routine = action.str("routine")!!
            action.addProperty("status", account.home.routineOutcome)
            action.addProperty("modified", isoDate(System.currentTimeMillis()))
            if (account.home.routineOutcome == "succeeded") account.home.winterize[action.str("locationId")!!] = JsonObject().apply {
                addProperty("winterize", routine == "winterize")
                addProperty("routine", routine)
                addProperty("modified", System.currentTimeMillis())
                addProperty("locationId", action.str("locationId"))
            }
        }
        return ok(JsonObject().apply {
            for (key in listOf("id", "routine", "created", "modified", "status")) addProperty(key, action.str(key))
        })
    }

    private fun winterizeStatus(account: Account, locationId: String?): MockResponse {
        if (locationId == null || location(account, locationId) == null) {
            return failure(404, "NotFound", "Location not found: $locationId")
        }
        return ok(account.home.winterize[locationId]?.deepCopy() ?: JsonObject().apply {
            addProperty("winterize", false)
            addProperty("routine", "unwinterize")
            addProperty("locationId", locationId)
        })
    }

    /** Turns water-sense on for every scheduled run of the controller: the schedules the irrigation list answers (IrrigationRoutes). */
    private fun enableWaterSense(account: Account, duid: String): MockResponse {
        if (account.devices.none { it.asJsonObject.str("duid") == duid || it.asJsonObject.str("clientId") == duid }) {
            return failure(404, "NotFound", "Device not found: $duid")
        }
        val items = JsonArray()
        account.irrigation.getAsJsonArray("schedules")?.map { it.asJsonObject }
            ?.filter { it.str("duid") == duid && it.str("type") != "manual" }
            ?.forEach { it.addProperty("waterSense", true); items.add(it.deepCopy()) }
        return ok(JsonObject().apply {
            addProperty("total", items.size())
            add("items", items)
        })
    }

    private fun device(account: Account, clientId: String?): JsonObject? =
        account.devices.map { it.asJsonObject }.firstOrNull { it.str("clientId") == clientId }

    /** One default per device type: the chosen device becomes the default faucet, the others of its type stop being it. */
    private fun setDefault(account: Account, clientId: String?, model: String?): MockResponse {
        val chosen = device(account, clientId) ?: return failure(404, "ResourceNotFoundException", "Device not found: $clientId")
        if (model != null && chosen.str("deviceType") != model) {
            return failure(400, "InvalidParameterException", "Device $clientId is not a $model")
        }
        account.devices.map { it.asJsonObject }.filter { it.str("deviceType") == chosen.str("deviceType") }
            .forEach { it.addProperty("defaultFaucet", it === chosen) }
        chosen.addProperty("updatedAt", System.currentTimeMillis())
        return ok(JsonObject().apply {
            addProperty("clientId", clientId)
            addProperty("model", chosen.str("deviceType"))
        })
    }
}
