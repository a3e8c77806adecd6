// Stand-in for the cloud's Lambda proxy (POST v1/invoker): the functions the sign-in and app-shell jobs call, named by the request's "fn".
package com.brasaren.smartwater.standin

import com.brasaren.smartwater.base.utils.ACKNOWLEDGE_ALERT_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.ADD_TOKEN_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.DELETE_TOKEN_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USAGE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USAGE_ENDPOINT_V2
import com.brasaren.smartwater.base.utils.GET_USER_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.GET_USER_SETTINGS_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.LIST_DEVICE_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.LIST_ROOM_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.PUT_USER_SETTINGS_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.SILENCE_ALERT_ENDPOINT_V2
import com.brasaren.smartwater.base.utils.UPDATE_LOCATION_ENDPOINT_V1
import com.brasaren.smartwater.base.utils.UPDATE_USER_ENDPOINT_V1
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse

internal class LambdaFunctions(private val accounts: Accounts) {

    fun invoke(ex: Exchange): MockResponse {
        val account = accounts.byToken(ex.header("Authorization")) ?: return unauthorized()
        val fn = ex.json.str("fn")
        val body = ex.json.get("body")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        return when (fn) {
            GET_USER_ENDPOINT_V1 -> ok(user(account))
            UPDATE_USER_ENDPOINT_V1 -> updateUser(account, body)
            LIST_ROOM_ENDPOINT_V1 -> ok(account.rooms.deepCopy())
            LIST_DEVICE_ENDPOINT_V1 -> ok(account.devices.deepCopy())
            ADD_TOKEN_ENDPOINT_V1 -> addToken(account, body)
            PUT_USER_SETTINGS_ENDPOINT_V1 -> putSettings(account, body)
            GET_USER_SETTINGS_ENDPOINT_V1 -> ok(marketingSettings(account))
            in HomeRoutes.functions -> HomeRoutes.invoke(account, fn, body)
            in IrrigationRoutes.functionsFor(account, body) -> IrrigationRoutes.lambda(account, fn!!, body)
            ACKNOWLEDGE_ALERT_ENDPOINT_V1, SILENCE_ALERT_ENDPOINT_V2 -> AlertRoutes.lambda(account, body, fn == SILENCE_ALERT_ENDPOINT_V2)
            GET_USAGE_ENDPOINT_V1, GET_USAGE_ENDPOINT_V2 -> UsageRoutes.usage(account, body)
            DELETE_TOKEN_ENDPOINT_V1 -> SettingsRoutes.deletePushToken(account, body)
            UPDATE_LOCATION_ENDPOINT_V1 -> SettingsRoutes.updateLocation(account, body)
            in VakRoutes.functions -> VakRoutes.invoke(account, fn!!, body)
            in NabRoutes.functions -> NabRoutes.invoke(account, fn!!, body)
            in FloDevices.functions -> FloDevices.lambda(account, fn!!, body)
            else -> failure(404, "ResourceNotFoundException", "Function not found: $fn")
        }
    }

    /** The account as the app's User model reads it. */
    private fun user(account: Account) = JsonObject().apply {
        addProperty("federatedIdentity", account.id)
        addProperty("username", account.email)
        add("externalProviderId", JsonNull.INSTANCE)
        add("identityProvider", JsonNull.INSTANCE)
        addProperty("firstName", account.firstName)
        addProperty("lastName", account.lastName)
        addProperty("createdAt", account.createdAt)
        addProperty("updatedAt", account.updatedAt)
        addProperty("phone", account.phone)
        for ((key, value) in account.userFields.entrySet()) add(key, value.deepCopy())
    }

    private fun updateUser(account: Account, body: JsonObject): MockResponse {
        for ((key, value) in body.entrySet()) {
            when (key) {
                "firstName" -> account.firstName = value.asString
                "lastName" -> account.lastName = value.asString
                "phone" -> account.phone = value.takeIf { !it.isJsonNull }?.asString
                "federatedIdentity", "createdAt", "updatedAt", "username" -> Unit
                else -> account.userFields.add(key, value.deepCopy())
            }
        }
        account.updatedAt = System.currentTimeMillis()
        return ok(user(account))
    }

    private fun addToken(account: Account, body: JsonObject): MockResponse {
        val token = body.str("token") ?: return failure(400, "InvalidParameterException", "token is required")
        account.pushTokens.add(token)
        return ok(JsonObject().apply {
            addProperty("federatedIdentity", account.id)
            addProperty("token", token)
        })
    }

    /** Body: {cognitoIdentityId, pathParameters: {setting}, body: value}; the value is kept under the setting's name. */
    private fun putSettings(account: Account, body: JsonObject): MockResponse {
        val setting = body.getAsJsonObject("pathParameters")?.str("setting")
            ?: return failure(400, "InvalidParameterException", "pathParameters.setting is required")
        val id = body.str("cognitoIdentityId")
        if (id != null && id != account.id) return failure(403, "Forbidden", "not your settings")
        account.settings.add(setting, body.get("body")?.deepCopy() ?: JsonNull.INSTANCE)
        account.updatedAt = System.currentTimeMillis()
        // The app reads this answer as a plain string.
        return ok(JsonPrimitive("$setting updated"))
    }

    /** The user's settings: stored consents (false where none was given), with the name, e-mail and mobile number. */
    private fun marketingSettings(account: Account) = JsonObject().apply {
        addProperty("firstName", account.firstName); addProperty("lastName", account.lastName)
        addProperty("email", account.email); addProperty("mobile", account.phone)
        val stored = account.settings.get("marketingConsent")?.takeIf { it.isJsonObject }?.asJsonObject
        for (name in listOf("emailConsent", "snsConsent", "smsConsent")) {
            val value = stored?.get(name)
            val consent = when {
                value == null || value.isJsonNull -> false
                value.isJsonObject -> value.asJsonObject.get("consent")?.asBoolean ?: false
                else -> value.asBoolean
            }
            add(name, JsonObject().apply { addProperty("consent", consent) })
        }
    }
}
