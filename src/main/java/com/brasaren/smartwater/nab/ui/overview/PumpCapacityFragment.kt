/*
 * Shows a pump capacity status card for a nab device. After its dependencies are injected, the
 * fragment watches the shared view model's client id, and for each id it fetches pump capacity
 * data and the device record through a second view model scoped to the navigation graph. A parsed
 * capacity list is pushed back into that view model, whose pumpCapacityList LiveData then sets the
 * status text. The shadow's connected flag dims and disables the card, and a click on the card
 * navigates to the details screen for the current client id.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.model.nab.NabDevice
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabFragmentDirections
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.PumpCapacityList
import com.brasaren.smartwater.nab.data.PumpIndicator
import com.brasaren.smartwater.nab.data.repositories.NabDeviceRepository
import com.brasaren.smartwater.nab.data.repositories.PumpCapacityRepository
import com.brasaren.smartwater.nab.databinding.FragmentPumpCapacityBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class PumpCapacityFragment : Fragment() {

    private var _binding: FragmentPumpCapacityBinding? = null

    /**
     * Throws a NullPointerException if read outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var lambdaNabApiService: LambdaNabApiService

    /**
     * Scoped to nab_nav_graph, so every fragment in that graph that asks for this view model gets
     * the same instance. The factory lambda runs on first access, in onViewCreated, which is after
     * the injection in onCreate has set the lateinit fields it reads.
     */
    private val viewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(
            DeviceOverviewRepository(appExecutors, lambdaDeviceOverviewService, deviceDao),
            dataStore
        )
    }

    /**
     * Uses the same graph scope, so the capacity list and device set here live as long as the
     * graph's back stack entry.
     */
    private val pumpCapacityDetailsViewModel: PumpCapacityDetailsViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        PumpCapacityDetailsViewModelFactory(
            PumpCapacityRepository(appExecutors, lambdaNabApiService),
            NabDeviceRepository(appExecutors, lambdaNabApiService, deviceDao),
            cognitoCachingCredentialsProvider,
            dataStore
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before either view model is first accessed, because both factories
        // read lateinit fields and would throw if those were still unset.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPumpCapacityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires whenever getPumpCapacityData stores a parsed list, and maps its indicator to the
        // status text.
        pumpCapacityDetailsViewModel.pumpCapacityList.observe(viewLifecycleOwner) { list: PumpCapacityList ->
            updateUI(list.pumpIndicator)
        }

        // Each client id starts both fetches as sibling coroutines in the fragment's
        // lifecycleScope. Each fetch only attaches a LiveData observer, so a new id adds another
        // pair of observers.
        viewModel.clientId.observe(viewLifecycleOwner) { clientId: String ->
            lifecycleScope.launch {
                launch { getPumpCapacityData(clientId) }
                launch { getDevice(clientId) }
            }

            configurePumpCapacityNav(clientId)
        }

        // When the device is disconnected, the card is shown at half opacity and stops taking
        // clicks. When it reconnects, full opacity and clicks are restored.
        viewModel.shadow.observe(viewLifecycleOwner) {shadow: NabShadow ->
            if (!shadow.connected) {
                with(binding) {
                    layoutPumpCapacity.alpha = 0.5f
                    layoutPumpCapacity.isEnabled = false
                    layoutPumpCapacity.isClickable = false
                }
            } else {
                with(binding) {
                    layoutPumpCapacity.alpha = 1f
                    layoutPumpCapacity.isEnabled = true
                    layoutPumpCapacity.isClickable = true
                }
            }
        }
    }

    private fun getPumpCapacityData(clientId: String) {
        pumpCapacityDetailsViewModel.getPumpCapacityData(clientId).observe(viewLifecycleOwner) { resource ->
            when(resource.status) {
                Status.SUCCESS -> {
                    // Only a non-blank payload that parses to a JSON object with at least one key
                    // is used. For example, "{}" has length 0 and leads to the no-data message.
                    // JSONObject throws a JSONException if the text is not a JSON object.
                    if (!resource.data.isNullOrEmpty() && JSONObject(resource.data!!).length() != 0) {
                        Timber.e("PumpCapacityData: ${resource.data}")
                        val result: PumpCapacityList = AppUtils.fromJson(resource.data!!)
                        pumpCapacityDetailsViewModel.setPumpCapacityList(result)
                    } else {
                        binding.pumpCapacityStatus.text = getString(R.string.no_pump_capacity_data)
                    }
                }
                else -> Timber.e(resource.status.name)
            }
        }
    }

    private fun updateUI(pumpIndicator: PumpIndicator?) {
        binding.pumpCapacityStatus.text = when (pumpIndicator) {
            // UNDERSIZED_RUNTIME and OVERSIZED show the same text as SUFFICIENT, so only
            // UNDERSIZED_CAPACITY reports not enough. A null indicator means the list carried
            // none.
            PumpIndicator.SUFFICIENT, PumpIndicator.OVERSIZED, PumpIndicator.UNDERSIZED_RUNTIME -> {
                getString(R.string.sufficient)
            }

            PumpIndicator.UNDERSIZED_CAPACITY -> getString(R.string.not_enough)
            null -> getString(R.string.pump_status_not_available)
        }
    }

    private fun getDevice(clientId: String) {
        pumpCapacityDetailsViewModel.getDevice(clientId).observe(viewLifecycleOwner) { resource ->
            when(resource.status) {
                // A successful result with null data is skipped without logging.
                Status.SUCCESS -> resource.data?.let {
                    Timber.d("NabDevice: $it")
                    val result: NabDevice = AppUtils.fromJson(it)
                    pumpCapacityDetailsViewModel.setNabDevice(result)
                }
                else -> Timber.e(resource.status.name)
            }
        }
    }

    private fun configurePumpCapacityNav(clientId: String) {

        // Each new client id replaces the listener, so the click always navigates with the most
        // recent id.
        binding.layoutPumpCapacity.setOnClickListener {
            val action = NabFragmentDirections.actionNabFragmentToPumpCapacityDetailsFragment(clientId)
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, and any later access through binding
        // throws.
        _binding = null
    }
}
