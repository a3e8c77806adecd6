/*
 * Builds the navigation action that leads from the learn-your-home screen to the water goal
 * screen. Both the outer constructor and the action class are private, so callers can only use the
 * companion factory, which returns the action typed as NavDirections.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

public class FloLearnYourHomeFragmentDirections private constructor() {
    private data class ActionFloLearnYourHomeFragmentToFloWaterGoalFragment(
        public val isMetric: Boolean,
        public val currentGoal: String?,
        public val numberOfPeople: Int,
        public val isDuringProvisioning: Boolean = true
    ) : NavDirections {
        /**
         * Must match an action id in the navigation graph, or navigating with this action fails.
         */
        public override val actionId: Int =
            R.id.action_floLearnYourHomeFragment_to_floWaterGoalFragment

        /**
         * A fresh Bundle is built on every read. Its keys must equal the destination's argument
         * names, and a null currentGoal is stored as null.
         */
        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putBoolean("isMetric", this.isMetric)
                result.putString("currentGoal", this.currentGoal)
                result.putInt("numberOfPeople", this.numberOfPeople)
                result.putBoolean("isDuringProvisioning", this.isDuringProvisioning)
                return result
            }
    }

    public companion object {
        public fun actionFloLearnYourHomeFragmentToFloWaterGoalFragment(
            isMetric: Boolean,
            currentGoal: String?,
            numberOfPeople: Int,
            isDuringProvisioning: Boolean = true
        ): NavDirections =
            ActionFloLearnYourHomeFragmentToFloWaterGoalFragment(isMetric, currentGoal,
                numberOfPeople, isDuringProvisioning)
    }
}
