// Stand-in for AWS Cognito: user-pool ForgotPassword/ConfirmForgotPassword, identity-pool GetId/GetCredentialsForIdentity, and the hosted sign-in's oauth2/token.
package com.brasaren.smartwater.standin

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import com.brasaren.smartwater.base.utils.Region
import okhttp3.mockwebserver.MockResponse

internal class CognitoRoutes(private val accounts: Accounts) {

    private val random = SecureRandom()
    private val unauthenticatedIdentities = HashSet<String>()

    /** cognito-idp.<region>.amazonaws.com: JSON 1.1, the operation named by X-Amz-Target. */
    fun userPool(ex: Exchange): MockResponse {
        val b = ex.json
        return when (ex.header("X-Amz-Target")?.substringAfterLast('.')) {
            "ForgotPassword" -> {
                val account = accounts.find(b.str("Username") ?: "")
                    ?: return awsError("UserNotFoundException", "Username/client id combination not found.")
                accounts.sendResetCode(account)
                ok(JsonObject().apply {
                    add("CodeDeliveryDetails", JsonObject().apply {
                        addProperty("AttributeName", "email")
                        addProperty("DeliveryMedium", "EMAIL")
                        addProperty("Destination", CloudRoutes.mask(account.email))
                    })
                })
            }
            "ConfirmForgotPassword" -> {
                val account = accounts.find(b.str("Username") ?: "")
                    ?: return awsError("UserNotFoundException", "Username/client id combination not found.")
                when (Accounts.resetPassword(account, b.str("ConfirmationCode") ?: "", b.str("Password"))) {
                    null -> ok(JsonObject())
                    "CodeMismatchException" -> awsError("CodeMismatchException", "Invalid verification code provided, please try again.")
                    else -> awsError("InvalidPasswordException", "Password does not conform to policy: Password not long enough")
                }
            }
            else -> awsError("InvalidActionException", "operation not offered by the stand-in: ${ex.header("X-Amz-Target")}")
        }
    }

    /** cognito-identity.<region>.amazonaws.com: identities of signed-in users (their id token in Logins) and guests. */
    fun identityPool(ex: Exchange): MockResponse {
        val b = ex.json
        val logins = b.getAsJsonObject("Logins")
        val account = if (logins == null || logins.size() == 0) null else {
            // Only the token is checked here, so a known token is accepted under any Logins key;
            // Cognito also checks that each key names a provider configured for the identity pool.
            logins.entrySet().firstNotNullOfOrNull { (_, token) -> accounts.byToken(token.asString) }
                ?: return awsError("NotAuthorizedException", "Invalid login token.")
        }
        return when (ex.header("X-Amz-Target")?.substringAfterLast('.')) {
            "GetId" -> {
                // IdentityPoolId is never read, so any pool or none gets an id; Cognito requires
                // it and rejects an unknown pool.
                val id = account?.id ?: ("$Region:" + UUID.randomUUID()).also { unauthenticatedIdentities.add(it) }
                ok(JsonObject().apply { addProperty("IdentityId", id) })
            }
            "GetCredentialsForIdentity" -> {
                val id = b.str("IdentityId")
                val known = if (account != null) id == account.id else id in unauthenticatedIdentities
                if (!known) return awsError("NotAuthorizedException", "Logins don't match identity $id")
                ok(JsonObject().apply {
                    addProperty("IdentityId", id)
                    add("Credentials", JsonObject().apply {
                        addProperty("AccessKeyId", ("ASIA" + randomText(12).uppercase()).also { key -> account?.let { accounts.issueAccessKey(it, key) } })
                        addProperty("SecretKey", randomText(30))
                        addProperty("SessionToken", randomText(60))
                        addProperty("Expiration", System.currentTimeMillis() / 1000 + accounts.tokenLifetimeSeconds)
                    })
                })
            }
            else -> awsError("InvalidActionException", "operation not offered by the stand-in: ${ex.header("X-Amz-Target")}")
        }
    }

    /** COGNITO_BASE_URL oauth2/token (form): the hosted sign-in's authorization code, or a refresh token. */
    fun hostedToken(ex: Exchange): MockResponse {
        if (ex.method != "POST" || ex.path.trimEnd('/') != "/oauth2/token") return notFound(ex)
        // client_id, redirect_uri and any PKCE code_verifier are ignored, so an authorization code
        // is redeemed on its value alone; Cognito's token endpoint checks them against the code's
        // request.
        val token = when (ex.form["grant_type"]) {
            "authorization_code" -> accounts.redeemAuthorizationCode(ex.form["code"] ?: "")?.let { accounts.signIn(it) }
            "refresh_token" -> accounts.refresh(ex.form["refresh_token"])
            else -> return json(400, JsonObject().apply { addProperty("error", "unsupported_grant_type") })
        } ?: return json(400, JsonObject().apply { addProperty("error", "invalid_grant") })
        return ok(token)
    }

    private fun awsError(type: String, message: String): MockResponse =
        json(400, JsonObject().apply {
            addProperty("__type", type)
            addProperty("message", message)
        }).setHeader("x-amzn-ErrorType", type).setHeader("Content-Type", "application/x-amz-json-1.1")

    private fun randomText(bytes: Int): String =
        ByteArray(bytes).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
}
