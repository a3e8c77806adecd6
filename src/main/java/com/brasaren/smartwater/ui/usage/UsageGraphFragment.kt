package com.brasaren.smartwater.ui.usage

/**
 * Argument keys; writer and reader of the bundle must use these same strings.
 */
private const val ARG_IS_PLACEHOLDER = "ARG_IS_PLACEHOLDER"
private const val ARG_SHOW_LEGEND = "ARG_SHOW_LEGEND"
