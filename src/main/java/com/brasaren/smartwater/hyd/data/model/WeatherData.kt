/*
 * Holds one weather sample (temperature min/max/avg, wind, precipitation and optional conditions)
 * and lets Android pass it through a Parcel. writeToParcel writes the four fields as nested
 * parcelables, and Creator reads them back in the same order, so both methods must change
 * together.
 */
package com.brasaren.smartwater.hyd.data.model

import android.os.Parcel
import android.os.Parcelable
import com.brasaren.smartwater.base.data.model.hyd.Conditions
import com.brasaren.smartwater.base.data.model.hyd.MinMaxAvg
import com.brasaren.smartwater.base.data.model.hyd.Precipitation
import com.brasaren.smartwater.base.data.model.hyd.Wind

data class WeatherData(
    val temp: MinMaxAvg,
    val wind: Wind,
    val precipitation: Precipitation,
    val conditions: Conditions?,
) : Parcelable {

    class Creator : Parcelable.Creator<WeatherData> {
        override fun createFromParcel(source: Parcel): WeatherData {
            // Reads happen in the exact order writeToParcel wrote them. The first three are
            // non-null, so a null read there throws, while conditions may come back null. Our own
            // class loader is used to find the nested types' creators.
            return WeatherData(
                source.readParcelable(WeatherData::class.java.classLoader)!!,
                source.readParcelable(WeatherData::class.java.classLoader)!!,
                source.readParcelable(WeatherData::class.java.classLoader)!!,
                source.readParcelable(WeatherData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<WeatherData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.temp, flags)
        dest.writeParcelable(this.wind, flags)
        dest.writeParcelable(this.precipitation, flags)
        // writeParcelable accepts null here and writes a null marker, which readParcelable turns
        // back into a null conditions.
        dest.writeParcelable(this.conditions, flags)
    }
}
