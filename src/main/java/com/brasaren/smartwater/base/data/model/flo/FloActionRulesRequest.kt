/*
 * Lets a list of action rules pass through an Android Parcel by writing and reading each field in
 * a fixed order. The outer request writes the rule count first and then each rule in turn. Its
 * Parcel constructor reads that count and rebuilds the same number of rules through the nested
 * creator. A Parcel carries no field names, so the read order must mirror the write order exactly.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class FloActionRulesRequest(
    val actionRules: List<ActionRule>
) : Parcelable {

    data class ActionRule(
        val event: String,
        val action: String,
        val targetDeviceId: String,
        val order: Int,
        val enabled: Boolean
    ): Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them. A null string throws at
         * !!, and any nonzero int becomes true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(event)
            parcel.writeString(action)
            parcel.writeString(targetDeviceId)
            parcel.writeInt(order)
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer constructor calls this creator once per rule.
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

    /**
     * Reads the count that writeToParcel puts first. For example, a count of 2 reads two rules
     * back to back, and a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            mutableListOf<ActionRule>().apply {
                for (i in 0 until size) {
                    add(ActionRule.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the rules, or the reader cannot tell where the list ends.
        parcel.writeInt(actionRules.size)
        actionRules.forEach { rule ->
            rule.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FloActionRulesRequest> {
        override fun createFromParcel(parcel: Parcel): FloActionRulesRequest {
            return FloActionRulesRequest(parcel)
        }

        override fun newArray(size: Int): Array<FloActionRulesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
