/*
 * values starts with all eight switches on. setValues merges a fetched map into it and overwrites
 * only the keys that map names, so a switch absent from the fetch keeps its current value, and a
 * call made before any fetch returns the default. Each getter reads one key through getBoolean.
 * For example, after setValues(mapOf(KEY_DISPLAY_FLO_PROTECT to false)), shouldDisplayFloProtect()
 * returns false while the other seven still return true.
 */
package com.brasaren.smartwater.base.utils

/**
 * Feature switches of the app. Each switch has a default value; [setValues] replaces them with the
 * values fetched from the remote configuration.
 */
class FirebaseRemoteConfigUtils {

    private val values = mutableMapOf(
        KEY_DISPLAY_ZIP_FOR_ADD_EDIT_LOCATION to true,
        KEY_DISPLAY_FLO_PROTECT to true,
        KEY_DISPLAY_ALEXA_ASSISTANT to true,
        KEY_DISPLAY_GOOGLE_ASSISTANT to true,
        KEY_DISPLAY_LINK_FLO_ACCOUNT to true,
        KEY_DISPLAY_UNLINK_FLO_ACCOUNT to true,
        KEY_DISPLAY_MICRO_LEAK_TEST_CARD to true,
        KEY_MIGRATION_AVAILABLE to true
    )

    fun setValues(fetched: Map<String, Boolean>) {
        // putAll never removes entries. Keys with no matching constant are stored, but no getter
        // reads them.
        values.putAll(fetched)
    }

    /**
     * A key not present in values reads as false rather than on.
     */
    private fun getBoolean(key: String): Boolean = values[key] ?: false

    fun shouldDisplayZipForAddEditLocation(): Boolean = getBoolean(KEY_DISPLAY_ZIP_FOR_ADD_EDIT_LOCATION)

    fun shouldDisplayFloProtect(): Boolean = getBoolean(KEY_DISPLAY_FLO_PROTECT)

    fun shouldDisplayAlexaAssistant(): Boolean = getBoolean(KEY_DISPLAY_ALEXA_ASSISTANT)

    fun shouldDisplayGoogleAssistant(): Boolean = getBoolean(KEY_DISPLAY_GOOGLE_ASSISTANT)

    fun shouldDisplayLinkFloAccount(): Boolean = getBoolean(KEY_DISPLAY_LINK_FLO_ACCOUNT)

    fun shouldDisplayUnlinkFloAccount(): Boolean = getBoolean(KEY_DISPLAY_UNLINK_FLO_ACCOUNT)

    fun shouldDisplayMicroLeakTestCard(): Boolean = getBoolean(KEY_DISPLAY_MICRO_LEAK_TEST_CARD)

    fun isMigrationAvailable(): Boolean = getBoolean(KEY_MIGRATION_AVAILABLE)

    companion object {
        // Fetched maps are matched against these exact strings.
        const val KEY_DISPLAY_ZIP_FOR_ADD_EDIT_LOCATION = "display_zip_for_add_edit_location"
        const val KEY_DISPLAY_FLO_PROTECT = "display_flo_protect"
        const val KEY_DISPLAY_ALEXA_ASSISTANT = "display_alexa_assistant"
        const val KEY_DISPLAY_GOOGLE_ASSISTANT = "display_google_assistant"
        const val KEY_DISPLAY_LINK_FLO_ACCOUNT = "display_link_flo_account"
        const val KEY_DISPLAY_UNLINK_FLO_ACCOUNT = "display_unlink_flo_account"
        const val KEY_DISPLAY_MICRO_LEAK_TEST_CARD = "display_micro_leak_test_card"
        const val KEY_MIGRATION_AVAILABLE = "migration_available"
    }
}
