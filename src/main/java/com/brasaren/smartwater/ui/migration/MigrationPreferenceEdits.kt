package com.brasaren.smartwater.ui.migration

import androidx.datastore.preferences.core.MutablePreferences
import com.brasaren.smartwater.ui.login.PreferenceKeys

/**
 * The DataStore edits the migration screen makes when it signs out or opens the verification
 * step; each runs inside one `dataStore.edit` call.
 */

/** Blanks the stored session values, as the login screen does on sign-out. */
internal fun MutablePreferences.editNull() {
    this[PreferenceKeys.REFRESH_TOKEN_KEY] = ""
    this[PreferenceKeys.EXPIRATION_TIME_KEY] = 0L
    this[PreferenceKeys.SCOPE_KEY] = ""
    this[PreferenceKeys.TOKEN_TYPE_KEY] = ""
}

/** Drops the signed-in user's tokens and identity. */
internal suspend fun MutablePreferences.userDetailsEditNull() {
    RemoveAccessToken()(this)
    RemoveIdToken()(this)
    RemoveFederatedIdentity()(this)
}

internal suspend fun MutablePreferences.deleteRefreshToken() {
    RemoveRefreshToken()(this)
}

/** Drops the choices that belong to the signed-in account. */
internal fun MutablePreferences.editMandatoryPreferences() {
    removeSelectedLocation()
    removeWinterizeSelectedLocation()
    removeSocialLogin()
}

/** No social-login agreement is pending any more. */
internal fun MutablePreferences.updateUserAttributesNotGiven() {
    this[PreferenceKeys.SOCIAL_LOGIN_AGREEMENT_ID_KEY] = ""
    this[PreferenceKeys.AGREEMENT_PENDING_KEY] = false
}

internal fun MutablePreferences.editUpdatedAttributes() {
    this[PreferenceKeys.SHOW_AGREEMENTS_VIEW_KEY] = false
}

/** Marks the account as waiting for verification and keeps the e-mail typed on the screen. */
internal suspend fun MutablePreferences.editRegisterVerificationPreferences(context: FloMigrationLoginFragment) {
    this[PreferenceKeys.REGISTER_VERIFICATION_KEY] = true
    SaveEmailInput(context)(this)
}
