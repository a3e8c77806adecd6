/*
 * Each factory in the companion wraps its arguments in a private NavDirections with a fixed action
 * id. Its arguments getter builds a fresh Bundle on every read. The web-view action is handed on
 * to MainNavigationDirections instead of being built here.
 */
package com.brasaren.smartwater.ui.locations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.locations.model.LocationArgModel
import java.io.Serializable

/**
 * Builds the navigation actions that leave the edit-location sheet.
 */
class EditLocationBottomSheetDirections private constructor() {
  /**
   * Unlike the sheet's own args, location may be null here; a null location is still written under
   * the key, as a null value of the chosen kind.
   */
  private data class ActionEditLocationToLocationFragment(
    val title: String,
    val location: LocationArgModel?
  ) : NavDirections {
    override val actionId: Int = R.id.action_editLocation_to_locationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // Uses the same Parcelable-first run-time check as EditLocationBottomSheetArgs, so an
        // unsupported LocationArgModel throws when arguments is read, not when the action is
        // created.
        if (Parcelable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        } else {
          throw UnsupportedOperationException(LocationArgModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionEditLocationToRemoveLocationBottomSheet(
    val moenLocationId: String,
    val deviceCount: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_editLocation_to_removeLocationBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("moenLocationId", this.moenLocationId)
        // deviceCount is stored as an Int, so the reader must use getInt; a missing key reads back
        // as 0.
        result.putInt("deviceCount", this.deviceCount)
        return result
      }
  }

  companion object {
    public fun actionEditLocationToLocationFragment(title: String, location: LocationArgModel?):
        NavDirections = ActionEditLocationToLocationFragment(title, location)

    public fun actionEditLocationToRemoveLocationBottomSheet(moenLocationId: String,
        deviceCount: Int): NavDirections =
        ActionEditLocationToRemoveLocationBottomSheet(moenLocationId, deviceCount)

    /**
     * When called with no url, the default string in the signature is passed on unchanged.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
