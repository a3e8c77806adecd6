package com.brasaren.smartwater.ui.migration

/**
 * How a login was started; kept as the view tag of the migration login screen.
 */
enum class LoginTokenSource {
    PASSWORD,
}
