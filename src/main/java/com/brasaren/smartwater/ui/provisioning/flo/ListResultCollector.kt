/*
 * Collects network results for the fragment's home questionnaire lists. The fragment handles every
 * result globally first, and only successful, non-null data is acted on here. With one filter, the
 * list either goes to the adapter with a preselected item or is handed to the callback. With
 * several filters, each list is tagged, titled, preselected and committed to the adapter in filter
 * order.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloList
import com.brasaren.smartwater.base.data.model.flo.FloQueryList
import kotlinx.coroutines.flow.FlowCollector

internal class ListResultCollector<T>(
    private val fragment: FloLearnYourHomeFragment,
    private val filters: List<String>,
    private val returnResult: Boolean,
    private val func: (data: List<FloList.Item>) -> Unit,
    private val selectedKey: List<String>,
) : FlowCollector<NetworkResult<FloQueryList>> {
    override suspend fun emit(value: NetworkResult<FloQueryList>) = fragment.run {
        handleGlobalNetwork(value)
        when (value) {
            is NetworkResult.Success -> {
                val data: FloQueryList? = value.data
                if (data != null) {
                    // An empty filter list falls through both branches and changes nothing.
                    if (filters.size == 1) {
                        val singleList = data.getSingleList(filters.first())
                        if (!returnResult) {
                            // Only the first item whose key is in selectedKey is marked, so at
                            // most one item starts selected.
                            singleList.firstOrNull {
                                selectedKey.contains(it.key)
                            }?.isSelected = true
                            floLyhListAdapter.updateData(singleList.toMutableList())
                        } else {
                            func(singleList)
                        }
                    } else if (filters.size > 1) {
                        filters.forEach { filter ->
                            data.getSingleList(filter).let { list ->
                                list.forEach {
                                    it.group = filter
                                }
                                // Unknown filters get an empty label, yet their first item still
                                // has showTitle set.
                                val label = when (filter) {
                                    "home_appliance" -> getString(R.string.prov_flo_lyh_appliances_plumbing)
                                    "fixture_indoor" -> getString(R.string.prov_flo_lyh_appliances_indoors)
                                    "fixture_outdoor" -> getString(R.string.prov_flo_lyh_appliances_outdoors)
                                    else -> ""
                                }
                                list.firstOrNull()?.let {
                                    it.title = label
                                    it.showTitle = true
                                }
                                // Here selected keys carry the filter as a prefix: filter
                                // fixture_indoor with key toilet matches fixture_indoor_toilet.
                                // Every match is marked.
                                list.filter { selectedKey.contains("${filter}_${it.key}") }.forEach {
                                    it.isSelected = true
                                }
                                floLyhListAdapter.commitData(list.toMutableList())
                            }
                        }
                    }
                }
            }

            is NetworkResult.Loading -> Unit
            is NetworkResult.Error -> Unit
        }
    }
}
