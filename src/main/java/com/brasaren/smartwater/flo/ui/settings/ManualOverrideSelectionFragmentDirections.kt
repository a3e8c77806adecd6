/*
 * Builds the single navigation action from the selection screen to the manual override screen. It
 * carries the PES defaults, an optional array of selected schedules and several flags, with
 * defaults matching the factory's. The arguments getter stores defaults as Parcelable or
 * Serializable according to what PesDefaults implements. It throws UnsupportedOperationException
 * when PesDefaults implements neither, so the failure shows up on first navigation, not at
 * construction.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.flo.PesDefaults
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.flo.R
import java.io.Serializable

class ManualOverrideSelectionFragmentDirections private constructor() {
  /**
   * As a data class with an Array property, its equals compares selectedSchedules by reference,
   * not by content.
   */
  private data class ActionManualOverrideSelectionFragmentToManualOverrideFragment(
    val defaults: PesDefaults,
    val selectedSchedules: Array<PesItem>?,
    val edit: Boolean = false,
    val systemModes: Int = 0,
    val nickname: String? = null,
    val singleDeviceFlow: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_manualOverrideSelectionFragment_to_manualOverrideFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("edit", this.edit)
        // The check uses the declared class PesDefaults, not the runtime object. Parcelable is
        // tried first, so a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          result.putParcelable("defaults", this.defaults as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PesDefaults::class.java)) {
          result.putSerializable("defaults", this.defaults as Serializable)
        } else {
          throw UnsupportedOperationException(PesDefaults::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null selectedSchedules is written as a null value, so the key is present either way.
        result.putParcelableArray("selectedSchedules", this.selectedSchedules)
        // The value is stored as a plain int; 0 is what callers get when they omit it.
        result.putInt("systemModes", this.systemModes)
        result.putString("nickname", this.nickname)
        result.putBoolean("singleDeviceFlow", this.singleDeviceFlow)
        return result
      }
  }

  public companion object {
    public fun actionManualOverrideSelectionFragmentToManualOverrideFragment(
      defaults: PesDefaults,
      selectedSchedules: Array<PesItem>?,
      edit: Boolean = false,
      systemModes: Int = 0,
      nickname: String? = null,
      singleDeviceFlow: Boolean = false
    ): NavDirections =
        ActionManualOverrideSelectionFragmentToManualOverrideFragment(defaults,
            selectedSchedules, edit, systemModes, nickname, singleDeviceFlow)
  }
}
