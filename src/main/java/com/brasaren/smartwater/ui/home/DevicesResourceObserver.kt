/*
 * Handles each device-list result by stopping the refresh spinner and, on success, feeding the
 * devices to the home fragment's view models and choosing which groups show. A non-empty list is
 * tracked, stored on the fragment and sent to the home and WaterSense view models, and its FLO or
 * PUK subset triggers a flow-device fetch. A null or empty list shows the no-devices group
 * instead. Other statuses are only logged.
 */
package com.brasaren.smartwater.ui.home

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasaren.smartwater.base.data.Resource
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.devicesOwned
import timber.log.Timber

class DevicesResourceObserver(
    private val refresh: SwipeRefreshLayout,
    private val devicesGroup: Group,
    private val wholeHomeControls: Group,
    private val waterSenseWidget: Group,
    private val noDevicesGroup: Group,
    private val progressBar: ProgressBar,
    private val alwaysGroup: Group,
    private val fragment: HomeFragment,
    private val view: View
) : Function1<Resource<out List<Device>>, Unit> {
    override fun invoke(resource: Resource<out List<Device>>) {
        // Cleared first so the swipe spinner stops whatever the outcome.
        refresh.isRefreshing = false
        Timber.d("Getting devices from MOEN API: ${resource.status}")
        when (resource.status) {
            Status.SUCCESS -> {
                // Runs only for a list with at least one device; a null or empty list falls to the
                // no-devices branch.
                if (!resource.data.isNullOrEmpty()) resource.data?.let { data ->
                    TrackingManager.devicesOwned(fragment.requireContext(), data)

                    // keep only FLO and PUK devices
                    val flo = data.filter { it.isFlo || it.isPuk }
                    // store the latest list
                    fragment.moenDeviceList= ArrayList<Device>()
                    // The list was just replaced with a fresh one, so repeated results do not pile
                    // up duplicates.
                    fragment.moenDeviceList.addAll(data)
                    // update the HomeViewModel with the latest devices
                    fragment.homeViewModel.setCurrentDevices(data)

                    // update the WaterSense widget for the current location
                    fragment.currentLocationId?.let {
                        fragment.waterSenseViewModel.updateWidget(data, it)
                    }?:Timber.e("currentLocationId not initialized in HomeFragment")
                    // Set even without a location id; WaterSenseWidgetObserver ignores signals
                    // until this is true.
                    fragment.isWidgetUpdated = true

                    // Without FLO or PUK devices no further fetch follows, so the groups are
                    // settled and the bar hidden here.
                    if (flo.isNotEmpty()) {
                        fragment.homeViewModel.getFlowDevices(flo)
                    } else {
                        fragment.showHideGroups(view)
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    devicesGroup.setVisibility(View.GONE)
                    wholeHomeControls.visibility = View.GONE
                    waterSenseWidget.visibility = View.GONE
                    noDevicesGroup.visibility = View.VISIBLE
                    progressBar.setVisibility(View.GONE)
                }
                alwaysGroup.visibility = View.VISIBLE
            }

            else -> {
                Timber.e(resource.status.name)
            }
        }
    }
}
