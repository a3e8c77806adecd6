/*
 * Models a VAK water preset that is built through a nested Builder, sorts its field combination
 * into a case code, and turns it into request maps or a shared Preset. Values are copied from the
 * Builder into read-only properties at construction. caseNumber is recomputed from those
 * properties on each read, and it drives command, the wait flag and the toMap output. Amount
 * converts a value and unit into a whole number of microliters for the immediate-run map, while
 * the save map and toPreset keep the raw value with an uppercased unit. fromPreset maps a Preset
 * back through the Builder.
 */
package com.brasaren.smartwater.base.data.model.vak

import androidx.annotation.StringDef
import com.brasaren.smartwater.base.data.model.Preset

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.roundToInt

class VakPreset(builder: Builder) {

    /**
     * Lists the case codes that caseNumber may return. SOURCE retention means this check exists
     * only for lint and compile-time tooling, not at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        Case.NUMBER_1,
        Case.NUMBER_2A,
        Case.NUMBER_2B,
        Case.NUMBER_3,
        Case.NUMBER_4,
        Case.NUMBER_5A,
        Case.NUMBER_5B,
        Case.NUMBER_6,
        Case.NUMBER_7
    )
    annotation class Case {
        companion object {
            const val NUMBER_1 = "1"
            const val NUMBER_2A = "2a"
            const val NUMBER_2B = "2b"
            const val NUMBER_3 = "3"
            const val NUMBER_4 = "4"
            const val NUMBER_5A = "5a"
            const val NUMBER_5B = "5b"
            const val NUMBER_6 = "6"
            const val NUMBER_7 = "7"
        }
    }

    /**
     * Unit names are stored in lowercase. getVolume and displayAmountUnitResource lowercase their
     * input before matching, so units that saveMap or toPreset uppercased still resolve.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        Amount.UNKNOWN,
        Amount.MICROLITERS,
        Amount.MILLILITERS,
        Amount.LITERS,
        Amount.CUPS,
        Amount.PINTS,
        Amount.QUARTS,
        Amount.GALLONS,
        Amount.OUNCES,
        Amount.TABLESPOONS
    )
    annotation class VolumeUnit

    /**
     * This is a mutable holder. VakPreset keeps a reference to the same instance the Builder
     * received, so changing its fields later changes this preset's volume and maps.
     */
    data class Amount(

        var value: Double = 0.0,
        @VolumeUnit var unit: String = "",
        var display: String = ""

    ) {

        /**
         * Returns the amount in microliters: the unit selects a microliters-per-unit factor and
         * the product is rounded. For example, 2 cups gives 2 * 236588.236 = 473176.472, which
         * rounds to 473176, and 1.5 liters gives 1500000. An unrecognized unit yields 0.
         * roundToInt saturates at Int.MAX_VALUE, so volumes above about 2147 liters cannot be
         * represented.
         */
        fun getVolume(): Int {
            val multiplier = when (unit.lowercase()) {
                MICROLITERS -> 1.0
                MILLILITERS -> 1000.0
                LITERS -> 1000.0 * 1000.0
                GALLONS -> 3785411.784
                QUARTS -> 946352.946
                PINTS -> 473176.473
                CUPS -> 236588.236
                OUNCES -> 29573.53
                TABLESPOONS -> 14786.765
                else -> 0.0
            }
            return (value * multiplier).roundToInt()
        }

        companion object {
            const val UNKNOWN = ""
            const val MICROLITERS = "microliters"
            const val MILLILITERS = "milliliters"
            const val LITERS = "liters"
            const val CUPS = "cups"
            const val PINTS = "pints"
            const val QUARTS = "quarts"
            const val GALLONS = "gallons"
            const val OUNCES = "ounces"
            const val TABLESPOONS = "tablespoons"
        }
    }

    /**
     * Collects optional settings, and each setter returns the Builder for chaining. The three
     * flags start as false rather than null, so a preset built without them behaves as if each had
     * been set to false.
     */
    class Builder {
        var temperature: String? = null
        var amount: Amount? = null
        var flowRate: Int? = null
        var waitToReachTemperature: Boolean? = false
        var dispenseImmediately: Boolean? = false
        var stopWhenTemperatureReached: Boolean? = false

        fun temperature(temperature: String) = apply { this.temperature = temperature }
        fun amount(amount: Amount) = apply { this.amount = amount }
        fun flowRate(flowRate: Int) = apply { this.flowRate = flowRate }
        fun waitToReachTemperature(wait: Boolean) =
            apply { this.waitToReachTemperature = wait }

        fun dispenseImmediately(dispense: Boolean) =
            apply { this.dispenseImmediately = dispense }

        fun stopWhenTemperatureReached(stop: Boolean) =
            apply { this.stopWhenTemperatureReached = stop }

        /**
         * Builder values are read once, when the preset is constructed. Later changes to the
         * Builder's fields do not alter a preset that has already been built.
         */
        fun build() = VakPreset(this)
    }


    private val _deviceType: String = "VAK"
    val deviceType get() = _deviceType

    private val _temperature: String? = builder.temperature
    val temperature get() = _temperature

    private val _amount: Amount? = builder.amount
    val amount get() = _amount

    private val _flowRate: Int? = builder.flowRate
    val flowRate get() = _flowRate

    private val _waitToReachTemperature = builder.waitToReachTemperature
    val waitToReachTemperature get() = _waitToReachTemperature

    private val _dispenseImmediately: Boolean? = builder.dispenseImmediately
    val dispenseImmediately: Boolean? get() = _dispenseImmediately

    private val _stopWhenTemperatureReached: Boolean? = builder.stopWhenTemperatureReached
    val stopWhenTemperatureReached: Boolean? get() = _stopWhenTemperatureReached


    var nickname: String? = null

    var presetId: String? = null

    /**
     * Computed from the current fields on every read and never stored.
     */
    @get:Case
    val caseNumber get() = getCaseNumberHelperFunction()

    private val command: String get() = getCommandHelperFunction()

    //region Try It and Save Maps
    @Case
    private fun getCaseNumberHelperFunction(): String {
        // Branches are tried in order and the first match wins. For example, an amount with no
        // temperature, dispenseImmediately true and stop false gives 5B, and the same preset
        // without dispenseImmediately gives 5A. Cases 3 and 4 need a temperature only, while 2B,
        // 2A and 1 need both fields. Any other combination falls to 6, such as neither field set,
        // or an amount-only preset with stopWhenTemperatureReached true. NUMBER_7 is never
        // returned here.
        val hasAmount = amount != null
        val hasTemperature = temperature != null
        val waitToReachTemperature = waitToReachTemperature == true
        val dispenseImmediately = dispenseImmediately == true
        val stopWhenReached = stopWhenTemperatureReached == true

        return when {
            hasAmount && !hasTemperature && dispenseImmediately && !stopWhenReached -> Case.NUMBER_5B
            hasAmount && !hasTemperature && !dispenseImmediately && !stopWhenReached -> Case.NUMBER_5A
            !hasAmount && hasTemperature && !waitToReachTemperature && dispenseImmediately && stopWhenReached -> Case.NUMBER_4
            !hasAmount && hasTemperature && !waitToReachTemperature && !stopWhenReached -> Case.NUMBER_3
            hasAmount && hasTemperature && !waitToReachTemperature && dispenseImmediately && !stopWhenReached -> Case.NUMBER_2B
            hasAmount && hasTemperature && !waitToReachTemperature && dispenseImmediately.not() -> Case.NUMBER_2A
            hasAmount && hasTemperature && waitToReachTemperature -> Case.NUMBER_1
            else -> Case.NUMBER_6
        }
    }

    /**
     * Translates the case into the device command string. Cases 3, 6 and any other code map to
     * run.
     */
    private fun getCommandHelperFunction(): String {
        return when (caseNumber) {
            Case.NUMBER_4 -> "preheat" // NUMBER 4 => preheat water
            Case.NUMBER_5B -> "dispense_no_wait"
            Case.NUMBER_5A -> "dispense" // NUMBER 5A => dispense specified volume
            Case.NUMBER_2B -> "dispense_no_wait" // NUMBER 2B => dispense at specified temp
            Case.NUMBER_2A -> "dispense_no_purge"
            Case.NUMBER_1 -> "dispense"
            else -> "run"
        }
    }


    /**
     * When save is true this returns the persisted layout; otherwise it returns the layout for
     * running the preset immediately.
     */
    fun toMap(save: Boolean = false): HashMap<String, Any> {
        return if (save) saveMap() else tryItMap()
    }

    private fun tryItMap(): HashMap<String, Any> {
        val hasAmount = amount != null
        val hasTemperature = temperature != null
        // Purge is requested when the preset waits for temperature or stops at temperature, and
        // either flag alone is enough.
        val doPurge = waitToReachTemperature == true || stopWhenTemperatureReached == true
        val map = HashMap<String, Any>().apply {
            put("command", command)
            put("commandSrc", "app")
            put("purge", doPurge)
            // For the amount-only cases, the wait flag is the inverse of dispenseImmediately. All
            // other cases use waitToReachTemperature directly.
            if (caseNumber == Case.NUMBER_5B || caseNumber == Case.NUMBER_5A) put(
                "wait", dispenseImmediately != true
            )
            else put("wait", waitToReachTemperature == true)

            // Volume is sent in microliters. flowRate is sent only when there is no amount and
            // stopWhenTemperatureReached is exactly false, and it defaults to 100. If that flag is
            // null, neither key is sent.
            if (hasAmount) put("volume", amount?.getVolume()!!)
            else if (!hasAmount && stopWhenTemperatureReached == false) put("flowRate", flowRate ?: 100)
            // A numeric temperature string is sent as a Double, so "85" becomes 85.0. Any other
            // text is sent unchanged.
            if (hasTemperature) put("temperature", temperature!!.toDoubleOrNull() ?: temperature!!)
        }
        return map
    }

    private fun saveMap(): HashMap<String, Any> {
        val hasAmount = amount != null
        val hasTemperature = temperature != null
        val doPurge = waitToReachTemperature == true || stopWhenTemperatureReached == true
        val map = HashMap<String, Any>().apply {
            put("nickname", nickname.toString())
            put("deviceType", deviceType)
            // This default is written first, and the else branch below may overwrite it with the
            // Builder's flowRate.
            put("flowRate", 100)
            put("caseNumber", caseNumber)
            put("purge", doPurge)
            if (caseNumber == Case.NUMBER_5B || caseNumber == Case.NUMBER_5A) put(
                "wait", dispenseImmediately != true
            )
            else put("wait", waitToReachTemperature == true)

            // The save map keeps the raw amount with an uppercased unit instead of a converted
            // volume.
            if (hasAmount) put(
                "amount", with(amount!!) {
                    hashMapOf(
                        "value" to value, "unit" to unit.uppercase(), "display" to display
                    )
                })
            else if (!hasAmount && stopWhenTemperatureReached == false) put("flowRate", flowRate ?: 100)
            if (hasTemperature) put("temperature", temperature!!.toDoubleOrNull() ?: temperature!!)
        }
        return map
    }
    //endregion


    fun toPreset(@Case caseNumber: String? = null): Preset {
        // The unit is uppercased here, as in saveMap. A non-null caseNumber argument replaces the
        // computed one in the result. A missing presetId or nickname becomes empty text, and a
        // missing flowRate becomes 100.
        val presetAmount = amount?.run { Preset.Amount(value, unit.uppercase(), display) }

        return Preset(
            presetId = presetId ?: "",
            federatedIdentity = "",
            deviceType = deviceType,
            nickname = nickname ?: "",
            temperature = temperature,
            caseNumber = caseNumber ?: this.caseNumber,
            flowRate = flowRate ?: 100,
            purge = when {
                // Purge mirrors doPurge in the maps: it is true when either temperature flag is
                // true.
                stopWhenTemperatureReached == true -> true
                waitToReachTemperature == true -> true
                else -> false
            },
            wait = when {
                // With an amount, wait means dispenseImmediately is exactly false. With only a
                // temperature, wait follows stopWhenTemperatureReached. With neither, wait is
                // false.
                presetAmount != null -> dispenseImmediately == false
                temperature != null -> stopWhenTemperatureReached == true
                else -> false
            },
            amount = presetAmount,
        )
    }

    companion object {

        /**
         * This converts a [com.brasaren.smartwater.base.data.model.Preset] to a [VakPreset]
         * @return A [com.brasaren.smartwater.base.data.model.vak.VakPreset]
         */
        fun fromPreset(preset: Preset): VakPreset {
            // The unit is copied as given; getVolume lowercases it before matching, so uppercased
            // stored units still convert.
            val vakAmount = preset.amount?.run { Amount(value, unit, display) }

            return Builder().apply {
                vakAmount?.let { amount(it) }
                preset.temperature?.let { temperature(it) }
                preset.flowRate?.let { flowRate(it) }
                // This inverts toPreset: wait becomes dispenseImmediately only when an amount
                // exists. waitToReachTemperature is never set, so it stays at the Builder default
                // of false.
                preset.wait?.let { wait ->
                    if (vakAmount != null) dispenseImmediately(!wait)
                }
                // purge becomes stopWhenTemperatureReached only when the Preset carries a
                // temperature.
                preset.purge?.let { purge ->
                    if (preset.temperature != null) stopWhenTemperatureReached(purge)
                }
            }.build()
        }
    }
}
