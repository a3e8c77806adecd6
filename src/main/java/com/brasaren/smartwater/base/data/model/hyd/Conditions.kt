/*
 * Weather conditions entry whose nested enums use SerializedName values so Gson can map lowercase
 * JSON strings to constants. The Parcelable side writes coverage as a string and the two enums by
 * constant name. The creator reads the three strings back in that same order, so reordering either
 * side would hand coverage text to an enum lookup. ConditionType also carries a readable label for
 * each constant.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Conditions(val coverage: String, val intensity: Intensity, val type: ConditionType) : Parcelable {

    /**
     * Each constant pairs its JSON key with a display label held in type; parceling uses the
     * constant name instead of either string, for example ICE_PELLETS_SLEET.
     */
    enum class ConditionType(val type: String) {
        @SerializedName("mist")
        MIST("Mist"),
        @SerializedName("hail")
        HAIL("Hail"),
        @SerializedName("blowingdust")
        BLOWING_DUST("Blowing Dust"),
        @SerializedName("blowingsand")
        BLOWING_SAND("Blowing Sand"),
        @SerializedName("blowingsnow")
        BLOWING_SNOW("Blowing Snow"),
        @SerializedName("blowingspray")
        BLOWING_SPRAY("Blowing Spray"),
        @SerializedName("fog")
        FOG("Fog"),
        @SerializedName("frost")
        FROST("Frost"),
        @SerializedName("haze")
        HAZE("Haze"),
        @SerializedName("icecrystals")
        ICE_CRYSTALS("Ice Crystals"),
        @SerializedName("icefog")
        ICE_FOG("Ice Fog"),
        @SerializedName("icepellets_sleet")
        ICE_PELLETS_SLEET("Ice Pellets Sleet"),
        @SerializedName("smoke")
        SMOKE("Smoke"),
        @SerializedName("drizzle")
        DRIZZLE("Drizzle"),
        @SerializedName("rain")
        RAIN("Rain"),
        @SerializedName("rainshowers")
        RAIN_SHOWERS("Rain Showers"),
        @SerializedName("rain_snowmix")
        RAIN_SNOWMIX("Rain Snow Mix"),
        @SerializedName("snow_sleetmix")
        SNOW_SLEETMIX("Snow Sleet Mix"),
        @SerializedName("wintrymix")
        WINTERY_MIX("Wintry Mix"),
        @SerializedName("snow")
        SNOW("Snow"),
        @SerializedName("snowshowers")
        SNOW_SHOWERS("Snow Showers"),
        @SerializedName("thunderstorms")
        THUNDERSTORMS("Thunderstorms"),
        @SerializedName("unknownprecipitation")
        UNKNOWN_PRECIPITATION("Unknown Precipitation"),
        @SerializedName("volcanicash")
        VOLCANICASH("Volcanicash"),
        @SerializedName("waterspouts")
        WATERSPOUTS("Waterspouts"),
        @SerializedName("freezingfog")
        FREEZING_FOG("Freezing Fog"),
        @SerializedName("freezingdrizzle")
        FREEZING_DRIZZLE("Freezing Drizzle"),
        @SerializedName("freezingrain")
        FREEZING_RAIN("Freezing Rain"),
        @SerializedName("freezingspray")
        FREEZING_SPRAY("Freezing Spray"),
        @SerializedName("clear")
        CLEAR("Clear"),
        @SerializedName("fair")
        FAIR("Fair"),
        @SerializedName("partlycloudy")
        PARTLY_CLOUDY("Partly Cloudy"),
        @SerializedName("mostlycloudy")
        MOSTLY_CLOUDY("Mostly Cloudy"),
        @SerializedName("overcast")
        OVERCAST("Overcast")
    }

    /**
     * Coverage qualifiers with their JSON keys; the coverage property itself is a String, so
     * parceling passes its text through unchanged without checking it against these constants.
     */
    enum class Coverage {
        @SerializedName("areas")
        AREAS,
        @SerializedName("brief")
        BRIEF,
        @SerializedName("chanceof")
        CHANCEOF,
        @SerializedName("definite")
        DEFINITE,
        @SerializedName("frequent")
        FREQUENT,
        @SerializedName("intermittent")
        INTERMITTENT,
        @SerializedName("isolated")
        ISOLATED,
        @SerializedName("likely")
        LIKELY,
        @SerializedName("numerous")
        NUMEROUS,
        @SerializedName("occasional")
        OCCASIONAL,
        @SerializedName("patchy")
        PATCHY,
        @SerializedName("periodsof")
        PERIODSOF,
        @SerializedName("slightchance")
        SLIGHT_CHANCE,
        @SerializedName("scattered")
        SCATTERED,
        @SerializedName("vicinitynearby")
        VICINITY_NEARBY,
        @SerializedName("widespread")
        WIDESPREAD
    }

    /**
     * Intensity levels keyed by JSON string; parceling stores the constant name, so VERY_LIGHT is
     * written as "VERY_LIGHT" and not as "verylight".
     */
    enum class Intensity {
        @SerializedName("verylight")
        VERY_LIGHT,
        @SerializedName("light")
        LIGHT,
        @SerializedName("heavy")
        HEAVY,
        @SerializedName("veryheavy")
        VERY_HEAVY
    }

    companion object CREATOR : Parcelable.Creator<Conditions> {
        /**
         * Reads coverage, intensity and type in write order. Each readString is asserted non-null,
         * and valueOf throws IllegalArgumentException when a stored name matches no constant, so
         * the parcel must come from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = Conditions(
                parcel.readString()!!,
                Intensity.valueOf(parcel.readString()!!),
                ConditionType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<Conditions>(size)
    }

    /**
     * No special objects such as file descriptors are written, so the flags are zero.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes enum names, which valueOf in the creator turns back into the same constants; the
     * field order here must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(coverage)
            writeString(intensity.name)
            writeString(type.name)
        }
    }
}
