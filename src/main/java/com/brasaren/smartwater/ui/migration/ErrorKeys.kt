package com.brasaren.smartwater.ui.migration

/**
 * Keys of the error entries in the login result map.
 */
object ErrorKeys {
    const val CODE = "code"
    const val MESSAGE = "message"
}
