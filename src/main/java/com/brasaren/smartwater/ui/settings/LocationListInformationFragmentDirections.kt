/*
 * Builds navigation actions out of the location list information screen as NavDirections for a
 * NavController. One factory packs a title and an optional location into a private data class,
 * which supplies the action id and an argument Bundle. The other factory forwards to the shared
 * web view action.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.ui.locations.model.LocationArgModel
import java.io.Serializable

class LocationListInformationFragmentDirections private constructor() {
  companion object {
    fun actionLocationListInformationFragmentToLocationFragment(title: String,
        location: LocationArgModel?): NavDirections =
        ActionLocationListInformationFragmentToLocationFragment(title, location)

    /**
     * Calling this without a url uses the default string shown.
     */
    fun actionGlobalWebViewFragment(url: String = "www.homewater.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)

    private data class 
        ActionLocationListInformationFragmentToLocationFragment(
          public val title: String,
          public val location: LocationArgModel?) : NavDirections {
      public override val actionId: Int =
          R.id.action_locationListInformationFragment_to_locationFragment

      public override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("title", this.title)
          // The check is made on the class, not the value, so a null location is still stored
          // under "location".
          if (Parcelable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
            result.putParcelable("location", this.location as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(LocationArgModel::class.java)) {
            result.putSerializable("location", this.location as Serializable?)
          } else {
            // This branch runs only if LocationArgModel implements neither interface; in that case
            // every read of arguments throws.
            throw UnsupportedOperationException(LocationArgModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }
  }
}
