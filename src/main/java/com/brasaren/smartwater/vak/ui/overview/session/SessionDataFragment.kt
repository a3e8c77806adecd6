/*
 * Shows a VAK device's most recent sessions in a list inside the VAK navigation graph.
 * Dependencies are injected in onCreate. The view then reads the stored unit preference to build
 * the list adapter. Each refresh emission from the graph-scoped parent view model fetches the
 * latest sessions through SessionDataViewModel. A successful JSON response is parsed, zero-volume
 * instances are dropped, and the rest are shown newest first. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.vak.ui.overview.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaSessionApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.SessionResponse
import com.brasaren.smartwater.base.data.model.vak.VakSession
import com.brasaren.smartwater.base.data.remote.SessionRequest
import com.brasaren.smartwater.base.data.repositories.SessionRepository
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakFragmentDirections
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentSessionDataVakBinding
import com.brasaren.smartwater.vak.extensions.containsValidInstances
import com.brasaren.smartwater.vak.extensions.filterZeroVolumeInstances
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SessionDataFragment : Fragment() {
    /**
     * Holds the views only while they exist; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentSessionDataVakBinding? = null
    /**
     * Assigned inside setupRecyclerView, and only when the fragment still has a context.
     */
    private lateinit var listAdapter: SessionAdapter

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var lambdaSessionApiService: LambdaSessionApiService

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Scoped to vak_nav_graph, so every destination in that graph shares one instance, and with it
     * the clientId and the refresh stream used below.
     */
    private val parentViewModel by navGraphViewModels<VakViewModel>(R.id.vak_nav_graph) {
        vakViewModelFactory
    }

    /**
     * The factory lambda runs on first access, after onCreate has injected appExecutors,
     * lambdaSessionApiService and dataStore that it reads.
     */
    private val viewModel by viewModels<SessionDataViewModel>
    {
        SessionDataViewModelFactory(
            sessionRepository = SessionRepository(
                appExecutors,
                lambdaSessionApiService
            ),
            dataStore = dataStore
        )
    }

    /**
     * Throws if touched before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        val injector = DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        )
        // Injection runs before super.onCreate, so the lateinit fields above are filled before any
        // later lifecycle step reads them.
        injector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSessionDataVakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
                // Read the stored unit preference
                val units = dataStore.getUnit() ?: "metric"
                withContext(Dispatchers.Main) {
                    // The adapter is built on the main thread because setupRecyclerView attaches
                    // it to the RecyclerView.
                    setupRecyclerView(units)
                }
        }

        // switchMap issues a new request on every refresh emission and observes only the newest
        // result.
        parentViewModel.let { vm ->
            vm.refresh.switchMap {
                Timber.e("Getting session data for ${vm.clientId}")

                // Asks for at most five VAK sessions for the current client.
                viewModel.get(
                    request = SessionRequest(
                        clientId = vm.clientId, limit = 5, deviceType = "VAK"
                    )
                )
            }.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        Timber.e(result.data)
                        // result.data is a JSON string, and the TypeToken keeps the generic
                        // VakSession type for Gson.
                        val sessionResponse: SessionResponse<VakSession> = Gson().fromJson(
                            result.data!!,
                            object : TypeToken<SessionResponse<VakSession>>() {}.type
                        )

                        // When there are no valid instances, the labels keep their layout
                        // visibility and the list is left unchanged.
                        if (sessionResponse.data.containsValidInstances()) {
                            binding.recentHistoryLabel.visibility = View.VISIBLE
                            binding.viewMoreLabel.visibility = View.VISIBLE

                            val data = sessionResponse.data.filterZeroVolumeInstances()
                            // Orders sessions newest first; for example, timestamps 100, 300 and
                            // 200 become 300, 200 and 100.
                            val dataSource = data.sortedByDescending { it.timestamp }
                            listAdapter.setDataForRecentHistory(dataSource)

                            // The listener is set again on every successful load and opens the
                            // full history for the same clientId.
                            binding.viewMoreLabel.setOnClickListener {
                                findNavController().safeNavigate(
                                    VakFragmentDirections.actionVakFragmentToViewMoreHistory(
                                        vm.clientId
                                    )
                                )
                            }
                        }
                    }

                    // Errors and loading states are only logged; the screen keeps whatever it last
                    // showed.
                    Status.ERROR -> {
                        Timber.e("Error")
                    }

                    Status.LOADING -> {
                        Timber.e("Loading")
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding destroyed views between
        // onDestroyView and the next onCreateView.
        _binding = null
    }

    private fun setupRecyclerView(units: String) {
       // If the fragment is detached, context is null and no adapter is created or attached.
       context?.let {
           listAdapter =
               SessionAdapter(it,
                   units = units,
                   onClickCallback = { session ->
                       if (session.preset == null) {
                           // Only a session without a preset opens the preset bottom sheet, with
                           // the current units passed along; tapping a session that already has a
                           // preset does nothing.
                           findNavController().safeNavigate(
                               VakFragmentDirections.actionVakFragmentToOverviewPresetBottomSheetDialogFragment(
                                   units = units, vakSession = session
                               )
                           )
                       }
                   })
           binding.rvSessionData.apply {
               adapter = listAdapter
           }
       }
    }
}
