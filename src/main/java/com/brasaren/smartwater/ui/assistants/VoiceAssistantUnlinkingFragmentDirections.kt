/*
 * Builds the navigation action from the unlinking screen to the assistant confirmation screen.
 * Callers go through the companion factory, which wraps the five values in a private
 * NavDirections. Its actionId names the navigation-graph action, and its arguments getter packs
 * the values into a new Bundle on every read, keyed by the parameter names.
 */
package com.brasaren.smartwater.ui.assistants

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brasaren.smartwater.R

/**
 * The private constructor leaves the class usable only through its companion factory.
 */
class VoiceAssistantUnlinkingFragmentDirections private constructor() {
    private data class ActionAssistantAccountUnlinkingFragmentToAssistantConfirmationFragment(
        val header: String,
        val title: String,
        val body: String,
        val isError: Boolean,
        val helpUrl: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_assistantAccountUnlinkingFragment_to_assistantConfirmationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("header", this.header)
                result.putString("title", this.title)
                result.putString("body", this.body)
                result.putBoolean("isError", this.isError)
                result.putString("helpUrl", this.helpUrl)
                return result
            }
    }

    companion object {
        fun actionAssistantAccountUnlinkingFragmentToAssistantConfirmationFragment(
            header: String,
            title: String,
            body: String,
            isError: Boolean,
            helpUrl: String
        ): NavDirections =
            ActionAssistantAccountUnlinkingFragmentToAssistantConfirmationFragment(
                header,
                title,
                body,
                isError,
                helpUrl
            )
    }
}
