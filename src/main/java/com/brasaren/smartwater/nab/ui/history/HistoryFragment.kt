/*
 * Shows one device's history screen. Dependencies are injected through a Dagger component built
 * from the application's Hilt entry point. A client id is read from the arguments and passed to
 * two child chart fragments in the layout. A tracking event is sent whenever the nav-graph-scoped
 * view model reports a successful device load. Injection has to finish before the view model is
 * first read, because its factory uses the injected fields.
 */
package com.brasaren.smartwater.nab.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels

import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentHistoryNabBinding
import com.brasaren.smartwater.nab.ui.session.SessionDataFragment
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceViewed
import com.brasaren.smartwater.ui.usage.UsageContainerFragment

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

import timber.log.Timber

class HistoryFragment : Fragment() {

    private var _binding: FragmentHistoryNabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject lateinit var appExecutors: AppExecutors

    private var clientId: String? = null

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    /**
     * The factory lambda runs lazily on first access (here in onViewCreated), so the lateinit
     * fields must already be injected. The instance is shared with any fragment scoped to
     * nab_nav_graph.
     */
    private val viewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph){
        NabModelFactory(DeviceOverviewRepository(appExecutors,lambdaDeviceOverviewService, deviceDao), dataStore)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so every lateinit field is set before anything else in this
        // fragment uses it.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)

        super.onCreate(savedInstanceState)
        arguments?.let {
            // The template turns a missing key into the text "null", so clientId is non-null
            // whenever arguments exist.
            clientId = "${it.getString("clientId")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryNabBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.device.observe(viewLifecycleOwner){

            when(it.status){
                Status.SUCCESS -> {
                    // A missing device type or client id is reported as an empty string.
                    TrackingManager.deviceViewed(requireContext(), it.data?.deviceType?:"", it.data?.clientId?:"", ScreenName.HISTORY)
                }
                else -> {
                    // Every status other than SUCCESS, including loading, is logged at error level
                    // with just its name.
                    Timber.e(it.status.name)
                }
            }

        }

        //setup usage chart fragment
        val usageFragment = childFragmentManager.findFragmentById(R.id.usage_chart) as UsageContainerFragment
        usageFragment.showLegend = true
        // Without arguments, clientId stays null and neither chart receives a device id.
        clientId?.let { usageFragment.setDeviceId(it) }

        //setup session chart fragment
        val sessionFragment = childFragmentManager.findFragmentById(R.id.dashboard_sessions) as SessionDataFragment
        clientId?.let { sessionFragment.setDeviceId(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(clientId: String) = HistoryFragment().apply {
            arguments = Bundle().apply {
                // Uses the same key that onCreate reads back.
                putString("clientId", clientId)
            }
        }
    }
}
