/*
 * Receives each network result for a list of locations and only writes its string form to the
 * debug log.
 */
package com.brasaren.smartwater

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

object LocationResultCollector: FlowCollector<NetworkResult<List<Location>>> {
    override suspend fun emit(value: NetworkResult<List<Location>>) {
        Timber.d(value.toString())
    }
}
