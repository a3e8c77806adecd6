package com.brasaren.smartwater.flo.ui.settings

/**
 * File-private keys; each must stay unique within the fragment's arguments Bundle.
 */
private const val ARG_DEVICE_NAME = "deviceName"

private const val ARG_CLIENT_ID = "clientId"

private const val ARG_DEVICE_TYPE = "deviceType"

private const val ARG_DUID = "duid"

private const val CURRENT_FIRMWARE = "1.2.1"
