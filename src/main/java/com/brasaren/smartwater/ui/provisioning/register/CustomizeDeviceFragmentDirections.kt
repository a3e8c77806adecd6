/*
 * Builds the navigation action from the customize screen to the extra location info screen,
 * carrying a settings flag and a device id. Because the constructor and the action class are
 * private, callers get the action only through the companion factory, which returns it as plain
 * NavDirections.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class CustomizeDeviceFragmentDirections private constructor() {
  private data class ActionCustomizeFragmentToExtraLocationInfoFragment(
    public val isFromSettings: Boolean,
    public val duid: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_customizeFragment_to_extraLocationInfoFragment

    /**
     * A new Bundle is built on every read, holding both values under the keys isFromSettings and
     * duid.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromSettings", this.isFromSettings)
        result.putString("duid", this.duid)
        return result
      }
  }

  public companion object {
    public fun actionCustomizeFragmentToExtraLocationInfoFragment(
      isFromSettings: Boolean,
      duid: String,
    ): NavDirections = ActionCustomizeFragmentToExtraLocationInfoFragment(isFromSettings, duid)
  }
}
