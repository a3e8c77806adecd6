// Stand-in for a newly set-up irrigation controller's "learn your home" action (/v1/action with routine learnyourhome
// and the controller's duid): the controller updates its firmware and detects its zones, done by the first status check.
package com.brasaren.smartwater.standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

internal object IrrigationSetupRoutes {

    /** The account's controller actions by id. */
    private fun actions(account: Account): JsonObject =
        account.irrigation.getAsJsonObject("actions") ?: JsonObject().also { account.irrigation.add("actions", it) }

    /** POST action for a controller's learn-your-home, or action/{id} for one this stand-in started. */
    fun owns(ex: Exchange, accounts: Accounts, p: String): Boolean = when {
        ex.method == "POST" && p == "action" -> ex.json.str("routine") == "learnyourhome" && ex.json.has("duid")
        p.startsWith("action/") -> accounts.byToken(ex.header("Authorization"))?.let { actions(it).has(p.removePrefix("action/")) } == true
        else -> false
    }

    fun handle(ex: Exchange, accounts: Accounts, p: String): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        if (ex.method == "POST") {
            val duid = ex.json.str("duid")!!
            if (account.irrigation.getAsJsonObject("controllers")?.has(duid) != true) return failure(404, "NotFound", "no such device $duid")
            val id = UUID.randomUUID().toString()
            actions(account).add(id, action(id, duid, "running"))
            return ok(JsonObject().apply { addProperty("id", id) })
        }
        val id = p.removePrefix("action/")
        val action = actions(account).getAsJsonObject(id)
        return when (ex.method) {
            "GET" -> {
                if (action.str("status") == "running") actions(account).add(id, action(id, action.str("ref")!!, "complete").also {
                    it.addProperty("created", action.str("created"))
                })
                ok(actions(account).getAsJsonObject(id).deepCopy())
            }
            "DELETE" -> { action.addProperty("status", "aborted"); noContent() }
            else -> notFound(ex)
        }
    }

    /** The action with its steps (start, firmware upgrade, zone audit, stop), all in [status] ("running": still waiting). */
    private fun action(id: String, duid: String, status: String) = JsonObject().apply {
        val now = isoDate(System.currentTimeMillis())
        addProperty("id", id)
        addProperty("ref", duid)
        addProperty("routine", "learnyourhome")
        addProperty("created", now)
        addProperty("modified", now)
        addProperty("status", status)
        add("steps", JsonArray().apply {
            listOf("start", "fwUpgrade", "audit", "stop").forEach { type ->
                add(JsonObject().apply {
                    addProperty("type", type)
                    addProperty("status", if (status == "complete") "complete" else "waiting")
                    addProperty("timestamp", now)
                    add("input", JsonObject().apply { addProperty("duid", duid) })
                })
            }
        })
        add("error", JsonNull.INSTANCE)
    }
}
