/*
 * Builds the navigation directions that lead from the MQTT preset wizard screen to two
 * destinations. Each public factory in the companion wraps its arguments in a private data class
 * that implements NavDirections, so callers only see the interface. Each data class pairs a fixed
 * action id with a Bundle that is rebuilt every time `arguments` is read. The preset argument is
 * stored as Parcelable or Serializable, depending on which interface the Preset class implements.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.vak.R
import java.io.Serializable

class PresetWizardMqttFragmentDirections private constructor() {
  /**
   * Equality comes from the data class and compares all four fields, so two directions built with
   * the same arguments are equal.
   */
  private data class ActionPresetWizardMqttFragmentToPresetFragment(
    val title: String,
    val preset: Preset?,
    val id: String? = "",
    val case: String? = "-1"
  ) : NavDirections {
    override val actionId: Int = R.id.action_presetWizardMqttFragment_to_presetFragment

    /**
     * Keys written here must match the argument names the destination reads; a null id or case is
     * stored as a null string, not omitted.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("id", this.id)
        result.putString("case", this.case)
        // The branch is chosen from Preset's declared class, not from the value, so a null preset
        // is still written under "preset" in whichever form applies.
        if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable?)
        } else {
          // This is thrown only when Preset implements neither interface, and only when
          // `arguments` is read, not when the directions object is created.
          throw UnsupportedOperationException(Preset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPresetWizardMqttFragmentToPresetWizardChoiceFragment(
    val type: String? = null,
    val value: Int = -1,
    val goal: String? = "coldest",
    val didComeFromHome: Boolean = false
  ) : NavDirections {
    /**
     * With no arguments given, the choice screen receives a null type, a value of -1, the goal
     * "coldest" and a false didComeFromHome flag.
     */
    override val actionId: Int =
        R.id.action_presetWizardMqttFragment_to_presetWizardChoiceFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putInt("value", this.value)
        result.putString("goal", this.goal)
        result.putBoolean("didComeFromHome", this.didComeFromHome)
        return result
      }
  }

  companion object {
    public
        fun actionPresetWizardMqttFragmentToPresetWizardChoiceFragment(
      type: String? = null,
      value: Int = -1,
      goal: String? = "coldest",
      didComeFromHome: Boolean = false
    ): NavDirections = ActionPresetWizardMqttFragmentToPresetWizardChoiceFragment(type, value,
        goal, didComeFromHome)

    /**
     * The title is required and non-null, and the preset must be passed even if it is null.
     */
    public fun actionPresetWizardMqttFragmentToPresetFragment(
        title: String,
        preset: Preset?,
        id: String? = "",
        case: String? = "-1"
    ): NavDirections = ActionPresetWizardMqttFragmentToPresetFragment(title, preset, id, case)
  }
}
