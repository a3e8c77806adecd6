/*
 * Sends a user's fixture classification for one history event: invoking it wraps the fixture code
 * and user id into a feedback request and submits it for the event id.
 */
package com.brasaren.smartwater.base.data.repositories

import com.brasaren.smartwater.base.api.FloApiServiceV2
import com.brasaren.smartwater.base.data.remote.flo.FloClassifyFixtureRequest

internal class UpdateUsesHistoryEventsCall(
    private val fixtureCodeId: Int,
    private val userId: String,
    private val repository: FloRepository,
    private val eventId: String
) {
    /**
     * The service call's result is returned unchanged, so any exception it throws reaches the
     * caller.
     */
    suspend operator fun invoke() = repository.floApiServiceV2.updateUsesHistoryEvents(
        eventId,
        FloClassifyFixtureRequest(
            feedback = FloClassifyFixtureRequest.Feedback(
                fixtureCodeId,
                user = FloClassifyFixtureRequest.User(userId)
            )
        )
    )
}
