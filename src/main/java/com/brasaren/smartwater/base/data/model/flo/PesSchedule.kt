/*
 * Packs a schedule's defaults and its list of PesItem entries into a Parcel and restores them. The
 * defaults are written first, then the item count, then each item in turn, and the constructor
 * reads them in that same order.
 */
package com.brasaren.smartwater.base.data.model.flo

import android.os.Parcel
import android.os.Parcelable

data class PesSchedule(
    val defaults: PesDefaults,
    val items: List<PesItem>
):Parcelable {
    constructor(source: Parcel) : this(
        PesDefaults.CREATOR.createFromParcel(source),
        // item count followed by each item's fields
        source.readInt().let { count ->
            ArrayList<PesItem>(count).apply { repeat(count) { add(PesItem.CREATOR.createFromParcel(source)) } }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        defaults.writeToParcel(dest,flags)
        // The count tells the constructor how many items to read; an empty list writes 0 and reads
        // back as an empty list.
        writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest,flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PesSchedule> = object : Parcelable.Creator<PesSchedule> {
            override fun createFromParcel(source: Parcel): PesSchedule =
                PesSchedule(source)
            override fun newArray(size: Int): Array<PesSchedule?> = arrayOfNulls(size)
        }
    }
}
