/*
 * Holds one chip's id, its label and its mutable selection flag.
 */
package com.brasaren.smartwater.base.ui.settings

data class SettingsChip(val id: String, val text: String, var selected: Boolean)
