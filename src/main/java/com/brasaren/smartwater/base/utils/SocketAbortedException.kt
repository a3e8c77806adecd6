package com.brasaren.smartwater.base.utils

/**
 * Signals that the web socket was closed by the other side.
 */
class SocketAbortedException : Exception("Socket connection aborted")
