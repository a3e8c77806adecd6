/*
 * Holds usage records returned for a duid, with a count and an optional nextId for paging.
 */
package com.brasaren.smartwater.nab.data

data class NabSessionResponse(
    val duid: String,
    val recordCount: Int,
    val usage: List<NabUsage>,
    val nextId: Pagination?
)
