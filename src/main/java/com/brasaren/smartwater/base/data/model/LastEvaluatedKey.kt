/*
 * Pairs a client id with a timestamp as an immutable value.
 */
package com.brasaren.smartwater.base.data.model

data class LastEvaluatedKey(val clientId: String, val timestamp: Long)
