/*
 * Carries three strings between Android components through a Parcel, writing and reading them in
 * the same fixed order.
 */
package com.brasaren.smartwater.base.data

import android.os.Parcel
import android.os.Parcelable

class ReconnectArgs(
	val clientId: String,
	val nickname: String,
	val deviceType: String
) : Parcelable {
	
	override fun describeContents(): Int {
		return 0
	}
	
	/**
	 * The order matters. createFromParcel reads clientId, nickname and deviceType in this
	 * sequence, so changing the order here without changing it there swaps the fields.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.run {
			writeString(clientId)
			writeString(nickname)
			writeString(deviceType)
		}
	}
	
	class Creator : Parcelable.Creator<ReconnectArgs> {
		override fun createFromParcel(parcel: Parcel): ReconnectArgs {
			// The !! throws if a null string is read. writeToParcel writes only the non-null
			// properties.
			return ReconnectArgs(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}
		
		override fun newArray(size: Int): Array<ReconnectArgs?> {
			return arrayOfNulls(size)
		}
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ReconnectArgs> = Creator()
	}
}
