/*
 * Wraps a list of FeedbackPropertiesRequest.FeedbackProperty entries for a feedback update.
 */
package com.brasaren.smartwater.base.data.model.flo

data class UpdateFeedbackRequest(
    val feedback: List<FeedbackPropertiesRequest.FeedbackProperty>
)
