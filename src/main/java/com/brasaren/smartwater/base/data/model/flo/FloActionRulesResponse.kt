/*
 * Carries a possibly null list of stored action rules, each with an id and timestamps, through an
 * Android Parcel. Each rule writes its eight fields in a fixed order and reads them back in the
 * same order. The outer object writes a presence flag before the list, so a null list comes back
 * as null rather than empty. Reading takes the flag, then the count, then that many rules through
 * the nested creator.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class FloActionRulesResponse(
    val actionRules: List<ActionRule>?
) : Parcelable {

    data class ActionRule(
        val id: String,
        val targetDeviceId: String,
        val action: String,
        val event: String,
        val order: Int,
        val enabled: Boolean,
        val createdAt: String,
        val updatedAt: String
    ): Parcelable {
        /**
         * This field order differs from the request rule: id, target, action, then event. It must
         * match writeToParcel below field for field, and any null string throws at !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(targetDeviceId)
            parcel.writeString(action)
            parcel.writeString(event)
            parcel.writeInt(order)
            // The boolean travels as a single int, 1 or 0, placed between order and the two
            // timestamps.
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeString(createdAt)
            parcel.writeString(updatedAt)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer Parcel constructor calls this creator once per rule.
         */
        companion object CREATOR : Parcelable.Creator<ActionRule> {
            override fun createFromParcel(parcel: Parcel): ActionRule {
                return ActionRule(parcel)
            }

            override fun newArray(size: Int): Array<ActionRule?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A leading 0 marks a null list, 1 a present one followed by its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // Reached only when the flag is nonzero. For example, flag 1 with size 3 reads three
            // rules, while size 0 gives an empty but non-null list.
            val size = parcel.readInt()
            mutableListOf<ActionRule>().apply {
                for (i in 0 until size) {
                    add(ActionRule.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For null, only the 0 flag is written and no size follows, because the reader stops after
        // that flag.
        if (actionRules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the 1 flag, and the reader reads it second.
            parcel.writeInt(actionRules.size)
            actionRules.forEach { rule ->
                rule.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FloActionRulesResponse> {
        override fun createFromParcel(parcel: Parcel): FloActionRulesResponse {
            return FloActionRulesResponse(parcel)
        }

        override fun newArray(size: Int): Array<FloActionRulesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
