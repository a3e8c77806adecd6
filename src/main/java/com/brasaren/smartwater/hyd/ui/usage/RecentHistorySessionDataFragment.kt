/*
 * Shows the most recent watering sessions of one device in a list and keeps telling the server
 * that the user is viewing it. On resume it starts a repeating presence ping on the main looper
 * and requests the history. It also requests the history again whenever the shared irrigation
 * state reports a finished run. Results are sorted newest first, cut to five rows and passed to
 * the adapter, whose item clicks and the view-all chip open other screens. setDeviceId must be
 * called before the fragment resumes, because onResume reads deviceId.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.WaterHistory
import com.brasaren.smartwater.base.data.remote.hyd.UserPresenceRequest
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydFragmentDirections
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.toWaterHistoryData
import com.brasaren.smartwater.hyd.databinding.FragmentRecentHistorySessionDataBinding
import com.brasaren.smartwater.hyd.ui.overview.OverviewViewModel
import com.brasaren.smartwater.tracking.FirebaseTracker
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class RecentHistorySessionDataFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UsageSessionDataViewModel>

    /**
     * Scoped to the hydFragment back stack entry, so every fragment in that graph shares this instance.
     */
    private val usageSessionDataViewModel: UsageSessionDataViewModel by navGraphViewModels(R.id.hydFragment) {
        viewModelFactory
    }

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) {
        hydViewModelFactory
    }


    @Inject
    lateinit var overviewViewModelFactory: ViewModelFactory<OverviewViewModel>
    private val overviewViewModel: OverviewViewModel by navGraphViewModels(R.id.hydFragment) {
        overviewViewModelFactory
    }


    /**
     * Set only through setDeviceId; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceId: String
    private var _binding: FragmentRecentHistorySessionDataBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private lateinit var usageSessionAdapter: UsageSessionAdapter

    companion object {
        /**
         * Used both as the request size and as the display cap, and it also decides whether the
         * view-all chip shows.
         */
        private const val RECENT_HISTORY_LIMIT = 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit factories are set before any
        // view-model delegate is read.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecentHistorySessionDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt with each new view; an item click opens the detail screen, titled
        // with the schedule name and carrying the converted history.
        usageSessionAdapter = UsageSessionAdapter(
            requireContext(),
            wateringHistoryItemClickListener = WateringHistoryItemClickListener { wateringHistory ->
                findNavController().safeNavigate(
                    HydFragmentDirections.actionHydFragmentToWateringHistoryItemDetailsFragment(
                        title = wateringHistory.summary.scheduleName,
                        waterHistory = wateringHistory.toWaterHistoryData()
                    )
                )
            }
        )
        binding.rvSessionData.adapter = usageSessionAdapter

        binding.chipViewAll.setOnClickListener {
            // Hands the current deviceId to the full history screen.
            findNavController().safeNavigate(
                HydFragmentDirections.actionHydFragmentToAllHistorySessionDataFragment(
                    duid = deviceId
                )
            )
        }
        // Observed with the view lifecycle, so updates stop when the view is destroyed; only
        // isCompleted == true triggers a reload, while false or null are ignored.
        hydViewModel.mqttIrrigationUpdateUIState.observe(viewLifecycleOwner) {
            Timber.d("Manual Run! irrigationRunMessage from history: $it")
            if (it.isCompleted == true) {
                Timber.d("Manual Run! getRecentHistory from MQTT")
                getRecentHistory(deviceId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Manual Run! getRecentHistory from onResume")
        sendUserPresence()
        // Fetching here means the list also refreshes each time the user returns to the screen.
        getRecentHistory(deviceId)
    }

    private val presenceHandler = Handler(Looper.getMainLooper())

    // Sends a presence update and reschedules itself until the fragment pauses
    private val presenceRunnable = object : Runnable {
        override fun run() {
            Timber.d("Manual Run! sendUserPresence with 30")
            overviewViewModel.sendUserPresence(UserPresenceRequest(30))
            // Reposts itself every 28000 ms, while the request carries 30; the chain runs until
            // onPause clears the handler.
            presenceHandler.postDelayed(this, 28000)
        }
    }

    private fun sendUserPresence() {
        lifecycleScope.launch {
            // Removing pending runs first keeps a single ping chain alive when onResume fires
            // again without a pause.
            presenceHandler.removeCallbacks(presenceRunnable)
            presenceHandler.postDelayed(presenceRunnable, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Manual Run! onPause")
        presenceHandler.removeCallbacks(presenceRunnable)
        // With a null token, this clears every callback and message on this handler, including a
        // run that has just reposted itself.
        presenceHandler.removeCallbacksAndMessages(null)
    }

    private fun getRecentHistory(deviceId: String) {
        lifecycleScope.launch {
            // from is null and limit is sent as the string "5", so the fragment asks for only as
            // many sessions as it shows.
            usageSessionDataViewModel.getWateringHistory(
                duid = deviceId,
                from = null,
                limit = RECENT_HISTORY_LIMIT.toString()
            ).observe(viewLifecycleOwner) { response ->
                when (response) {
                    is NetworkResult.Error -> {
                        Timber.e("Error: getWaterHistory ${response.errorMessage}")
                        // On error the list is left as it was; the failure is only logged and
                        // tracked with a HYD device type.
                        FirebaseTracker().trackError(
                            message = "Error in getting water history: ${response.errorMessage}",
                            properties = Bundle().apply {
                                putString("device_type", "HYD")
                            }
                        )
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("Loading: getWaterHistory")
                    }

                    is NetworkResult.Success -> {
                        Timber.d("getWateringHistory: ${response.data}")
                        // Null data or null items become an empty list; sorting by startDate
                        // descending puts the newest session first.
                        updateUI(response.data?.items?.sortedByDescending { it.summary.startDate }
                            ?: emptyList())
                    }
                }
            }
        }
    }

    fun updateUI(usage: List<WaterHistory>) {
        // The chip appears only when a full page arrived: 5 sessions show it, 3 hide it. take then
        // caps the list, so 7 sessions would show the first 5.
        binding.chipViewAll.isVisible = usage.size >= RECENT_HISTORY_LIMIT
        usageSessionAdapter.updateData(usage.take(RECENT_HISTORY_LIMIT))
    }

    fun setDeviceId(duid: String) {
        this.deviceId = duid
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view tree.
        _binding = null
    }
}
