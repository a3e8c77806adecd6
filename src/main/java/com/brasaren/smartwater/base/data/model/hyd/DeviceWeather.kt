/*
 * Moves a device's weather snapshot (units, temperature, optional condition and wind,
 * precipitation figures and a per-day precipitation list) through an Android Parcel. Each
 * writeToParcel writes its fields in a fixed order, and the matching CREATOR reads them back in
 * exactly that order, so the two must be changed together. The outer type hands off to the nested
 * Temperature, Condition, Wind and DailyPrecipitation writers and creators on the same Parcel. It
 * marks each nullable member with an int flag and puts a count before the list.
 */
package com.brasaren.smartwater.base.data.model.hyd

import android.os.Parcel
import android.os.Parcelable
import com.brasaren.smartwater.base.data.remote.hyd.Units
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Represents weather data for a particular device. */
data class DeviceWeather(
  val units: Units,
  val duid: String,
  val temp: Temperature,
  val condition: Condition?,
  val wind: Wind?,
  val precipitationChance: Double,
  val precipitationTotalToday: Double,
  val precipitationTotal7Day: Double,
  val dailyPrecipitationTotal: List<DailyPrecipitation>
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The enum is stored by name and restored with valueOf, which throws IllegalArgumentException
    // for a name that isn't a current Units constant.
    parcel.writeString(this.units.name)
    parcel.writeString(this.duid)
    // Temperature is non-null, so it has no presence flag and the creator reads its three doubles
    // directly.
    this.temp.writeToParcel(parcel, flags)
    // Flag 0 means absent and 1 means present; createFromParcel reads this int first and only
    // parses a Condition when it isn't 0.
    if (this.condition == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.condition.writeToParcel(parcel, flags)
    }
    if (this.wind == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.wind.writeToParcel(parcel, flags)
    }
    parcel.writeDouble(this.precipitationChance)
    parcel.writeDouble(this.precipitationTotalToday)
    parcel.writeDouble(this.precipitationTotal7Day)
    // The count goes before the items so the creator knows how many records to read; for example,
    // 3 is followed by three date/total pairs.
    parcel.writeInt(this.dailyPrecipitationTotal.size)
    this.dailyPrecipitationTotal.forEach { dailyPrecipitation ->
      dailyPrecipitation.writeToParcel(parcel, flags)
    }
  }

  data class Temperature(val current: Double, val high: Double, val low: Double) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeDouble(this.current)
      parcel.writeDouble(this.high)
      parcel.writeDouble(this.low)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Temperature> {
        // Kotlin evaluates arguments left to right, so the three reads land on current, high and
        // low in the order they were written.
        override fun createFromParcel(parcel: Parcel): Temperature = Temperature(
          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Temperature?> = arrayOfNulls(size)
      }
    }
  }

  data class Wind(val speed: Float, val direction: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeFloat(this.speed)
      // writeString accepts null and readString returns it, so a missing direction survives the
      // round trip.
      parcel.writeString(this.direction)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Wind> {
        override fun createFromParcel(parcel: Parcel): Wind = Wind(
          parcel.readFloat(),
          parcel.readString()
        )

        override fun newArray(size: Int): Array<Wind?> = arrayOfNulls(size)
      }
    }
  }

  data class Condition(val type: Conditions.ConditionType) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(this.type.name)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Condition> {
        // Maps the name written by writeToParcel back with valueOf; a null or unrecognised name
        // throws.
        override fun createFromParcel(parcel: Parcel): Condition = Condition(
          Conditions.ConditionType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<Condition?> = arrayOfNulls(size)
      }
    }
  }

  data class DailyPrecipitation(
    val date: String,
    val total: Double
  ) : Parcelable {
    /**
     * Reformats the stored ISO-style timestamp into a month/day label such as "03/05".
     */
    fun dateLabel(): String {
      val outputFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
      val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
      // Only the input is pinned to UTC, and the output uses the default zone, so near midnight
      // the label can show a different day than the UTC date.
      inputFormat.timeZone = TimeZone.getTimeZone("UTC")
      // parse throws ParseException when date doesn't match the input pattern.
      return outputFormat.format(inputFormat.parse(this.date)!!)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(this.date)
      parcel.writeDouble(this.total)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DailyPrecipitation> {
        // date was written as a non-null string, so the !! holds for parcels produced by
        // writeToParcel.
        override fun createFromParcel(parcel: Parcel): DailyPrecipitation = DailyPrecipitation(
          parcel.readString()!!,
          parcel.readDouble()
        )

        override fun newArray(size: Int): Array<DailyPrecipitation?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DeviceWeather> {
      // Reads in writeToParcel's order, and each nested creator consumes only its own fields from
      // the shared parcel position.
      override fun createFromParcel(parcel: Parcel): DeviceWeather = DeviceWeather(
        Units.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        Temperature.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Condition.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Wind.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        ArrayList<DailyPrecipitation>().apply {
          // A count of zero yields an empty list.
          val count = parcel.readInt()
          repeat(count) {
            add(DailyPrecipitation.CREATOR.createFromParcel(parcel))
          }
        }
      )

      override fun newArray(size: Int): Array<DeviceWeather?> = arrayOfNulls(size)
    }
  }
}
