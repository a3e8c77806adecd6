/*
 * Builds the navigation actions that leave the gesture-mode screen, one to the tutorial overview
 * and one to the faucet screen. The class and both action types are private, so the companion
 * factories are the only way to create them. Each factory returns a NavDirections whose actionId
 * names an edge in the navigation graph. Its arguments Bundle is built again from the stored
 * fields every time it is read.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.base.data.model.vak.VakGestureModeWrapper
import java.io.Serializable

class GestureModeViewFragmentDirections private constructor() {
    private data class ActionGestureModeViewFragmentToTutorialOverviewFragment(
        val pageNumber: Int,
        val information: VakGestureModeWrapper,
        val header: String,
        val gestureMode: String
    ) : NavDirections {
        /**
         * The id comes from the vak module's R, so it must match an action declared in that
         * module's navigation graph.
         */
        override val actionId: Int = R.id.action_gestureModeViewFragment_to_tutorialOverviewFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putInt("pageNumber", this.pageNumber)
                // The wrapper type is checked at run time. Parcelable is tried first, then
                // Serializable. A type that implements neither makes reading the arguments throw,
                // rather than leaving "information" out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
                    result.putParcelable("information", this.information as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
                    result.putSerializable("information", this.information as Serializable)
                } else {
                    throw UnsupportedOperationException(VakGestureModeWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("header", this.header)
                result.putString("gestureMode", this.gestureMode)
                return result
            }
    }

    /**
     * When a caller omits destination, the bundle receives the four-character text "null" and not
     * a null reference, so a receiver that checks for null will still see a string.
     */
    private data class ActionGestureModeViewFragmentToVakFragment(
        val nickname: String,
        val serialNumber: String,
        val destination: String? = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_gestureModeViewFragment_to_vakFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("nickname", this.nickname)
                result.putString("serialNumber", this.serialNumber)
                result.putString("destination", this.destination)
                return result
            }
    }

    companion object {
        fun actionGestureModeViewFragmentToTutorialOverviewFragment(
            pageNumber: Int,
            information: VakGestureModeWrapper,
            header: String,
            gestureMode: String
        ): NavDirections =
                ActionGestureModeViewFragmentToTutorialOverviewFragment(pageNumber, information,
                header, gestureMode)

        fun actionGestureModeViewFragmentToVakFragment(
            nickname: String,
            serialNumber: String,
            destination: String? = "null"
        ): NavDirections =
                ActionGestureModeViewFragmentToVakFragment(nickname, serialNumber, destination)
    }
}
