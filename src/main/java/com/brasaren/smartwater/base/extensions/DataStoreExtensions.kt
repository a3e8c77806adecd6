/*
 * Defines the typed Preferences DataStore keys for stored settings, session tokens and flow state,
 * plus suspend readers that each return one value. Every reader maps the data flow to a single key
 * and takes its first emission, so it returns the value at the time of the call and does not keep
 * observing changes. Readers differ in what a missing key yields. Most string readers return an
 * empty string, the token time returns 0L, some booleans return false, and the rest return null.
 */
package com.brasaren.smartwater.base.extensions

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * The string passed to each key is the name the value is persisted under. Changing that string
 * leaves previously stored values unreachable, while renaming the Kotlin val changes nothing on
 * disk.
 */
val SELECTED_LOCATION = stringPreferencesKey("selected_location")
val WINTERIZE_SELECTED_LOCATION = stringPreferencesKey("winterize_selected_location")
val SELECTED_ROOM = stringPreferencesKey("selected_room")
val PREFERRED_UNITS = stringPreferencesKey("preferred_units")
val FLO_LINKED_ACCOUNT_ID = stringPreferencesKey("flo_linked_account_id")
val FLO_LINKED_USER_ID = stringPreferencesKey("flo_linked_user_id")
val FLO_LINKED_EMAIL = stringPreferencesKey("flo_linked_email")
val SOCIAL_LOGIN = booleanPreferencesKey("is_social_login")
val EXECUTION_ARN = stringPreferencesKey("execution_arn")
val ACTION_ID = stringPreferencesKey("action_id")
val SWD_CUSTOM_ALERT_ENABLED = booleanPreferencesKey("swd_custom_alert_enabled")
val PREFS_LYH_LAST_STEP = intPreferencesKey("prefs_lyh_last_step")
val PREFS_HYD_LYH_LAST_STEP = intPreferencesKey("prefs_hyd_lyh_last_step")
val MARKETING_UPDATE_CONSENT =
    booleanPreferencesKey("has_customer_accepted_receive_moen_emails")
val TERMS_AND_CONDITION_KEY =
    booleanPreferencesKey("did_it_come_from_create_account_flow_terms_conditions")
val SOCIAL_TERMS_AND_CONDITION_ACCEPTED =
    booleanPreferencesKey("social_terms_conditions_accepted")
/**
 * These keys use upper-case names while earlier ones use lower-case. Key names are case-sensitive,
 * so "ACCESS_TOKEN" and "access_token" would be separate entries.
 */
val ACCESS_TOKEN = stringPreferencesKey("ACCESS_TOKEN")
val FEDERATED_IDENTITY = stringPreferencesKey("FEDERATED_IDENTITY")
val ZONE_SCHEDULED_MANUAL_RUN = stringPreferencesKey("ZONE_SCHEDULED_MANUAL_RUN")
val REFRESH_TOKEN = stringPreferencesKey("REFRESH_TOKEN")
val CREATED_TIME = longPreferencesKey("CREATED_TIME") // token created time
val GESTURE_MODE = stringPreferencesKey("GESTURE_MODE")
val LOCATION_ENTERED_MANUALLY =
    booleanPreferencesKey("IS_LOCATION_ENTERED_MANUALLY") // Key to track if location was entered manually
val WINTERIZE_SELECTED_VALUE = booleanPreferencesKey("IS_WINTERIZE_SELECTED")
val RUNNING_SCHEDULE_NAME = stringPreferencesKey("RUNNING_SCHEDULE_NAME")
val CURRENT_WEATHER_STATION_NAME = stringPreferencesKey("CURRENT_WEATHER_STATION_NAME")
val AWAY_MODE_NAVIGATE_HOME = stringPreferencesKey("AWAY_MODE_NAVIGATE_HOME")
/**
 * The persisted name is "WATER_SENSE_WIDGET_START_TIME", which differs from the val's name. The
 * stored entry can only be found through that string.
 */
val SMART_WATERING_WIDGET_START_TIME = longPreferencesKey("WATER_SENSE_WIDGET_START_TIME")
val NEW_FLO_DEVICE_NICKNAME = stringPreferencesKey("new_provisioned_flo_device_nickName")
val IS_INSTALLED_LOGIN = booleanPreferencesKey("is_installed_login")

/**
 * Returns null when no token is stored. firstOrNull also yields null if the flow completes without
 * emitting, where first would throw NoSuchElementException. Exceptions raised while reading the
 * store propagate from either call.
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.getAccessToken(): String? {
    return this.data.map { it[ACCESS_TOKEN] }.firstOrNull()
}

/**
 * A missing token reads as "", so callers cannot tell an absent token from an empty stored one.
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.getRefreshToken(): String {
    return this.data.map { it[REFRESH_TOKEN] ?: "" }.first()
}


/**
 * An absent value reads as 0L rather than null.
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.getTokenCreatedTime(): Long {
    return this.data.map { it[CREATED_TIME] ?: 0L }.first()
}

/**
 * Unlike the social variant below, this keeps null for a missing key, so callers can tell "never
 * set" from false.
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.getTermsAndConditionAgreement(): Boolean? {
    return this.data.map { it[TERMS_AND_CONDITION_KEY] }.first()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getSocialTermsAndConditionAgreement(): Boolean {
    return this.data.map { it[SOCIAL_TERMS_AND_CONDITION_ACCEPTED] ?: false }.first()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getManualRunZoneName(): String {
    return this.data.map { it[ZONE_SCHEDULED_MANUAL_RUN] ?: "" }.first()
}

/**
 * Here the ?: false is applied after first() instead of inside map. For a missing key both
 * placements give false.
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.isWinterizedSelected(): Boolean {
    return this.data.map { it[WINTERIZE_SELECTED_VALUE] }.first() ?: false
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getEmailConsentOnRegistration(): Boolean? {
    return this.data.map { it[MARKETING_UPDATE_CONSENT] }.first()
}

/**
 * The selected location is stored as a plain string, and a missing entry reads as "".
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.getSelectedLocation(): String {
    return this.data.map { it[SELECTED_LOCATION] ?: "" }.first()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getWinterizeSelectedLocation(): String {
    return this.data.map { it[WINTERIZE_SELECTED_LOCATION] ?: "" }.first()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getSelectedRoom(): String {
    return this.data.map { it[SELECTED_ROOM] ?: "" }.first()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getUnit(): String {
    return this.data.map { it[PREFERRED_UNITS] ?: "" }.first()
}

/**
 * The three linked-account readers each default a missing value to "".
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.floLinkedAccountId(): String {
    return this.data.map { it[FLO_LINKED_ACCOUNT_ID] ?: "" }.first()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.floLinkedUserId(): String {
    return this.data.map { it[FLO_LINKED_USER_ID] ?: "" }.first()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.floLinkedEmail(): String {
    return this.data.map { it[FLO_LINKED_EMAIL] ?: "" }.first()
}

/**
 * An absent flag counts as not a social login.
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.isSocialLoginUser(): Boolean {
    return this.data.map { it[SOCIAL_LOGIN] }.first() ?: false
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getFederatedIdentity(): String? {
    return this.data.map { it[FEDERATED_IDENTITY] }.firstOrNull()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getLocationEnteredManually(): Boolean? {
    return this.data.map { it[LOCATION_ENTERED_MANUALLY] }.firstOrNull()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getRunningScheduleName(): String? {
    return this.data.map { it[RUNNING_SCHEDULE_NAME] }.firstOrNull()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getCurrentWeatherStationName(): String? {
    return this.data.map { it[CURRENT_WEATHER_STATION_NAME] }.firstOrNull()
}


suspend fun androidx.datastore.core.DataStore<Preferences>.getCustomAlertCheckedState(): Boolean? {
    return this.data.map { it[SWD_CUSTOM_ALERT_ENABLED] }.firstOrNull()
}

suspend fun androidx.datastore.core.DataStore<Preferences>.getSmartWateringWidgetStartTime(): Long? {
    return this.data.map { it[SMART_WATERING_WIDGET_START_TIME] }.firstOrNull()
}

/**
 * The key's name is the location id itself, so each location gets its own flag. For locationId
 * "abc", the boolean stored under "abc" is read, and an absent entry returns false.
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.isWaterSenseOnboardingCompleted(locationId: String): Boolean {
    return this.data.map { it[booleanPreferencesKey(locationId)] }.first() ?: false
}

/**
 * Despite the is-prefix, this returns the stored nickname string, or null when none is stored.
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.isFromFloProvisioningComplete(): String? {
    return this.data.map { it[NEW_FLO_DEVICE_NICKNAME] }.firstOrNull()
}

/**
 * A null result means the flag was never written, which is distinct from a stored false.
 */
suspend fun androidx.datastore.core.DataStore<Preferences>.isInstalledLogin(): Boolean? {
    return this.data.map { it[IS_INSTALLED_LOGIN] }.firstOrNull()
}
