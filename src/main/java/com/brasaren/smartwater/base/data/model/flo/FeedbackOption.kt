/*
 * Holds one selectable answer in a user feedback flow, with an optional nested flow, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * fields in the same order: two strings, flagged sortOrder, action, value, then flagged flow.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class FeedbackOption(
    val property: String?,
    val displayText: String?,
    val sortOrder: Int?,
    val action: String?,
    val value: Any?,
    val flow: UserFeedbackFlow.FeedbackFlow?
) : Parcelable {

    // Nullable fields are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readValue(FeedbackOption::class.java.classLoader),
        if (parcel.readInt() != 0) UserFeedbackFlow.FeedbackFlow.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * True only when property contains the substring "plumbing"; a null property gives false.
     */
    fun containsPlumbing(): Boolean {
        return property?.contains("plumbing") ?: false
    }

    /**
     * Maps action to a snooze length in seconds: "sleep_2h" gives 7200 (2 × 3600) and "sleep_24h"
     * gives 86400; any other or null action gives 0.
     */
    fun snoozeSeconds(): Long {
        return when (action) {
            "sleep_2h" -> 7200L
            "sleep_24h" -> 86400L
            else -> 0L
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(property)
        parcel.writeString(displayText)
        if (sortOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortOrder)
        }
        parcel.writeString(action)
        parcel.writeValue(value)
        if (flow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested flow writes its fields inline, so the constructor reads them through
            // FeedbackFlow.CREATOR right after a flag of 1.
            flow.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackOption> {
        override fun createFromParcel(parcel: Parcel): FeedbackOption {
            return FeedbackOption(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackOption?> {
            return arrayOfNulls(size)
        }
    }
}
