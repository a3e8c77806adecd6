/*
 * Defines the three navigation actions the watering restriction screen uses to open its time,
 * frequency and date bottom sheets. Each is a private data class whose arguments getter copies its
 * String fields into a new Bundle on every read. Callers reach them only through the companion
 * factories, which return the NavDirections interface. The navigation controller uses actionId to
 * pick the destination.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.hyd.R

class AddOrUpdateWateringRestrictFragmentDirections private constructor() {
  /**
   * As data classes, two instances built with the same type and time are equal and share a
   * hashCode.
   */
  private data class ActionWateringRestrictionToTimeBottomSheetDialogFragment(
    val type: String,
    val time: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_wateringRestriction_to_timeBottomSheetDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("time", this.time)
        return result
      }
  }

  private data class ActionAddWateringRestrictionToFrequencyBottomSheetDialogFragment(
    val option: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_addWateringRestriction_to_frequencyBottomSheetDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("option", this.option)
        return result
      }
  }

  private data class ActionWateringRestrictionToDateBottomSheetDialogFragment(
    val type: String,
    val date: String,
    val startDate: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_wateringRestriction_to_DateBottomSheetDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("date", this.date)
        result.putString("startDate", this.startDate)
        return result
      }
  }

  companion object {
    fun actionWateringRestrictionToTimeBottomSheetDialogFragment(type: String, time: String):
        NavDirections = ActionWateringRestrictionToTimeBottomSheetDialogFragment(type, time)

    fun actionAddWateringRestrictionToFrequencyBottomSheetDialogFragment(option: String):
        NavDirections = ActionAddWateringRestrictionToFrequencyBottomSheetDialogFragment(option)

    fun actionWateringRestrictionToDateBottomSheetDialogFragment(
      type: String,
      date: String,
      startDate: String = ""
    ): NavDirections = ActionWateringRestrictionToDateBottomSheetDialogFragment(type, date,
        startDate)
  }
}
