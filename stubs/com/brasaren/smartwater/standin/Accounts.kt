// Stand-in account store: in-memory users of the sign-in service, their codes, tokens (signed JWTs) and per-user cloud state.
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.CLIENT_ID
import com.brasaren.smartwater.base.utils.Region
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Account internal constructor(
    val id: String,
    val sub: String,
    var email: String,
    internal var password: String,
    var firstName: String,
    var lastName: String,
    var phone: String?,
    val createdAt: Long
) {
    var confirmed = false
    var updatedAt = createdAt
    internal var confirmationCode: String? = null
    internal var resetCode: String? = null
    /** The last code "e-mailed" to this user (confirmation or password reset). */
    var lastCodeSent: String? = null
        internal set
    /** LocationResponse objects. */
    val locations = JsonArray()
    /** Room objects (LIST_ROOM). */
    val rooms = JsonArray()
    /** Device objects (LIST_DEVICE). */
    val devices = JsonArray()
    /** User fields set through UPDATE_USER (units, language, defaultFaucet, …). */
    val userFields = JsonObject()
    /** Settings stored through PUT_USER_SETTINGS, by setting name. */
    val settings = JsonObject()
    val pushTokens = linkedSetOf<String>()
    /** Terms-of-use agreements: {userId, agreementId, status, date}. */
    val agreements = JsonArray()
    /** Irrigation controllers ({controllers: {duid: device}, schedules: [...], history: [...]}), see IrrigationRoutes. */
    val irrigation = JsonObject()
    /** The valve-service account this user is synced with ({id, email, account:{id}}), if any. */
    var floSync: JsonObject? = null
    /** The partner service's devices, locations and usage for this user (FloDevices). */
    val flo = FloState()
    /** What the home, devices and locations screens sent (HomeRoutes.kt). */
    val home = HomeState()
}

class Accounts {
    private val random = SecureRandom()
    private val signingKey = ByteArray(32).also { random.nextBytes(it) }
    private val byEmail = LinkedHashMap<String, Account>()
    private val sessions = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, Account>()
    private val authorizationCodes = HashMap<String, Account>()
    private val accessKeys = HashMap<String, Account>()

    /** Lifetime of access and id tokens. */
    @Volatile var tokenLifetimeSeconds: Long = 3600

    val issuer: String get() = "https://cognito-idp.$Region.amazonaws.com/${Region}_standin"

    private class Session(val account: Account, val expiresAtMillis: Long)
    private var lastSession: Session? = null

    /** The account of the session issued last while it holds (a host that keeps the session answers for it without a token). */
    @Synchronized
    fun lastSignedIn(): Account? =
        lastSession?.takeIf { it in sessions.values && it.expiresAtMillis > System.currentTimeMillis() }?.account

    /** Seeds a confirmed account. */
    @Synchronized
    fun add(email: String, password: String, firstName: String, lastName: String, phone: String? = null): Account {
        val account = create(email, password, firstName, lastName, phone) ?: error("account $email exists")
        account.confirmed = true
        return account
    }

    @Synchronized
    fun find(email: String): Account? = byEmail[email.trim().lowercase()]

    @Synchronized
    fun findById(id: String): Account? = byEmail.values.firstOrNull { it.id == id || it.sub == id }

    /** The last code sent to [email]: what the user would read in the mail. */
    @Synchronized
    fun codeFor(email: String): String? = find(email)?.lastCodeSent

    /** A code the hosted sign-in page would hand back in its redirect, for COGNITO `oauth2/token`. */
    @Synchronized
    fun authorizationCode(email: String): String {
        val account = find(email) ?: error("no account $email")
        return randomToken().also { authorizationCodes[it] = account }
    }

    /** Seeds the valve-service account that `v2/moen/sync/me` reports for [email]. */
    @Synchronized
    fun syncFloAccount(email: String, floUserId: String = UUID.randomUUID().toString(),
                       floAccountId: String = UUID.randomUUID().toString()): Account {
        val account = find(email) ?: error("no account $email")
        account.floSync = JsonObject().apply {
            addProperty("id", floUserId)
            addProperty("email", account.email)
            add("account", JsonObject().apply { addProperty("id", floAccountId) })
        }
        return account
    }

    @Synchronized
    internal fun create(email: String, password: String, firstName: String, lastName: String, phone: String?): Account? {
        val key = email.trim().lowercase()
        if (byEmail.containsKey(key)) return null
        val account = Account(
            "$Region:" + UUID.randomUUID(), UUID.randomUUID().toString(),
            email.trim(), password, firstName, lastName, phone, System.currentTimeMillis()
        )
        byEmail[key] = account
        return account
    }

    @Synchronized
    internal fun sendConfirmationCode(account: Account): String =
        newCode().also { account.confirmationCode = it; account.lastCodeSent = it }

    @Synchronized
    internal fun sendResetCode(account: Account): String =
        newCode().also { account.resetCode = it; account.lastCodeSent = it }

    @Synchronized
    internal fun redeemAuthorizationCode(code: String): Account? = authorizationCodes.remove(code)

    /** Signs [account] in: a new access/id token pair and, unless [withRefresh] is false, a refresh token. */
    @Synchronized
    internal fun signIn(account: Account, withRefresh: Boolean = true): JsonObject {
        val now = System.currentTimeMillis()
        val exp = now / 1000 + tokenLifetimeSeconds
        val idClaims = JsonObject().apply {
            addProperty("sub", account.sub)
            addProperty("email_verified", account.confirmed)
            addProperty("custom:firstName", account.firstName)
            addProperty("custom:lastName", account.lastName)
            addProperty("iss", issuer)
            addProperty("cognito:username", account.sub)
            addProperty("aud", CLIENT_ID)
            addProperty("event_id", UUID.randomUUID().toString())
            addProperty("token_use", "id")
            addProperty("auth_time", now / 1000)
            account.phone?.let { addProperty("phone_number", it); addProperty("phone_number_verified", false) }
            addProperty("exp", exp)
            addProperty("iat", now / 1000)
            addProperty("email", account.email)
        }
        val accessClaims = JsonObject().apply {
            addProperty("sub", account.sub)
            addProperty("iss", issuer)
            addProperty("client_id", CLIENT_ID)
            addProperty("token_use", "access")
            addProperty("username", account.sub)
            addProperty("jti", UUID.randomUUID().toString())
            addProperty("exp", exp)
            addProperty("iat", now / 1000)
        }
        val idToken = jwt(idClaims)
        val accessToken = jwt(accessClaims)
        val expiresAt = now + tokenLifetimeSeconds * 1000
        lastSession = Session(account, expiresAt)
        sessions[idToken] = lastSession!!
        sessions[accessToken] = lastSession!!
        return JsonObject().apply {
            addProperty("id_token", idToken)
            addProperty("access_token", accessToken)
            addProperty("token_type", "Bearer")
            if (withRefresh) addProperty("refresh_token", randomToken().also { refreshTokens[it] = account })
            addProperty("expires_in", tokenLifetimeSeconds)
        }
    }

    /** New access/id tokens for a known refresh token, or null. */
    @Synchronized
    internal fun refresh(refreshToken: String?): JsonObject? {
        val account = refreshTokens[refreshToken ?: return null] ?: return null
        return signIn(account, withRefresh = false)
    }

    /** Signs out the holder of [refreshToken]: that token and every session of its account stop working. */
    @Synchronized
    internal fun signOut(refreshToken: String?): Account? {
        val account = refreshTokens.remove(refreshToken ?: return null) ?: return null
        sessions.values.removeIf { it.account === account }
        return account
    }

    /** Deletes [account] with its sessions and refresh tokens. */
    @Synchronized
    internal fun delete(account: Account) {
        byEmail.values.remove(account)
        sessions.values.removeIf { it.account === account }
        refreshTokens.values.removeIf { it === account }
    }

    /** The account whose identity-pool credentials carry [accessKeyId], or null (a guest's or an unknown key). */
    @Synchronized
    fun byAccessKey(accessKeyId: String): Account? = accessKeys[accessKeyId]

    @Synchronized
    internal fun issueAccessKey(account: Account, accessKeyId: String) { accessKeys[accessKeyId] = account }

    /** The account of a valid, unexpired access or id token (with or without "Bearer "), or null. */
    @Synchronized
    fun byToken(authorization: String?): Account? {
        val token = authorization?.trim()?.removePrefix("Bearer")?.trim() ?: return null
        val session = sessions[token] ?: return null
        return session.account.takeIf { session.expiresAtMillis > System.currentTimeMillis() }
    }


    companion object {
        /** Sets a new password when [code] is the reset code last sent; null on success, else the error code. */
        internal fun resetPassword(account: Account, code: String, password: String?): String? {
            if (account.resetCode == null || code != account.resetCode) return "CodeMismatchException"
            if (password == null || password.length < 8) return "InvalidPasswordException"
            account.password = password
            account.resetCode = null
            account.updatedAt = System.currentTimeMillis()
            return null
        }
    }

    private fun newCode(): String = String.format("%06d", random.nextInt(1_000_000))

    private fun randomToken(): String =
        ByteArray(32).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    internal fun jwt(claims: JsonObject): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = enc.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return "$header.$payload." + enc.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
    }
}
