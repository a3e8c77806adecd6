/*
 * Request body wrapping one string in a field named data.
 */
package com.brasaren.smartwater.base.data.remote.flo.prov

data class FloValvePairInitRequest(
    val data: String,
)
