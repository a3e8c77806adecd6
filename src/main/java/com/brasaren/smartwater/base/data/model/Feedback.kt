/*
 * Holds yes/no helpfulness feedback on one instruction, with an optional message.
 */
package com.brasaren.smartwater.base.data.model

data class Feedback(
    val sku: String,
    val instructionTitle: String,
    val isHelpful: Boolean,
    val feedbackMessage: String?
)
{
    /**
     * This is not a constructor property, so equals, hashCode and copy ignore it, and only this
     * class can change it.
     */
    var duration: Int = 0
        private set
}
