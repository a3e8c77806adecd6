/*
 * Builds the navigation action from the preset bottom sheet to the preset screen, carrying a
 * title, an optional Preset, and optional id and case strings. The outer constructor is private,
 * so callers go through the companion factory, which returns the private data class typed as
 * NavDirections. Each read of its arguments property builds a new Bundle keyed "title", "id",
 * "case" and "preset".
 */
package com.brasaren.smartwater.vak.ui.overview.session

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.vak.R
import java.io.Serializable

class OverviewPresetBottomSheetDialogFragmentDirections private constructor() {
  private data class ActionPresetEventBottomSheetToPresetFragment(
    val title: String,
    val preset: Preset?,
    val id: String? = "",
    val case: String? = "-1"
  ) : NavDirections {
    override val actionId: Int = R.id.action_presetEventBottomSheet_to_presetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("id", this.id)
        result.putString("case", this.case)
        if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
          // preset may be null, and the nullable cast passes null through, so the bundle still
          // gets a "preset" key holding null instead of leaving the key out.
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

  companion object {
    fun actionPresetEventBottomSheetToPresetFragment(
      title: String,
      preset: Preset?,
      id: String? = "",
      case: String? = "-1"
    ): NavDirections = ActionPresetEventBottomSheetToPresetFragment(title, preset, id, case)
  }
}
