/*
 * Turns a raw connection status string into localized text in the fragment's status view, passing
 * any unrecognized status through unchanged.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import com.brasaren.smartwater.R

class ConnectionStatusTextUpdate(
    private val fragment: LearnYourHome2Fragment,
    private val connectionStatus: String
) {
    fun run() {
        // if the view has already been destroyed, the binding will be null... just return
        if (fragment._binding == null) return

        // For example, "Connected" shows R.string.connected, while "Disconnected" matches no
        // branch and is displayed exactly as received.
        fragment.binding.tvStatus.text = when (connectionStatus) {
            "Device is Upgrading" -> fragment.getString(R.string.device_upgrading)
            "Reconnecting" -> fragment.getString(R.string.reconnecting)
            "ConnectionLost" -> fragment.getString(R.string.connection_lost)
            "Connecting" -> fragment.getString(R.string.connecting)
            "Connected" -> fragment.getString(R.string.connected)
            else -> connectionStatus
        }
    }
}
