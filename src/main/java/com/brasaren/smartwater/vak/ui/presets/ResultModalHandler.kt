/*
 * Ignores the dialog argument and sets the picker button's selected value to the stored
 * temperature as text, so 38.5 becomes "38.5".
 */
package com.brasaren.smartwater.vak.ui.presets

import androidx.fragment.app.DialogFragment
import com.brasaren.smartwater.base.views.TemperaturePickerButton

internal class ResultModalHandler constructor(private val button: TemperaturePickerButton, private val temperature: Double) : Function1<DialogFragment, Unit> {
	override fun invoke(dialog: DialogFragment) {
		button.selectedValue = temperature.toString()
	}
}
