// Stand-in for the vendor cloud (MOEN_IOT hosts): registration, OAuth2 tokens, users/me, terms of use, federated identity, locations, and the Lambda invoker.
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.MOEN_IOT_BASE_URL
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/** The terms of use the service currently asks users to accept. */
class Terms(
    val agreementId: String = UUID.randomUUID().toString(),
    val version: String = "1.0",
    val effectiveDate: String = isoDate(System.currentTimeMillis()),
    val termsBody: String = "Terms of use of the SmartWater service (stand-in), version 1.0."
)

internal class CloudRoutes(private val accounts: Accounts, private val lambdas: LambdaFunctions) {

    @Volatile var terms = Terms()

    fun handle(ex: Exchange): MockResponse {
        // Services are bound to MOEN_BASE_URL (/v1/) or the v3 base; the rest of the path names the call.
        val p = ex.path.removePrefix("/v1/").removePrefix("/v3/").trimEnd('/')
        val segments = p.split('/')
        return when {
            ex.method == "POST" && p == "user/registration" -> register(ex)
            ex.method == "POST" && p == "user/registration/resend" -> resend(ex)
            ex.method == "POST" && p == "user/confirmation" -> confirm(ex)
            ex.method == "POST" && p == "oauth2/token" -> token(ex)
            p == "users/me" && ex.method == "GET" -> me(ex, null)
            p == "users/me" && ex.method == "PUT" -> me(ex, ex.json)
            ex.method == "POST" && p == "user/password-recovery" -> passwordRecovery(ex)
            ex.method == "PUT" && p == "user/federatedIdentity" -> federatedIdentity(ex)
            ex.method == "GET" && p == "user/tos/current" -> currentTerms(ex)
            ex.method == "GET" && segments.size == 4 && p.startsWith("user/tos/") && segments[3] == "document" -> termsDocument(segments[2])
            segments.size == 3 && segments[0] == "user" && segments[2] == "tos" -> agreements(ex, segments[1])
            ex.method == "GET" && p == "locations" -> locations(ex)
            ex.method == "POST" && p == "invoker" -> lambdas.invoke(ex)
            IrrigationSetupRoutes.owns(ex, accounts, p) -> IrrigationSetupRoutes.handle(ex, accounts, p)
            HomeRoutes.owns(p) -> HomeRoutes.handle(accounts, ex, p)
            p == "events" || p == "events/alerts" -> AlertRoutes.cloud(ex, accounts, p)
            IrrigationRoutes.owns(ex, accounts, p) -> IrrigationRoutes.handle(ex, accounts, p)
            else -> SettingsRoutes.cloud(ex, accounts, p) ?: notFound(ex)
        }
    }

    private fun register(ex: Exchange): MockResponse {
        val b = ex.json
        val email = b.str("email")
        val password = b.str("password")
        if (email.isNullOrBlank() || password.isNullOrEmpty()) {
            return failure(400, "InvalidParameterException", "email and password are required")
        }
        if (password.length < 8) {
            return failure(400, "InvalidPasswordException", "Password did not conform with policy: Password not long enough")
        }
        val account = accounts.create(email, password, b.str("firstName") ?: "", b.str("lastName") ?: "", b.str("phone"))
            ?: return failure(400, "UsernameExistsException", "An account with the given email already exists.")
        b.getAsJsonArray("locations")?.forEach { item ->
            val loc = item.asJsonObject
            account.locations.add(JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("name", loc.str("name"))
                addProperty("postalCode", loc.str("postalCode"))
                addProperty("country", loc.str("country"))
                addProperty("timeZone", loc.str("timeZone"))
                add("account", JsonObject().apply { addProperty("id", account.id) })
            })
        }
        accounts.sendConfirmationCode(account)
        return ok(JsonObject().apply {
            add("user", JsonObject().apply {
                addProperty("id", account.id)
                addProperty("confirmed", false)
                addProperty("codeDeliveryMedium", "E")
                add("account", JsonObject().apply { addProperty("id", account.id) })
            })
        })
    }

    private fun resend(ex: Exchange): MockResponse {
        val account = accounts.find(ex.json.str("email") ?: ex.json.str("username") ?: "")
            ?: return failure(400, "UserNotFoundException", "Username/client id combination not found.")
        if (account.confirmed) return failure(400, "InvalidParameterException", "User is already confirmed.")
        accounts.sendConfirmationCode(account)
        return ok(delivery(account))
    }

    private fun confirm(ex: Exchange): MockResponse {
        val account = accounts.find(ex.json.str("email") ?: "")
            ?: return failure(400, "UserNotFoundException", "Username/client id combination not found.")
        if (!account.confirmed) {
            if (account.confirmationCode == null || ex.json.str("confirmationCode") != account.confirmationCode) {
                return failure(400, "CodeMismatchException", "Invalid verification code provided, please try again.")
            }
            account.confirmed = true
            account.confirmationCode = null
        }
        return ok(JsonObject().apply { add("token", accounts.signIn(account)) })
    }

    private fun token(ex: Exchange): MockResponse {
        val b = ex.json
        val token = when (b.str("grant_type")) {
            "password", "client_credentials" -> {
                val account = accounts.find(b.str("username") ?: "")
                if (account == null || account.password != b.str("password")) {
                    return failure(400, "NotAuthorizedException", "Invalid credentials")
                }
                if (!account.confirmed) return failure(400, "UserNotConfirmedException", "User is not confirmed.")
                accounts.signIn(account)
            }
            "refresh_token" -> accounts.refresh(b.str("refresh_token"))
                ?: return failure(400, "NotAuthorizedException", "Invalid Refresh Token")
            else -> return failure(400, "UnsupportedGrantType", "unsupported grant_type")
        }
        return ok(JsonObject().apply { add("token", token) })
    }

    private fun me(ex: Exchange, update: JsonObject?): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        if (update != null) {
            update.str("firstName")?.let { account.firstName = it }
            if (update.has("lastName")) account.lastName = update.str("lastName") ?: ""
            if (update.has("phoneNumber")) account.phone = update.str("phoneNumber")
            update.str("email")?.let { account.email = it }
            account.updatedAt = System.currentTimeMillis()
        }
        return ok(JsonObject().apply {
            addProperty("status", if (account.confirmed) "CONFIRMED" else "UNCONFIRMED")
            addProperty("enabled", true)
            addProperty("createDate", isoDate(account.createdAt))
            addProperty("updateDate", isoDate(account.updatedAt))
            addProperty("id", account.id)
            addProperty("emailVerified", account.confirmed)
            addProperty("firstName", account.firstName)
            addProperty("lastName", account.lastName)
            addProperty("phoneNumber", account.phone)
            addProperty("email", account.email)
            add("account", JsonObject().apply { addProperty("id", account.id) })
        })
    }

    private fun passwordRecovery(ex: Exchange): MockResponse {
        val b = ex.json
        val account = accounts.find(b.str("username") ?: "")
            ?: return failure(400, "UserNotFoundException", "Username/client id combination not found.")
        val code = b.str("confirmationCode")
        if (code.isNullOrEmpty()) {
            accounts.sendResetCode(account)
            return noContent()
        }
        return resetPassword(account, code, b.str("password"))
    }

    private fun federatedIdentity(ex: Exchange): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        return ok(JsonObject().apply { addProperty("id", account.id) })
    }

    private fun currentTerms(ex: Exchange): MockResponse {
        val t = terms
        val language = ex.url.queryParameter("language") ?: "en"
        val country = ex.url.queryParameter("country") ?: "US"
        return ok(JsonObject().apply {
            addProperty("agreementId", t.agreementId)
            addProperty("agreementTermsUrl", "$MOEN_IOT_BASE_URL/v1/user/tos/${t.agreementId}/document")
            addProperty("effectiveDate", t.effectiveDate)
            addProperty("termsBody", t.termsBody)
            addProperty("locale", "$language-$country")
            addProperty("version", t.version)
        })
    }

    private fun termsDocument(agreementId: String): MockResponse {
        val t = terms.takeIf { it.agreementId == agreementId } ?: return failure(404, "NotFound", "no such agreement")
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><p>${t.termsBody}</p></body></html>")
    }

    private fun agreements(ex: Exchange, userId: String): MockResponse {
        if (ex.method == "GET") {
            val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
            if (account.id != userId && account.sub != userId) return failure(403, "Forbidden", "not your agreements")
            return ok(account.agreements)
        }
        if (ex.method != "POST") return notFound(ex)
        val account = accounts.findById(userId) ?: ex.json.str("cognitoIdentityId")?.let { accounts.findById(it) }
            ?: return failure(404, "UserNotFoundException", "no user $userId")
        val agreementId = ex.json.str("agreementId")
        if (agreementId != terms.agreementId) return failure(400, "InvalidParameterException", "unknown agreementId")
        account.agreements.add(JsonObject().apply {
            addProperty("userId", account.id)
            addProperty("agreementId", agreementId)
            addProperty("status", ex.json.str("status") ?: "accepted")
            addProperty("date", isoDate(System.currentTimeMillis()))
        })
        return noContent()
    }

    private fun locations(ex: Exchange): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        return ok(JsonObject().apply { add("locations", account.locations.deepCopy()) })
    }

    companion object {
        internal fun delivery(account: Account) = JsonObject().apply {
            addProperty("deliveryMedium", "EMAIL")
            addProperty("destination", mask(account.email))
        }

        internal fun mask(email: String): String {
            val at = email.indexOf('@')
            return if (at < 1) "***" else email.first() + "***" + email.substring(at)
        }

        /** Maps [Accounts.resetPassword]'s outcome to an answer. */
        internal fun resetPassword(account: Account, code: String, password: String?): MockResponse =
            when (Accounts.resetPassword(account, code, password)) {
                null -> noContent()
                "CodeMismatchException" ->
                    failure(400, "CodeMismatchException", "Invalid verification code provided, please try again.")
                else -> failure(400, "InvalidPasswordException", "Password did not conform with policy: Password not long enough")
            }
    }
}

internal fun JsonObject.str(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString

internal fun isoDate(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(millis))
