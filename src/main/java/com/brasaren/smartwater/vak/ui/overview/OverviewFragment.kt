/*
 * Shows a device overview screen backed by a VakViewModel that is shared across the vak_nav_graph
 * navigation graph. onCreate injects the view model factory before super.onCreate, and
 * onViewCreated connects pull-to-refresh to parentViewModel.refresh and observes two LiveData
 * streams. The first successful shadow is parsed from JSON to seed gesture mode, flow rates and
 * freeze protection in the shared view model. Each successful device result stores the device,
 * stops the refresh spinner, hands the device to the embedded usage graph fragment and logs a
 * tracking event. The binding exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.vak.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.utils.FlowRateItem
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.base.utils.toGestureModeSelection
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceViewed
import com.brasaren.smartwater.ui.usage.UsageContainerFragment
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentOverviewVakBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class OverviewFragment : Fragment() {

    companion object {
        /**
         * These are fallbacks for flow-rate fields missing from the reported shadow; the low rate
         * defaults to 30, and the default and max rates both default to 100.
         */
        private const val DEFAULT_FLOW_RATE = 100
        private const val DEFAULT_LOW_FLOW_RATE = 30
        private const val DEFAULT_MAX_FLOW_RATE = 100
    }

    private var _binding: FragmentOverviewVakBinding? = null
    /**
     * This accessor is valid only between onCreateView and onDestroyView; using it outside that
     * window throws NullPointerException.
     */
    private val binding get() = _binding!!

    private var device: Device? = null

    /**
     * The flag lives on the fragment instance, not the view, so a view rebuilt from the back stack
     * keeps it true and does not reseed; a new fragment instance starts at false.
     */
    private var isShadowInitialized: Boolean = false

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>
    /**
     * Scoping to vak_nav_graph gives every destination in that graph the same VakViewModel; the
     * lambda reads vakViewModelFactory lazily, so injection must happen before first access.
     */
    private val parentViewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) { vakViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so vakViewModelFactory is set before restored state
        // or later lifecycle code can reach parentViewModel.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOverviewVakBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refresh.setOnRefreshListener {
            Timber.e("Refreshing")
            parentViewModel.refresh()
        }
        parentViewModel.shadow.observe(viewLifecycleOwner) { shadow ->
            when (shadow.status) {
                Status.SUCCESS -> {
                    // Parses shadow.data into VakShadowResponse; either !! throws
                    // NullPointerException if the data or the parsed result is null.
                    val shadowResponse =
                        Gson().fromJson<VakShadowResponse>(shadow.data!!,
                            object : TypeToken<VakShadowResponse>() {}.type)!!
                    // Only the first successful shadow seeds the view model state
                    if (!isShadowInitialized) {
                        // A missing reported state or gesture mode falls back to SIMPLE; for
                        // example, a report with defaultFlowRate 80 and no max or low rate gives
                        // FlowRateItem(80, 100, 30).
                        val gestureMode = shadowResponse.state.reported?.gestureMode?.toGestureModeSelection()
                            ?: GestureModeSelection.SIMPLE

                        val flowRateItem = FlowRateItem(
                            shadowResponse.state.reported?.defaultFlowRate ?: DEFAULT_FLOW_RATE,
                            shadowResponse.state.reported?.maxFlowRate ?: DEFAULT_MAX_FLOW_RATE,
                            shadowResponse.state.reported?.lowFlowRate ?: DEFAULT_LOW_FLOW_RATE
                        )

                        parentViewModel.setSelectedGestureMode(gestureMode)
                        parentViewModel.setFlowRateItem(flowRateItem)

                        // Freeze protection is set only when a reported state exists; otherwise
                        // the view model keeps its previous value.
                        shadowResponse.state.reported?.let { reported ->
                            parentViewModel.setFreezeProtect(reported.freezeEnable)
                        }

                        // The flag is set only after all setters have run, so an exception above
                        // leaves it false and the next successful shadow retries the seeding.
                        isShadowInitialized = true

                        Timber.d("GestureMode has been set to $gestureMode (initialized)")
                    }
                }
                else -> {
                }
            }
        }
        parentViewModel.device.observe(viewLifecycleOwner) { deviceResource ->
            when (deviceResource.status) {
                Status.SUCCESS -> {
                    deviceResource.data?.let { device ->
                        updateUI(device)
                    }
                }
                else -> {
                    Timber.e(deviceResource.status.name)
                    // Only ERROR stops the spinner; other non-success statuses leave it as it is.
                    if (deviceResource.status == Status.ERROR) {
                        binding.refresh.isRefreshing = false
                    }
                }
            }
        }
    }

    private fun updateUI(device: Device) {
        Timber.e("$device")
        Timber.e("Refresh ${device.clientId} complete")
        this.device = device
        // Stops the pull-to-refresh spinner that the listener in onViewCreated started.
        binding.refresh.isRefreshing = false

        // Tell the usage graph about the device
        // Throws if fragment_graph is missing or holds another fragment type.
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_graph) as UsageContainerFragment
        fragment.setDevice(device)

        // Runs on every successful device emission, so each refresh logs another deviceViewed
        // event for the overview screen.
        TrackingManager.deviceViewed(
            requireContext(),
            device.deviceType,
            device.clientId,
            ScreenName.OVERVIEW
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment stays alive; the
        // observers are tied to viewLifecycleOwner, so they stop before this point.
        _binding = null
    }
}
