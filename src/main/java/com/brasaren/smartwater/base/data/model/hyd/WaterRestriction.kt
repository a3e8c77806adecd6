/*
 * Describes a watering restriction: a frequency mode plus an optional day list, date range and
 * time range, passed through an Android Parcel. Each field is written as a 1 or 0 presence flag,
 * followed by its data when present. The parcel constructor reads the same flags in the same
 * order.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

data class WaterRestriction(
    val frequency: WaterRestrictFrequency?,
    val selectedDays: List<RestrictedDays>? = null,
    val selectedDateRange: RestrictDate? = null,
    val selectedTimeRange: RestrictTime? = null
) : Parcelable {
    /**
     * Enums travel as their name strings and are rebuilt with valueOf, which throws if no constant
     * has that name.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) WaterRestrictFrequency.valueOf(parcel.readString()!!) else null,
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.createStringArrayList()?.map {
                RestrictedDays.valueOf(it)
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> RestrictDate.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> RestrictTime.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        frequency?.let {
            parcel.writeInt(1)
            parcel.writeString(frequency.name)
        } ?: parcel.writeInt(0)
        when {
            selectedDays == null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // A size followed by each name is the layout createStringArrayList reads back, so
                // two days become 2 followed by both names.
                parcel.writeInt(selectedDays.size)
                selectedDays.forEach {
                    parcel.writeString(it.name)
                }
            }
        }

        // The nested types write their own fields after the flag, and their CREATORs in the
        // constructor consume exactly that data.
        selectedDateRange?.let {
            parcel.writeInt(1)
            selectedDateRange.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        selectedTimeRange?.let {
            parcel.writeInt(1)
            selectedTimeRange.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaterRestriction> {
        override fun createFromParcel(parcel: Parcel): WaterRestriction {
            return WaterRestriction(parcel)
        }

        override fun newArray(size: Int): Array<WaterRestriction?> {
            return arrayOfNulls(size)
        }
    }
}
