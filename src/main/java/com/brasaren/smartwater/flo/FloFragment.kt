package com.brasaren.smartwater.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentFloBinding
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class FloFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    /**
     * Scoped to the flo_navigation graph, so this instance, including cameFromHomeAndPopBack,
     * outlives this fragment's view while the user visits other destinations in that graph.
     */
    internal val viewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    private var _binding: FragmentFloBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val args: FloFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before the lazy
        // viewModel can first be read.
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
    ): View {
        _binding = FragmentFloBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TrackingManager.trackScreen(requireContext(), ScreenName.DEVICE_DETAILS)

        viewModel.clientId = args.serialNumber
        viewModel.deviceType = args.deviceType
        viewModel.duid = args.duid

        binding.tabLayout.tabGravity =
            if (viewModel.isPuck()) TabLayout.GRAVITY_START else TabLayout.GRAVITY_CENTER

        binding.pager.apply {
            // Swiping is disabled, so pages change only through the tabs.
            isUserInputEnabled = false
            // The count must match the titles in the TabLayoutMediator below: a puck gets 2 tabs
            // (activity, preferences), other devices get 4.
            val nbTabs = if (viewModel.isPuck()) 2 else 4
            adapter = FragmentPagerAdapter(
                this@FloFragment,
                nbTabs,
                args.serialNumber,
                args.deviceType,
                args.nickname,
                args.duid
            )

            // Opening on the settings tab only applies when no destination forward was requested.
            // The settings tab is the last index, 1 or 3.
            if (args.isFromSettings && args.destination == null) {
                // The page switch waits until the pager is attached. The listener removes itself,
                // so it fires only once.
                if (isAttachedToWindow) {
                    // Put the view pager in the settings position
                    if (viewModel.isPuck()) setCurrentItem(1, false) else setCurrentItem(
                        3,
                        false
                    )
                } else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            if (viewModel.isPuck()) setCurrentItem(1, false) else setCurrentItem(
                                3,
                                false
                            )
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            }
        }

        // Forward to the requested destination once; when coming back to this screen, pop it
        if (args.destination != null) {
            when (args.destination) {
                "newManualOverride" -> {
                    // The flag survives this view being recreated. The first pass forwards to the
                    // destination, and returning here pops this screen instead of forwarding
                    // again.
                    if (!viewModel.cameFromHomeAndPopBack) {
                        viewModel.cameFromHomeAndPopBack = true
                        // With null defaults the flag is still set but nothing is opened, so the
                        // next time this view is created it pops.
                        args.defaults?.let { defaults ->
                            findNavController().safeNavigate(
                                FloFragmentDirections.actionFloFragmentToManualOverrideFragment(
                                    defaults = defaults,
                                    selectedSchedules = null,
                                    systemModes = 2,
                                    nickname = args.nickname,
                                    singleDeviceFlow = false
                                )
                            )
                        }
                    } else {
                        findNavController().popBackStack()
                    }
                }
                "multipleLocations" -> {
                    if (!viewModel.cameFromHomeAndPopBack) {
                        viewModel.cameFromHomeAndPopBack = true
                        findNavController().safeNavigate(
                            FloFragmentDirections.actionFloFragmentToMultipleDevicesOverview()
                        )
                    } else {
                        findNavController().popBackStack()
                    }
                }
                "manualOverrideSelection" -> {
                    if (!viewModel.cameFromHomeAndPopBack) {
                        viewModel.cameFromHomeAndPopBack = true
                        findNavController().navigate(
                            FloFragmentDirections.actionFloFragmentToManualOverrideSelectionFragment(
                                deviceName = args.nickname,
                                singleDeviceFlow = false
                            )
                        )
                    } else {
                        findNavController().popBackStack()
                    }
                }
                "manualOverrideList" -> {
                    if (!viewModel.cameFromHomeAndPopBack) {
                        viewModel.cameFromHomeAndPopBack = true
                        findNavController().navigate(R.id.global_action_manual_override_list)
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        }

        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.home_water_activity_tab_title)
                1 -> if (viewModel.isPuck()) getString(R.string.home_preferences_tab_title) else getString(
                    R.string.common_monitoring)
                2 -> getString(R.string.home_notifications_tab_title)
                3 -> getString(R.string.home_preferences_tab_title)
                else -> ""
            }
        }.attach()

        initObserver()
    }

    private fun initObserver() {
        // Using viewLifecycleOwner drops these observers with the view, so a recreated view does
        // not stack duplicates.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.flProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                // clientId is reassigned from the args only when the error has a message and the
                // device is online.
                if (requireContext().hasInternetConnection()) {
                    viewModel.clientId = args.serialNumber
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here.
        _binding = null
    }
}
