/*
 * Holds the arguments of the sensor-name screen and converts them to and from a Bundle or a
 * SavedStateHandle, using the same string key for each property on both sides. A caller builds an
 * instance and writes it with toBundle or toSavedStateHandle. The receiving side rebuilds it with
 * fromBundle or fromSavedStateHandle. These check the keys in a fixed order and throw
 * IllegalArgumentException at the first missing required key or forbidden null. Only
 * isFromSensorsTab may be absent, falling back to false; sensorName and soilSensors must be
 * present but may hold null.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor

/**
 * title, duid and currentSensorNames must be non-null, while sensorName and soilSensors may be
 * null. Data class equality compares the two array properties by reference, so instances whose
 * arrays hold equal contents are not equal.
 */
data class CustomizeSensorNameFragmentArgs(
  val title: String,
  val duid: String,
  val sensorName: String?,
  val currentSensorNames: Array<String>,
  val soilSensors: Array<SoilSensor>?,
  val isFromSensorsTab: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Every property is written, nulls included, so a null sensorName or soilSensors still leaves
    // its key present and passes the containsKey checks in fromBundle.
    result.putBoolean("isFromSensorsTab", this.isFromSensorsTab)
    result.putString("title", this.title)
    result.putString("duid", this.duid)
    result.putString("sensorName", this.sensorName)
    result.putStringArray("currentSensorNames", this.currentSensorNames)
    // The sensor array goes in as a Parcelable array, which fromBundle casts back element by
    // element.
    result.putParcelableArray("soilSensors", this.soilSensors as Array<Parcelable?>?)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Each property is stored under the same key that fromSavedStateHandle reads, with no
    // conversion.
    result.set("isFromSensorsTab", this.isFromSensorsTab)
    result.set("title", this.title)
    result.set("duid", this.duid)
    result.set("sensorName", this.sensorName)
    result.set("currentSensorNames", this.currentSensorNames)
    result.set("soilSensors", this.soilSensors)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    fun fromBundle(bundle: Bundle): CustomizeSensorNameFragmentArgs {
      // Setting the class loader lets the parcelled SoilSensor entries be rebuilt with this app's
      // classes when the array is read below.
      bundle.classLoader = CustomizeSensorNameFragmentArgs::class.java.classLoader
      val __isFromSensorsTab : Boolean
      // This is the only optional key: when it is absent the flag is false, so a Bundle without it
      // opens the screen as if not reached from the sensors tab.
      if (bundle.containsKey("isFromSensorsTab")) {
        __isFromSensorsTab = bundle.getBoolean("isFromSensorsTab")
      } else {
        __isFromSensorsTab = false
      }
      // Required keys are checked in order title, duid, sensorName, currentSensorNames,
      // soilSensors, and only the first missing one is reported.
      if (!bundle.containsKey("title")) {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      __title = bundle.getString("title")
      // A title key that is present but holds null is rejected here, separately from the
      // missing-key case.
      if (__title == null) {
        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("duid")) {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      val __duid : String?
      __duid = bundle.getString("duid")
      if (__duid == null) {
        throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("sensorName")) {
        throw IllegalArgumentException("Required argument \"sensorName\" is missing and does not have an android:defaultValue")
      }
      val __sensorName : String?
      __sensorName = bundle.getString("sensorName")
      if (!bundle.containsKey("currentSensorNames")) {
        throw IllegalArgumentException("Required argument \"currentSensorNames\" is missing and does not have an android:defaultValue")
      }
      val __currentSensorNames : Array<String>?
      __currentSensorNames = bundle.getStringArray("currentSensorNames")
      if (__currentSensorNames == null) {
        throw IllegalArgumentException("Argument \"currentSensorNames\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("soilSensors")) {
        throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
      }
      val __soilSensors : Array<SoilSensor>?
      val parcelables = bundle.getParcelableArray("soilSensors")
      // Each element is cast to SoilSensor, and any other element type throws ClassCastException.
      // A stored null array gives soilSensors = null.
      __soilSensors = parcelables?.map { it as SoilSensor }?.toTypedArray()
      return CustomizeSensorNameFragmentArgs(__title, __duid, __sensorName, __currentSensorNames, __soilSensors, __isFromSensorsTab)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomizeSensorNameFragmentArgs {
      val __isFromSensorsTab : Boolean?
      if (savedStateHandle.contains("isFromSensorsTab")) {
        // Unlike fromBundle, a key that is present with a stored null value is rejected rather
        // than read as false.
        __isFromSensorsTab = savedStateHandle["isFromSensorsTab"]
        if (__isFromSensorsTab == null) {
          throw IllegalArgumentException("Argument \"isFromSensorsTab\" of type boolean does not support null values")
        }
      } else {
        __isFromSensorsTab = false
      }
      if (!savedStateHandle.contains("title")) {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      __title = savedStateHandle["title"]
      if (__title == null) {
        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
      }
      if (!savedStateHandle.contains("duid")) {
        throw IllegalArgumentException("Required argument \"duid\" is missing and does not have an android:defaultValue")
      }
      val __duid : String?
      __duid = savedStateHandle["duid"]
      if (__duid == null) {
        throw IllegalArgumentException("Argument \"duid\" is marked as non-null but was passed a null value")
      }
      if (!savedStateHandle.contains("sensorName")) {
        throw IllegalArgumentException("Required argument \"sensorName\" is missing and does not have an android:defaultValue")
      }
      val __sensorName : String?
      __sensorName = savedStateHandle["sensorName"]
      if (!savedStateHandle.contains("currentSensorNames")) {
        throw IllegalArgumentException("Required argument \"currentSensorNames\" is missing and does not have an android:defaultValue")
      }
      val __currentSensorNames : Array<String>?
      __currentSensorNames = savedStateHandle["currentSensorNames"]
      if (__currentSensorNames == null) {
        throw IllegalArgumentException("Argument \"currentSensorNames\" is marked as non-null but was passed a null value")
      }
      if (!savedStateHandle.contains("soilSensors")) {
        throw IllegalArgumentException("Required argument \"soilSensors\" is missing and does not have an android:defaultValue")
      }
      val __soilSensors : Array<SoilSensor>?
      val parcelables = savedStateHandle.get<Array<Parcelable>>("soilSensors")
      __soilSensors = parcelables?.map { it as SoilSensor }?.toTypedArray()
      return CustomizeSensorNameFragmentArgs(__title, __duid, __sensorName, __currentSensorNames, __soilSensors, __isFromSensorsTab)
    }
  }
}
