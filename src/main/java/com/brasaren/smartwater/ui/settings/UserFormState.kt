package com.brasaren.smartwater.ui.settings

/**
 * Data validation state of the update password form.
 */
data class UserFormState(
    val updatePasswordFormState: Form1? = null
)
