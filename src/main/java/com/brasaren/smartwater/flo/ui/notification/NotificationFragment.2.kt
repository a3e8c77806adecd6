package com.brasaren.smartwater.flo.ui.notification

/**
 * Severity and mode values are plain lowercase strings, so comparing them is case-sensitive.
 */
const val CONST_WARNING : String = "warning"

const val CONST_INFO : String = "info"

const val CONST_CRITICAL : String = "critical";

const val CONST_AWAY = "away"

const val CONST_HOME = "home"
