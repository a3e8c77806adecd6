/*
 * Builds the navigation actions that leave one screen. Each companion factory wraps its arguments
 * in a private NavDirections data class: actionId names the graph action, and the arguments getter
 * packs the fields into a new Bundle under fixed string keys. A caller hands the result to a
 * NavController, which reads actionId and arguments. The destination reads the same keys back, so
 * each key's spelling and value type must match on both sides. Object arguments are stored as
 * Parcelable when their class implements it, otherwise as Serializable, otherwise reading
 * arguments throws.
 */
package com.brasaren.smartwater.hyd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.hyd.DeviceWeather
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.IrrigationSchedule
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.WeatherStationsList
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.data.remote.hyd.IrrigationRunMessage
import com.brasaren.smartwater.hyd.data.model.WateringHistoryData
import java.io.Serializable

/**
 * Has a private constructor and holds no state, so it can never be created; it only groups the
 * action classes and the companion factories.
 */
class HydFragmentDirections private constructor() {
  /**
   * Carries seven values to the zone screen. The three flags default to false, so a caller that
   * leaves them out still sends each key, with the value false.
   */
  private data class ActionHydFragmentToZoneFragment(
    val title: String,
    val zone: Zone,
    val deviceId: String,
    val soilSensors: Array<SoilSensor>?,
    val isConfiguring: Boolean = false,
    val isRainSensorEnabled: Boolean = false,
    val isFlowMeterEnabled: Boolean = false
  ) : NavDirections {
    /**
     * NavController resolves the action by this id from the current destination. Each action class
     * in this file has its own value, so two actions never share an id.
     */
    override val actionId: Int = -2080178149

    /**
     * A getter, not a stored property: each read builds a new Bundle from the constructor values,
     * so two reads return separate Bundles with equal contents.
     */
    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("title", this.title)
          // The test runs at runtime on the declared class, not on the value. Parcelable is tried
          // first, so a type that implements both interfaces goes in as Parcelable, and the
          // receiver must read it with the Parcelable getter.
          if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
            result.putParcelable("zone", this.zone as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
            result.putSerializable("zone", this.zone as Serializable)
          } else {
            // Reached only when Zone implements neither interface. The exception is thrown when
            // arguments is read, usually during navigation, not when the action object is built.
            throw UnsupportedOperationException(Zone::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putString("deviceId", this.deviceId)
          result.putBoolean("isConfiguring", this.isConfiguring)
          // soilSensors may be null. Bundle still records the key with a null value, so the
          // receiver finds the key present but empty.
          result.putParcelableArray("soilSensors", this.soilSensors)
          result.putBoolean("isRainSensorEnabled", this.isRainSensorEnabled)
          result.putBoolean("isFlowMeterEnabled", this.isFlowMeterEnabled)
          return result
        }
  }

  /**
   * Both values are non-null Kotlin strings, so the receiver always finds a real string under
   * nickname and under clientId.
   */
  private data class ActionHydFragmentToEditDeviceFragment(
    val nickname: String,
    val clientId: String
  ) : NavDirections {
    override val actionId: Int = -2080178165

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("nickname", this.nickname)
          result.putString("clientId", this.clientId)
          return result
        }
  }

  /**
   * Packs hydDevice with the same Parcelable-then-Serializable rule as the zone action.
   * destination and isSetup are passed through unchanged as a string and a flag.
   */
  private data class ActionHydFragmentToDeviceSubSettingFragment(
    val hydDevice: HydDevice,
    val duid: String,
    val destination: String,
    val isSetup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = -2080178166

    override val arguments: Bundle
        get() {
          val result = Bundle()
          // Picks the Bundle method for HydDevice by class; the cast that follows is safe only
          // because this test passed.
          if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.putParcelable("hydDevice", this.hydDevice as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.putSerializable("hydDevice", this.hydDevice as Serializable)
          } else {
            throw UnsupportedOperationException(HydDevice::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putString("duid", this.duid)
          result.putString("destination", this.destination)
          result.putBoolean("isSetup", this.isSetup)
          return result
        }
  }

  /**
   * Sends duid and deviceId under two separate string keys; nothing here checks how the two
   * relate.
   */
  private data class ActionHydFragmentToWeatherFragment(
    val hydDevice: HydDevice,
    val duid: String,
    val deviceId: String
  ) : NavDirections {
    override val actionId: Int = -2080178153

    override val arguments: Bundle
        get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.putParcelable("hydDevice", this.hydDevice as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(HydDevice::class.java)) {
            result.putSerializable("hydDevice", this.hydDevice as Serializable)
          } else {
            throw UnsupportedOperationException(HydDevice::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putString("duid", this.duid)
          result.putString("deviceId", this.deviceId)
          return result
        }
  }

  /**
   * isFromSettings has no default value, unlike every other flag in this file, so each caller must
   * pass it explicitly.
   */
  private data class ActionHydFragmentToLocationFragment(
    val isFromSettings: Boolean,
    val duid: String
  ) : NavDirections {
    override val actionId: Int = -2080178164

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putBoolean("isFromSettings", this.isFromSettings)
          result.putString("duid", this.duid)
          return result
        }
  }

  /**
   * Carries only the device identifier, under the key duid.
   */
  private data class ActionHydFragmentToZoneDiagnosticsFragment(
    val duid: String
  ) : NavDirections {
    override val actionId: Int = -2080178150

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("duid", this.duid)
          return result
        }
  }

  /**
   * zones is nullable, and isSetup defaults to false.
   */
  private data class ActionHydFragmentToZoneConfigurationFragment(
    val duid: String,
    val destination: String,
    val zones: Array<Zone>?,
    val isSetup: Boolean = false
  ) : NavDirections {
    override val actionId: Int = -2080178151

    /**
     * Example: for duid d1, destination x, zones null and the default isSetup, the Bundle holds
     * duid=d1, isSetup=false, destination=x and zones=null. The put order does not matter because
     * Bundle is looked up by key.
     */
    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("duid", this.duid)
          result.putBoolean("isSetup", this.isSetup)
          result.putString("destination", this.destination)
          // The zones array is stored as a Parcelable array, so the receiver must read it back as
          // one and cast each element to Zone.
          result.putParcelableArray("zones", this.zones)
          return result
        }
  }

  /**
   * Sends device status to the reconnect screen. powerSource may be null, and batteryLevel is an
   * Int with no bounds.
   */
  private data class ActionHydFragmentToReconnectDeviceFragment(
    val clientId: String,
    val nickname: String,
    val deviceType: String,
    val powerSource: String?,
    val batteryLevel: Int
  ) : NavDirections {
    override val actionId: Int = -2080178158

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("clientId", this.clientId)
          result.putString("nickname", this.nickname)
          result.putString("deviceType", this.deviceType)
          result.putString("powerSource", this.powerSource)
          // batteryLevel is stored exactly as given, with no range check; a value of -1 arrives as
          // -1.
          result.putInt("batteryLevel", this.batteryLevel)
          return result
        }
  }

  /**
   * Uses the same duid, destination and zones keys as the zone configuration action, but has no
   * isSetup flag.
   */
  private data class ActionHydFragmentToZoneSetupFragment(
    val duid: String,
    val destination: String,
    val zones: Array<Zone>?
  ) : NavDirections {
    override val actionId: Int = -2080178148

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("duid", this.duid)
          result.putString("destination", this.destination)
          result.putParcelableArray("zones", this.zones)
          return result
        }
  }

  /**
   * Carries two non-null strings, clientId and deviceType.
   */
  private data class ActionHydFragmentToNotificationFragment(
    val clientId: String,
    val deviceType: String
  ) : NavDirections {
    override val actionId: Int = -2080178161

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("clientId", this.clientId)
          result.putString("deviceType", this.deviceType)
          return result
        }
  }

  /**
   * Carries the identifier under the lowercase key duid.
   */
  private data class ActionHydFragmentToManualRunOverview(
    val duid: String
  ) : NavDirections {
    override val actionId: Int = -2080178163

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("duid", this.duid)
          return result
        }
  }

  /**
   * Stores the identifier under duId, with a capital I. Bundle keys are case-sensitive, so the
   * receiver must read duId, not duid.
   */
  private data class ActionHydFragmentToPauseManualRun(
    val duId: String
  ) : NavDirections {
    override val actionId: Int = -2080178160

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("duId", this.duId)
          return result
        }
  }

  /**
   * Unlike the other zone-carrying actions, zonesList is non-null here. The two second counts are
   * plain Ints passed through without conversion.
   */
  private data class ActionHydFragmentToManualRunZoneStatus(
    val title: String,
    val duId: String,
    val irrigationRunMessage: IrrigationRunMessage?,
    val zonesList: Array<Zone>,
    val currentPausedSeconds: Int,
    val currentZoneRemainingSeconds: Int
  ) : NavDirections {
    override val actionId: Int = -2080178162

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("title", this.title)
          result.putString("duId", this.duId)
          // irrigationRunMessage may be null, so the casts are to nullable types and a null
          // message is stored as null under its key. The type test looks at the class, not the
          // value, so it still works when the value is null.
          if (Parcelable::class.java.isAssignableFrom(IrrigationRunMessage::class.java)) {
            result.putParcelable("irrigationRunMessage", this.irrigationRunMessage as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(IrrigationRunMessage::class.java)) {
            result.putSerializable("irrigationRunMessage",
                this.irrigationRunMessage as Serializable?)
          } else {
            throw UnsupportedOperationException(IrrigationRunMessage::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          // The array is non-null, but it may be empty; an empty array arrives as an empty
          // Parcelable array, not as a missing key.
          result.putParcelableArray("zonesList", this.zonesList)
          result.putInt("currentPausedSeconds", this.currentPausedSeconds)
          result.putInt("currentZoneRemainingSeconds", this.currentZoneRemainingSeconds)
          return result
        }
  }

  /**
   * scheduleId and irrigationSchedule are each nullable on their own, and the code does not
   * require them to be both set or both null.
   */
  private data class ActionHydFragmentToSelectZonesFragment(
    val duid: String,
    val scheduleId: String?,
    val irrigationSchedule: IrrigationSchedule?,
    val zones: Array<Zone>?,
    val currentScheduleNames: Array<String>
  ) : NavDirections {
    override val actionId: Int = -2080178156

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("duid", this.duid)
          result.putString("scheduleId", this.scheduleId)
          // Same class-based choice as above; a null schedule is stored under irrigationSchedule
          // with a null value.
          if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putSerializable("irrigationSchedule", this.irrigationSchedule as Serializable?)
          } else {
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putParcelableArray("zones", this.zones)
          // currentScheduleNames is non-null, so the receiver always gets an array, possibly an
          // empty one.
          result.putStringArray("currentScheduleNames", this.currentScheduleNames)
          return result
        }
  }

  /**
   * Unlike the select-zones action, the schedule here is non-null, so a real IrrigationSchedule is
   * always present under irrigationSchedule.
   */
  private data class ActionHydFragmentToScheduleFragment(
    val name: String,
    val duid: String,
    val irrigationSchedule: IrrigationSchedule,
    val currentScheduleNames: Array<String>
  ) : NavDirections {
    override val actionId: Int = -2080178157

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("name", this.name)
          result.putString("duid", this.duid)
          if (Parcelable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putParcelable("irrigationSchedule", this.irrigationSchedule as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(IrrigationSchedule::class.java)) {
            result.putSerializable("irrigationSchedule", this.irrigationSchedule as Serializable)
          } else {
            throw UnsupportedOperationException(IrrigationSchedule::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putStringArray("currentScheduleNames", this.currentScheduleNames)
          return result
        }
  }

  /**
   * Carries only the identifier, under the key duid.
   */
  private data class ActionHydFragmentToAllHistorySessionDataFragment(
    val duid: String
  ) : NavDirections {
    override val actionId: Int = -2080178168

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("duid", this.duid)
          return result
        }
  }

  /**
   * The parameter is stored under the key waterHistory, and the receiver reads it by that exact
   * key.
   */
  private data class ActionHydFragmentToWateringHistoryItemDetailsFragment(
    val title: String,
    val waterHistory: WateringHistoryData
  ) : NavDirections {
    override val actionId: Int = -2080178154

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("title", this.title)
          // The class test decides whether waterHistory goes in through putParcelable or
          // putSerializable.
          if (Parcelable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
            result.putParcelable("waterHistory", this.waterHistory as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(WateringHistoryData::class.java)) {
            result.putSerializable("waterHistory", this.waterHistory as Serializable)
          } else {
            throw UnsupportedOperationException(WateringHistoryData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
  }

  /**
   * Its only argument is the DeviceWeather object, with no identifier alongside it.
   */
  private data class ActionHydFragmentToPrecipitationHistoryFragment(
    val deviceWeather: DeviceWeather
  ) : NavDirections {
    override val actionId: Int = -2080178159

    override val arguments: Bundle
        get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(DeviceWeather::class.java)) {
            result.putParcelable("deviceWeather", this.deviceWeather as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(DeviceWeather::class.java)) {
            result.putSerializable("deviceWeather", this.deviceWeather as Serializable)
          } else {
            throw UnsupportedOperationException(DeviceWeather::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
  }

  /**
   * isFromSensorsTab defaults to false. sensorName and soilSensors may be null and are then stored
   * as null under their keys.
   */
  private data class ActionHydFragmentToCustomizeSensorNameFragment(
    val title: String,
    val duid: String,
    val sensorName: String?,
    val currentSensorNames: Array<String>,
    val soilSensors: Array<SoilSensor>?,
    val isFromSensorsTab: Boolean = false
  ) : NavDirections {
    override val actionId: Int = -2080178167

    override val arguments: Bundle
        get() {
          val result = Bundle()
          // The flag is put first, but the order of puts has no effect on what the receiver reads.
          result.putBoolean("isFromSensorsTab", this.isFromSensorsTab)
          result.putString("title", this.title)
          result.putString("duid", this.duid)
          result.putString("sensorName", this.sensorName)
          result.putStringArray("currentSensorNames", this.currentSensorNames)
          result.putParcelableArray("soilSensors", this.soilSensors)
          return result
        }
  }

  /**
   * Sends one sensor object plus the identifier and the list of current sensor names.
   */
  private data class ActionHydFragmentToSensorDetailsFragment(
    val soilSensor: SoilSensor,
    val duid: String,
    val currentSensorNames: Array<String>
  ) : NavDirections {
    override val actionId: Int = -2080178155

    override val arguments: Bundle
        get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(SoilSensor::class.java)) {
            result.putParcelable("soilSensor", this.soilSensor as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(SoilSensor::class.java)) {
            result.putSerializable("soilSensor", this.soilSensor as Serializable)
          } else {
            throw UnsupportedOperationException(SoilSensor::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putString("duid", this.duid)
          result.putStringArray("currentSensorNames", this.currentSensorNames)
          return result
        }
  }

  /**
   * The weather station list goes under the generic key data and may be null.
   */
  private data class ActionHydFragmentToWeatherStationFragment(
    val deviceId: String,
    val data: WeatherStationsList?
  ) : NavDirections {
    override val actionId: Int = -2080178152

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("deviceId", this.deviceId)
          if (Parcelable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
            // With a null list, this stores a null under data, and the receiver must allow for
            // that.
            result.putParcelable("data", this.data as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(WeatherStationsList::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
          } else {
            throw UnsupportedOperationException(WeatherStationsList::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
  }

  /**
   * Public entry points. Each returns the NavDirections interface, so callers never see the
   * private classes, and key names are fixed in one place.
   */
  companion object {
    /**
     * Repeats the data class defaults, so callers can leave out any of the three trailing flags,
     * which then arrive as false.
     */
    public fun actionHydFragmentToZoneFragment(
      title: String,
      zone: Zone,
      deviceId: String,
      soilSensors: Array<SoilSensor>?,
      isConfiguring: Boolean = false,
      isRainSensorEnabled: Boolean = false,
      isFlowMeterEnabled: Boolean = false
    ): NavDirections = ActionHydFragmentToZoneFragment(title, zone, deviceId, soilSensors,
        isConfiguring, isRainSensorEnabled, isFlowMeterEnabled)

    public fun actionHydFragmentToEditDeviceFragment(nickname: String, clientId: String):
        NavDirections = ActionHydFragmentToEditDeviceFragment(nickname, clientId)

    public fun actionHydFragmentToDeviceSubSettingFragment(
      hydDevice: HydDevice,
      duid: String,
      destination: String,
      isSetup: Boolean = false
    ): NavDirections = ActionHydFragmentToDeviceSubSettingFragment(hydDevice, duid, destination,
        isSetup)

    public fun actionHydFragmentToWeatherFragment(
      hydDevice: HydDevice,
      duid: String,
      deviceId: String
    ): NavDirections = ActionHydFragmentToWeatherFragment(hydDevice, duid, deviceId)

    /**
     * Needs no arguments: ActionOnlyNavDirections holds only the action id and returns an empty
     * Bundle as its arguments.
     */
    public fun actionHydFragmentToWaterRestrictListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_hydFragment_to_WaterRestrictListFragment)

    public fun actionHydFragmentToLocationFragment(isFromSettings: Boolean, duid: String):
        NavDirections = ActionHydFragmentToLocationFragment(isFromSettings, duid)

    public fun actionHydFragmentToZoneDiagnosticsFragment(duid: String): NavDirections =
        ActionHydFragmentToZoneDiagnosticsFragment(duid)

    public fun actionHydFragmentToZoneConfigurationFragment(
      duid: String,
      destination: String,
      zones: Array<Zone>?,
      isSetup: Boolean = false
    ): NavDirections = ActionHydFragmentToZoneConfigurationFragment(duid, destination, zones,
        isSetup)

    /**
     * All five values are required parameters, but powerSource may be passed as null.
     */
    public fun actionHydFragmentToReconnectDeviceFragment(
      clientId: String,
      nickname: String,
      deviceType: String,
      powerSource: String?,
      batteryLevel: Int
    ): NavDirections = ActionHydFragmentToReconnectDeviceFragment(clientId, nickname, deviceType,
        powerSource, batteryLevel)

    public fun actionHydFragmentToZoneSetupFragment(
      duid: String,
      destination: String,
      zones: Array<Zone>?
    ): NavDirections = ActionHydFragmentToZoneSetupFragment(duid, destination, zones)

    public fun actionHydFragmentToNotificationFragment(clientId: String, deviceType: String):
        NavDirections = ActionHydFragmentToNotificationFragment(clientId, deviceType)

    public fun actionHydFragmentToManualRunOverview(duid: String): NavDirections =
        ActionHydFragmentToManualRunOverview(duid)

    public fun actionHydFragmentToPauseManualRun(duId: String): NavDirections =
        ActionHydFragmentToPauseManualRun(duId)

    /**
     * Passes all six values straight through. The caller computes the paused and remaining seconds
     * beforehand; nothing here adjusts them.
     */
    public fun actionHydFragmentToManualRunZoneStatus(
      title: String,
      duId: String,
      irrigationRunMessage: IrrigationRunMessage?,
      zonesList: Array<Zone>,
      currentPausedSeconds: Int,
      currentZoneRemainingSeconds: Int
    ): NavDirections = ActionHydFragmentToManualRunZoneStatus(title, duId, irrigationRunMessage,
        zonesList, currentPausedSeconds, currentZoneRemainingSeconds)

    /**
     * The trailing nullable parameters have no defaults, so callers must pass null explicitly when
     * there is no schedule or zone list.
     */
    public fun actionHydFragmentToSelectZonesFragment(
      duid: String,
      scheduleId: String?,
      irrigationSchedule: IrrigationSchedule?,
      zones: Array<Zone>?,
      currentScheduleNames: Array<String>
    ): NavDirections = ActionHydFragmentToSelectZonesFragment(duid, scheduleId, irrigationSchedule,
        zones, currentScheduleNames)

    public fun actionHydFragmentToScheduleFragment(
      name: String,
      duid: String,
      irrigationSchedule: IrrigationSchedule,
      currentScheduleNames: Array<String>
    ): NavDirections = ActionHydFragmentToScheduleFragment(name, duid, irrigationSchedule,
        currentScheduleNames)

    public fun actionHydFragmentToAllHistorySessionDataFragment(duid: String): NavDirections =
        ActionHydFragmentToAllHistorySessionDataFragment(duid)

    public fun actionHydFragmentToWateringHistoryItemDetailsFragment(
      title: String,
      waterHistory: WateringHistoryData
    ): NavDirections = ActionHydFragmentToWateringHistoryItemDetailsFragment(title, waterHistory)

    public fun actionHydFragmentToPrecipitationHistoryFragment(deviceWeather: DeviceWeather):
        NavDirections = ActionHydFragmentToPrecipitationHistoryFragment(deviceWeather)

    public fun actionHydFragmentToCustomizeSensorNameFragment(
      title: String,
      duid: String,
      sensorName: String?,
      currentSensorNames: Array<String>,
      soilSensors: Array<SoilSensor>?,
      isFromSensorsTab: Boolean = false
    ): NavDirections = ActionHydFragmentToCustomizeSensorNameFragment(title, duid, sensorName,
        currentSensorNames, soilSensors, isFromSensorsTab)

    public fun actionHydFragmentToSensorDetailsFragment(
      soilSensor: SoilSensor,
      duid: String,
      currentSensorNames: Array<String>
    ): NavDirections = ActionHydFragmentToSensorDetailsFragment(soilSensor, duid, currentSensorNames)

    /**
     * data may be null, in which case the destination receives a null under the data key.
     */
    public fun actionHydFragmentToWeatherStationFragment(deviceId: String, data: WeatherStationsList?):
        NavDirections = ActionHydFragmentToWeatherStationFragment(deviceId, data)

    /**
     * Returns a no-argument action built from the overviewFragment to WateringListFragment action
     * id, in the same form as the other no-argument factory.
     */
    public fun actionOverviewFragmentToWateringListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_overviewFragment_to_WateringListFragment)
  }
}
