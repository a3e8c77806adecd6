/*
 * Builds the navigation actions that leave the FloSense screen: one opens manual override and one
 * opens device reconnection. Callers use the companion factories, which return private
 * NavDirections data classes. The navigation component then reads actionId and asks for the
 * arguments Bundle, which is rebuilt from the stored fields on each read.
 */
package com.brasaren.smartwater.flo.ui.settings

import com.brasaren.smartwater.flo.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.flo.PesDefaults
import com.brasaren.smartwater.base.data.model.flo.PesItem
import java.io.Serializable

public class FloSenseFragmentDirections private constructor() {
  private data class ActionFloSenseFragmentToManualOverrideFragment(
    public val defaults: PesDefaults,
    public val selectedSchedules: Array<PesItem?>?,
    public val edit: Boolean = false,
    public val systemModes: Int = 0,
    public val nickname: String? = null,
    public val singleDeviceFlow: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floSenseFragment_to_manualOverrideFragment

    /**
     * Each read creates a new Bundle, so changes to a returned Bundle do not reach this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("edit", this.edit)
        // PesDefaults is stored as Parcelable if its class implements that interface, or else as
        // Serializable; a type with neither makes this getter throw.
        if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          result.putParcelable("defaults", this.defaults as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          result.putSerializable("defaults", this.defaults as Serializable)
        } else {
          throw UnsupportedOperationException(PesDefaults::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This call relies on PesItem being Parcelable; a null array is stored as null under the
        // key rather than left out.
        result.putParcelableArray("selectedSchedules", this.selectedSchedules)
        result.putInt("systemModes", this.systemModes)
        result.putString("nickname", this.nickname)
        result.putBoolean("singleDeviceFlow", this.singleDeviceFlow)
        return result
      }
  }

  private data class ActionFloSenseFragmentToReconnectDeviceFragment(
    public val serialNumber: String,
    public val deviceType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_floSenseFragment_to_reconnectDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serialNumber", this.serialNumber)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  public companion object {
    /**
     * Only the last four parameters have defaults, so defaults and selectedSchedules must always
     * be passed, although selectedSchedules may be null.
     */
    public fun actionFloSenseFragmentToManualOverrideFragment(
      defaults: PesDefaults,
      selectedSchedules: Array<PesItem?>?,
      edit: Boolean = false,
      systemModes: Int = 0,
      nickname: String? = null,
      singleDeviceFlow: Boolean = false,
    ): NavDirections = ActionFloSenseFragmentToManualOverrideFragment(defaults, selectedSchedules,
        edit, systemModes, nickname, singleDeviceFlow)

    /**
     * Both strings are put into the Bundle unchanged under the keys serialNumber and deviceType.
     */
    public fun actionFloSenseFragmentToReconnectDeviceFragment(serialNumber: String,
        deviceType: String): NavDirections = ActionFloSenseFragmentToReconnectDeviceFragment(serialNumber,
        deviceType)
  }
}
