/*
 * Builds navigation actions out of the link-create selector screen. The companion factory wraps
 * its four arguments in a private NavDirections value, and the `arguments` getter of that value
 * packs them into a Bundle. The web-view action is passed on to MainNavigationDirections.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.MainNavigationDirections
import com.brasaren.smartwater.R

class FloLinkCreateSelectorFragmentDirections private constructor() {
  private data class ActionFloLinkCreateSelectorFragmentToFloLinkCreateAccountFragment(
    public val title: String,
    public val isSWS: Boolean = false,
    public val isCreateAccount: Boolean = false,
    public val isFromProvisioning: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_floLinkCreateSelectorFragment_to_floLinkCreateAccountFragment

    /**
     * A new Bundle is built on every read, so a caller that changes it does not alter this object.
     * Each key is the string form of its parameter name.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSWS", this.isSWS)
        result.putString("title", this.title)
        result.putBoolean("isCreateAccount", this.isCreateAccount)
        result.putBoolean("isFromProvisioning", this.isFromProvisioning)
        return result
      }
  }

  public companion object {
    /**
     * Only `title` must be given. The three flags default to false, both here and in the data
     * class.
     */
    public fun actionFloLinkCreateSelectorFragmentToFloLinkCreateAccountFragment(
      title: String,
      isSWS: Boolean = false,
      isCreateAccount: Boolean = false,
      isFromProvisioning: Boolean = false
    ): NavDirections = ActionFloLinkCreateSelectorFragmentToFloLinkCreateAccountFragment(title, isSWS, isCreateAccount, isFromProvisioning)

    /**
     * With no argument, the default string is passed on unchanged. The returned directions come
     * from MainNavigationDirections, not from a type declared here.
     */
    public fun actionGlobalWebViewFragment(url: String = "www.vendor.example"): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(url)
  }
}
