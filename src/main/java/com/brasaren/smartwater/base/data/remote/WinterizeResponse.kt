package com.brasaren.smartwater.base.data.remote

/**
 * Reply to a winterize request: id is the action id that the status check polls, routine the
 * routine the server accepted.
 */
data class WinterizeResponse(
    val id: String,
    val routine: String
)
