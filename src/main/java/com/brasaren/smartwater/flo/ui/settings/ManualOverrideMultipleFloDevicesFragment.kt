/*
 * Shows the connected valve devices from the selection view model in a list, or an empty state
 * when there are none. Tapping a device opens that device's manual override screen, and a button
 * sets away mode for all devices. Dagger injection in onCreate must run before either view model
 * is read, because both are built lazily from the injected factories. A LiveData observer switches
 * between the list and the empty state. Each tap stores the device id in the FloViewModel shared
 * across the nav graph, then navigates with the device nickname.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentSettingsMultipleFloDevicesBinding
import com.brasaren.smartwater.flo.ui.settings.list.ManualOverrideMultipleFloDeviceAdapter
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ManualOverrideMultipleFloDevicesFragment : Fragment() {

    private lateinit var manualOverrideFloDeviceAdapter: ManualOverrideMultipleFloDeviceAdapter
    private var _binding: FragmentSettingsMultipleFloDevicesBinding? = null
    /**
     * Holds the last non-empty list received; initializeAdapter builds a new adapter only while
     * this is still null.
     */
    private var floDevices: List<FloDevice>? = null
    /**
     * Job that shows the list and pushes rows to the adapter; it is cancelled before each new
     * emission so only the latest list is applied.
     */
    private var devicesJob: Job? = null

    @Inject
    lateinit var floViewModelFactory: ViewModelFactory<FloViewModel>
    /**
     * Scoped to the floFragment navigation graph, so the client id set here is read by other
     * destinations in that graph.
     */
    private val floViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) {
        floViewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ManualOverrideSelectionViewModel>
    private val viewModel:ManualOverrideSelectionViewModel by viewModels { viewModelFactory }
    private val binding: FragmentSettingsMultipleFloDevicesBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built from the application's entry point and fills both factories; any
        // view model access before inject would fail on an uninitialized lateinit.
        val component = DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
        component.inject(this)
        // Registered with this fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsMultipleFloDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the host is not an AppCompatActivity the cast throws; the error is logged and the
        // close icon is simply not set.
        try {
            (this.activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(com.brasaren.smartwater.R.drawable.ic_close)
        } catch (ex: ClassCastException) {
            Timber.e(ex)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.floDevices.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    this@ManualOverrideMultipleFloDevicesFragment.floDevices = it
                    // For example, a connected valve, an offline valve and a connected non-valve
                    // device give a one-item list; if every device is filtered out, the list view
                    // is still shown with no rows.
                    val listValveDevices = arrayListOf<FloDevice>()
                    for(item in it){
                        if(item.isValve() && item.isConnected){
                            listValveDevices.add(item)
                        }
                    }
                    devicesJob?.cancel()
                    devicesJob = viewLifecycleOwner.lifecycleScope.launch {
                        binding.flProgress.visibility = GONE
                        binding.groupEmptyState.visibility = GONE
                        binding.rvManualOverrideList.visibility = VISIBLE
                        // Pushes the data again each time the view lifecycle reaches STARTED,
                        // until the job is cancelled.
                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                            manualOverrideFloDeviceAdapter.setData(listValveDevices.toMutableList())
                        }
                    }
                } else {
                    // Cancelling keeps an older job from making the list visible again over the
                    // empty state.
                    devicesJob?.cancel()
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.flProgress.visibility = GONE
                        binding.groupEmptyState.visibility = VISIBLE
                        binding.rvManualOverrideList.visibility = GONE
                    }
                }
            }
        }

        // Runs after the observer is registered but before any value arrives, because LiveData
        // delivers only once the owner is started.
        initializeAdapter()

        binding.titleManualOverride.setOnClickListener {
            manualOverrideInfoModal(requireContext(), requireActivity().supportFragmentManager)
        }


        binding.btnSetAwayMode.setOnClickListener {
            // The screen closes immediately without waiting for the away-mode update to finish.
            viewModel.updateAwayMode()
            findNavController().popBackStack()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a device's override screen, so the list
        // reflects changes made there.
        viewModel.refreshDevices()
    }


    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    private fun initializeAdapter() {
        // When the view is recreated after data has arrived, the existing adapter is reused
        // instead of rebuilt.
        if (floDevices == null) {
            manualOverrideFloDeviceAdapter = ManualOverrideMultipleFloDeviceAdapter(
                itemClickListener = ManualOverrideMultipleFloDeviceAdapter.ItemClickListener {
                    floViewModel.setClientId(it.id)
                    val action =
                        ManualOverrideMultipleFloDevicesFragmentDirections.actionMultipleDeviceOverviewToManualOverrideSelectionFragment(
                            it.nickname
                        )
                    findNavController().navigate(action)
                }
            )
        }
        binding.rvManualOverrideList.adapter = manualOverrideFloDeviceAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the RecyclerView from being kept alive through it after the
        // view is gone.
        binding.rvManualOverrideList.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
