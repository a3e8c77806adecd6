/*
 * Snaps the temperature slider to one end of the pair that getMinMaxImperialValues returns, chosen
 * by the navigation key.
 */
package com.brasaren.smartwater.ui.settings

private suspend fun TemperatureDefinitionsFragment.applyChipTemperature() {
    when (args.key) {
        "hot" -> {
            // "hot" takes the upper value and "cold" the lower; any other key leaves the slider
            // unchanged.
            val (_, max) = getMinMaxImperialValues()
            binding.layoutTemperatureDefinition.sliderTemperature.value =
                max.toFloat()
        }
        "cold" -> {
            val (min, _) = getMinMaxImperialValues()
            binding.layoutTemperatureDefinition.sliderTemperature.value =
                min.toFloat()
        }
    }
}
