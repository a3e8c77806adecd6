/*
 * Shows the confirmation screen after a soil sensor is paired: it renames the sensor through a
 * view model, then returns to whichever screen started the flow. Dagger injection in onCreate
 * supplies both view model factories before any lazily created view model is read. The view shows
 * the paired name, a warranty link and a finish button. The finish button and the system back
 * press both publish the name under the "sensor-added" navigation result key, and navigateBack
 * uses the isFromSensorsTab argument to choose where to pop to.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentSensorPairingSuccessBinding
import com.brasaren.smartwater.hyd.ui.zones.ZoneViewModel
import com.brasaren.smartwater.tracking.FirebaseTracker
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SensorPairingSuccessFragment : Fragment() {

    @Inject
    lateinit var sensorPairingSuccessViewModelFactory:
            ViewModelFactory<SensorPairingSuccessViewModel>
    /**
     * Shared by everything scoped to the hydFragment graph entry; the factory lambda runs on first
     * access, which comes after injection in onCreate.
     */
    private val sensorPairingSuccessViewModel: SensorPairingSuccessViewModel by navGraphViewModels(
        R.id.hydFragment
    ) { sensorPairingSuccessViewModelFactory }

    @Inject
    lateinit var zoneViewModelFactory: ViewModelFactory<ZoneViewModel>
    /**
     * Scoped to the zoneFragment back stack entry, so it is only read in the non-sensors-tab
     * path, where that entry must be on the back stack.
     */
    private val zoneViewModel: ZoneViewModel by navGraphViewModels(
        R.id.zoneFragment
    ) { zoneViewModelFactory }

    private val args: SensorPairingSuccessFragmentArgs by navArgs()

    private var _binding: FragmentSensorPairingSuccessBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit factories are already assigned when anything
        // during creation reaches the view models.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)

        super.onCreate(savedInstanceState)

        // Registering with the fragment as lifecycle owner means the callback intercepts back
        // presses only while the fragment is started, and it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSensorPairingSuccessBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host activity is not an AppCompatActivity, the cast fails; the exception is only
        // logged and the screen carries on without the close icon.
        try {
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(com.brasaren.smartwater.R.drawable.ic_close)
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
        setHasOptionsMenu(true)

        updateSensorName()

        with(binding) {
            tvSensorPairedText.text = getString(R.string.sensor_paired_message, args.sensorName)

            tvViewWarranty.setOnClickListener {
                val url = getString(com.brasaren.smartwater.R.string.device_registration_warranty_website)

                val action = WebViewFragmentDirections.actionGlobalWebViewFragment(url)
                findNavController().safeNavigate(action)
            }

            btnFinish.setOnClickListener {
                // Uses the same key and value as the back press path, so whichever screen receives
                // the result sees the same outcome for either exit.
                setNavigationResult("sensor-added", args.sensorName)
                navigateBack()
            }
        }
    }

    /**
     * Enabled from construction, so every back press runs this instead of the default pop.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            updateSensorName()
            setNavigationResult("sensor-added", args.sensorName)
            navigateBack()
        }
    }

    private fun navigateBack() {
        // For example, when the flow started from the sensors tab, the app pops straight back with
        // no refresh or delay; otherwise it takes the zone path below.
        if (args.isFromSensorsTab) {
            // Passing false keeps the hydFragment destination itself and pops only what sits above it.
            findNavController().popBackStack(R.id.hydFragment, false)
        } else {
            // Tied to the fragment lifecycle, so destroying the fragment during the one-second
            // delay cancels both the refresh and the pop.
            lifecycleScope.launch {
                delay(1_000)
                zoneViewModel.fetchAndUpdateDeviceSensors(args.duid)
                findNavController().popBackStack(R.id.zoneFragment, false)
            }
        }
    }

    private fun updateSensorName() {
        // Takes the duid from the provision body, not the top-level duid argument that
        // navigateBack uses.
        val updateSensorNameResult = sensorPairingSuccessViewModel.updateSensor(
            args.soilSensorProvisionBody.duid,
            args.sensorName
        )
        // Bound to the view lifecycle, so observation stops at onDestroyView. Only Error results
        // are reported to FirebaseTracker, tagged with device_type "HYD"; Loading and Success are
        // only logged.
        updateSensorNameResult.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Error -> {
                    Timber.e("Error: updateSensorName ${it.errorMessage}")
                    FirebaseTracker().trackError(
                        "Error in updating sensor name: ${it.errorMessage}",
                        Bundle().apply { putString("device_type", "HYD") }
                    )
                }
                is NetworkResult.Loading -> Timber.d("Loading: updateSensorName")
                is NetworkResult.Success -> Timber.d("Success: updateSensorName")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the reference lets the old view hierarchy be released while the fragment
        // instance stays alive.
        _binding = null
    }
}
