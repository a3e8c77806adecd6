/*
 * Packages the arguments for moves from a tutorial overview screen, either back to itself or on to
 * a finish screen, into NavDirections objects that carry a navigation action id and an argument
 * Bundle. Each private data class holds a page number, a VakGestureModeWrapper and a header, and
 * the self actions also hold a gesture mode. Its arguments getter writes these into a Bundle under
 * fixed string keys. The companion functions are the public way to obtain these objects, and they
 * return them typed only as NavDirections.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.vak.VakGestureModeWrapper
import java.io.Serializable

/**
 * The private constructor means no instance of the outer class is ever made; it only groups the
 * action classes and the companion factories.
 */
class TutorialOverviewFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal page number, information, header and gesture mode
   * compare equal.
   */
  private data class ActionLyhTutorialOverviewFragmentSelfLyh(
    public val pageNumber: Int,
    public val information: VakGestureModeWrapper,
    public val header: String,
    public val gestureMode: String = "simple"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_lyhTutorialOverviewFragment_selfLyh

    /**
     * A fresh Bundle is built on every read, so changes to one returned Bundle don't affect later
     * reads.
     */
    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        result.putInt("pageNumber", this.pageNumber)
        // The check runs on the declared class, not on the runtime object, so every call takes the
        // same branch; if the class implemented both interfaces, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
          result.putParcelable("information", this.information as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
          result.putSerializable("information", this.information as Serializable)
        } else {
          // This is thrown when arguments is read, not when the action object is constructed, so a
          // bad type only shows up at navigation time.
          throw UnsupportedOperationException(VakGestureModeWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("header", this.header)
        // The gesture mode is always written, so a caller that omits it still sends "simple" to
        // the destination.
        result.putString("gestureMode", this.gestureMode)
        return result
      }
  }

  private data class ActionTutorialOverviewFragmentSelf(
    public val pageNumber: Int,
    public val information: VakGestureModeWrapper,
    public val header: String,
    public val gestureMode: String = "simple"
  ) : NavDirections {
    /**
     * Same four arguments as the self action above, but bound to a different action id resource.
     */
    public override val actionId: Int = R.id.action_tutorialOverviewFragment_self

    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        result.putInt("pageNumber", this.pageNumber)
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

  private data class ActionTutorialOverviewFragmentToTutorialOverviewFinishFragment(
    public val pageNumber: Int,
    public val information: VakGestureModeWrapper,
    public val header: String
  ) : NavDirections {
    /**
     * The finish actions carry no gesture mode, so their Bundle holds only the three keys
     * pageNumber, information and header.
     */
    public override val actionId: Int = R.id.action_tutorialOverviewFragment_to_tutorialOverviewFinishFragment

    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        result.putInt("pageNumber", this.pageNumber)
        if (Parcelable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
          result.putParcelable("information", this.information as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
          result.putSerializable("information", this.information as Serializable)
        } else {
          throw UnsupportedOperationException(VakGestureModeWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("header", this.header)
        return result
      }
  }

  private data class ActionLyhTutorialOverviewFragmentToTutorialOverviewFinishFragment(
    public val pageNumber: Int,
    public val information: VakGestureModeWrapper,
    public val header: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_lyhTutorialOverviewFragment_to_tutorialOverviewFinishFragment

    public override val arguments: Bundle
      @CallSuper
      get() {
        val result = Bundle()
        result.putInt("pageNumber", this.pageNumber)
        if (Parcelable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
          result.putParcelable("information", this.information as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VakGestureModeWrapper::class.java)) {
          result.putSerializable("information", this.information as Serializable)
        } else {
          throw UnsupportedOperationException(VakGestureModeWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("header", this.header)
        return result
      }
  }

  public companion object {
    /**
     * Returns the self action with gestureMode defaulting to "simple"; for example, calling it
     * with page 2, a wrapper and "Intro" gives a Bundle with pageNumber 2, header "Intro" and
     * gestureMode "simple".
     */
    public fun actionLyhTutorialOverviewFragmentSelfLyh(
      pageNumber: Int,
      information: VakGestureModeWrapper,
      header: String,
      gestureMode: String = "simple"
    ): NavDirections = ActionLyhTutorialOverviewFragmentSelfLyh(pageNumber, information, header,
        gestureMode)

    /**
     * Builds the finish-screen action from the same three values, without a gesture mode.
     */
    public fun actionLyhTutorialOverviewFragmentToTutorialOverviewFinishFragment(
      pageNumber: Int,
      information: VakGestureModeWrapper,
      header: String
    ): NavDirections =
        ActionLyhTutorialOverviewFragmentToTutorialOverviewFinishFragment(pageNumber, information,
        header)
  }
}
