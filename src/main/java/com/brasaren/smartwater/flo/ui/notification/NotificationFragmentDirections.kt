/*
 * Builds the navigation action from the notification screen to the notification-setting screen.
 * The companion factory wraps the eight values in a private NavDirections and pairs them with a
 * fixed action id. Its arguments getter packs them into a new Bundle on every read, each keyed by
 * its parameter name.
 */
package com.brasaren.smartwater.flo.ui.notification

import com.brasaren.smartwater.flo.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.base.data.model.Items
import java.io.Serializable

class NotificationFragmentDirections private constructor() {
  private data class ActionFloFragmentToSetNotificationSettingFragment(
    public val title: String,
    public val systemMode: String,
    public val group: NotificationModel?,
    public val child: Items?,
    public val isGroup: Boolean,
    public val deviceId: String,
    public val emailId: String,
    public val isPhoneSupportedByMOEN: Boolean
  ) : NavDirections {
    override public val actionId: Int = R.id.action_floFragment_to_setNotificationSettingFragment

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("systemMode", this.systemMode)
        // NotificationModel is declared Serializable in this package, so unless it also becomes
        // Parcelable, the Serializable branch is the one taken. The check runs on the class, not
        // the value, so a null group is stored as null under either branch.
        if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java)) {
          result.putParcelable("group", this.group as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
          result.putSerializable("group", this.group as Serializable?)
        } else {
          throw UnsupportedOperationException(NotificationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Items is checked the same way. If it is neither Parcelable nor Serializable, reading
        // arguments throws instead of leaving child out.
        if (Parcelable::class.java.isAssignableFrom(Items::class.java)) {
          result.putParcelable("child", this.child as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Items::class.java)) {
          result.putSerializable("child", this.child as Serializable?)
        } else {
          throw UnsupportedOperationException(Items::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Booleans and Strings go in directly, and unlike group and child, none of them can be
        // null.
        result.putBoolean("isGroup", this.isGroup)
        result.putString("deviceId", this.deviceId)
        result.putString("emailId", this.emailId)
        result.putBoolean("isPhoneSupportedByMOEN", this.isPhoneSupportedByMOEN)
        return result
      }
  }

  public companion object {
    public fun actionFloFragmentToSetNotificationSettingFragment(
      title: String,
      systemMode: String,
      group: NotificationModel?,
      child: Items?,
      isGroup: Boolean,
      deviceId: String,
      emailId: String,
      isPhoneSupportedByMOEN: Boolean
    ): NavDirections =
        ActionFloFragmentToSetNotificationSettingFragment(title, systemMode, group, child, isGroup,
        deviceId, emailId, isPhoneSupportedByMOEN)
  }
}
