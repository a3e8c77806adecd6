/*
 * Shows the soil sensors of one device, named by the duid argument, and sends add and tap actions
 * to other screens of the hydFragment navigation graph. Dependencies are injected in onCreate, and
 * then onViewCreated builds the adapter and observes connectivity from HydViewModel and the sensor
 * result from SensorListViewModel. Each success or error goes to submitData, which switches
 * between the empty layout and the list and sets the add button. The sorted sensors and their
 * nicknames are cached in fields so that navigation actions can pass them on. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.SoilSensor
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.shouldEnableView
import com.brasaren.smartwater.hyd.HydFragmentDirections
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentSensorListBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class SensorListFragment : Fragment() {

    private var _binding: FragmentSensorListBinding? = null
    /**
     * Throws if read while _binding is null, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var duid: String
    /**
     * Starts true, so the add button stays enabled until the connectivity LiveData first reports;
     * submitData reads it as well.
     */
    private var isDeviceConnected = true

    @Inject
    lateinit var sensorListViewModelFactory: ViewModelFactory<SensorListViewModel>
    /**
     * Both view models are scoped to the hydFragment back stack entry, so other screens in that graph
     * share them and they outlive this fragment.
     */
    private val sensorListViewModel: SensorListViewModel by navGraphViewModels(
        R.id.hydFragment
    ) { sensorListViewModelFactory }

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) { hydViewModelFactory }

    private lateinit var sensorListAdapter: SensorListAdapter

    /**
     * Holds the nicknames in sorted order and is refilled on each success; it is copied into an
     * array at each navigation.
     */
    private val currentSensorNames = mutableListOf<String>()
    /**
     * Starts empty and becomes null when a success payload has no irrigation or soilSensors.
     */
    private var soilSensors: List<SoilSensor>? = emptyList()

    companion object {
        // Keys for results that other screens return through the hydFragment back stack entry.
        const val SENSOR_ADDED = "sensor-added"
        const val SENSOR_REMOVED = "sensor-removed"
        const val RESTART_PROVISION = "restart-provision"

        @JvmStatic
        fun newInstance(duid: String) = SensorListFragment().apply {
            arguments = Bundle().apply {
                putString("duid", duid)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit factories are set before anything
        // can read the lazy view models.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The string template turns a null value into the text "null", so duid is never null
            // once it is set; without arguments it stays uninitialized.
            duid = "${it.getString("duid")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSensorListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseTracker().trackScreen(ScreenName.SENSORS, properties = Bundle().apply { putString("device_type", "HYD") })

        initializeAdapter()

        // Each connectivity change enables or disables both add buttons right away.
        hydViewModel.isDeviceConnected().observe(viewLifecycleOwner) { isConnected ->
            isDeviceConnected = isConnected
            updateViewsWhileOffline(isDeviceConnected)
        }

        val result = sensorListViewModel.getSensors(duid)
        result.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Success -> {
                    Timber.d("GetDevice - Sensors: Success ${it.data}")
                    // sortedBy puts null nicknames first: nicknames "b", null, "a" sort to null,
                    // "a", "b".
                    soilSensors = it.data?.irrigation?.soilSensors?.sortedBy { sensor -> sensor.nickname }
                    soilSensors?.let { sensors ->
                        currentSensorNames.clear()
                        // mapNotNull drops sensors without a nickname, so this list can be shorter
                        // than soilSensors.
                        sensors.mapNotNull { sensor -> sensor.nickname }.let { names ->
                            currentSensorNames.addAll(names)
                        }
                    }

                    // A null sensor list is shown as the empty state.
                    submitData(soilSensors ?: emptyList())
                }
                is NetworkResult.Loading -> {
                    Timber.d("GetDevice - Sensors: Loading")
                }
                is NetworkResult.Error -> {
                    // The empty state is shown at once, and the snackbar comes back each time the
                    // view is resumed again, for example after returning from another screen,
                    // until the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        submitData(emptyList())
                        // Only returns once the lifecycle is destroyed
                        repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            defaultSnackbar(getString(R.string.error_message_sensor_list), requireView())
                        }
                    }

                    FirebaseTracker().trackError(
                        "Error in getting sensors: ${it.errorMessage}",
                        Bundle().apply { putString("device_type", "HYD") }
                    )
                }
            }
        }

        binding.btnAddSensorEmpty.setOnClickListener {
            addNewSensor()
        }

        binding.btnAddSensor.setOnClickListener {
            addNewSensor()
        }

        // Results are read through the hydFragment back stack entry. The snackbar attaches to the activity
        // content view.
        getNavigationResult<String>(R.id.hydFragment, SENSOR_ADDED) { sensorName ->
            defaultSnackbar(getString(R.string.gen_success_existence_sensor, sensorName), requireActivity().findViewById<View>(android.R.id.content)!!)
        }

        // After a removal, a fresh device fetch is requested before the confirmation snackbar is
        // shown.
        getNavigationResult<String>(R.id.hydFragment, SENSOR_REMOVED) { sensorName ->
            sensorListViewModel.getHydDevice(duid)

            defaultSnackbar(getString(R.string.gen_success_non_existence_sensor, sensorName), requireActivity().findViewById<View>(android.R.id.content)!!)
        }
    }

    private fun initializeAdapter() {
        sensorListAdapter = SensorListAdapter(
            SensorItemClickListener {
                findNavController().safeNavigate(
                    HydFragmentDirections.actionHydFragmentToSensorDetailsFragment(
                        it, duid, currentSensorNames.toTypedArray()
                    )
                )
            },
            sensorListViewModel.unitPreference
        )
        binding.sensorsList.adapter = sensorListAdapter
    }

    private fun updateViewsWhileOffline(enable: Boolean) {
        binding.btnAddSensorEmpty.shouldEnableView(enable)
        binding.btnAddSensor.shouldEnableView(enable)
    }

    /**
     * With no sensors, only the empty layout is shown. When the count equals
     * MAX_NUM_OF_ALLOWED_SENSORS, the limit text appears and btnAddSensor is disabled. A count
     * above the limit also disables the button, but the text stays hidden.
     */
    fun submitData(sensorList: List<SoilSensor>) {
        binding.apply {
            progressBar.visibility = View.GONE
            llEmptySensors.visibility = if (sensorList.isEmpty()) View.VISIBLE else View.GONE
            sensorsList.visibility = if (sensorList.isEmpty()) View.GONE else View.VISIBLE
            btnAddSensor.visibility = if (sensorList.isEmpty()) View.GONE else View.VISIBLE
            // This overrides the enabled state that updateViewsWhileOffline set, combining
            // connectivity with the sensor limit.
            btnAddSensor.isEnabled = isDeviceConnected && sensorList.size < MAX_NUM_OF_ALLOWED_SENSORS
            tvSensorLimitText.visibility = if (sensorList.size == MAX_NUM_OF_ALLOWED_SENSORS) View.VISIBLE else View.GONE
        }
        // For an empty list the adapter keeps its old items, but the list view is hidden.
        if (sensorList.isNotEmpty()) {
            sensorListAdapter.submitList(sensorList)
        }
    }

    private fun addNewSensor() {
        val sensorNickname: String? = getString(R.string.hyd_sen_sensor_name)
        // The default sensor name, the duid, the current nicknames and the cached sensors are
        // passed on; the sensors array is null when soilSensors is null.
        findNavController().safeNavigate(
            HydFragmentDirections.actionHydFragmentToCustomizeSensorNameFragment(
                sensorNickname!!,
                duid,
                null,
                currentSensorNames.toTypedArray(),
                soilSensors?.toTypedArray(),
                true
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view tree.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding again leaves it null after the fragment itself is destroyed.
        _binding = null
    }
}
