// Stand-in for the alert services: the cloud's /v3/events(/alerts), the Lambda acknowledge/silence functions, the valve partner's alerts, alarms, alert actions and feedback.
package com.brasaren.smartwater.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse

/** Per-account alert state: the cloud's events, the valve partner's alerts and alarms, and the alert actions and feedback received. */
class AlertState internal constructor() {
    /** AlertFilterEventDtoItem objects, newest last; each keeps its own status flags. */
    val events = ArrayList<JsonObject>()
    /** FloAlert objects by alert id. */
    val floAlerts = LinkedHashMap<String, JsonObject>()
    /** FloAlarm objects by alarm id. */
    val floAlarms = LinkedHashMap<String, JsonObject>()
    /** Feedback bodies received, by alert id. */
    val feedback = LinkedHashMap<String, JsonElement>()
    /** Alert actions (FloAlertDismissRequest bodies) received, newest last. */
    val actions = ArrayList<JsonObject>()
}

private val alertStates = WeakHashMap<Account, AlertState>()

val Account.alertState: AlertState get() = synchronized(alertStates) { alertStates.getOrPut(this) { AlertState() } }

/** Seeds an active alert on a device of this account; returns its id. */
fun Account.addAlert(
    deviceId: String, nickname: String, deviceType: String, locationId: String,
    severity: String, title: String, message: String,
    canSilence: Boolean = true, canDismiss: Boolean = true, eventId: Int = 1000 + alertState.events.size
): String {
    val id = UUID.randomUUID().toString()
    alertState.events.add(JsonObject().apply {
        addProperty("id", id)
        addProperty("eventId", eventId.toString())
        addProperty("title", title)
        addProperty("message", message)
        addProperty("severity", severity)
        addProperty("incidentTimestamp", isoDate(System.currentTimeMillis()))
        addProperty("troubleshootingUri", "https://support.waterco.example/alerts/$eventId")
        add("device", JsonObject().apply {
            addProperty("id", deviceId)
            addProperty("nickname", nickname)
            addProperty("deviceType", deviceType)
            addProperty("locationId", locationId)
        })
        add("status", JsonObject().apply {
            add("actions", JsonObject().apply {
                add("types", JsonArray().apply {
                    if (canDismiss) add("dismiss")
                    if (canSilence) add("silence")
                })
            })
            add("meta", JsonObject().apply { add(deviceType.lowercase(), flags(active = true)) })
        })
    })
    return id
}

private fun flags(active: Boolean, remoteAck: Boolean = false, suppressed: Boolean = false) = JsonObject().apply {
    add("flags", JsonObject().apply {
        addProperty("active", active)
        addProperty("localAck", false)
        addProperty("remoteAck", remoteAck)
        addProperty("suppressed", suppressed)
    })
}

private fun JsonObject.flagsObject(): JsonObject? = getAsJsonObject("status")?.getAsJsonObject("meta")
    ?.entrySet()?.firstOrNull()?.value?.asJsonObject?.getAsJsonObject("flags")

private fun JsonObject.isActive(): Boolean {
    val f = flagsObject() ?: return true
    return f.get("active").asBoolean && !f.get("remoteAck").asBoolean && !f.get("suppressed").asBoolean
}

internal object AlertRoutes {

    /** Cloud: `GET events/alerts` (active alerts) and `GET events` (device logs), with severity/device/location filters. */
    fun cloud(ex: Exchange, accounts: Accounts, p: String): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        if (ex.method != "GET") return notFound(ex)
        val severities = ex.url.queryParameterValues("severity").filterNotNull()
        val devices = ex.url.queryParameterValues("device").filterNotNull()
        val location = ex.url.queryParameter("location")
        val onlyActive = p == "events/alerts"
        val items = JsonArray()
        account.alertState.events.filter { e ->
            val device = e.getAsJsonObject("device")
            (severities.isEmpty() || e.str("severity") in severities) &&
                (devices.isEmpty() || device.str("id") in devices) &&
                (location.isNullOrEmpty() || device.str("locationId") == location) &&
                (!onlyActive || e.isActive())
        }.forEach { items.add(it.deepCopy()) }
        return ok(JsonObject().apply { add("items", items) })
    }

    /** Lambda: acknowledge (remote ack) or silence (suppress) the alert named by pathParameters {duid, alertEventId}. */
    fun lambda(account: Account, body: JsonObject, silence: Boolean): MockResponse {
        val path = body.getAsJsonObject("pathParameters")
            ?: return failure(400, "InvalidParameterException", "pathParameters are required")
        val duid = path.str("duid")
        val alertEventId = path.str("alertEventId")
        val event = account.alertState.events.firstOrNull {
            it.getAsJsonObject("device").str("id") == duid && (it.str("id") == alertEventId || it.str("eventId") == alertEventId)
        } ?: return failure(404, "ResourceNotFoundException", "no alert $alertEventId on $duid")
        val action = if (silence) "silence" else "dismiss"
        if (!event.getAsJsonObject("status").getAsJsonObject("actions").getAsJsonArray("types").any { it.asString == action }) {
            return failure(400, "InvalidParameterException", "alert $alertEventId does not allow $action")
        }
        val flags = event.flagsObject()!!
        if (silence) flags.addProperty("suppressed", true) else {
            flags.addProperty("remoteAck", true)
            flags.addProperty("active", false)
        }
        return ok(JsonObject().apply {
            addProperty("duid", duid)
            addProperty("alertEventId", alertEventId)
            addProperty("status", if (silence) "silenced" else "acknowledged")
        })
    }

    /** Valve partner: alerts, alarms, alert actions and feedback (the valves' commands are FloDevices'). */
    fun flo(ex: Exchange, accounts: Accounts, p: String): MockResponse {
        val s = p.split('/')
        // The app sends these without the cloud token: the alert, alarm or device named decides whose state it is.
        val state = accounts.byToken(ex.header("Authorization"))?.alertState
            ?: stateOwning(accounts, s.getOrNull(2), ex.json.str("deviceId"))
            ?: return failure(404, "NotFound", "no alert, alarm or device ${s.getOrNull(2) ?: ex.json.str("deviceId")}")
        return when {
            ex.method == "POST" && p == "v2/alerts/action" -> dismiss(state, ex.json)
            ex.method == "GET" && s.size == 3 && s[1] == "alerts" ->
                state.floAlerts[s[2]]?.let { ok(it.deepCopy()) } ?: failure(404, "NotFound", "no alert ${s[2]}")
            ex.method == "GET" && s.size == 3 && s[1] == "alarms" ->
                state.floAlarms[s[2]]?.let { ok(it.deepCopy()) } ?: failure(404, "NotFound", "no alarm ${s[2]}")
            s.size == 4 && s[1] == "alerts" && (s[3] == "userFeedback" || s[3] == "feedback") -> {
                val alert = state.floAlerts[s[2]] ?: return failure(404, "NotFound", "no alert ${s[2]}")
                state.feedback[s[2]] = ex.json.deepCopy()
                alert.add("userFeedback", JsonArray().apply { add(ex.json.deepCopy()) })
                noContent()
            }
            else -> notFound(ex)
        }
    }

    /** The state of this stand-in's account (not an earlier stand-in's) holding the alert, alarm or device. */
    private fun stateOwning(accounts: Accounts, id: String?, deviceId: String?): AlertState? = synchronized(alertStates) {
        alertStates.entries.filter { accounts.find(it.key.email) === it.key }.map { it.value }.firstOrNull { st ->
            id != null && (id in st.floAlerts || id in st.floAlarms) ||
                deviceId != null && st.floAlerts.values.any { it.str("deviceId") == deviceId }
        }
    }

    /** FloAlertDismissRequest {deviceId, alarmIds, snoozeSeconds}: resolves the device's triggered alerts of those alarms. */
    private fun dismiss(state: AlertState, body: JsonObject): MockResponse {
        val deviceId = body.str("deviceId") ?: return failure(400, "BadRequest", "deviceId is required")
        val alarmIds = body.getAsJsonArray("alarmIds")?.map { it.asInt }.orEmpty()
        state.actions.add(body.deepCopy())
        state.floAlerts.values.filter {
            it.str("deviceId") == deviceId && it.getAsJsonObject("alarm")?.get("id")?.asInt in alarmIds
        }.forEach { it.addProperty("status", "resolved") }
        state.events.filter {
            it.getAsJsonObject("device").str("id") == deviceId && it.str("eventId")?.toIntOrNull() in alarmIds
        }.forEach { it.flagsObject()?.apply { addProperty("remoteAck", true); addProperty("active", false) } }
        return noContent()
    }
}
