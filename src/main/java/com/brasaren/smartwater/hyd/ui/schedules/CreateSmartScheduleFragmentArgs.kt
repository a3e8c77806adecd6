/*
 * Converts the single required navigation argument, a CreateScheduleRequest, between a typed
 * object and either a Bundle or a SavedStateHandle, always under the key "createScheduleRequest".
 * The writers store it as Parcelable when the request class implements that interface, otherwise
 * as Serializable. The readers look up the same key, so a value written by one side's writer can
 * be read by its matching reader. Every method throws UnsupportedOperationException when the class
 * implements neither interface. The readers also throw IllegalArgumentException when the key is
 * absent or holds null.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brasaren.smartwater.base.data.remote.hyd.CreateScheduleRequest
import java.io.Serializable

data class CreateSmartScheduleFragmentArgs(
    val createScheduleRequest: CreateScheduleRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a request class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
            result.putParcelable("createScheduleRequest",
                this.createScheduleRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
            result.putSerializable("createScheduleRequest",
                this.createScheduleRequest as Serializable)
        } else {
            throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same Parcelable-then-Serializable order as toBundle, so
     * fromSavedStateHandle can read back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
            result.set("createScheduleRequest", this.createScheduleRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
            result.set("createScheduleRequest", this.createScheduleRequest as Serializable)
        } else {
            throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateSmartScheduleFragmentArgs {
            // Pointing the Bundle at this class's loader lets it unmarshal the app's own request
            // class; with the system loader a custom Parcelable may fail to load.
            bundle.setClassLoader(CreateSmartScheduleFragmentArgs::class.java.classLoader)
            val __createScheduleRequest : CreateScheduleRequest?
            if (bundle.containsKey("createScheduleRequest")) {
                if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
                    // The cast accepts a null lookup result; null is rejected just below instead
                    // of failing the cast.
                    __createScheduleRequest = bundle.get("createScheduleRequest") as
                            CreateScheduleRequest?
                } else {
                    throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is refused like a missing key, so the
                // constructed args never hold a null request.
                if (__createScheduleRequest == null) {
                    throw IllegalArgumentException("Argument \"createScheduleRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createScheduleRequest\" is missing and does not have an android:defaultValue")
            }
            return CreateSmartScheduleFragmentArgs(__createScheduleRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CreateSmartScheduleFragmentArgs {
            val __createScheduleRequest : CreateScheduleRequest?
            if (savedStateHandle.contains("createScheduleRequest")) {
                if (Parcelable::class.java.isAssignableFrom(CreateScheduleRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(CreateScheduleRequest::class.java)) {
                    __createScheduleRequest =
                            savedStateHandle.get<CreateScheduleRequest?>("createScheduleRequest")
                } else {
                    throw UnsupportedOperationException(CreateScheduleRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same non-null rule as fromBundle, so both readers reject the same inputs.
                if (__createScheduleRequest == null) {
                    throw IllegalArgumentException("Argument \"createScheduleRequest\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createScheduleRequest\" is missing and does not have an android:defaultValue")
            }
            return CreateSmartScheduleFragmentArgs(__createScheduleRequest)
        }
    }
}
