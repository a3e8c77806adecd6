/*
 * Logs the error carried by a server message. A message that parses as a JSON object is narrowed
 * with toJsonString on the "message" key; anything else falls back to UNKNOWN_ERROR. The result is
 * then parsed by Gson into ErrorResponse and logged. Only Gson's JsonSyntaxException is caught
 * here.
 */
package com.brasaren.smartwater.base.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.brasaren.smartwater.base.data.remote.account.ErrorResponse
import com.brasaren.smartwater.base.extensions.toJsonString
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

interface JsonErrorMessageHandler {
    fun handleErrorMessage(message: String?) {
        try {
            // Try to parse the message as JSON
            val errorMessage = if (isValidJson(message)) {
                message?.toJsonString(JSON_KEY_MESSAGE) ?: UNKNOWN_ERROR
            } else UNKNOWN_ERROR

            val error = Gson().fromJson(errorMessage, ErrorResponse::class.java)
            Timber.d("Error - DeviceNotificationViewModel: getUsersPersonalInformation *******************${error.error}")
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            // The message is not a valid JSON string
            Timber.d(e, "JsonSyntaxException: ${e.message}")
        }
    }

    // Function to check if a string is a valid JSON string
    private fun isValidJson(json: String?): Boolean {
        return try {
            // A null message is checked as UNKNOWN_ERROR, which parses, so null counts as valid
            // and the null-safe call in handleErrorMessage then falls back to UNKNOWN_ERROR.
            JSONObject(json ?: UNKNOWN_ERROR)
            true
        } catch (e: JSONException) {
            false
        }
    }

    companion object {
        const val JSON_KEY_MESSAGE = "message"
        const val UNKNOWN_ERROR = "{\"${JSON_KEY_MESSAGE}\":\"unknown error\"}"
    }
}
