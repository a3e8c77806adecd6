/*
 * Builds the NavDirections objects for the navigation actions that leave MyHomeFragment. Each
 * companion factory wraps its parameters in a private data class. That class's actionId names the
 * navigation action, and its arguments getter packs the fields into a Bundle under fixed string
 * keys. Those keys must match the argument names the destination screens read back. Object-typed
 * values go in as Parcelable or Serializable, chosen by runtime class checks, and no state is
 * shared between instances.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.ui.settings.MyHomeFragment.Companion.Destination
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only serves as a namespace for
 * the companion factory functions.
 */
class MyHomeFragmentDirections private constructor() {
  companion object {
    /**
     * The "google" default is declared both here and on the data class, so omitting the argument
     * still yields a Bundle whose "assistant" entry is "google".
     */
    public fun actionMyHomeFragmentToAccountLinkingSetupFragment(assistant: String = "google"):
        NavDirections = ActionMyHomeFragmentToAccountLinkingSetupFragment(assistant)

    public fun actionMyHomeFragmentToAccountLinkingSetupFragmentV2(assistant: String = "google",
        title: String = "google"): NavDirections =
        ActionMyHomeFragmentToAccountLinkingSetupFragmentV2(assistant, title)

    public fun actionMyHomeFragmentToAssistantAccountUnlinkingFragment(assistant: String =
        "google", title: String = "google"): NavDirections =
        ActionMyHomeFragmentToAssistantAccountUnlinkingFragment(assistant, title)

    /**
     * Only title is required; the three flags default to false and are always written to the
     * Bundle, so the destination sees explicit false values rather than missing keys.
     */
    public fun actionMyHomeFragmentToFloLinkCreateAccountFragment(
        title: String,
        isSWS: Boolean = false,
        isCreateAccount: Boolean = false,
        isFromProvisioning: Boolean = false
    ): NavDirections = ActionMyHomeFragmentToFloLinkCreateAccountFragment(title, isSWS,
        isCreateAccount, isFromProvisioning)

    /**
     * The clientId default is a two-character string made of two double-quote characters, not an
     * empty string, and it is stored in the Bundle unchanged.
     */
    public fun actionMyHomeFragmentToTemperatureUpperLimitFragment(
        title: String,
        temperature: Float,
        key: String,
        clientId: String = "\"\""
    ): NavDirections = ActionMyHomeFragmentToTemperatureUpperLimitFragment(title, temperature, key,
        clientId)

    public fun actionMyHomeFragmentToTemperatureDefinitionsFragment(
        title: String,
        temperatureDefinitions: TemperatureDefinitions,
        key: String,
        clientId: String = "\"\""
    ): NavDirections = ActionMyHomeFragmentToTemperatureDefinitionsFragment(title,
        temperatureDefinitions, key, clientId)

    /**
     * temperatureDefinitions defaults to null and temperature to 0.0f. The Bundle always gets a
     * "temperature" entry, even when the caller passes neither value.
     */
    public fun actionMyHomeFragmentToDeviceListSelectionFragment(
        title: String,
        key: String,
        destination: Destination,
        temperatureDefinitions: TemperatureDefinitions? = null,
        temperature: Float = 0.0f
    ): NavDirections = ActionMyHomeFragmentToDeviceListSelectionFragment(title, key,
        destination, temperatureDefinitions, temperature)

    /**
     * This delegates to MainNavigationDirections, so the returned object comes from that class
     * rather than from one of the private types below.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }

  /**
   * Being a data class gives value equality, so two directions built with the same assistant
   * compare equal.
   */
  private data class ActionMyHomeFragmentToAccountLinkingSetupFragment(
    val assistant: String = "google"
  ) : NavDirections {
    override val actionId: Int = R.id.action_myHomeFragment_to_accountLinkingSetupFragment

    /**
     * The getter runs on every access and builds a fresh Bundle each time, so changing a returned
     * Bundle does not affect later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("assistant", this.assistant)
      return result
    }
  }

  private data class ActionMyHomeFragmentToAccountLinkingSetupFragmentV2(
    val assistant: String = "google",
    val title: String = "google"
  ) : NavDirections {
    override val actionId: Int = R.id.action_myHomeFragment_to_accountLinkingSetupFragmentV2

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("assistant", this.assistant)
      result.putString("title", this.title)
      return result
    }
  }

  private data class ActionMyHomeFragmentToAssistantAccountUnlinkingFragment(
    val assistant: String = "google",
    val title: String = "google"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_myHomeFragment_to_assistantAccountUnlinkingFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("assistant", this.assistant)
      result.putString("title", this.title)
      return result
    }
  }

  private data class ActionMyHomeFragmentToFloLinkCreateAccountFragment(
    val title: String,
    val isSWS: Boolean = false,
    val isCreateAccount: Boolean = false,
    val isFromProvisioning: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_myHomeFragment_to_floLinkCreateAccountFragment

    /**
     * The keys are written in a different order than the constructor parameters. Bundle lookup is
     * by key, so only the key strings matter.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isSWS", this.isSWS)
      result.putString("title", this.title)
      result.putBoolean("isCreateAccount", this.isCreateAccount)
      result.putBoolean("isFromProvisioning", this.isFromProvisioning)
      return result
    }
  }

  private data class ActionMyHomeFragmentToTemperatureUpperLimitFragment(
    val title: String,
    val temperature: Float,
    val key: String,
    val clientId: String = "\"\""
  ) : NavDirections {
    override val actionId: Int = R.id.action_myHomeFragment_to_temperatureUpperLimitFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // Stored with putFloat, so the reader must fetch it as a float; a lookup with a different
      // type would not return this value.
      result.putFloat("temperature", this.temperature)
      result.putString("key", this.key)
      result.putString("clientId", this.clientId)
      return result
    }
  }

  private data class ActionMyHomeFragmentToTemperatureDefinitionsFragment(
    val title: String,
    val temperatureDefinitions: TemperatureDefinitions,
    val key: String,
    val clientId: String = "\"\""
  ) : NavDirections {
    override val actionId: Int = R.id.action_myHomeFragment_to_temperatureDefinitionsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // The check tests the declared TemperatureDefinitions class, not the runtime instance. If
      // both interfaces are implemented, the Parcelable branch wins, and the cast below cannot
      // fail because the check already proved the type.
      if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
        result.putParcelable("temperatureDefinitions", this.temperatureDefinitions as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
        result.putSerializable("temperatureDefinitions", this.temperatureDefinitions as
            Serializable)
      } else {
        // The failure happens when arguments is read, not when the direction is constructed or
        // returned by the factory.
        throw UnsupportedOperationException(TemperatureDefinitions::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("key", this.key)
      result.putString("clientId", this.clientId)
      return result
    }
  }

  private data class ActionMyHomeFragmentToDeviceListSelectionFragment(
    val title: String,
    val key: String,
    val destination: Destination,
    val temperatureDefinitions: TemperatureDefinitions? = null,
    val temperature: Float = 0.0f
  ) : NavDirections {
    override val actionId: Int = R.id.action_myHomeFragment_to_deviceListSelectionFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      // Because the value is nullable, the nullable cast stores null under the key when no
      // definitions were passed. If the class implements neither interface, no entry is written
      // and nothing is thrown, unlike the destination handling below.
      if (Parcelable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
        result.putParcelable("temperatureDefinitions", this.temperatureDefinitions as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TemperatureDefinitions::class.java)) {
        result.putSerializable("temperatureDefinitions", this.temperatureDefinitions as
            Serializable?)
      }
      result.putString("key", this.key)
      result.putFloat("temperature", this.temperature)
      // Destination must be Parcelable or Serializable. An enum Destination reaches the
      // Serializable branch, because java.lang.Enum implements Serializable, unless the enum also
      // implements Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putParcelable("destination", this.destination as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
        result.putSerializable("destination", this.destination as Serializable)
      } else {
        throw UnsupportedOperationException(Destination::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Entries written before a throw above are discarded, since the exception leaves the getter
      // without returning the Bundle.
      return result
    }
  }
}
