/*
 * Receives each location result from a flow and only logs it at debug level; nothing is stored or
 * displayed.
 */
package com.brasaren.smartwater.ui.home

import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

object LocationsCollector :
    FlowCollector<NetworkResult<List<Location>>> {
    override suspend fun emit(value: NetworkResult<List<Location>>) {
        Timber.d(value.toString())
    }
}
