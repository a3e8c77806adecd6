package com.brasaren.smartwater.ui.provisioning

/**
 * Values repeat across constants, so a value alone cannot identify its name.
 */
const val QRCODE = 1
const val SERIAL_NUMBER = 2
const val INSTRUCTIONS = 2
const val NETWORK = 3
const val SMART_HOME = 4
const val WARRANTY = 3
const val CUSTOMIZE_DEVICE = 5
const val WARRANTY_CONFIRMATION = 4
const val REGISTER = 1
