/*
 * Argument keys for the graph fragment's legend and placeholder flags.
 */
package com.brasaren.smartwater.hyd.ui.usage

private const val ARG_SHOW_LEGEND = "ARG_SHOW_LEGEND"

private const val ARG_IS_PLACEHOLDER = "ARG_IS_PLACEHOLDER"
