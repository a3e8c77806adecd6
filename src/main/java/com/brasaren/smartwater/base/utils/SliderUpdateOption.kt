package com.brasaren.smartwater.base.utils

/**
 * How a slider follows a typed value: empty input, below or above the slider's default range, or
 * within it.
 */
sealed class SliderUpdateOption(open val value: Int) {
    data class Empty(override val value: Int) : SliderUpdateOption(value)
    data class BelowDefaultMin(override val value: Int) : SliderUpdateOption(value)
    data class AboveDefaultMax(override val value: Int) : SliderUpdateOption(value)
    data class Typical(override val value: Int) : SliderUpdateOption(value)
}
