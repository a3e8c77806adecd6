/*
 * Models an alarm as a block of user actions plus an optional feedback flow list, read from JSON
 * by Gson, where the JSON key "userActions" fills actions, and passed between Android components
 * as a Parcelable. Parcelling is hand-written, so writeToParcel and CREATOR.createFromParcel must
 * keep the same field order. That order is the nested FloAlarmUserActions, then a presence flag (0
 * for null, 1 otherwise), then a count and each UserFeedbackFlow. The nested Action type is also
 * parcelled by FloAlarmUserActions through Action.CREATOR.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FloAlarm(
    @SerializedName("userActions")
    val actions: FloAlarmUserActions,

    val userFeedbackFlow: List<UserFeedbackFlow>?

) : Parcelable {
    data class Action(
        val id: Int,
        val name: String,
        val text: String,
        val displayOnStatus: Int,
        val snoozeSeconds: Long,
        val sort: Int
    ) : Parcelable {

        // Maps the snooze action id to its request parameter value
        fun idToParamValue(): String {
            // Only ids 1 and 6 get a distinct value; any other id, for example 3, falls back to
            // "none" rather than failing.
            return when (id) {
                1 -> "sleep_2h"
                6 -> "sleep_24h"
                else -> "none"
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Action> {
                override fun createFromParcel(source: Parcel): Action {
                    // Reads back in the exact order writeToParcel writes: int, string, string,
                    // int, long, int; the !! throws if a null string comes out of the parcel.
                    return Action(
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readLong(),
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeString(text)
            dest.writeInt(displayOnStatus)
            dest.writeLong(snoozeSeconds)
            dest.writeInt(sort)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FloAlarm> {
            override fun createFromParcel(source: Parcel): FloAlarm {
                return FloAlarm(
                    FloAlarmUserActions.CREATOR.createFromParcel(source),
                    source.readInt().run {
                        // A zero flag means the list was null when written, so no count follows;
                        // any other value means a count and that many records come next.
                        if (this == 0) {
                            null
                        } else {
                            val size = source.readInt()
                            // Example: a two-item list is written as 1, 2 and two flow records,
                            // and comes back as an ArrayList of size 2; an empty list is written
                            // as 1, 0 and comes back empty, not null.
                            ArrayList<UserFeedbackFlow>(size).apply {
                                for (i in 0 until size) {
                                    add(UserFeedbackFlow.CREATOR.createFromParcel(source))
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<FloAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested object goes first with no presence flag, because actions is non-null and
        // CREATOR reads it unconditionally.
        actions.writeToParcel(dest, flags)
        // The flag and count layout must match the run block in CREATOR, or every later read in
        // the parcel is misaligned.
        if (userFeedbackFlow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userFeedbackFlow.size)
            userFeedbackFlow.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
