/*
 * Models one alert as it arrives from the JSON service, with @SerializedName mapping server keys
 * such as displayTitle and createAt onto local names, and answers questions about it from the
 * alarm's event id, severity and status. Flow figures from the firmware come back in liters when
 * metric is set and in raw units otherwise. The class and each nested type implement Parcelable by
 * hand. Every writeToParcel must write fields in exactly the order its CREATOR reads them, and
 * each nullable field is prefixed by an int flag, 0 for null and 1 for present.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.data.model.Severity
import com.brasaren.smartwater.base.data.remote.flo.FloMicroLeakTestResponse
import com.brasaren.smartwater.base.extensions.minus
import com.brasaren.smartwater.base.extensions.roundHalfEven
import com.brasaren.smartwater.base.extensions.toLiters
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.parcelize.parcelableCreator

data class FloAlert(
    val nickname: String?,
    val id: String,
    val alarm: FloAlarmInfo,
    val deviceId: String,
    @SerializedName("displayTitle")
    val title: String,
    @SerializedName("displayMessage")
    val text: String,
    @SerializedName("createAt")
    val time: String,
    @SerializedName("healthTest")
    val microLeakTest: FloAlertMicroLeakTest?,
    val metric: Boolean = false,
    val fwValues: FirmwareValues,
    val status: String,
    @SerializedName("userFeedback")
    val userFeedback: List<Feedback>?,
    val alarmDetails: FloAlarm?,
    val floMicroLeakTestAlert: FloMicroLeakTestResponse?
) : Parcelable {
    val eventId: Int
        get() = alarm.eventId

    /**
     * Checks membership in smallDripIds, so an event id of 29 gives true and 32 gives false.
     */
    fun isSmallDripEvent(): Boolean {
        return smallDripIds.contains(alarm.eventId)
    }

    fun isLowWaterPressure(): Boolean {
        return alarm.eventId == 15
    }

    fun isHighTemperature(): Boolean {
        return alarm.eventId == 102
    }

    fun isPressureOverRecommendedMax(): Boolean {
        return alarm.eventId == 57
    }

    /**
     * The match ignores case, so "TRIGGERED" counts as active; a status that is neither triggered
     * nor resolved makes this and isFloAlertResolved both false.
     */
    fun isFloAlertActive(): Boolean {
        return status.equals("triggered", ignoreCase = true)
    }

    fun isFloAlertResolved(): Boolean {
        return status.equals("resolved", ignoreCase = true)
    }

    /**
     * Any status other than resolved qualifies, including unknown ones, as long as the event id
     * matches.
     */
    fun isWaterShutoff(): Boolean {
        return alarm.eventId == 83 && !isFloAlertResolved()
    }

    fun isFastWaterRunning(): Boolean {
        return alarm.eventId == 10
    }

    fun isSWSAlertByLeakDetector(): Boolean {
        return alarm.eventId == 101
    }

    /**
     * True for every severity except INFO, so critical and warning alerts both pass.
     */
    fun isSeverityNotInfo(): Boolean {
        return alarm.severity != Severity.INFO
    }

    fun isCriticalAlert(): Boolean {
        return alarm.severity == Severity.CRITICAL
    }

    fun isWarningAlert(): Boolean {
        return alarm.severity == Severity.WARNING
    }

    /**
     * A null at any step of the chain, or an empty actions list, yields false.
     */
    fun hasActions(): Boolean {
        return alarmDetails?.actions?.actions?.isNotEmpty() == true
    }

    /**
     * Despite the name, the result is in liters when metric is true (converted, then rounded) and
     * in the firmware's own unit otherwise.
     */
    fun floEstimateGallonsUsed(): Double {
        return when (metric) {
            true -> fwValues.galUsed.toLiters().roundHalfEven()
            false -> fwValues.galUsed.roundHalfEven()
        }
    }

    /**
     * Uses the same metric switch as floEstimateGallonsUsed, applied to the gpm rate instead of
     * the volume.
     */
    fun floRateDuringEvent(): Double {
        return when (metric) {
            true -> fwValues.gpm.toLiters().roundHalfEven()
            false -> fwValues.gpm.roundHalfEven()
        }
    }

    /**
     * Declared in the class body rather than the constructor, so it is left out of equals,
     * hashCode, copy and the parcel, and is rebuilt for every instance.
     */
    private val smallDripIds = setOf(28, 29, 30, 31)

    data class FloAlertMicroLeakTest(
        val roundId: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(roundId)
        }

        companion object CREATOR : Parcelable.Creator<FloAlertMicroLeakTest> {
            override fun createFromParcel(parcel: Parcel): FloAlertMicroLeakTest {
                // The !! throws if the parcel holds a null where roundId was expected.
                return FloAlertMicroLeakTest(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FloAlertMicroLeakTest?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Feedback(
        val feedback: List<FeedbackProperty>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many FeedbackProperty records
            // follow.
            parcel.writeInt(feedback.size)
            feedback.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Feedback> {
            override fun createFromParcel(parcel: Parcel): Feedback {
                val size = parcel.readInt()
                return Feedback(
                    mutableListOf<FeedbackProperty>().apply {
                        repeat(size) {
                            this.add(FeedbackProperty.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Feedback?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FeedbackProperty(
        val property: String,
        val value: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(property)
            parcel.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<FeedbackProperty> {
            override fun createFromParcel(parcel: Parcel): FeedbackProperty {
                return FeedbackProperty(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FeedbackProperty?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the raw numbers reported with the event; flowEventDuration is treated as seconds by
     * duration and isDurationLessThan60Seconds.
     */
    data class FirmwareValues(
        val gpm: Double,
        val galUsed: Double,
        val flowEventDuration: Double
    ) : Parcelable {

        /**
         * @param zoneId - not applied; the duration is always formatted in UTC
         * @return formatted string of event duration for in friendly text
         */
        fun duration(zoneId: String? = null): String {
            return try {
                // The pattern keeps only minute-of-hour and seconds, so any whole hours in the
                // duration are not shown.
                val format = SimpleDateFormat("mm:ss", Locale.getDefault())
                // The formatter always uses UTC so that no zone offset shifts the duration.
                format.timeZone = TimeZone.getTimeZone("UTC")

                // One Instant feeds both dates, so they differ by exactly the truncated duration;
                // toLong drops the fraction, turning 125.7 into 125 seconds.
                val now = Instant.now()
                val date = Date.from(now.plusSeconds(flowEventDuration.toLong()))
                val dateNow = Date.from(now)
                format.format(date.minus(dateNow))
            } catch (e: Exception) {
                // On any failure the raw double is returned as text, for example "125.7".
                flowEventDuration.toString()
            }
        }

        /**
         * The comparison is strict, so exactly 60.0 seconds returns false.
         */
        fun isDurationLessThan60Seconds(): Boolean {
            return flowEventDuration < 60.0
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * createFromParcel passes three readDouble calls to the constructor by position, so this
         * order (gpm, galUsed, duration) must not change.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(gpm)
            parcel.writeDouble(galUsed)
            parcel.writeDouble(flowEventDuration)
        }

        companion object CREATOR : Parcelable.Creator<FirmwareValues> {
            override fun createFromParcel(parcel: Parcel): FirmwareValues {
                return FirmwareValues(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<FirmwareValues?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FloAlarmInfo(
        @SerializedName("id")
        val eventId: Int,
        val severity: Severity
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(eventId)
            // Severity travels as its enum name.
            parcel.writeString(severity.name)
        }

        companion object CREATOR : Parcelable.Creator<FloAlarmInfo> {
            override fun createFromParcel(parcel: Parcel): FloAlarmInfo {
                // valueOf throws IllegalArgumentException if the stored name is not a Severity
                // constant, and !! throws on null.
                return FloAlarmInfo(parcel.readInt(), Severity.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<FloAlarmInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested alarm and fwValues are written inline through their own writeToParcel, so CREATOR
     * must read them at the same positions with their own CREATORs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(id)
        alarm.writeToParcel(parcel, flags)
        parcel.writeString(deviceId)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(time)

        // The leading 0/1 flag lets the reader tell a missing test apart from a present one before
        // it reads anything else.
        if (microLeakTest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            microLeakTest.writeToParcel(parcel, flags)
        }
        // Parcel has no boolean write here, so metric is stored as 1 or 0 and read back as "not
        // zero".
        parcel.writeInt(if (metric) 1 else 0)
        fwValues.writeToParcel(parcel, flags)

        parcel.writeString(status)

        // Writes the presence flag and then the list size; each Feedback then writes its own inner
        // property count, giving two levels of counts.
        if (userFeedback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userFeedback.size)
            userFeedback.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (alarmDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alarmDetails.writeToParcel(parcel, flags)
        }

        // This object's own writeToParcel supplies the payload, and the reader decodes it through
        // the parcelize-generated creator.
        if (floMicroLeakTestAlert == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            floMicroLeakTestAlert.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FloAlert> {
        override fun createFromParcel(parcel: Parcel): FloAlert {
            // Kotlin evaluates named arguments in the order they appear at the call, so this list
            // must keep the same sequence as writeToParcel even though the parameters are named.
            return FloAlert(
                nickname = parcel.readString(),
                id = parcel.readString()!!,
                alarm = FloAlarmInfo.CREATOR.createFromParcel(parcel),
                deviceId = parcel.readString()!!,
                title = parcel.readString()!!,
                text = parcel.readString()!!,
                time = parcel.readString()!!,
                microLeakTest =
                if (parcel.readInt() == 0) null
                else FloAlertMicroLeakTest.CREATOR.createFromParcel(parcel),
                metric = parcel.readInt() != 0,
                fwValues = FirmwareValues.CREATOR.createFromParcel(parcel),
                status = parcel.readString()!!,
                userFeedback =
                if (parcel.readInt() == 0) null
                else mutableListOf<Feedback>().apply {
                    // The size is read only after a nonzero flag, which matches the writer, where
                    // it comes second.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Feedback.CREATOR.createFromParcel(parcel))
                    }
                },
                alarmDetails =
                if (parcel.readInt() == 0) null
                else FloAlarm.CREATOR.createFromParcel(parcel),
                floMicroLeakTestAlert =
                if (parcel.readInt() == 0) null
                else parcelableCreator<FloMicroLeakTestResponse>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FloAlert?> {
            return arrayOfNulls(size)
        }
    }
}
