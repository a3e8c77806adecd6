/*
 * Builds the NavDirections objects for three navigation actions that leave the presets bottom
 * sheet. Each private data class pairs a fixed action id from R.id with an arguments Bundle, which
 * is rebuilt on every read of the property. The outer constructor and the action classes are
 * private, so callers can only use the companion factories and pass the returned NavDirections to
 * a NavController. Default values appear in both the factories and the data classes, so a change
 * to one needs the same change in the other.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.vak.R
import java.io.Serializable

class PresetsBottomSheetDialogFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal title, preset, clientId and handleless flag
     * compare equal.
     */
    private data class ActionPresetBottomSheetDialogFragmentToMoenPresetDialogFragment(
        val title: String,
        val preset: Preset,
        val clientId: String? = null,
        val isHandlelessFaucet: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.actionPresetBottomSheetDialogFragmentToMoenPresetDialogFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                // A null clientId is still written, so the receiver finds the key present with a
                // null value.
                result.putString("clientId", this.clientId)
                // The branch is chosen from the Preset class itself at run time, not from the
                // instance, so every call writes "preset" the same way. If Preset is neither
                // Parcelable nor Serializable, the exception comes when arguments is read, not
                // when the object is built.
                if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
                    result.putSerializable("preset", this.preset as Serializable)
                } else {
                    throw UnsupportedOperationException(Preset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
                return result
            }
    }

    /**
     * Carries only the id of the preset to remove, under the key "presetId".
     */
    private data class ActionPresetBottomSheetDialogFragmentToMoenPresetRemoveConfirmationBottomSheet(
        val presetId: String,
    ) : NavDirections {
        override val actionId: Int =
            R.id.actionPresetBottomSheetDialogFragmentToMoenPresetRemoveConfirmationBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("presetId", this.presetId)
                return result
            }
    }

    /**
     * Unlike the dialog action, preset here may be null. The defaults for id and case are non-null
     * strings, so a caller that omits them still sends values.
     */
    private data class ActionPresetsBottomSheetDialogFragmentToPresetFragment(
        val title: String,
        val preset: Preset?,
        val id: String? = "",
        val case: String? = "-1",
    ) : NavDirections {
        override val actionId: Int = R.id.actionPresetsBottomSheetDialogFragmentToPresetFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("id", this.id)
                result.putString("case", this.case)
                if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
                    // The nullable cast lets a null preset be stored under "preset" without a cast
                    // failure.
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
        fun actionPresetsBottomSheetDialogFragmentToPresetFragment(
            title: String,
            preset: Preset?,
            id: String? = "",
            case: String? = "-1",
        ): NavDirections =
            ActionPresetsBottomSheetDialogFragmentToPresetFragment(title, preset, id, case)

        fun actionPresetBottomSheetDialogFragmentToMoenPresetDialogFragment(
            title: String,
            preset: Preset,
            clientId: String? = null,
            isHandlelessFaucet: Boolean = false,
        ): NavDirections =
            ActionPresetBottomSheetDialogFragmentToMoenPresetDialogFragment(title, preset,
                    clientId, isHandlelessFaucet)

        /**
         * The factories pass every parameter through explicitly, so the data-class defaults are
         * not used on this path.
         */
        fun actionPresetBottomSheetDialogFragmentToMoenPresetRemoveConfirmationBottomSheet(
                presetId: String): NavDirections =
                    ActionPresetBottomSheetDialogFragmentToMoenPresetRemoveConfirmationBottomSheet(presetId)
    }
}
