/*
 * Shows the active irrigation zones of one HYD device and opens a zone's detail screen when it is
 * tapped. The device comes from the HydViewModel shared across the hydFragment graph; its soil
 * sensors and rain and flow sensor flags are cached in fields, and the device is handed to
 * ZoneListViewModel, whose zoneList feeds the adapter. The adapter must exist before the device
 * observer runs, because that observer calls into it. A "remove-zone" navigation result triggers a
 * snackbar naming the deleted zone.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.data.remote.hyd.Expand
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydFragmentDirections
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentZoneListBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class ZoneListFragment : Fragment() {
    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    /**
     * Scoped to the hydFragment back stack entry, so every destination in that graph shares one
     * HydViewModel.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }
    private val zoneListViewModel: ZoneListViewModel by viewModels()

    private lateinit var zoneListAdapter: ZoneListAdapter

    private var _binding: FragmentZoneListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var duid: String

    /**
     * These three hold defaults until the first device arrives, and a zone tap forwards whatever
     * values they hold at that moment.
     */
    private var isRainSensorEnabled: Boolean = false
    private var isFlowMeterEnabled: Boolean = false
    private var soilSensors: List<SoilSensor> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that hydViewModelFactory is set before anything
        // can read hydViewModel, whose factory lambda needs it.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java,
            ),
        ).inject(this)
        super.onCreate(savedInstanceState)

        arguments?.let {
            duid = it.getString("duid").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZoneListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseTracker().trackScreen(
            screenName = ScreenName.ZONES,
            properties =
                Bundle().apply {
                    putString("device_type", "HYD")
                },
        )

        getHydDevice()

        initializeAdapter()

        // The result is read from the hydFragment back stack entry under the key "remove-zone" and
        // carries the deleted zone's name, which fills the snackbar text.
        getNavigationResult<String>(R.id.hydFragment, "remove-zone") {
            val rootView = requireActivity().findViewById<View>(android.R.id.content)!!
            defaultSnackbar(
                getString(R.string.zone_s_deleted, it),
                rootView,
            )
        }
    }

    private fun initializeAdapter() {
        zoneListAdapter =
            ZoneListAdapter(
                ZoneItemClickListener {
                    findNavController().safeNavigate(
                        HydFragmentDirections.actionHydFragmentToZoneFragment(
                            it.name ?: getString(R.string.zone_s, it.clientId.toInt()),
                            it,
                            duid,
                            soilSensors.toTypedArray(),
                            isRainSensorEnabled = isRainSensorEnabled,
                            isFlowMeterEnabled = isFlowMeterEnabled,
                        ),
                    )
                },
            )

        binding.zoneList.adapter = zoneListAdapter
        zoneListViewModel.zoneList.observe(viewLifecycleOwner) {
            it?.let {
                // A null list leaves the progress bar showing; the first non-null list hides it.
                binding.progressBar.visibility = View.GONE
                // Only active zones reach the adapter, so a list of four zones with one inactive
                // shows three rows.
                zoneListAdapter.submitList(it.filter { zone -> zone.isActive })
            }
        }
    }

    private fun getHydDevice() {
        hydViewModel.getDevice(Expand.MEDIA.expand, Expand.ADDONS.expand).observe(
            viewLifecycleOwner,
        ) { device ->
            device?.let {
                // A device with no irrigation block, or with a sensor missing, gives an empty
                // sensor list and false flags rather than failing.
                soilSensors = it.irrigation?.soilSensors ?: emptyList()
                isRainSensorEnabled = it.irrigation?.rainSensor?.connected ?: false
                isFlowMeterEnabled = it.irrigation?.flowSensor?.connected ?: false

                zoneListViewModel.setDevice(it)
                // Hands the new sensor list to the adapter so its rows can reflect the linked
                // sensors.
                zoneListAdapter.linkedSensorsList(soilSensors)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(duid: String): ZoneListFragment =
            ZoneListFragment().apply {
                arguments =
                    Bundle().apply {
                        // Uses the same "duid" key that onCreate reads back.
                        putString("duid", duid)
                    }
            }
    }
}
