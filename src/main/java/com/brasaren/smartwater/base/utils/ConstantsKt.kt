/*
 * Top-level constants for the app's backend: remote function names, service hosts, sign-in
 * parameters, DataStore keys, IoT topic strings, volume factors and usage depth labels. Most
 * endpoint names are built by string templates from a shared prefix, the STAGE value and an action
 * suffix, so editing one of those parts renames every endpoint that uses it. The endpoint vals are
 * not const, so each template is evaluated once, when the file's generated class is first loaded.
 * Nothing here is mutable.
 */
package com.brasaren.smartwater.base.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.amazonaws.regions.Regions

/**
 * Prefix for the hyphen-style names below, for example AUTH_ENDPOINT_V1 evaluates to
 * "smartwater-app-auth-api-prod-auth".
 */
const val BASE_ENDPOINT = "smartwater-app"
const val FBGPG_BASE_ENDPOINT = "fbgpg"
const val FLO_DEVICE_API = "flo-device-api"
/**
 * Region as a plain string; it feeds IOT_ENDPOINT, while REGION below is the SDK enum for the same
 * region, so the two must be changed together.
 */
val Region = "us-east-2"

val REGION = Regions.US_EAST_2


/**
 * Interpolated into every endpoint name in this file, but not into the host URLs further down, so
 * changing it does not switch MOEN_IOT_BASE_URL or MOEN_BASE_URL to another host.
 */
val STAGE = "prod"

val PROV_BASE_ENDPOINT = "YOUR_PROV_API_ID"
/**
 * Evaluates to "device-ats.iot.us-east-2.example" from the Region string above.
 */
val IOT_ENDPOINT = "device-ats.iot.$Region.example"


val AUTH_ENDPOINT_V1 = "$BASE_ENDPOINT-auth-api-$STAGE-auth"
val GET_USER_ENDPOINT_V1 = "$BASE_ENDPOINT-user-api-$STAGE-get"
val UPDATE_USER_ENDPOINT_V1 = "$BASE_ENDPOINT-user-api-$STAGE-update"
val UPDATE_USER_DEFAULT_ENDPOINT_V1 = "$BASE_ENDPOINT-user-api-$STAGE-default"
val DELETE_USER_ENDPOINT_V1 = "$BASE_ENDPOINT-user-api-$STAGE-delete"
val ADD_TOKEN_ENDPOINT_V1 = "$BASE_ENDPOINT-notification-api-$STAGE-apiAddToken"
val DELETE_TOKEN_ENDPOINT_V1 = "$BASE_ENDPOINT-notification-api-$STAGE-apiDeleteToken"
val CREATE_LOCATION_ENDPOINT_V1 = "$BASE_ENDPOINT-location-api-$STAGE-create"
val GET_LOCATION_ENDPOINT_V1 = "$BASE_ENDPOINT-location-api-$STAGE-get"
val UPDATE_LOCATION_ENDPOINT_V1 = "$BASE_ENDPOINT-location-api-$STAGE-update"
val LIST_LOCATION_ENDPOINT_V1 = "$BASE_ENDPOINT-location-api-$STAGE-list"
val GET_ROOM_ENDPOINT_V1 = "$BASE_ENDPOINT-room-api-$STAGE-get"
val LIST_ROOM_ENDPOINT_V1 = "$BASE_ENDPOINT-room-api-$STAGE-list"
val GET_DEVICE_ENDPOINT_V1 = "$BASE_ENDPOINT-device-api-$STAGE-get"
val UPDATE_DEVICE_ENDPOINT_V1 = "$BASE_ENDPOINT-device-api-$STAGE-update"
val LIST_DEVICE_ENDPOINT_V1 = "$BASE_ENDPOINT-device-api-$STAGE-list"
val DELETE_DEVICE_ENDPOINT_V1 = "$BASE_ENDPOINT-device-api-$STAGE-delete"
/**
 * Uses the literal "smartwater-" plus FLO_DEVICE_API in place of BASE_ENDPOINT, so changing
 * BASE_ENDPOINT leaves this name unchanged.
 */
val SYNC_FLO_DEVICE_ENDPOINT_V1 = "smartwater-$FLO_DEVICE_API-$STAGE-sync"
val GET_SHADOW_ENDPOINT_V1 = "$BASE_ENDPOINT-shadow-api-$STAGE-get"
val UPDATE_SHADOW_ENDPOINT_V1 = "$BASE_ENDPOINT-shadow-api-$STAGE-update"
val CREATE_PRESET_ENDPOINT_V1 = "$BASE_ENDPOINT-preset-api-$STAGE-create"
val GET_PRESET_ENDPOINT_V1 = "$BASE_ENDPOINT-preset-api-$STAGE-get"
val LIST_PRESET_ENDPOINT_V1 = "$BASE_ENDPOINT-preset-api-$STAGE-list"
val UPDATE_PRESET_ENDPOINT_V1 = "$BASE_ENDPOINT-preset-api-$STAGE-update"
val RUN_PRESET_ENDPOINT_V1 = "$BASE_ENDPOINT-preset-api-$STAGE-run"
val DELETE_PRESET_ENDPOINT_V1 = "$BASE_ENDPOINT-preset-api-$STAGE-delete"
val DUPLICATE_PRESET_ENDPOINT_V1 = "$BASE_ENDPOINT-preset-api-$STAGE-duplicate"
/**
 * Session and usage names carry a version suffix after the action, so v1 and v2 of usage differ
 * only in that last part.
 */
val GET_SESSION_ENDPOINT_V1 = "$BASE_ENDPOINT-session-api-$STAGE-get-v1"
val GET_USAGE_ENDPOINT_V1 = "$BASE_ENDPOINT-usage-api-$STAGE-get-v1"
val GET_USAGE_ENDPOINT_V2 = "$BASE_ENDPOINT-usage-api-$STAGE-get-v2"
val GET_INSPIRATION_ENDPOINT_V1 = "$BASE_ENDPOINT-inspiration-api-$STAGE-get"
val GET_SKU_ENDPOINT_V1 = "$BASE_ENDPOINT-sku-api-$STAGE-get"
val GET_INSTRUCTION_ENDPOINT_V1 = "$BASE_ENDPOINT-instruction-api-$STAGE-get"
val CREATE_FEEDBACK_ENDPOINT_V1 = "$BASE_ENDPOINT-feedback-api-$STAGE-create"
val START_LEARNING_ENDPOINT_V1 = "$BASE_ENDPOINT-learning-handler-$STAGE-start"
val STOP_LEARNING_ENDPOINT_V1 = "$BASE_ENDPOINT-learning-handler-$STAGE-stop"
/**
 * Braces are required around FBGPG_BASE_ENDPOINT because an underscore can be part of an
 * identifier, so without them the template would look for a longer, undefined name; this evaluates
 * to "fbgpg_device_v1_device_get_latest_firmware_prod", with STAGE at the end rather than in the
 * middle.
 */
val GET_LATEST_FIRMWARE_V1 = "${FBGPG_BASE_ENDPOINT}_device_v1_device_get_latest_firmware_$STAGE"
/**
 * Hyphen style again, but with its own "smartwater-dashboard-device-api" prefix rather than
 * BASE_ENDPOINT.
 */
val UPDATE_DEVICE_FIRMWARE_V1 = "smartwater-dashboard-device-api-$STAGE-upgrade"
val GET_USAGE_TOP_10_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_usage_v1_get_my_usage_device_history_top10_$STAGE"
val PUT_USAGE_RESET_DEVICE_CAPACITY_ENDPOINT_V1 =
    "${FBGPG_BASE_ENDPOINT}_usage_v1_put_usage_reset_device_capacity_$STAGE"
val GET_USAGE_LAST_USAGE_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_usage_v1_get_last_usage_$STAGE"
val GET_DEVICE_ENVIRONMENT_ENDPOINT_V1 =
    "${FBGPG_BASE_ENDPOINT}_usage_v1_get_device_environment_latest_$STAGE"
val GET_DEVICE_BACKUP_PUMP_TEST_STATUS_ENDPOINT_V1 =
    "${FBGPG_BASE_ENDPOINT}_device_v1_get_backup_test_status_$STAGE"
val GET_ALERTS_BY_USER_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_alerts_v1_get_alerts_by_user_$STAGE"
val GET_CURRENT_ALERTS_BY_USER_ENDPOINT_V1 =
    "${FBGPG_BASE_ENDPOINT}_alerts_v1_get_alerts_current_by_user_$STAGE"
val GET_ALERTS_BY_DUID_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_v1_get_alerts_by_duid_$STAGE"
val GET_CURRENT_ALERTS_BY_USER_ENDPOINT_V2 =
    "${FBGPG_BASE_ENDPOINT}_alerts_v2_get_alerts_current_by_user_$STAGE"
val GET_ACTIVE_ALERTS_BY_USER_ENDPOINT_V2 =
    "${FBGPG_BASE_ENDPOINT}_alerts_v2_get_alerts_active_by_user_$STAGE"
val GET_USER_DEVICE_LOGS_V1 = "${FBGPG_BASE_ENDPOINT}_logs_v1_get_device_logs_user_$STAGE"
val ACKNOWLEDGE_ALERT_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_alerts_v1_acknowledge_alert_$STAGE"
val SILENCE_ALERT_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_alerts_v1_silence_alert_$STAGE"
val SILENCE_ALERT_ENDPOINT_V2 = "${FBGPG_BASE_ENDPOINT}_alerts_v2_silence_alert_$STAGE"
val GET_USER_ALERT_SETTINGS_BY_DEVICE_ENDPOINT_V1 =
    "${FBGPG_BASE_ENDPOINT}_user_v1_alert_settings_by_device_get_$STAGE"
val UPDATE_USER_ALERT_SETTINGS_ENDPOINT_V1 =
    "${FBGPG_BASE_ENDPOINT}_user_v1_alert_settings_update_$STAGE"
val GET_NAB_DEVICE_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_device_v1_get_device_$STAGE"
val UPDATE_NAB_DEVICE_ATTRIBUTE_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_device_v1_update_attribute_$STAGE"
val GET_USER_SETTINGS_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_user_v1_user_settings_get_$STAGE"
val PUT_USER_SETTINGS_ENDPOINT_V1 = "${FBGPG_BASE_ENDPOINT}_user_v1_user_settings_put_$STAGE"

val GET_MY_USAGE_DEVICE_HISTORY =
    "${FBGPG_BASE_ENDPOINT}_usage_v1_get_my_usage_device_history_$STAGE"

// IoT API hosts
const val MOEN_IOT_DEV_URL = "https://api.dev.iot.waterco.example"
const val MOEN_IOT_MOEN_DEV_URL = "https://api.vendor-dev.iot.waterco.example"
const val MOEN_IOT_QA_URL = "https://api.qa.iot.waterco.example"
const val MOEN_IOT_PROD_URL = "https://api.prod.iot.waterco.example"

val MOEN_BASE_URL = MOEN_IOT_PROD_URL + BASE_URL_EXT_V1

val FLO_BASE_API_ENDPOINT = "https://api-gw.flowpartner.example/api/"

/**
 * Redirect uses the app's own URI scheme rather than http or https.
 */
val COGNITO_REDIRECT_URL = "com.brasaren.smartwater://auth"

val COGNITO_BASE_URL = "https://login.us-east-2.example/"
val CLIENT_ID = "YOUR_COGNITO_CLIENT_ID"
val COGNITO_CLIENT_SECRET = "YOUR_COGNITO_CLIENT_SECRET"

/**
 * Same production host as above, without a version path.
 */
val MOEN_IOT_BASE_URL = MOEN_IOT_PROD_URL

// SharedPreferenceNames
const val SHARED_PREFERENCE_NAME = "smartwater-preferences"
const val DATABASE_NAME = "smartwater-db"

// Preference keys (the same stored names as the keys in base.extensions, where both exist)
val KEY_COGNITO_IDP_TOKEN = stringPreferencesKey("ID_TOKEN")
val KEY_FEDERATED_IDENTITY = stringPreferencesKey("FEDERATED_IDENTITY")
val KEY_SOCIAL_LOGIN = booleanPreferencesKey("is_social_login")
val KEY_EMAIL_CONSENT = booleanPreferencesKey("has_customer_accepted_receive_moen_emails")
val KEY_TOS_USER_ID = stringPreferencesKey("TOS_USER_ID")

// Flo Firebase app name
const val FLO_FIREBASE_APP = "FLO_FIREBASE_APP"

// DATASTORE
const val DATASTORE_NAME = "settings"

// Cognito Constants
const val COGNITO_CONTENT_TYPE = "application/x-www-form-urlencoded"
/**
 * OAuth scopes are space separated, and "+" is how a space is written in form-urlencoded bodies,
 * matching COGNITO_CONTENT_TYPE; encoding this string again would turn each "+" into "%2B".
 */
const val COGNITO_SCOPE =
    "email+phone+profile+aws.cognito.signin.user.admin+openid"

// IoT topics
const val GET_ACCEPTED_TOPIC = "\$aws/things/CLIENT_ID/shadow/get/accepted"
const val GET_TOPIC = "\$aws/things/CLIENT_ID/shadow/get"
const val UPDATE_DOCUMENTS_TOPIC = "\$aws/things/CLIENT_ID/shadow/update/documents"
const val UPDATE_ACCEPTED_TOPIC = "\$aws/things/CLIENT_ID/shadow/update/accepted"
const val ASYNC_TOPIC = "/async/DU_ID"

// Unit measurements types
const val UNIT_METRIC = "metric"
const val UNIT_IMPERIAL = "imperial"
/**
 * Each factor is the size of one unit in microliters, which keeps them consistent: GALLONS /
 * QUARTS = 4, QUARTS / PINTS = 2, PINTS / CUPS = 2, CUPS / OUNCES ≈ 8, OUNCES / TABLESPOONS = 2.
 */
const val MILLILITERS_CONVERSION = 1000.0
const val LITERS_CONVERSION = 1000000.0
const val OUNCES_CONVERSION = 29573.53
const val CUPS_CONVERSION = 236588.236
const val PINTS_CONVERSION = 473176.473
const val QUARTS_CONVERSION = 946352.946
const val GALLONS_CONVERSION = 3785411.784
const val TABLESPOONS_CONVERSION = 14786.765

// Update Firmware Details
const val FIRMWARE_UPDATE = "Firmware"

// Usage depth
const val DEPTH_DAILY = "DAILY"
const val DEPTH_WEEKLY = "WEEKLY"
const val DEPTH_MONTHLY = "MONTHLY"
const val DEPTH_YEARLY = "YEARLY"

// Base Paths
const val AUTH_API = "auth-api"
const val DEVICE_API = "device-api"
const val USER_API = "user-api"
const val ROOM_API = "room-api"
const val LOCATION_API = "location-api"
const val NOTIFICATION_API = "notification-api"
const val SHADOW_API = "shadow-api"
const val PRESET_API = "preset-api"
const val SESSION_API = "session-api"
const val USAGE_API = "usage-api"
const val INSPIRATION_API = "inspiration-api"
const val SKU_API = "sku-api"
const val INSTRUCTION_API = "instruction-api"
const val FEEDBACK_API = "feedback-api"
const val LEARNING_API = "learning-handler"

// Base URL extensions
const val BASE_URL_EXT_V1 = "/v1/"
const val BASE_URL_EXT_V3 = "/v3/"
