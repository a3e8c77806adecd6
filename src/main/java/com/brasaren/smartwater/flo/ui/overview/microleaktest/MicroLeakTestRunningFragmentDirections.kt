/*
 * Builds the navigation actions that start from the micro-leak-test running screen. One is a move
 * to the confirmation screen with no arguments, one is a move to the interrupted screen carrying a
 * title and a description, and one is a move to the small-drip-detected screen carrying a
 * MicroLeakTestSmallDripDetectedArgs object. The outer class has a private constructor and the
 * action classes are private, so callers can only get NavDirections through the companion factory
 * methods. Each action pairs a fixed R.id action with a Bundle whose keys match what the
 * destination's argument class reads back.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.ui.overview.model.MicroLeakTestSmallDripDetectedArgs
import java.io.Serializable

class MicroLeakTestRunningFragmentDirections private constructor() {
    private data class ActionMicroLeakTestRunningFragmentToMicroLeakTestInterruptedFragment(
        val title: String?,
        val description: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_microLeakTestRunningFragment_to_microLeakTestInterruptedFragment

        /**
         * A new Bundle is built on every read of arguments. Null title or description values are
         * written as present keys, which MicroLeakTestInterruptedFragmentArgs.fromBundle accepts
         * as nulls.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("description", this.description)
            return result
        }
    }

    private data class ActionMicroLeakTestRunningFragmentToMicroLeakTestSmallDripDetected(
        val microLeakTestSmallDetect: MicroLeakTestSmallDripDetectedArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_microLeakTestRunningFragment_to_microLeakTestSmallDripDetected

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The encoding is chosen by checking the argument type at runtime, with Parcelable
            // tested first. A type that implements both interfaces is stored with putParcelable,
            // and one that implements only Serializable is stored with putSerializable. Any other
            // type throws UnsupportedOperationException when arguments is read, not when the
            // action is created.
            if (Parcelable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java)) {
                result.putParcelable("microLeakTestSmallDetect", this.microLeakTestSmallDetect as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MicroLeakTestSmallDripDetectedArgs::class.java)) {
                result.putSerializable("microLeakTestSmallDetect", this.microLeakTestSmallDetect as
                        Serializable)
            } else {
                throw UnsupportedOperationException(MicroLeakTestSmallDripDetectedArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, and its arguments are an empty
         * Bundle.
         */
        fun actionMicroLeakTestRunningFragmentToMicroLeakTestConfirmationFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_microLeakTestRunningFragment_to_microLeakTestConfirmationFragment)

        fun actionMicroLeakTestRunningFragmentToMicroLeakTestInterruptedFragment(
            title: String?,
            description: String?
        ): NavDirections =
                ActionMicroLeakTestRunningFragmentToMicroLeakTestInterruptedFragment(title,
                        description)

        fun actionMicroLeakTestRunningFragmentToMicroLeakTestSmallDripDetected(microLeakTestSmallDetect:
                MicroLeakTestSmallDripDetectedArgs): NavDirections =
                ActionMicroLeakTestRunningFragmentToMicroLeakTestSmallDripDetected(microLeakTestSmallDetect)
    }
}
