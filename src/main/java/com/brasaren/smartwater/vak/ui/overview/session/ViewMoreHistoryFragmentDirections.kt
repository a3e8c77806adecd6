/*
 * Builds the navigation actions that lead out of the view-more-history screen, one to a preset
 * screen and one to a preset bottom sheet. Callers use the companion factories, which return
 * private action classes typed only as NavDirections. The navigation controller then reads
 * actionId to find the destination and arguments to get the Bundle it passes along. Each arguments
 * getter builds a new Bundle on every read.
 */
package com.brasaren.smartwater.vak.ui.overview.session

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.vak.VakSession
import com.brasaren.smartwater.vak.R
import java.io.Serializable

class ViewMoreHistoryFragmentDirections private constructor() {
    /**
     * When the caller leaves out id and case, they default to "" and "-1". Passing null explicitly
     * stores null under those keys.
     */
    private data class ActionViewMoreHistoryToPresetFragment(
        val title: String,
        val preset: Preset?,
        val id: String? = "",
        val case: String? = "-1"
    ) : NavDirections {
        override val actionId: Int = R.id.actionViewMoreHistoryToPresetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("id", this.id)
                result.putString("case", this.case)
                // Chooses the Bundle entry type by whether Preset implements Parcelable or
                // Serializable, checking Parcelable first. The nullable cast keeps a null preset
                // as null instead of failing.
                if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
                    result.putSerializable("preset", this.preset as Serializable?)
                } else {
                    throw UnsupportedOperationException(Preset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionViewMoreHistoryToOverviewPresetBottomSheetDialogFragment(
        val units: String,
        val vakSession: VakSession
    ) : NavDirections {
        override val actionId: Int = R.id.actionViewMoreHistoryToOverviewPresetBottomSheetDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("units", this.units)
                if (Parcelable::class.java.isAssignableFrom(VakSession::class.java)) {
                    // Unlike preset, vakSession is non-null, so it is cast to a non-null
                    // Parcelable or Serializable and the stored value is never null.
                    result.putParcelable("vakSession", this.vakSession as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VakSession::class.java)) {
                    result.putSerializable("vakSession", this.vakSession as Serializable)
                } else {
                    throw UnsupportedOperationException(VakSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionViewMoreHistoryToPresetFragment(
            title: String,
            preset: Preset?,
            id: String? = "",
            case: String? = "-1"
        ): NavDirections =
                ActionViewMoreHistoryToPresetFragment(title, preset, id, case)

        /**
         * Both units and vakSession are required here, with no defaults as in the preset action.
         */
        fun actionViewMoreHistoryToOverviewPresetBottomSheetDialogFragment(units: String,
                vakSession: VakSession): NavDirections =
                ActionViewMoreHistoryToOverviewPresetBottomSheetDialogFragment(units, vakSession)
    }
}
