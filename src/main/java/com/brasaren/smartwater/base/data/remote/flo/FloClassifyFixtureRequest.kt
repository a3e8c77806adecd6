/*
 * Wraps fixture feedback, made of a numeric id and a user whose id may be null.
 */
package com.brasaren.smartwater.base.data.remote.flo

data class FloClassifyFixtureRequest (
    val feedback: Feedback
) {
    data class Feedback(
        var id: Int,
        var user: User
    )
    data class User(
        var id: String? = null
    )
}
