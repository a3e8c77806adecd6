// Stand-in for the valve partner's API (FLO_BASE_API_ENDPOINT): the Firestore session token, the account sync record, and password-reset requests.
package com.brasaren.smartwater.standin

import com.google.gson.JsonObject
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

internal class FloRoutes(private val accounts: Accounts) {

    private val firebaseTokens = HashMap<String, Account>()
    val devices = FloDevices(accounts)

    /** The account a custom token from `v2/session/firestore` was made for, or null. */
    fun accountForFirebaseToken(token: String): Account? = synchronized(accounts) { firebaseTokens[token] }

    fun handle(ex: Exchange): MockResponse {
        val p = ex.path.removePrefix("/api/").trimEnd('/')
        return when {
            ex.method == "POST" && p == "v2/session/firestore" -> firestoreSession(ex)
            ex.method == "GET" && p == "v2/moen/sync/me" -> syncMe(ex)
            ex.method == "POST" && p == "v1/users/requestreset/user" -> requestReset(ex)
            HomeModeRoutes.owns(ex, p) -> HomeModeRoutes.handle(accounts.byToken(ex.header("Authorization")) ?: devices.owner, ex, p)
            devices.owns(p) -> devices.handle(ex)
            p.startsWith("v2/alerts") || p.startsWith("v2/alarms/") -> AlertRoutes.flo(ex, accounts, p)
            ex.method == "GET" && p == "v2/users/register" -> SettingsRoutes.floRegister(ex, accounts)
            devices.handles(ex) -> devices.handle(ex)
            else -> notFound(ex)
        }
    }

    private fun firestoreSession(ex: Exchange): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: devices.owner ?: return unauthorized()
        // a custom token the Firebase Auth stand-in reads: a JWT whose uid names the user
        val token = accounts.jwt(JsonObject().apply { addProperty("uid", account.id); addProperty("jti", UUID.randomUUID().toString()) })
        firebaseTokens[token] = account
        return ok(JsonObject().apply { addProperty("token", token) })
    }

    private fun syncMe(ex: Exchange): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: accounts.lastSignedIn() ?: devices.owner ?: return unauthorized()
        val sync = account.floSync ?: return failure(404, "NotFound", "no valve-service account is synced with this user")
        return ok(sync.deepCopy())
    }

    private fun requestReset(ex: Exchange): MockResponse {
        val account = accounts.find(ex.json.str("email") ?: "")
            ?: return failure(404, "UserNotFound", "User not found")
        accounts.sendResetCode(account)
        return ok(JsonObject().apply { addProperty("success", true) })
    }
}
