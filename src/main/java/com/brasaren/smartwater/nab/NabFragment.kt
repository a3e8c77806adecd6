/*
 * Hosts the device-detail screen. It injects its dependencies through a Dagger component built on
 * the application's Hilt entry point, then connects a ViewPager2 of four pages, with swiping
 * turned off, to a TabLayout. A view model shared across the nab navigation graph supplies the
 * device name and a one-shot flag, and receives the serial number as client id. While the view
 * exists, a navigation listener keeps the action bar title current; it is added in onViewCreated
 * and removed in onDestroyView.
 */
package com.brasaren.smartwater.nab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.extensions.delayOnUiThread
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

/**
 * Device details fragment showing the overview, history, tips and settings tabs.
 */
class NabFragment : Fragment() {

    private lateinit var demoCollectionAdapter: FragmentPagerAdapter
    private lateinit var viewPager: ViewPager2
    /**
     * Kept as a field so onDestroyView removes the same instance that onViewCreated added.
     */
    lateinit var labelListener: NavController.OnDestinationChangedListener

    /**
     * Scoped to R.id.nab_nav_graph, so destinations in that graph share one instance. The factory
     * lambda runs only on first access and reads the injected fields, so the view model must not
     * be touched before injection in onCreate.
     */
    private val viewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(
            DeviceOverviewRepository(appExecutors, lambdaDeviceOverviewService, deviceDao),
            dataStore
        )
    }

    private val args: NabFragmentArgs by navArgs()

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every lateinit field is set before the rest of
        // the lifecycle runs.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.nab_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Track current screen
        TrackingManager.trackScreen(requireContext(), ScreenName.DEVICE_DETAILS)

        // The fixed count of 4 matches the four tab titles below. The serial number becomes the
        // client id for the history and settings pages.
        demoCollectionAdapter =
            FragmentPagerAdapter(this, 4, args.serialNumber)

        viewPager = view.findViewById<ViewPager2>(R.id.pager)!!
        viewPager.setUserInputEnabled(false) // disable swipe to switch tabs
        viewPager.adapter = demoCollectionAdapter

        // Show the device name, or the nickname if it is not known yet, as title
        (activity as AppCompatActivity?)?.supportActionBar?.title = viewModel.name.value ?: args.nickname

        // On each destination change, show the destination's label in the top app bar,
        // falling back to the device name or nickname when it has none
        labelListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            (activity as AppCompatActivity?)?.supportActionBar?.title = destination.label ?: (viewModel.name.value ?: args.nickname)
        }
        findNavController().addOnDestinationChangedListener(labelListener)

        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)!!
        // The true and false arguments are autoRefresh and smoothScroll: tabs are rebuilt when the
        // adapter's data changes, and tapping a tab jumps straight to its page.
        TabLayoutMediator(tabLayout, viewPager, true, false, { tab, position ->
            tab.text = when(position) {
                0 -> getString(R.string.overview)
                1 -> getString(R.string.history)
                2 -> getString(R.string.tips)
                3 -> getString(R.string.device_settings)
                else -> ""
            }
        }).attach()

        /**
         * When opened with the "settings" destination, switch to the Device Settings tab
         * after a short delay. The viewModel.cameFromHomeAndPopBack flag makes this happen only once.
         */
        if (!viewModel.cameFromHomeAndPopBack) {
            // The flag lives in the graph-scoped view model, so the jump is not repeated when the
            // view is recreated after returning to this fragment.
            if (args.destination == "settings") {
                viewModel.cameFromHomeAndPopBack = true
                // Index 3 is the Device Settings page, and false skips the page animation.
                delayOnUiThread(500) { viewPager.setCurrentItem(3, false) }
            }
        }

        viewModel.setClientId(args.serialNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, each recreated view would add another listener, and the old ones would
        // keep setting the title after their view is gone.
        findNavController().removeOnDestinationChangedListener(labelListener)
    }
}
