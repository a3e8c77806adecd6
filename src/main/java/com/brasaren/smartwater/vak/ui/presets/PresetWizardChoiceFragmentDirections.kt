/*
 * Builds the navigation actions that leave the preset wizard choice screen: a self-navigation that
 * repeats its four arguments, a move to the preset screen, and a move to the MQTT wizard step.
 * Each private action class pairs a fixed action resource id with an arguments Bundle that is
 * rebuilt on every read. Callers can only obtain these actions through the companion factories,
 * which return them as NavDirections. The argument keys and defaults mirror the matching Args
 * classes, so each destination can read the values back.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.vak.R
import java.io.Serializable

class PresetWizardChoiceFragmentDirections private constructor() {
  private data class ActionPresetWizardChoiceFragmentSelf(
    val type: String? = null,
    val value: Int = -1,
    val goal: String? = "coldest",
    val didComeFromHome: Boolean = false
  ) : NavDirections {
    /**
     * The keys and defaults equal those of PresetWizardChoiceFragmentArgs, so the re-entered
     * screen reads these values back unchanged.
     */
    override val actionId: Int = R.id.action_presetWizardChoiceFragment_self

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

  private data class ActionPresetWizardChoiceFragmentToPresetFragment(
    val title: String,
    val preset: Preset?,
    val id: String? = "",
    val case: String? = "-1"
  ) : NavDirections {
    override val actionId: Int = R.id.action_presetWizardChoiceFragment_to_presetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("id", this.id)
        result.putString("case", this.case)
        // The storage form is chosen from the Preset class, not from the instance, so a null
        // preset is still written under the key, as a null Parcelable or Serializable. If Preset
        // implements neither interface, every read of arguments throws.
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

  private data class ActionPresetWizardChoiceFragmentToPresetWizardMqttFragment(
    val type: String? = null,
    val skip: Boolean = false
  ) : NavDirections {
    /**
     * Only type and skip are sent, under the keys that PresetWizardMqttFragmentArgs reads.
     */
    override val actionId: Int = R.id.action_presetWizardChoiceFragment_to_presetWizardMqttFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putBoolean("skip", this.skip)
        return result
      }
  }

  companion object {
    fun actionPresetWizardChoiceFragmentToPresetWizardMqttFragment(
      type: String? = null,
      skip: Boolean = false
    ): NavDirections =
        ActionPresetWizardChoiceFragmentToPresetWizardMqttFragment(type, skip)

    fun actionPresetWizardChoiceFragmentSelf(
      type: String? = null,
      value: Int = -1,
      goal: String? = "coldest",
      didComeFromHome: Boolean = false
    ): NavDirections = ActionPresetWizardChoiceFragmentSelf(type, value, goal, didComeFromHome)

    /**
     * title and preset have no defaults, so every caller must supply them; id defaults to an empty
     * string and case to "-1".
     */
    fun actionPresetWizardChoiceFragmentToPresetFragment(
      title: String,
      preset: Preset?,
      id: String? = "",
      case: String? = "-1"
    ): NavDirections = ActionPresetWizardChoiceFragmentToPresetFragment(title, preset, id,
        case)
  }
}
