/*
 * A gauge view that inflates its layout through a view binding and writes each property into its
 * label as it is set. Setting value also rotates the indicator by 230 degrees times value over
 * upperLimit, clamped to 0–230, so 50 of 100 gives 115 degrees. Changing upperLimit or isInteger
 * does not redraw the current value, so set them before value.
 */
package com.brasaren.smartwater.flo.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.databinding.ViewGaugeBinding
import kotlin.math.roundToInt

class Gauge : FrameLayout {

    private val maxIndicatorRotation = 230f

    private lateinit var binding: ViewGaugeBinding

    /**
     * lowerLimit is only shown as text, and the indicator angle still measures from zero.
     */
    var lowerLimit = 0
        set(value) {
            field = value
            binding.tvLowerLimit.text = value.toString()
        }

    var unit: String = ""
        set(value) {
            field = value
            binding.tvUnitLabel.text = value
        }

    var measurement: String = ""
        set(value) {
            field = value
            binding.tvMeasurement.text = value
        }

    var upperLimit = 100
        set(value) {
            field = value
            binding.tvUpperLimit.text = value.toString()
        }

    var value = 0.0
        set(value) {
            field = value
            // String.format uses the default locale, so the decimal separator follows the device
            // language.
            binding.tvValue.text = if (isInteger) "${value.roundToInt()}" else String.format("%.1f", value)
            setIndicatorRotation()
        }

    var isInteger = false


    constructor(context: Context) : super(context) {
        commonInit(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        commonInit(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        commonInit(context, attrs)
    }

    private fun commonInit(context: Context, attrs: AttributeSet?) {
        // This must run before any property setter, since every setter writes into the binding.
        binding = ViewGaugeBinding.inflate(LayoutInflater.from(context))
        val gaugeParent = binding.root
        addView(gaugeParent)

        attrs?.let {
            val attributes =
                context.obtainStyledAttributes(it, R.styleable.Gauge, 0, 0)
            // The finally block recycles the typed array even if reading an attribute throws.
            try {
                lowerLimit = attributes.getInteger(
                    R.styleable.Gauge_minVal,
                    0
                )
                // These defaults match the property initialisers, so a gauge without these
                // attributes shows 0 and 100.
                upperLimit = attributes.getInteger(
                    R.styleable.Gauge_maxVal,
                    100
                )
                unit = attributes.getString(R.styleable.Gauge_unit) ?: ""
                measurement = attributes.getString(R.styleable.Gauge_measurement) ?: ""
                isInteger = attributes.getBoolean(R.styleable.Gauge_isInteger, false)
                val backgroundImage = attributes.getDrawable(
                    R.styleable.Gauge_gaugeBackgroundImage
                )
                // The layout's own background image stays unless the attribute supplies a
                // drawable.
                backgroundImage?.let { drawable ->
                    binding.ivGaugeBackground.setImageDrawable(
                        drawable
                    )
                }
            } finally {
                attributes.recycle()
            }
        }
    }

    private fun setIndicatorRotation() {
        (maxIndicatorRotation * value / upperLimit).toFloat().let { rotation ->
            binding.ivGaugeIndicator.rotation = when {
                // This is the same bound as maxIndicatorRotation, so a value above upperLimit pins
                // the needle at full sweep and a negative one at zero.
                rotation > 230f -> maxIndicatorRotation
                rotation < 0f -> 0f
                else -> rotation
            }
        }
    }
}
