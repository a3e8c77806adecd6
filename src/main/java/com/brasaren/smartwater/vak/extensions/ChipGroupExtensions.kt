package com.brasaren.smartwater.vak.extensions

import androidx.core.view.children
import com.google.android.material.chip.ChipGroup

/** Lets the user pick a chip again. */
fun ChipGroup.enable() = setChipsEnabled(true)

/** Keeps the chips on screen but stops the user from changing the selection. */
fun ChipGroup.disable() = setChipsEnabled(false)

private fun ChipGroup.setChipsEnabled(enabled: Boolean) {
    isEnabled = enabled
    children.forEach { it.isEnabled = enabled }
}
