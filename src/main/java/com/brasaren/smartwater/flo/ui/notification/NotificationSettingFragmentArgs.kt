/*
 * Converts the eight arguments of the notification setting screen between a typed value and either
 * a Bundle or a SavedStateHandle. The write methods store each property under a key spelled like
 * its name, and the companion readers look up those same keys, so a key renamed on one side breaks
 * the other. On read, every key is required: a missing key, or null for a non-null property,
 * raises IllegalArgumentException. Only group and child may be null. Those two are stored as
 * Parcelable or Serializable, whichever their class implements, and UnsupportedOperationException
 * is thrown when it is neither.
 */
package com.brasaren.smartwater.flo.ui.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.model.Items
import java.io.Serializable

/**
 * Only group and child are nullable. The other six properties must be present and non-null
 * whenever an instance is rebuilt from a Bundle or a SavedStateHandle.
 */
data class NotificationSettingFragmentArgs(
    val title: String,
    val systemMode: String,
    val group: NotificationModel?,
    val child: Items?,
    val isGroup: Boolean,
    val deviceId: String,
    val emailId: String,
    val isPhoneSupportedByMOEN: Boolean
) : NavArgs {
    /**
     * Builds a Bundle that fromBundle can read back into an equal instance. It writes all eight
     * keys, including null ones, because fromBundle treats any absent key as an error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("systemMode", this.systemMode)
        // The test runs on the declared class, not on the value. A null group therefore still
        // takes the first matching branch and is written as a null entry, so the "group" key
        // exists and fromBundle accepts it.
        if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java)) {
            result.putParcelable("group", this.group as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
            result.putSerializable("group", this.group as Serializable?)
        } else {
            throw UnsupportedOperationException(NotificationModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as for group: a null child is still written, so the "child" key is present on
        // read.
        if (Parcelable::class.java.isAssignableFrom(Items::class.java)) {
            result.putParcelable("child", this.child as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Items::class.java)) {
            result.putSerializable("child", this.child as Serializable?)
        } else {
            throw UnsupportedOperationException(Items::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans are stored as primitives, so they can never be null here. fromBundle reads them
        // back with getBoolean.
        result.putBoolean("isGroup", this.isGroup)
        result.putString("deviceId", this.deviceId)
        result.putString("emailId", this.emailId)
        result.putBoolean("isPhoneSupportedByMOEN", this.isPhoneSupportedByMOEN)
        return result
    }

    /**
     * Mirrors toBundle key for key, so that fromSavedStateHandle finds every required entry,
     * including null group or child values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("systemMode", this.systemMode)
        // The cast does not change the stored object. It only makes the value's static type
        // Parcelable or Serializable to match the branch, and a null is stored as a null entry
        // under the key.
        if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java)) {
            result.set("group", this.group as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
            result.set("group", this.group as Serializable?)
        } else {
            throw UnsupportedOperationException(NotificationModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Items::class.java)) {
            result.set("child", this.child as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Items::class.java)) {
            result.set("child", this.child as Serializable?)
        } else {
            throw UnsupportedOperationException(Items::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isGroup", this.isGroup)
        result.set("deviceId", this.deviceId)
        result.set("emailId", this.emailId)
        result.set("isPhoneSupportedByMOEN", this.isPhoneSupportedByMOEN)
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle, checking fields in declaration order. The first
         * missing or invalid field throws, so later fields are never read.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationSettingFragmentArgs {
            // Bundle uses this class loader when it unparcels entries, so the Parcelable group and
            // child values can be rebuilt as the app's own classes.
            bundle.classLoader = NotificationSettingFragmentArgs::class.java.classLoader
            val __title : String
            if (bundle.containsKey("title")) {
                // containsKey separates two failures. An absent "title" key gives the "missing"
                // message, while a key that holds null gives the "marked as non-null" message.
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __systemMode : String
            if (bundle.containsKey("systemMode")) {
                __systemMode = bundle.getString("systemMode") ?: throw IllegalArgumentException("Argument \"systemMode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"systemMode\" is missing and does not have an android:defaultValue")
            }
            val __group : NotificationModel?
            if (bundle.containsKey("group")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
                    // The stored value is cast to NotificationModel?, so null passes through
                    // unchanged. A value of an unrelated type under this key fails the cast with
                    // ClassCastException, not IllegalArgumentException.
                    __group = bundle.get("group") as NotificationModel?
                } else {
                    throw UnsupportedOperationException(NotificationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            val __child : Items?
            if (bundle.containsKey("child")) {
                if (Parcelable::class.java.isAssignableFrom(Items::class.java) ||
                        Serializable::class.java.isAssignableFrom(Items::class.java)) {
                    __child = bundle.get("child") as Items?
                } else {
                    throw UnsupportedOperationException(Items::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"child\" is missing and does not have an android:defaultValue")
            }
            val __isGroup : Boolean
            if (bundle.containsKey("isGroup")) {
                // Presence is checked first because getBoolean returns false for a key that is
                // absent or holds another type. Without the check, a missing flag would silently
                // read as false.
                __isGroup = bundle.getBoolean("isGroup")
            } else {
                throw IllegalArgumentException("Required argument \"isGroup\" is missing and does not have an android:defaultValue")
            }
            val __deviceId : String
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getString("deviceId") ?: throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __emailId : String
            if (bundle.containsKey("emailId")){
                __emailId = bundle.getString("emailId") ?: throw IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"emailId\" is missing and does not have an android:defaultValue")
            }
            val __isPhoneSupportedByMOEN : Boolean
            if (bundle.containsKey("isPhoneSupportedByMOEN")) {
                __isPhoneSupportedByMOEN = bundle.getBoolean("isPhoneSupportedByMOEN")
            } else {
                throw IllegalArgumentException("Required argument \"isPhoneSupportedByMOEN\" is missing and does not have an android:defaultValue")
            }
            return NotificationSettingFragmentArgs(__title, __systemMode, __group, __child, __isGroup, __deviceId, __emailId, __isPhoneSupportedByMOEN)
        }

        /**
         * Reads the same keys as fromBundle, from a SavedStateHandle. Each value is first held in
         * a nullable local so that an explicit null can be reported before the constructor call.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NotificationSettingFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __systemMode : String?
            if (savedStateHandle.contains("systemMode")) {
                __systemMode = savedStateHandle["systemMode"]
                if (__systemMode == null) {
                    throw IllegalArgumentException("Argument \"systemMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemMode\" is missing and does not have an android:defaultValue")
            }
            val __group : NotificationModel?
            if (savedStateHandle.contains("group")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
                    // The generic get gives back whatever object is stored under "group", typed as
                    // NotificationModel?, and null is allowed here.
                    __group = savedStateHandle["group"]
                } else {
                    throw UnsupportedOperationException(NotificationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            val __child : Items?
            if (savedStateHandle.contains("child")) {
                if (Parcelable::class.java.isAssignableFrom(Items::class.java) ||
                        Serializable::class.java.isAssignableFrom(Items::class.java)) {
                    __child = savedStateHandle["child"]
                } else {
                    throw UnsupportedOperationException(Items::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"child\" is missing and does not have an android:defaultValue")
            }
            val __isGroup : Boolean?
            if (savedStateHandle.contains("isGroup")) {
                // Unlike a Bundle, a SavedStateHandle can hold null under a Boolean key, so the
                // null check is needed. For example, set("isGroup", null) leaves the key present,
                // and the read then fails with this message.
                __isGroup = savedStateHandle["isGroup"]
                if (__isGroup == null) {
                    throw IllegalArgumentException("Argument \"isGroup\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isGroup\" is missing and does not have an android:defaultValue")
            }
            val __deviceId : String?
            if (savedStateHandle.contains("deviceId")) {
                __deviceId = savedStateHandle["deviceId"]
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __emailId : String?
            if (savedStateHandle.contains("emailId")) {
                __emailId = savedStateHandle["emailId"]
                if (__emailId == null) {
                    throw IllegalArgumentException("Argument \"emailId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailId\" is missing and does not have an android:defaultValue")
            }
            val __isPhoneSupportedByMOEN : Boolean?
            if (savedStateHandle.contains("isPhoneSupportedByMOEN")) {
                __isPhoneSupportedByMOEN = savedStateHandle["isPhoneSupportedByMOEN"]
                if (__isPhoneSupportedByMOEN == null) {
                    throw IllegalArgumentException("Argument \"isPhoneSupportedByMOEN\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isPhoneSupportedByMOEN\" is missing and does not have an android:defaultValue")
            }
            // The null checks above let the nullable locals be smart-cast to non-null types for
            // this call. Argument order matches the constructor's declaration.
            return NotificationSettingFragmentArgs(__title, __systemMode, __group, __child, __isGroup, __deviceId, __emailId, __isPhoneSupportedByMOEN)
        }
    }
}
