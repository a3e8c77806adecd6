package com.brasaren.smartwater.vak.ui.tips

import kotlin.collections.emptyList

/**
 * In milliseconds, so 8000 is eight seconds.
 */
private const val VOICE_ASSISTANT_SCREEN_DURATION: Long = 8000

/**
 * These step lists start empty and are mutable module-wide vars. A read before anything assigns
 * them yields no steps, and any file in the module may replace them.
 */
internal var TURN_WATER_STEP_ONE: kotlin.collections.List<kotlin.String> = emptyList()

internal var AMOUNT_TEMPERATURE_STEP_ONE: kotlin.collections.List<kotlin.String> = emptyList()

internal var AMOUNT_TEMPERATURE_STEP_TWO: kotlin.collections.List<kotlin.String> = emptyList()

internal var AMOUNT_TEMPERATURE_STEP_FOUR: kotlin.collections.List<kotlin.String> = emptyList()

internal var USER_PRESET_STEP_ONE: kotlin.collections.List<kotlin.String> = emptyList()

internal var USER_PRESET_STEP_TWO: kotlin.collections.List<kotlin.String> = emptyList()

internal var USER_PRESET_STEP_THREE: kotlin.collections.List<kotlin.String> = emptyList()

internal var PREHEAT_WATER_STEP_ONE: kotlin.collections.List<kotlin.String> = emptyList()

internal var PREHEAT_WATER_STEP_TWO: kotlin.collections.List<kotlin.String> = emptyList()

internal var REQUEST_GENERIC_STEP_ONE: kotlin.collections.List<kotlin.String> = emptyList()

internal var REQUEST_GENERIC_STEP_TWO: kotlin.collections.List<kotlin.String> = emptyList()

internal var REQUEST_GENERIC_STEP_THREE: kotlin.collections.List<kotlin.String> = emptyList()

internal var REQUEST_SPECIFIC_STEP_ONE: kotlin.collections.List<kotlin.String> = emptyList()

internal var REQUEST_SPECIFIC_STEP_TWO: kotlin.collections.List<kotlin.String> = emptyList()

internal var REQUEST_SPECIFIC_AMOUNT_STEP_ONE: kotlin.collections.List<kotlin.String> = emptyList()

internal var REQUEST_SPECIFIC_AMOUNT_STEP_TWO: kotlin.collections.List<kotlin.String> = emptyList()

internal var REQUEST_SPECIFIC_AMOUNT_STEP_THREE: kotlin.collections.List<kotlin.String> = emptyList()
