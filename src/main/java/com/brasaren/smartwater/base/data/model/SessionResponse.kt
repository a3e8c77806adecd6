/*
 * Generic list of T items paired with an optional lastEvaluatedKey.
 */
package com.brasaren.smartwater.base.data.model

data class SessionResponse<T>(
    val data: List<T>,
    val lastEvaluatedKey: LastEvaluatedKey?
)
