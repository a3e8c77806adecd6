/*
 * Builds the navigation action from the restriction list screen to the add-restriction screen. The
 * action carries a title and an optional restriction as Bundle arguments. The constructor is
 * private, so callers get the action through the companion factory, which wraps both values in the
 * private data class.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import com.brasaren.smartwater.hyd.R
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction

import java.io.Serializable

class WaterRestrictListFragmentDirections private constructor() {
  companion object {
    fun actionHydFragmentToAddWaterRestrictFragment(title: String, waterRestriction:
        WaterRestriction?): NavDirections = ActionHydFragmentToAddWaterRestrictFragment(title,
        waterRestriction)
  }

  private data class ActionHydFragmentToAddWaterRestrictFragment(
    public val title: String,
    public val waterRestriction: WaterRestriction?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_hydFragment_to_AddWaterRestrictFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The Bundle is rebuilt on every read of arguments. Parcelable is tried before
        // Serializable, and a null restriction is stored as null under its key. If the type
        // implements neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(WaterRestriction::class.java)) {
          result.putParcelable("waterRestriction", this.waterRestriction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WaterRestriction::class.java)) {
          result.putSerializable("waterRestriction", this.waterRestriction as Serializable?)
        } else {
          throw UnsupportedOperationException(WaterRestriction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
