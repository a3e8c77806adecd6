/*
 * Builds the temperature, pressure and flow gauge models for a valve, with scale bounds and
 * warning thresholds chosen by the isMetric flag. createValveData copies readings from device
 * telemetry and the given temperature without converting units. Each format method rebuilds one
 * gauge with fixed bounds and runs its current value through a private helper that converts to
 * metric units only when isMetric is true. A null input to a format method yields an all-zero
 * model, and an exception during conversion yields the usual bounds with a current value of 0.
 */
package com.brasaren.smartwater.flo.data

import com.brasaren.smartwater.base.data.model.flo.FloDeviceStatus
import com.brasaren.smartwater.base.extensions.gpmTolpm
import com.brasaren.smartwater.base.extensions.psiTokPa
import com.brasaren.smartwater.base.extensions.toCelsius
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ValveFactory {
    fun createValveData(
        isMetric: Boolean, deviceStatus: FloDeviceStatus,
        currentTemperature: Float,
    ): ValveGaugeData {

        // The metric bounds here run from -18 to 38, while formatTemperatureData uses 0 to 40, so
        // the two paths draw the temperature scale differently.
        val tempMin = if (isMetric) -18 else 0
        val tempMax = if (isMetric) 38 else 100
        val tempLowLimit = if (isMetric) -6.0f else 20f
        val tempHighLimit = if (isMetric) 27.0f else 80f
        val tempData = TemperatureData(
            tempMin,
            tempMax,
            currentTemperature,
            tempLowLimit,
            tempHighLimit
        )

        val pressureMax = if (isMetric) 700 else 40
        // A missing telemetry block or reading becomes 0, so the gauge sits at its floor instead
        // of the build failing.
        val psi = deviceStatus.telemetry?.current?.psi?.toFloat() ?: 0f
        val pressureLowLimit = if (isMetric) 130.0f else 25f
        val pressureHighLimit = if (isMetric) 575.0f else 75f
        val pressureData = PressureData(0, pressureMax, psi, pressureLowLimit, pressureHighLimit)

        val flowMax = if (isMetric) 130 else 35
        val gpm = deviceStatus.telemetry?.current?.gpm?.toFloat() ?: 0f
        val flowLowLimit = 0f
        val flowHighLimit = if (isMetric) 105.0f else 30.0f
        val flowData = FlowData(0, flowMax, gpm, flowLowLimit, flowHighLimit)

        return ValveGaugeData(tempData, pressureData, flowData)
    }

    fun formatTemperatureData(isMetric: Boolean, tempData: TemperatureData?): TemperatureData {
        val df = DecimalFormat("#").apply {
            roundingMode = RoundingMode.CEILING
        }
        // The catch keeps the usual bounds but sets the reading to 0, so a failure inside getTemp
        // still yields a drawable gauge, for example a formatted string that will not parse.
        val temperatureData = try {
            tempData?.let { data ->
                TemperatureData(
                    low = 0,
                    high = if (isMetric) 40 else 100,
                    current = getTemp(isMetric, data.current),
                    tempLowThreshold = if (isMetric) 5f else 20f,
                    tempHighThreshold = if (isMetric) 35f else 80f
                )
            } ?: TemperatureData(0, 0, 0f, 0f, 0f)
        } catch (e: Exception) {
            tempData?.let { _ ->
                TemperatureData(
                    low = 0,
                    high = if (isMetric) 40 else 100,
                    current = 0f,
                    tempLowThreshold = if (isMetric) 5f else 20f,
                    tempHighThreshold = if (isMetric) 35f else 80f
                )
            } ?: TemperatureData(0, 0, 0f, 0f, 0f)
        }
        return temperatureData
    }

    fun formatPressureData(isMetric: Boolean, pressureData: PressureData?): PressureData {
        return try {
            pressureData?.let { data ->
                PressureData(
                    low = 0,
                    high = if (isMetric) 700 else 100,
                    current = getPressure(isMetric, data.current),
                    pressureLowThreshold = if (isMetric) 130f else 25f,
                    pressureHighThreshold = if (isMetric) 575f else 75f
                )
            } ?: PressureData(0, 0, 0f, 0f, 0f)
        } catch (e: Exception) {
            // This fallback sets the reading to 0 and uses its own threshold pair: 100 and 600
            // when metric, 10 and 90 otherwise.
            pressureData?.let { _ ->
                PressureData(
                    low = 0,
                    high = if (isMetric) 700 else 100,
                    current = 0f,
                    pressureLowThreshold = if (isMetric) 100f else 10f,
                    pressureHighThreshold = if (isMetric) 600f else 90f
                )
            } ?: PressureData(0, 0, 0f, 0f, 0f)
        }
    }

    fun formatFlowData(isMetric: Boolean, flowData: FlowData?): FlowData {
        val gpmDecimalFormat = DecimalFormat("#.#")
        return try {
            flowData?.let { data ->
                FlowData(
                    low = 0,
                    high = if (isMetric) 130 else 35,
                    current = getFlow(isMetric, data.current),
                    flowLowThreshold = 0f,
                    flowHighThreshold = if (isMetric) 105.0f else 30.0f
                )
            } ?: FlowData(0, 0, 0f, 0f, 0f)
        } catch (e: Exception) {
            flowData?.let { data ->
                FlowData(
                    low = 0,
                    high = if (isMetric) 130 else 35,
                    current = 0f,
                    flowLowThreshold = 0f,
                    flowHighThreshold = if (isMetric) 105.0f else 30.0f
                )
            } ?: FlowData(0, 0, 0f, 0f, 0f)
        }
    }

    private fun getTemp(isMetric: Boolean, value: Float): Float {
        // Locale.ROOT keeps the formatted digits and minus sign plain, so the string parses back
        // with toFloat. The # pattern with HALF_EVEN rounds to a whole number, so 72.5 becomes 72
        // and 73.5 becomes 74.
        return DecimalFormat("#", DecimalFormatSymbols(Locale.ROOT)).apply {
            roundingMode = RoundingMode.HALF_EVEN
        }.let {
            if (isMetric) it.format(value.toDouble().toCelsius()).toFloat()
            else it.format(value).toFloat()
        }
    }

    private fun getPressure(isMetric: Boolean, value: Float): Float {
        // Metric callers get the value converted by psiTokPa. Otherwise the psi reading is
        // returned unchanged, so the imperial gauge bounds apply to the raw device value.
        return if (isMetric) value.toDouble().psiTokPa().toFloat()
        else value
    }

    private fun getFlow(isMetric: Boolean, value: Float): Float {
        // Follows the same pattern as getPressure, using gpmTolpm for the metric case.
        return if (isMetric) value.toDouble().gpmTolpm().toFloat()
        else value
    }
}
