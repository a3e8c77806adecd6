/*
 * Carries a partial location update between Android components as a Parcelable, with every field
 * defaulting to null. A Parcel stores values by position, not by name, so writeToParcel and
 * createFromParcel must handle the same fields in the same order. Nullable objects and nullable
 * Ints are preceded by an int flag: 0 means absent and 1 means present. Nested Account and
 * SystemMode values are written inline by their own writeToParcel and read back through their own
 * CREATOR. Strings and string lists use Parcel's built-in null handling.
 */
package com.brasaren.smartwater.base.data.remote.flo

import android.os.Parcel
import android.os.Parcelable

data class FloLocationPartialUpdateRequest(
    val account: Account? = null,

    val nickname: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
    val timezone: String? = null,

    val locationType: String? = null,
    val residenceType: String? = null,
    val locationSize: String? = null,

    val occupants: Int? = null,
    val stories: Int? = null,
    val showerBathCount: Int? = null,
    val toiletCount: Int? = null,

    val indoorAmenities: List<String>? = null,
    val outdoorAmenities: List<String>? = null,
    val plumbingAppliances: List<String>? = null,

    val systemMode: SystemMode? = null
) : Parcelable {

    data class Account(
        val id: String
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // id is non-null here, so the readString()!! in createFromParcel holds for anything
            // written by this method.
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account =
                Account(parcel.readString()!!)

            override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
        }
    }

    data class SystemMode(
        val target: String,
        val revertMinutes: Int? = null,
        val revertMode: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(target)
            // For example, null writes a single 0, while 15 writes 1 and then 15. The reader reads
            // a second int only when the flag is non-zero, which keeps revertMode aligned.
            if (revertMinutes == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(revertMinutes) }
            parcel.writeString(revertMode)
        }

        companion object CREATOR : Parcelable.Creator<SystemMode> {
            override fun createFromParcel(parcel: Parcel): SystemMode {
                // Kotlin evaluates named arguments in the order they are written, so this order is
                // the read order and must match writeToParcel: target, flag with revertMinutes,
                // then revertMode.
                return SystemMode(
                    target = parcel.readString()!!,
                    revertMinutes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    revertMode = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SystemMode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable object
        if (account == null) {
            // A 0 flag means no Account bytes follow, so the reader goes straight to nickname.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Account is written inline without a class name, so the reader must call
            // Account.CREATOR directly.
            account.writeToParcel(parcel, flags)
        }

        parcel.writeString(nickname)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(timezone)

        parcel.writeString(locationType)
        parcel.writeString(residenceType)
        parcel.writeString(locationSize)

        // nullable primitives: write flag + value
        if (occupants == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(occupants) }
        if (stories == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(stories) }
        if (showerBathCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(showerBathCount) }
        if (toiletCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(toiletCount) }

        // writeStringList records null separately from an empty list, and createStringArrayList
        // gives back null or an ArrayList to match.
        parcel.writeStringList(indoorAmenities)
        parcel.writeStringList(outdoorAmenities)
        parcel.writeStringList(plumbingAppliances)

        // systemMode is the last value in the stream, so an extra or missing int anywhere above
        // would shift this flag.
        if (systemMode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            systemMode.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FloLocationPartialUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): FloLocationPartialUpdateRequest {
            // account comes first in the stream, so it is read before the other arguments; those
            // arguments are then consumed in the order they are written below.
            val account = if (parcel.readInt() != 0) Account.CREATOR.createFromParcel(parcel) else null

            return FloLocationPartialUpdateRequest(
                account = account,
                nickname = parcel.readString(),
                address = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                country = parcel.readString(),
                postalCode = parcel.readString(),
                timezone = parcel.readString(),

                locationType = parcel.readString(),
                residenceType = parcel.readString(),
                locationSize = parcel.readString(),

                occupants = if (parcel.readInt() == 0) null else parcel.readInt(),
                stories = if (parcel.readInt() == 0) null else parcel.readInt(),
                showerBathCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                toiletCount = if (parcel.readInt() == 0) null else parcel.readInt(),

                indoorAmenities = parcel.createStringArrayList(),
                outdoorAmenities = parcel.createStringArrayList(),
                plumbingAppliances = parcel.createStringArrayList(),

                systemMode = if (parcel.readInt() != 0) SystemMode.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<FloLocationPartialUpdateRequest?> = arrayOfNulls(size)
    }
}
