package com.brasaren.smartwater.ui.migration

/**
 * Keys and values of the login result map posted under "login" by the login destination.
 */
object SimpleCognito {
    const val KEY_LOGIN_STATE = "loginState"
    const val SUCCESS = "SUCCESS"
    const val ERROR = "ERROR"
}
