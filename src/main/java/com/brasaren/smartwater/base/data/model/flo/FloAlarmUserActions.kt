/*
 * Holds an alarm's display title and description, which Gson maps from "displayTitle" and
 * "displayDescription", plus an optional list of FloAlarm.Action. It is parcelled inline inside
 * FloAlarm's parcel. The layout is title, description, a presence flag, then a count and each
 * Action written by its own writeToParcel and read by Action.CREATOR.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FloAlarmUserActions(
    @SerializedName("displayTitle")
    val title: String,

    @SerializedName("displayDescription")
    val description: String,

    val actions: List<FloAlarm.Action>?
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FloAlarmUserActions> {
            override fun createFromParcel(source: Parcel): FloAlarmUserActions {
                return FloAlarmUserActions(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt().run {
                        // Flag 0 restores null; otherwise the next int is the count, so an empty
                        // actions list survives as an empty list.
                        if (this == 0) {
                            null
                        } else {
                            val size = source.readInt()
                            ArrayList<FloAlarm.Action>(size).apply {
                                for (i in 0 until size) {
                                    add(FloAlarm.Action.CREATOR.createFromParcel(source))
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<FloAlarmUserActions?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // Must write in the same order CREATOR reads, since this data sits in the middle of
        // FloAlarm's parcel.
        if (actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actions.size)
            actions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
