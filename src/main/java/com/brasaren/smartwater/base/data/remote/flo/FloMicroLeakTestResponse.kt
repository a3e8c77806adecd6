/*
 * Holds one micro-leak test result read from JSON through Gson field names and passed between
 * Android components as a Parcelable. Its methods derive display values from the raw fields: water
 * loss in the chosen unit, test duration and progress from the start and end timestamps, pressure
 * drop as a percentage, and string resource ids for the leak type code.
 */
package com.brasaren.smartwater.base.data.remote.flo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.R
import com.brasaren.smartwater.base.extensions.minus
import com.brasaren.smartwater.base.extensions.roundHalfEven
import com.brasaren.smartwater.base.extensions.toDate
import com.brasaren.smartwater.base.extensions.toLiters
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.max

@Parcelize
data class FloMicroLeakTestResponse(
    val roundId: String,

    val deviceId: String,

    @SerializedName("status")
    val testStatus: String,

    val type: String,

    @SerializedName("leakType")
    val leakType: String?,

    val leakLossMinGal: Double,

    val leakLossMaxGal: Double,

    val startPressure: Double,

    val endPressure: Double,

    @SerializedName("created")
    val createdAtDate: String,

    val updated: String,

    val startDate: String?,

    val endDate: String?
) : Parcelable {

    /**
     * Reports the upper loss bound, converted to liters before rounding when metric, so the
     * rounding applies to the unit shown.
     */
    fun waterLoss(isMetric: Boolean): Double {
        return if (isMetric)
            leakLossMaxGal.toLiters().roundHalfEven()
        else
            leakLossMaxGal.roundHalfEven()
    }

    fun microLeakTestTimeDuration(): String {
        return try {
            val formatter = SimpleDateFormat("mm:ss", Locale.getDefault())
            // The end-minus-start difference is treated as milliseconds, and UTC keeps the local
            // offset from shifting it, so 95,000 ms prints as 01:35; a missing startDate measures
            // up to now.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.format(
                endDate?.toDate()
                    ?.run { minus(startDate?.toDate() ?: Date.from(Instant.now())) }
            )
        } catch (e: Exception) {
            // Fall back to the full 240 second test length
            val formatter = SimpleDateFormat("mm:ss", Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val now = Instant.now()
            formatter.format(
                Date.from(now.plusSeconds(240)) - Date.from(now)
            )
        }
    }

    fun isDurationLessThan60Seconds(): Boolean {
        // A missing endDate gives 0 and counts as under 60 seconds, while the 240 second fallback
        // on failure yields false.
        return try {
            (((endDate?.toDate()
                ?.run {
                    minus(
                        startDate?.toDate() ?: Date.from(Instant.now())
                    )
                }
                ?: 0L) / 1000)) < 60
        } catch (e: Exception) {
            ((Date.from(Instant.now().plusSeconds(240)) - Date.from(Instant.now())) / 1000) < 60
        }
    }

    private fun microLeakTestLostPressure() = startPressure - endPressure

    /**
     * max keeps the divisor at least 1; a start of 50 and an end of 45 give 5 / 50 * 100 = 10,
     * truncated by toInt.
     */
    fun microLeakTestLostPressurePercentage() =
        (microLeakTestLostPressure() / max(startPressure, 1.0) * 100).toInt()

    fun hasNoLeaky(): Boolean = leakType == "-1"

    /**
     * Each listed interruption code shares the same title and differs only in its subtitle; any
     * other code, null and "-1" included, gets the empty string pair.
     */
    fun leakTypeMessageInterrupted(): Pair<Int, Int> {
        return when (this.leakType) {
            "-2" -> Pair(R.string.micro_leak_test_leak_type_interrupted, R.string.micro_leak_test_leak_type_cancelled_subtitle)
            "-3" -> Pair(R.string.micro_leak_test_leak_type_interrupted, R.string.micro_leak_test_leak_type_cancelled_by_app_open_subtitle)
            "-4" -> Pair(R.string.micro_leak_test_leak_type_interrupted, R.string.micro_leak_test_leak_type_cancelled_by_app_open_subtitle)
            "-5" -> Pair(R.string.micro_leak_test_leak_type_interrupted, R.string.micro_leak_test_leak_type_water_usage_subtitle)
            "-6" -> Pair(R.string.micro_leak_test_leak_type_interrupted, R.string.micro_leak_test_leak_type_interrupted_by_thermal_expansion_subtitle)
            "0" -> Pair(R.string.micro_leak_test_leak_type_interrupted, R.string.micro_leak_test_leak_type_general_interurption_subtitle)
            else -> Pair(R.string.empty, R.string.empty)
        }
    }

    private fun timeElapsedSinceMicroLeakTestStarted(): Long =
        (Date.from(Instant.now()) - (startDate?.toDate() ?: Date.from(Instant.now())))

    /**
     * Multiplying before the integer divisions keeps precision: 60,000 ms elapsed gives 6,000,000
     * / 240 / 1000 = 25 percent of the 240 second test.
     */
    private fun processPercentage(): Long =
         100 * timeElapsedSinceMicroLeakTestStarted() / 240 / 1000

    /**
     * Turns the percentage back into seconds of the 240 second test, so 25 gives 60, and a null
     * startDate gives 0.
     */
    fun progress(): Int =
        240 * abs(processPercentage()).toInt() / 100
}
