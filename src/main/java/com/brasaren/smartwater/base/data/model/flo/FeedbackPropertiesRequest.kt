/*
 * Request body holding property/value feedback pairs in a stack, which starts empty by default.
 */
package com.brasaren.smartwater.base.data.model.flo

import java.util.Stack

data class FeedbackPropertiesRequest(
    val feedback: Stack<FeedbackProperty> = Stack<FeedbackProperty>()
) {
    data class FeedbackProperty(
        val property: String,
        val value: Any?
    )
}
