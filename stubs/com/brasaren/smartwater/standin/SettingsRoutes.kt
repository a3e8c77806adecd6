// Stand-in for the account and settings calls: sign-out and account deletion, push-token removal, health/burst-protect routines, voice-assistant integrations, linking a valve-service account, and a home's safety limit (UPDATE_LOCATION).
package com.brasaren.smartwater.standin

import com.google.gson.JsonObject
import java.util.UUID
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse

/** Per-account settings state: routines by location, linked voice assistants. */
class SettingsState internal constructor() {
    /** Health-protect switch by location id. */
    val healthProtect = HashMap<String, Boolean>()
    /** Burst-protect switch by location id. */
    val burstProtect = HashMap<String, Boolean>()
    /** Voice assistants ("google-assistant", "alexa") linked to this account, with the e-mail they are linked with. */
    val assistants = HashMap<String, String>()
}

private val settingsStates = WeakHashMap<Account, SettingsState>()
private val floPartners = WeakHashMap<Accounts, HashMap<String, String>>()

val Account.settingsState: SettingsState get() = synchronized(settingsStates) { settingsStates.getOrPut(this) { SettingsState() } }

/** The valve service's own accounts: password by e-mail (lower case). */
val Accounts.floPartnerAccounts: HashMap<String, String> get() = synchronized(floPartners) { floPartners.getOrPut(this) { HashMap() } }

/** The shadow the faucet functions keep for [clientId] (VakRoutes.kt): {state: {reported, desired}}. */
fun Account.shadow(clientId: String): JsonObject = VakRoutes.shadow(this, clientId)

internal object SettingsRoutes {

    /** Cloud paths (after /v1/ or /v3/); null when the path is not one of these. */
    fun cloud(ex: Exchange, accounts: Accounts, p: String): MockResponse? {
        val s = p.split('/')
        return when {
            ex.method == "DELETE" && p == "oauth2/token" ->
                if (accounts.signOut(ex.json.str("refresh_token")) != null) noContent()
                else failure(400, "NotAuthorizedException", "Invalid Refresh Token")
            ex.method == "DELETE" && p == "users/me" -> withAccount(ex, accounts) { accounts.delete(it); noContent() }
            p == "actions/routine/healthprotect" || p == "actions/routine/burstprotect" ->
                withAccount(ex, accounts) { routine(ex, it, s[2]) }
            s.size == 4 && s[0] == "user" && s[2] == "integration" -> withAccount(ex, accounts) { integration(ex, it, s[1], s[3]) }
            ex.method == "POST" && (p == "user/me/sync/flo" || p == "user/me/sync/flo/new") ->
                withAccount(ex, accounts) { link(ex, accounts, it, create = p.endsWith("/new")) }
            ex.method == "DELETE" && p == "users/me/unlink" -> withAccount(ex, accounts) {
                if (it.floSync?.str("email").isNullOrEmpty()) failure(404, "NotFound", "no valve-service account is linked")
                else { it.floSync = unlinked(); noContent() }
            }
            else -> null
        }
    }

    /** Lambda DELETE_TOKEN: forgets the push token in body {token}. */
    fun deletePushToken(account: Account, body: JsonObject): MockResponse {
        val token = body.str("token") ?: return failure(400, "InvalidParameterException", "token is required")
        if (!account.pushTokens.remove(token)) return failure(404, "ResourceNotFoundException", "unknown token")
        return ok(JsonObject().apply { addProperty("token", token); addProperty("deleted", true) })
    }

    /** Lambda UPDATE_LOCATION: the app's Location (locationId, nickname, safetyLimitTemp, isSafetyModeEnabled) saved on the home. */
    fun updateLocation(account: Account, body: JsonObject): MockResponse {
        val id = body.str("locationId") ?: return failure(400, "InvalidParameterException", "locationId is required")
        val loc = account.locations.map { it.asJsonObject }.firstOrNull { it.str("id") == id }
            ?: return failure(404, "ResourceNotFoundException", "Location not found: $id")
        body.str("nickname")?.takeIf { it.isNotBlank() }?.let { loc.addProperty("name", it) }
        val preferences = loc.getAsJsonObject("preferences") ?: JsonObject().also { loc.add("preferences", it) }
        body.get("safetyLimitTemp")?.takeIf { !it.isJsonNull }?.let { preferences.addProperty("safetyLimitTemp", it.asDouble) }
        body.get("isSafetyModeEnabled")?.takeIf { !it.isJsonNull }?.let { preferences.addProperty("safetyModeEnabled", it.asBoolean) }
        return ok(body.deepCopy())
    }

    /** Valve partner `GET v2/users/register?email`: whether the e-mail has a valve-service account. */
    fun floRegister(ex: Exchange, accounts: Accounts): MockResponse {
        val email = ex.url.queryParameter("email")?.trim()?.lowercase() ?: return failure(400, "BadRequest", "email is required")
        return ok(JsonObject().apply {
            addProperty("isPending", false)
            addProperty("isRegistered", email in accounts.floPartnerAccounts)
        })
    }

    /** The sync record the service keeps once a valve-service account is unlinked: its fields empty. */
    private fun unlinked() = JsonObject().apply {
        addProperty("id", "")
        addProperty("email", "")
        add("account", JsonObject().apply { addProperty("id", "") })
    }

    private fun withAccount(ex: Exchange, accounts: Accounts, answer: (Account) -> MockResponse): MockResponse =
        accounts.byToken(ex.header("Authorization"))?.let(answer) ?: unauthorized()

    private fun routine(ex: Exchange, account: Account, name: String): MockResponse {
        val field = if (name == "healthprotect") "healthProtect" else "burstProtect"
        val store = if (name == "healthprotect") account.settingsState.healthProtect else account.settingsState.burstProtect
        val locationId = (if (ex.method == "GET") ex.url.queryParameter("location") else ex.json.str("locationId"))
            ?: return failure(400, "BadRequest", "location is required")
        if (account.locations.none { it.asJsonObject.str("id") == locationId } && account.locations.size() > 0) {
            return failure(404, "NotFound", "no location $locationId")
        }
        if (ex.method == "POST") {
            store[locationId] = ex.json.get(field)?.asBoolean ?: return failure(400, "BadRequest", "$field is required")
        } else if (ex.method != "GET") return notFound(ex)
        return ok(JsonObject().apply {
            addProperty("routine", name)
            addProperty(field, store[locationId] ?: false)
            addProperty("locationId", locationId)
            addProperty("modified", System.currentTimeMillis())
        })
    }

    private fun integration(ex: Exchange, account: Account, clientId: String, assistant: String): MockResponse {
        if (!account.id.endsWith(clientId)) return failure(403, "Forbidden", "not your integrations")
        val linked = account.settingsState.assistants
        return when (ex.method) {
            "GET" -> ok(JsonObject().apply {
                addProperty("id", "$clientId-$assistant")
                addProperty("status", if (assistant in linked) "linked" else "unlinked")
                add("context", JsonObject().apply { addProperty("email", linked[assistant]) })
            })
            "DELETE" -> if (linked.remove(assistant) != null) noContent() else failure(404, "NotFound", "$assistant is not linked")
            else -> notFound(ex)
        }
    }

    /** Links (or creates and links) the valve-service account named by {email, password}. */
    private fun link(ex: Exchange, accounts: Accounts, account: Account, create: Boolean): MockResponse {
        val email = ex.json.str("email")?.trim()?.lowercase() ?: return failure(400, "BadRequest", "email is required")
        val password = ex.json.str("password") ?: return failure(400, "BadRequest", "password is required")
        val partners = accounts.floPartnerAccounts
        if (create) {
            if (email in partners) return failure(409, "AlreadyRegistered", "email is already registered")
            partners[email] = password
        } else if (partners[email] != password) {
            return failure(401, "InvalidCredentials", "invalid e-mail or password")
        }
        account.floSync = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("email", email)
            add("account", JsonObject().apply { addProperty("id", UUID.randomUUID().toString()) })
        }
        return noContent()
    }
}
