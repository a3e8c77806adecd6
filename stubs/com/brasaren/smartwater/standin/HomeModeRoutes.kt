// Stand-in for the valve partner's location mode (POST v2/locations/{id}/systemMode): the home's mode chip sets home, away or sleep.
package com.brasaren.smartwater.standin

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

internal object HomeModeRoutes {

    fun owns(ex: Exchange, p: String): Boolean = ex.method == "POST" && Regex("v2/locations/[^/]+/systemMode").matches(p)

    /** Sets the location's mode and its valves' modes to the target sent; answers the location. */
    fun handle(account: Account?, ex: Exchange, p: String): MockResponse {
        val flo = account?.flo ?: return unauthorized()
        val id = p.split('/')[2]
        val location = flo.locations[id] ?: return failure(404, "NotFound", "no location $id")
        val target = ex.json.str("target")
        if (target !in listOf("home", "away", "sleep")) return failure(400, "BadRequest", "unknown mode $target")
        location.add("systemMode", JsonObject().apply {
            addProperty("target", target)
            ex.json.get("revertMinutes")?.takeIf { !it.isJsonNull }?.let { add("revertMinutes", it) }
            ex.json.get("revertMode")?.takeIf { !it.isJsonNull }?.let { add("revertMode", it) }
        })
        // a sleep reverts after the minutes sent, as the service schedules it; other modes have no revert time
        val revertAt = ex.json.get("revertMinutes")?.takeIf { target == "sleep" && !it.isJsonNull }
            ?.let { isoDate(System.currentTimeMillis() + it.asLong * 60_000) } ?: ""
        flo.devices.values.filter { it.getAsJsonObject("location")?.str("id") == id }
            .forEach { it.getAsJsonObject("systemMode")?.apply { addProperty("target", target); addProperty("revertScheduledAt", revertAt) } }
        return ok(location.deepCopy())
    }
}
