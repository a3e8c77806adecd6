package com.brasaren.smartwater.base.utils

/**
 * One event from the device's web socket: a received text with the method it answers and the
 * device's error message, or the exception that ended the connection.
 */
data class SocketUpdate(
    val text: String? = null,
    val method: String? = null,
    val errorMsg: String? = null,
    val exception: Throwable? = null
)
