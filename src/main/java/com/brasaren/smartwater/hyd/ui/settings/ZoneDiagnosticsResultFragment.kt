/*
 * Shows the audit result for one device's zones and lets the user rerun the diagnostics. On the
 * first view creation it shows the zones passed in the navigation arguments. When the view is
 * created again and zoneList is already filled, it runs the diagnostics again through the shared
 * HydViewModel instead. Every result goes through updateUI, which keeps only the faulted zones and
 * either lists them or shows the no-fault image. Tapping a listed zone opens its detail screen
 * with the soil sensors from the latest successful run.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.AuditStatus
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentZoneDiagnosticsResultBinding
import com.brasaren.smartwater.hyd.ui.zones.ZoneItemClickListener
import com.brasaren.smartwater.hyd.ui.zones.ZoneListAdapter
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class ZoneDiagnosticsResultFragment : Fragment() {
    private var _binding: FragmentZoneDiagnosticsResultBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hydFragment navigation graph, so the other screens in that graph share it. It
     * needs hydViewModelFactory to be injected before its first access.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    /**
     * Kept on the fragment rather than the view, so it survives view recreation. Empty means this
     * is the first view creation.
     */
    private var zoneList: List<Zone> = emptyList()

    private val args: ZoneDiagnosticsResultFragmentArgs by navArgs()

    private lateinit var zoneListAdapter: ZoneListAdapter

    /**
     * Empty until a run succeeds, so tapping a zone from the argument-based list passes an empty
     * sensor array.
     */
    private var soilSensors: List<SoilSensor> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory is ready before anything can read
        // the view model.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication<DfmModuleDependencies>(requireContext()))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZoneDiagnosticsResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before updateUI or a diagnostics result uses it.
        initializeAdapter()

        if (zoneList.isEmpty()) {
            zoneList = args.zones.toList()
            // Show the zones passed in the navigation arguments
            updateUI(zoneList)
        } else {
            // Zones were already loaded; fetch fresh diagnostics
            runZoneDiagnostics()
        }

        binding.buttonRunDiagnostics.setOnClickListener { runZoneDiagnostics() }

        binding.buttonFinishDiagnostics.setOnClickListener {
            findNavController().safeNavigate(ZoneDiagnosticsResultFragmentDirections.actionZoneDiagnosticsResultFragmentToHydFragment()
            )
        }
    }

    private fun runZoneDiagnostics() {
        // Observing with viewLifecycleOwner ties this observer to the current view, so it stops
        // when the view is destroyed.
        hydViewModel.runZoneDiagnostics(args.duid).observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Loading -> {
                    updateViewState(true)
                }

                is NetworkResult.Success -> {
                    val hydDevice = result.data
                    // A success that carries null data is treated the same as an error.
                    hydDevice?.let {
                        soilSensors = it.irrigation?.soilSensors ?: emptyList()
                        // The adapter gets the sensors before the zones are submitted, so the rows
                        // can show linked sensors.
                        zoneListAdapter.linkedSensorsList(soilSensors)
                        it.irrigation?.zones?.let { zones ->
                            updateUI(zones)
                        }
                    } ?: handleError()
                }

                is NetworkResult.Error -> handleError()
            }
        }
    }

    private fun initializeAdapter() {
        zoneListAdapter =
            ZoneListAdapter(ZoneItemClickListener { zone: Zone ->
                findNavController().safeNavigate(ZoneDiagnosticsResultFragmentDirections.actionZoneDiagnosticsResultFragmentToZoneFragment(
                        zone.name ?: getString(R.string.zone_name_int, zone.clientId.toInt()),
                        zone,
                        args.duid,
                        soilSensors.toTypedArray()
                    )
                )
            })
        binding.zoneList.adapter = zoneListAdapter
    }

    private fun updateViewState(isLoading: Boolean) {
        binding.apply {
            // The run button stays disabled while loading, so another request can't start mid-run.
            buttonRunDiagnostics.isEnabled = !isLoading
            progressBarCenter.visibility = if (isLoading) View.VISIBLE else View.GONE
            groupData.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }

    private fun updateUI(zones: List<Zone>) {
        updateViewState(false)

        // Example: A is active, enabled and FAULT; B is active with enabled null; C is active,
        // enabled and not FAULT. Only A is kept, so the plural text gets a count of 1.
        val faultedZones =
            zones.filter { it.isActive && it.enabled == true }.filter { it.auditStatus == AuditStatus.FAULT }

        with(binding) {
            tvAuditResultText.text =
                if (faultedZones.isNotEmpty()) resources.getQuantityString(
                    R.plurals.there_are_fauls,
                    faultedZones.size,
                    faultedZones.size
                ) else getString(
                    R.string.audit_no_fault_detected
                )

            // The fault text is start-aligned above the list, and the no-fault text is centred
            // next to the image.
            tvAuditResultText.gravity =
                if (faultedZones.isNotEmpty()) Gravity.START else Gravity.CENTER

            ivAudit.visibility =
                if (faultedZones.isEmpty()) View.VISIBLE else View.GONE

            llDiagnosticsZoneList.visibility =
                if (faultedZones.isEmpty()) View.GONE else View.VISIBLE
        }

        // With no faults the adapter keeps its earlier contents, but its container is hidden.
        if (faultedZones.isNotEmpty()) {
            zoneListAdapter.submitList(faultedZones)
        }
    }

    private fun handleError() {
        updateViewState(false)
        val message = getString(R.string.error_zone_diagnostics)
        // The snackbar is attached to the fragment's root view.
        defaultSnackbar(message, requireView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed views while it waits
        // on the back stack.
        _binding = null
    }
}
