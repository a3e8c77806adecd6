package com.brasaren.smartwater.base.data.remote

/**
 * Reply to creating an action; id is the action id used to fetch or delete it later.
 */
data class CreateActionResponse(
    val id: String
)
