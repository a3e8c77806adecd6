/*
 * Models a feedback flow that can be passed between Android components: a system mode, a main flow
 * and a tagged sleep flow. Every nullable field goes into a Parcel as an int flag (0 absent, 1
 * present) followed by its value. Each Parcel constructor reads back exactly the sequence its
 * writeToParcel writes, so the two must change together. FeedbackFlow writes its options as a
 * count followed by each FeedbackOption, and Gson annotations map two JSON keys onto fields.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserFeedbackFlow(
        val systemMode: Int?,
        val flow: FeedbackFlow?,
        val flowTags: FlowTags?
) : Parcelable {

    /**
     * Reads a flag, then the value, for systemMode, flow and flowTags in turn. For example, the
     * ints 1, 3, 0, 0 give systemMode 3 with a null flow and null flowTags.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null
            else parcel.readInt(),
            if (parcel.readInt() == 0) null
            else FeedbackFlow.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) FlowTags.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents() = 0

    /**
     * A null field costs one int 0. A present field is 1 followed by its data, in the same order
     * the constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (systemMode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(systemMode)
        }

        if (flow == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            flow.writeToParcel(parcel, flags)
        }

        if (flowTags == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            flowTags.writeToParcel(parcel, flags)
        }
    }

    /**
     * Wraps the single flow stored under JSON key sleep_flow, using the same flag-then-value
     * parcel layout.
     */
    data class FlowTags(
            @SerializedName("sleep_flow") val flow: FeedbackFlow?
    ) : Parcelable {
        @SuppressLint("ParcelClassLoader")
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null
                else FeedbackFlow.CREATOR.createFromParcel(parcel)
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (flow == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                flow.writeToParcel(parcel, flags)
            }
        }

        /**
         * Android finds the way to rebuild a Parcelable through a field named CREATOR, which this
         * companion supplies.
         */
        companion object CREATOR : Parcelable.Creator<FlowTags> {
            override fun createFromParcel(parcel: Parcel): FlowTags {
                return FlowTags(parcel)
            }

            override fun newArray(size: Int): Array<FlowTags?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FeedbackFlow(
            @SerializedName("titleText") val title: String?,
            val options: List<FeedbackOption>?,
            val tag: String? = null
    ) : Parcelable {
        /**
         * Reads the title, then the options flag, then a count followed by that many options, and
         * finally the tag. Two options arrive as 1, 2, option, option.
         */
        @SuppressLint("ParcelClassLoader")
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    ArrayList<FeedbackOption>(size).apply {
                        for (index in 0 until size) {
                            add(FeedbackOption.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // The flag keeps null and empty apart. An empty list writes 1, 0 and reads back as an
            // empty list, not null.
            if (options == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(options.size)
                options.forEach { it.writeToParcel(parcel, flags) }
            }
            // The tag comes after every option, so a reader must consume all the options before it
            // reaches the tag.
            parcel.writeString(tag)
        }

        companion object CREATOR : Parcelable.Creator<FeedbackFlow> {
            override fun createFromParcel(parcel: Parcel): FeedbackFlow {
                return FeedbackFlow(parcel)
            }

            override fun newArray(size: Int): Array<FeedbackFlow?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UserFeedbackFlow> {
        override fun createFromParcel(parcel: Parcel): UserFeedbackFlow {
            return UserFeedbackFlow(parcel)
        }

        override fun newArray(size: Int): Array<UserFeedbackFlow?> {
            return arrayOfNulls(size)
        }
    }
}
