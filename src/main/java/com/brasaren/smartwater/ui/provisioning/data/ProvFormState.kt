/*
 * Holds per-field validation errors for a multi-page form, where null means valid; pages 2 and 4
 * and the full address are checked from these errors, while pages 1 and 3 use stored flags.
 */
package com.brasaren.smartwater.ui.provisioning.data

data class ProvFormState(
    val serialNumberError: Int? = null,

    val fullNameError: String? = INVALID,
    val emailAddressError: String? = INVALID,
    val purchaseDateError: String? = INVALID,
    val zipCodeError: String? = INVALID,
    val birthYearError: String? = INVALID,

    val nicknameError: String? = INVALID,

    val streetError: String? = INVALID,
    val cityError: String? = INVALID,
    val stateError: String? = INVALID,

    val isPage1Valid: Boolean = false,
    val isPage3Valid: Boolean = false,
) {
    fun isPage2Valid() : Boolean {
        return fullNameError == null &&
                emailAddressError == null &&
                purchaseDateError == null &&
                zipCodeError == null &&
                birthYearError == null
    }

    fun isPage4Valid(): Boolean {
        return nicknameError == null
    }

    fun isFullAddressValid(): Boolean {
        // zipCodeError counts for both page 2 and the full address.
        return streetError == null && cityError == null && stateError == null && zipCodeError == null
    }

    companion object {
        const val INVALID = "Invalid"
    }
}
