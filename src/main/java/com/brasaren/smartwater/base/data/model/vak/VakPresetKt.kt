/*
 * Maps a volume unit name to the string resource used to display it, ignoring letter case.
 */
@file:JvmName("VakPresetKt")

package com.brasaren.smartwater.base.data.model.vak

import com.brasaren.smartwater.base.R
import com.brasaren.smartwater.base.data.model.vak.VakPreset.Amount.Companion.CUPS
import com.brasaren.smartwater.base.data.model.vak.VakPreset.Amount.Companion.GALLONS
import com.brasaren.smartwater.base.data.model.vak.VakPreset.Amount.Companion.LITERS
import com.brasaren.smartwater.base.data.model.vak.VakPreset.Amount.Companion.MILLILITERS
import com.brasaren.smartwater.base.data.model.vak.VakPreset.Amount.Companion.OUNCES
import com.brasaren.smartwater.base.data.model.vak.VakPreset.Amount.Companion.PINTS
import com.brasaren.smartwater.base.data.model.vak.VakPreset.Amount.Companion.QUARTS
import com.brasaren.smartwater.base.data.model.vak.VakPreset.Amount.Companion.TABLESPOONS

/**
 * Returns 0 for null, for unrecognized names and for microliters, which has no entry here.
 */
fun displayAmountUnitResource(unit: String?): Int = when (unit?.lowercase()) {
    MILLILITERS -> R.string.milliliters
    LITERS -> R.string.liters
    GALLONS -> R.string.gallons
    QUARTS -> R.string.quarts
    PINTS -> R.string.pints
    CUPS -> R.string.cups
    OUNCES -> R.string.ounces
    TABLESPOONS -> R.string.tablespoons
    else -> 0
}
