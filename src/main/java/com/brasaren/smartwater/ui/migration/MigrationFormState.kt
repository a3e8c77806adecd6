package com.brasaren.smartwater.ui.migration

/**
 * Data validation state of the login form.
 */
data class MigrationFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
