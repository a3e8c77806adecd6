/*
 * Shows a chosen temperature limit on a button. Tapping it opens a picker dialog seeded with the
 * current value, title, units and safety flag. The picked value goes back through selectedValue,
 * which updates the label, and is then passed to onTemperatureSelected. fragmentManager and
 * onTemperatureSelected are lateinit and must be assigned before the first tap.
 */
package com.brasaren.smartwater.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.brasaren.smartwater.base.R
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.base.ui.dialog.TemperaturePickerModal
import timber.log.Timber
import kotlin.math.roundToInt

class TemperaturePickerButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : MaterialButton(context, attrs, defStyleAttr), View.OnClickListener {

    private var isSafetyLimit: Boolean

    lateinit var fragmentManager: FragmentManager

    var title: String

    init {
        setOnClickListener(this)

        context.obtainStyledAttributes(attrs, R.styleable.TemperaturePickerButton, 0, 0).run {
            try {
                // Uses the default label string when no title attribute is given; the finally
                // block recycles the attributes even if reading fails.
                title = getString(R.styleable.TemperaturePickerButton_title)
                        ?: context.getString(R.string.temperature_limit_label)

                isSafetyLimit = getBoolean(R.styleable.TemperaturePickerButton_isSafetyLimit, false)
            } finally {
                recycle()
            }
        }
    }

    var selectedValue: String = "hottest"
        set(value) {
            // Units are read when the value is set, so changing units alone does not change the
            // label until selectedValue is assigned again.
            val isFahrenheit = units == "imperial"

            // The keywords pass through unchanged. Numbers are rounded, and for imperial units
            // they are first passed through toFahrenheit; for example, "20.4" shows as 20 in
            // metric.
            val displayValue: Any = when (value) {
                "hottest", "coldest" -> value
                else -> {
                    try {
                        if (isFahrenheit) String.format("%s", value.toDouble().toFahrenheit().roundToInt())
                        else String.format("%s", value.toDouble().roundToInt())
                    } catch (e: NumberFormatException) {
                        Timber.e("Couldn't convert $value into Double: ${e.localizedMessage}")
                    }
                }
            }

            // The numeric text fills the degree-symbol format string that matches the units.
            text = when (displayValue) {
                "hottest" -> context.getString(R.string.hottest)
                "coldest" -> context.getString(R.string.coldest)
                else -> if (isFahrenheit) context.getString(R.string.fahrenheit_with_degree_symbol, displayValue) else context.getString(R.string.celsius_with_degree_symbol, displayValue)
            }

            // The raw value is stored, not the label, so the picker and the callback receive the
            // original string.
            field = value
        }

    lateinit var onTemperatureSelected: (temperatureInCelsius: String) -> Unit

    var units: String = "metric"
        set(value) {
            field = value
        }

    override fun onClick(v: View?) {
        TemperaturePickerModal.Builder()
                .title(title)
                .initialValue(selectedValue)
                .isSafetyLimit(isSafetyLimit)
                .units(units)
                .primary {
                    // Assigning through the setter relabels the button before the callback runs.
                    selectedValue = it

                    onTemperatureSelected(selectedValue)
                }
                .build().show(fragmentManager, "temperature-picker")
    }
}
