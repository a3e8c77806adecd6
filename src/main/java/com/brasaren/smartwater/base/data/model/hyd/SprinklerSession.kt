/*
 * Holds one recorded watering session, with durations, volumes in millilitres and gallons, flow
 * rates, start and end strings, statuses and its cycle, soak or pause step, and lets Android pass
 * it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order, and each nullable value is preceded by a 0/1 presence flag.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.brasaren.smartwater.base.extensions.inMinutes
import java.util.concurrent.TimeUnit

data class SprinklerSession(
    val durationSeconds: Int,
    val durationUserSeconds: Int,
    val event: SessionEvent?,
    val skipReason: String,
    val status: List<Status?>,
    val actualTotalVolML: Double,
    val plannedTotalVolML: Double,
    val diffTotalVolML: Double,
    val actualTotalVolG: Double,
    val plannedTotalVolG: Double,
    val diffTotalVolG: Double,
    val cycleFlowRateGPM: Double,
    val cycleFlowRateMLPM: Double,
    val startDate: String,
    val endDate:String,
    val isSeasonalAdjusted:Boolean,
    val eventType:EventType,
    val eventTypeStep:Int
):Parcelable {
    /**
     * Formats durationUserSeconds, not durationSeconds. When the minute count from inMinutes is
     * below 1, the raw seconds are shown instead, so 45 gives "45s" if inMinutes yields 0;
     * otherwise the minute count is shown with "m".
     */
    fun usedDuration(): String {
        val minutes = durationUserSeconds.inMinutes(TimeUnit.SECONDS)
        if(minutes<1) return "${durationUserSeconds}s"
        return "${minutes}m"
    }

    /**
     * Converts millilitres per minute to litres per minute, e.g. 7570.0 becomes 7.57.
     */
    fun cycleFlowRateLPM(): Double = cycleFlowRateMLPM / 1000.0

    enum class Status {
        @SerializedName("normal")
        NORMAL,
        @SerializedName("paused")
        PAUSED,
        @SerializedName("terminated")
        TERMINATED,
        @SerializedName("seasonal")
        SEASONAL,
        @SerializedName("manual")
        MANUAL,
        @SerializedName("lost_soil")
        LOST_SOIL,
        @SerializedName("skipped")
        SKIPPED
    }

    /**
     * type holds a capitalised display label; JSON uses the lowercase serialized names, and the
     * parcel uses the constant name.
     */
    enum class EventType(val type: String) {
        @SerializedName("cycle")
        CYCLE("Cycle"),
        @SerializedName("soak")
        SOAK("Soak"),
        @SerializedName("pause")
        PAUSE("Pause")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here pairs with a read at the same position in createFromParcel, so adding,
     * removing or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(durationSeconds)
        parcel.writeInt(durationUserSeconds)
        // A 0 flag marks a null event; otherwise 1 is followed by the constant name, which the
        // reader turns back into the constant with SessionEvent.valueOf.
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(event.name)
        }
        parcel.writeString(skipReason)
        // The count comes first so the reader knows how many entries follow. Each entry then gets
        // its own null flag, so null items in the list survive the round trip.
        parcel.writeInt(status.size)
        status.forEach { s ->
            if (s == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(s.name)
            }
        }
        parcel.writeDouble(actualTotalVolML)
        parcel.writeDouble(plannedTotalVolML)
        parcel.writeDouble(diffTotalVolML)
        parcel.writeDouble(actualTotalVolG)
        parcel.writeDouble(plannedTotalVolG)
        parcel.writeDouble(diffTotalVolG)
        parcel.writeDouble(cycleFlowRateGPM)
        parcel.writeDouble(cycleFlowRateMLPM)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(if (isSeasonalAdjusted) 1 else 0)
        parcel.writeString(eventType.name)
        parcel.writeInt(eventTypeStep)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SprinklerSession> = object : Parcelable.Creator<SprinklerSession> {
            override fun createFromParcel(parcel: Parcel): SprinklerSession {
                val durationSeconds = parcel.readInt()
                val durationUserSeconds = parcel.readInt()
                // valueOf throws IllegalArgumentException if the stored name no longer matches a
                // constant.
                val event = if (parcel.readInt() == 0) null else SessionEvent.valueOf(parcel.readString()!!)
                val skipReason = parcel.readString()!!
                val statusSize = parcel.readInt()
                val status = mutableListOf<Status?>().apply {
                    repeat(statusSize) {
                        add(if (parcel.readInt() == 0) null else Status.valueOf(parcel.readString()!!))
                    }
                }
                // Kotlin evaluates these arguments in the order written, so the readDouble,
                // readString and readInt calls below consume the parcel in the same sequence
                // writeToParcel used. Reordering them would assign values to the wrong fields.
                return SprinklerSession(
                    durationSeconds = durationSeconds,
                    durationUserSeconds = durationUserSeconds,
                    event = event,
                    skipReason = skipReason,
                    status = status,
                    actualTotalVolML = parcel.readDouble(),
                    plannedTotalVolML = parcel.readDouble(),
                    diffTotalVolML = parcel.readDouble(),
                    actualTotalVolG = parcel.readDouble(),
                    plannedTotalVolG = parcel.readDouble(),
                    diffTotalVolG = parcel.readDouble(),
                    cycleFlowRateGPM = parcel.readDouble(),
                    cycleFlowRateMLPM = parcel.readDouble(),
                    startDate = parcel.readString()!!,
                    endDate = parcel.readString()!!,
                    isSeasonalAdjusted = parcel.readInt() != 0,
                    eventType = EventType.valueOf(parcel.readString()!!),
                    eventTypeStep = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SprinklerSession?> = arrayOfNulls(size)
        }
    }
}
