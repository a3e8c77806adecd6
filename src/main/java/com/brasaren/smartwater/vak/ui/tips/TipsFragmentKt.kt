package com.brasaren.smartwater.vak.ui.tips

import kotlin.collections.emptyList

/**
 * Starts empty, so a read yields entries only after other code in the module assigns it.
 */
internal var TURN_WATER: kotlin.collections.List<kotlin.String> = emptyList()

internal var REQUEST_AMOUNT: kotlin.collections.List<kotlin.String> = emptyList()

internal var USER_PRESET: kotlin.collections.List<kotlin.String> = emptyList()

internal var PREHEAT_WATER: kotlin.collections.List<kotlin.String> = emptyList()

internal var GENERIC_TEMPERATURE: kotlin.collections.List<kotlin.String> = emptyList()

internal var SPECIFIC_TEMPERATURE: kotlin.collections.List<kotlin.String> = emptyList()

internal var SPECIFIC_AMOUNT: kotlin.collections.List<kotlin.String> = emptyList()
