/*
 * Builds the NavDirections objects for every navigation action leaving the VakFragment
 * destination. Each companion function wraps its arguments in a private data class. That class
 * pairs a fixed action id from R.id with an arguments getter that packs its fields into a Bundle
 * under string keys. A caller hands the returned object to the androidx.navigation NavController,
 * which uses actionId to choose the action and passes the Bundle to the target destination.
 * Whoever reads the Bundle must use the same key names and value types written here. The flow
 * control action carries no data, so it uses ActionOnlyNavDirections instead of its own class.
 */
package com.brasaren.smartwater.vak

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.vak.VakSession
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so all access goes through the
 * companion functions.
 */
class VakFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions built with the same clientId
   * compare equal.
   */
  private data class ActionVakFragmentToViewMoreHistory(
    public val clientId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_viewMoreHistory

    /**
     * The getter builds a new Bundle on each read, so changing a returned Bundle does not affect
     * later reads or the stored fields.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        return result
      }
  }

  /**
   * The companion function passes all four arguments explicitly, so these defaults ("" for id,
   * "-1" for case) only apply if the class is constructed directly.
   */
  private data class ActionVakFragmentToPresetFragment(
    public val title: String,
    public val preset: Preset?,
    public val id: String? = "",
    public val case: String? = "-1"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_presetFragment

    /**
     * The getter picks how to store preset by testing the Preset class itself, not the instance.
     * The chosen branch is therefore the same on every call.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // Parcelable is tested first, so a Preset that implements both interfaces is always stored
        // with putParcelable. A null preset is cast to a nullable type and stored as null under
        // "preset".
        if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable?)
        } else {
          // This failure surfaces only when arguments is read, typically during navigation, not
          // when the directions object is built.
          throw UnsupportedOperationException(Preset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // id and case are nullable. An explicit null is stored as null, while omitting them in the
        // companion call stores "" and "-1".
        result.putString("id", this.id)
        result.putString("case", this.case)
        return result
      }
  }

  /**
   * With every default, for example actionVakFragmentToPresetWizardChoiceFragment(), the Bundle
   * holds type=null, value=-1, goal="coldest" and didComeFromHome=false.
   */
  private data class ActionVakFragmentToPresetWizardChoiceFragment(
    public val type: String? = null,
    public val `value`: Int = -1,
    public val goal: String? = "coldest",
    public val didComeFromHome: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_presetWizardChoiceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putInt("value", this.`value`)
        result.putString("goal", this.goal)
        result.putBoolean("didComeFromHome", this.didComeFromHome)
        return result
      }
  }

  /**
   * All three strings are required and non-null, and only isHandlelessFaucet has a default
   * (false).
   */
  private data class ActionVakFragmentToTipDetailFragment(
    public val title: String,
    public val deviceNickName: String,
    public val tipDegreeDefaultValue: String,
    public val isHandlelessFaucet: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_tipDetailFragment

    /**
     * Key order in the Bundle carries no meaning, so isHandlelessFaucet being written second does
     * not affect readers.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
        result.putString("deviceNickName", this.deviceNickName)
        result.putString("tipDegreeDefaultValue", this.tipDegreeDefaultValue)
        return result
      }
  }

  /**
   * All four values are required non-null strings, copied under keys identical to the property
   * names.
   */
  private data class ActionVakFragmentToVakLyhNavigation(
    public val clientId: String,
    public val destination: String,
    public val sku: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_vak_lyh_navigation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("destination", this.destination)
        result.putString("sku", this.sku)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * preset is non-nullable here, unlike the other preset actions, so the casts below use non-null
   * Parcelable and Serializable. clientId defaults to null and is then stored as null.
   */
  private data class ActionVakFragmentToMoenPresetDialogFragment(
    public val title: String,
    public val preset: Preset,
    public val clientId: String? = null,
    public val isHandlelessFaucet: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_moenPresetDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("clientId", this.clientId)
        // The same Parcelable-before-Serializable test on the Preset class applies here. If Preset
        // implements neither, reading arguments throws.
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
   * handleTimeout is passed as a String, so any numeric parsing is left to whoever reads the
   * Bundle.
   */
  private data class ActionVakFragmentToFaucetAutoShutOffFragment(
    public val handleTimeout: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_faucetAutoShutOffFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("handleTimeout", this.handleTimeout)
        return result
      }
  }

  /**
   * defaultTemperature is a String rather than a number, and isHandlelessFaucet defaults to false.
   */
  private data class ActionVakFragmentToDefaultTemperatureFragment(
    public val defaultTemperature: String,
    public val isHandlelessFaucet: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_defaultTemperatureFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("defaultTemperature", this.defaultTemperature)
        result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
        return result
      }
  }

  /**
   * The single value is stored under the key "dispenseActivateTimeout", matching the property
   * name.
   */
  private data class ActionVakFragmentToVoiceCommandTimeoutFragment(
    public val dispenseActivateTimeout: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_voiceCommandTimeoutFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("dispenseActivateTimeout", this.dispenseActivateTimeout)
        return result
      }
  }

  /**
   * The single value is stored under the key "voiceTimeout", matching the property name.
   */
  private data class ActionVakFragmentToVoiceAndSensorTimeoutFragment(
    public val voiceTimeout: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_voiceAndSensorTimeoutFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("voiceTimeout", this.voiceTimeout)
        return result
      }
  }

  /**
   * Both strings are required. Callers must pass nickname before clientId, the reverse of the
   * reconnect action's order.
   */
  private data class ActionVakFragmentToEditDeviceFragment(
    public val nickname: String,
    public val clientId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_editDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nickname", this.nickname)
        result.putString("clientId", this.clientId)
        return result
      }
  }

  /**
   * isComingFromReconnect defaults to true, unlike the boolean flags of the other actions here,
   * which default to false. powerSource may be null, while batteryLevel has no default.
   */
  private data class ActionVakFragmentToReconnectDeviceFragment(
    public val clientId: String,
    public val nickname: String,
    public val powerSource: String?,
    public val batteryLevel: Int,
    public val isComingFromReconnect: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_reconnectDeviceFragment

    /**
     * batteryLevel is stored with putInt, so readers must fetch it as an Int.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("nickname", this.nickname)
        result.putString("powerSource", this.powerSource)
        result.putBoolean("isComingFromReconnect", this.isComingFromReconnect)
        result.putInt("batteryLevel", this.batteryLevel)
        return result
      }
  }

  /**
   * With the default, the Bundle carries only isHandlelessFaucet=false.
   */
  private data class ActionVakFragmentToGestureModeViewFragment(
    public val isHandlelessFaucet: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_gestureModeViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
        return result
      }
  }

  /**
   * Both clientId and deviceType are required, non-null strings.
   */
  private data class ActionVakFragmentToDeviceNotificationFragment(
    public val clientId: String,
    public val deviceType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_deviceNotificationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        result.putString("deviceType", this.deviceType)
        return result
      }
  }

  /**
   * vakSession is non-nullable and is packed with the same interface test used for Preset, applied
   * here to VakSession.
   */
  private data class
      ActionVakFragmentToOverviewPresetBottomSheetDialogFragment(
    public val units: String,
    public val vakSession: VakSession
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vakFragment_to_overviewPresetBottomSheetDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("units", this.units)
        // Parcelable is checked before Serializable. If VakSession implements neither, reading
        // arguments throws UnsupportedOperationException naming the class.
        if (Parcelable::class.java.isAssignableFrom(VakSession::class.java)) {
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

  /**
   * preset may be null. The nullable casts then store null under "preset" in whichever form the
   * class test selects.
   */
  private data class ActionVakFragmentToPresetsBottomSheetDialogFragment(
    public val preset: Preset?,
    public val isHandlelessFaucet: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vakFragment_to_presetsBottomSheetDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Reading arguments throws if Preset implements neither interface, even when preset is
        // null, because the test inspects the class rather than the value.
        if (Parcelable::class.java.isAssignableFrom(Preset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Preset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable?)
        } else {
          throw UnsupportedOperationException(Preset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isHandlelessFaucet", this.isHandlelessFaucet)
        return result
      }
  }

  /**
   * Each function returns the NavDirections interface, so callers never see the private data
   * classes. The default values here mirror the constructors' defaults.
   */
  companion object {
    public fun actionVakFragmentToViewMoreHistory(clientId: String): NavDirections =
        ActionVakFragmentToViewMoreHistory(clientId)

    /**
     * Omitting id and case sends "" and "-1", which differ from passing null for them.
     */
    public fun actionVakFragmentToPresetFragment(
      title: String,
      preset: Preset?,
      id: String? = "",
      case: String? = "-1"
    ): NavDirections = ActionVakFragmentToPresetFragment(title, preset, id, case)

    public fun actionVakFragmentToPresetWizardChoiceFragment(
      type: String? = null,
      `value`: Int = -1,
      goal: String? = "coldest",
      didComeFromHome: Boolean = false
    ): NavDirections = ActionVakFragmentToPresetWizardChoiceFragment(type, value, goal,
        didComeFromHome)

    public fun actionVakFragmentToTipDetailFragment(
      title: String,
      deviceNickName: String,
      tipDegreeDefaultValue: String,
      isHandlelessFaucet: Boolean = false
    ): NavDirections = ActionVakFragmentToTipDetailFragment(title, deviceNickName,
        tipDegreeDefaultValue, isHandlelessFaucet)

    /**
     * No data class is needed here. ActionOnlyNavDirections supplies only the action id and an
     * empty arguments Bundle.
     */
    public fun actionVakFragmentToFlowControlFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vakFragment_to_flowControlFragment)

    public fun actionVakFragmentToVakLyhNavigation(
      clientId: String,
      destination: String,
      sku: String,
      deviceType: String
    ): NavDirections = ActionVakFragmentToVakLyhNavigation(clientId, destination, sku, deviceType)

    public fun actionVakFragmentToMoenPresetDialogFragment(
      title: String,
      preset: Preset,
      clientId: String? = null,
      isHandlelessFaucet: Boolean = false
    ): NavDirections = ActionVakFragmentToMoenPresetDialogFragment(title, preset, clientId,
        isHandlelessFaucet)

    public fun actionVakFragmentToFaucetAutoShutOffFragment(handleTimeout: String): NavDirections =
        ActionVakFragmentToFaucetAutoShutOffFragment(handleTimeout)

    public fun actionVakFragmentToDefaultTemperatureFragment(
      defaultTemperature: String,
      isHandlelessFaucet: Boolean = false
    ): NavDirections = ActionVakFragmentToDefaultTemperatureFragment(defaultTemperature,
        isHandlelessFaucet)

    public fun actionVakFragmentToVoiceCommandTimeoutFragment(dispenseActivateTimeout: String):
        NavDirections = ActionVakFragmentToVoiceCommandTimeoutFragment(dispenseActivateTimeout)

    public fun actionVakFragmentToVoiceAndSensorTimeoutFragment(voiceTimeout: String): NavDirections
        = ActionVakFragmentToVoiceAndSensorTimeoutFragment(voiceTimeout)

    public fun actionVakFragmentToEditDeviceFragment(nickname: String, clientId: String):
        NavDirections = ActionVakFragmentToEditDeviceFragment(nickname, clientId)

    /**
     * Arguments are forwarded in the same order as the constructor parameters. Omitting
     * isComingFromReconnect sends true.
     */
    public fun actionVakFragmentToReconnectDeviceFragment(
      clientId: String,
      nickname: String,
      powerSource: String?,
      batteryLevel: Int,
      isComingFromReconnect: Boolean = true
    ): NavDirections = ActionVakFragmentToReconnectDeviceFragment(clientId, nickname, powerSource,
        batteryLevel, isComingFromReconnect)

    public fun actionVakFragmentToGestureModeViewFragment(isHandlelessFaucet: Boolean = false):
        NavDirections = ActionVakFragmentToGestureModeViewFragment(isHandlelessFaucet)

    public fun actionVakFragmentToDeviceNotificationFragment(clientId: String, deviceType: String):
        NavDirections = ActionVakFragmentToDeviceNotificationFragment(clientId, deviceType)

    /**
     * The parameter is broken across lines only for width. The function forwards units and
     * vakSession unchanged.
     */
    public fun actionVakFragmentToOverviewPresetBottomSheetDialogFragment(units: String,
        vakSession: VakSession): NavDirections =
        ActionVakFragmentToOverviewPresetBottomSheetDialogFragment(units, vakSession)

    public fun actionVakFragmentToPresetsBottomSheetDialogFragment(
      preset: Preset?,
      isHandlelessFaucet: Boolean = false
    ): NavDirections = ActionVakFragmentToPresetsBottomSheetDialogFragment(preset,
        isHandlelessFaucet)
  }
}
