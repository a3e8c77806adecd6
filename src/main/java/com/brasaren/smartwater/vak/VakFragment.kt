/*
 * Shows a four-tab device screen. onCreate injects the view model factories and copies the device
 * serial into a VakViewModel scoped to vak_nav_graph, so other destinations in that graph share
 * the same instance. onViewCreated sets up the pager, its tabs and the action bar title, then acts
 * on the destination argument. The cameFromHomeAndPopBack flag makes that jump happen once, and a
 * later return either pops back or does nothing. The title listener is added in onViewCreated and
 * removed in onDestroyView.
 */
package com.brasaren.smartwater.vak

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.extensions.delayOnUiThread
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.data.FragmentPagerAdapter
import com.brasaren.smartwater.vak.ui.presets.PresetWizardViewModel
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class VakFragment : Fragment(R.layout.vak_fragment) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PresetWizardViewModel>
    private val wizardViewModel by navGraphViewModels<PresetWizardViewModel>(R.id.vak_nav_graph) { viewModelFactory }

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>
    private val viewModel by navGraphViewModels<VakViewModel>(R.id.vak_nav_graph) { vakViewModelFactory }

    private val args by navArgs<VakFragmentArgs>()

    private lateinit var viewPager: ViewPager2
    private lateinit var demoCollectionAdapter: FragmentPagerAdapter
    lateinit var labelListener: NavController.OnDestinationChangedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)

        viewModel.clientId = args.serialNumber

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TrackingManager.trackScreen(requireContext(), ScreenName.DEVICE_DETAILS)

        val nickname = viewModel.name.value ?: args.nickname

        demoCollectionAdapter = FragmentPagerAdapter(this, 4, nickname!!)
        viewPager = view.findViewById<ViewPager2>(R.id.pager)!!
        // With swiping off, pages change only through tab taps or the jumps below.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = demoCollectionAdapter

        (activity as AppCompatActivity?)?.supportActionBar?.title = viewModel.name.value ?: args.nickname

        // A destination with a label shows that label, and one without falls back to the same name
        // chain as the first title.
        labelListener =
            NavController.OnDestinationChangedListener { _, destination, _ ->
                (activity as AppCompatActivity?)?.supportActionBar?.title =
                    destination.label ?: viewModel.name.value ?: args.nickname
            }

        findNavController().addOnDestinationChangedListener(labelListener)

        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)!!
        // autoRefresh is true and smoothScroll is false, so tapping a tab switches pages without
        // animation.
        TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.vak_fragment_data)
                1 -> getString(R.string.vak_fragment_presets)
                2 -> getString(R.string.vak_fragment_gestures)
                3 -> getString(R.string.vak_fragment_settings)
                else -> ""
            }
        }.attach()

        when (args.destination) {
            "preset_list" -> delayOnUiThread(500) {
                viewPager.setCurrentItem(1, false)
            }
            "gesture" -> {
                // On the first arrival the add-gesture screen opens. When the user returns, the
                // flag is already set, so the stack is popped instead.
                if (!viewModel.cameFromHomeAndPopBack) {
                    viewModel.cameFromHomeAndPopBack = true
                    findNavController().navigate(R.id.add_gesture)
                } else {
                    findNavController().popBackStack()
                }
            }
            "settings" -> {
                // Page 3 is settings, and later view creations leave the pager where it is.
                if (!viewModel.cameFromHomeAndPopBack) {
                    viewModel.cameFromHomeAndPopBack = true
                    delayOnUiThread(500) {
                        viewPager.setCurrentItem(3, false)
                    }
                }
            }
            "add_preset" -> {
                if (!viewModel.cameFromHomeAndPopBack) {
                    viewModel.cameFromHomeAndPopBack = true
                    // The wizard view model has the same nav-graph scope, so copying clientId
                    // hands it the device being configured.
                    wizardViewModel.clientId = viewModel.clientId
                    findNavController().navigate(
                        VakFragmentDirections.actionVakFragmentToPresetWizardChoiceFragment(
                            didComeFromHome = true
                        )
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops a destroyed view from still setting the title.
        findNavController().removeOnDestinationChangedListener(labelListener)
    }
}
