/*
 * Shows a list of tips built from two string array resources, opens a tapped tip's url in the web
 * view fragment, and reports a device-viewed tracking event when the shared view model delivers
 * the device. Dependencies are injected in onCreate. The view model factory reads those
 * dependencies, and the binding and adapter exist only between view creation and onDestroyView.
 */
package com.brasaren.smartwater.nab.ui.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.ui.tips.Tip
import com.brasaren.smartwater.base.ui.tips.TipsAdapter
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentTipsNabBinding
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceViewed
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class TipsFragment : Fragment() {

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    /**
     * Scoped to nab_nav_graph, so fragments in that graph share one instance. The factory lambda
     * runs lazily on first access, after onCreate has injected the fields it reads.
     */
    private val viewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(
            deviceOverviewRepository = DeviceOverviewRepository(
                appExecutors = appExecutors,
                lambdaDeviceOverviewService = lambdaDeviceOverviewService,
                deviceDao = deviceDao
            ),
            dataStore = dataStore
        )
    }

    private var _binding: FragmentTipsNabBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every lateinit dependency is set before anything
        // else in the fragment can reach it.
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
        _binding = FragmentTipsNabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed,
        // matching the binding's lifetime.
        viewModel.device.observe(viewLifecycleOwner) { deviceResult ->
            when (deviceResult.status) {
                Status.SUCCESS -> {
                    TrackingManager.deviceViewed(
                        requireContext(),
                        deviceType = deviceResult.data?.deviceType ?: "",
                        serialNumber = deviceResult.data?.clientId ?: "",
                        tab = ScreenName.TIPS
                    )
                }
                else -> {
                    // Every non-success status is logged by its enum name.
                    Timber.e(deviceResult.status.name)
                }
            }
        }
        // Assigned before setUpTipsList, which calls setData on it. The click handler requires the
        // tip to carry a url, since `!!` throws on null.
        tipsAdapter = TipsAdapter(onClickCallback = { tip ->
            val directions = WebViewFragmentDirections.actionGlobalWebViewFragment(
                url = tip.url!!
            )
            findNavController().navigate(directions)
        })
        binding.rvTips.adapter = tipsAdapter
        setUpTipsList()
    }

    // Pairs each tip title with the detail text at the same index, stripping double quotes.
    private fun setUpTipsList() {
        val tipList = mutableListOf<Tip>()
        val tipTitles = resources.getStringArray(R.array.tipTitles)
        // Only titles bound the loop, so tipsDetails must be at least as long. For example, title
        // 2 pairs with details 2, and a detail of `Use "eco" mode` becomes `Use eco mode`.
        for (i in tipTitles.indices) {
            val tipsDetails = resources.getStringArray(R.array.tipsDetails)
            val details = if (tipsDetails[i].contains("\""))
                tipsDetails[i].replace("\"", "")
            else
                tipsDetails[i]
            tipList.add(Tip(-1, tipTitles[i], description = details))
        }
        tipsAdapter.setData(tipList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    private lateinit var tipsAdapter: TipsAdapter
}
