/*
 * Shows a paged introduction to the water-sense feature and, from its last page, asks for the
 * feature to be enabled on every HYD device the user has. The device ids come from observing the
 * home view model. The Continue button either moves the pager forward or, once the page-change
 * callback has relabelled it, starts one enable request per device. Each result counts down a
 * shared counter, and only when all requests have reported does dismissView publish a Boolean
 * navigation result, show a snackbar and leave the screen.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.databinding.FragmentWaterSenseDetailsBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class WaterSenseDetailsFragment : Hilt_WaterSenseDetailsFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentWaterSenseDetailsBinding? = null
    private val binding get() = _binding!!
    private val waterSenseViewModel: WaterSenseViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Filled by the devices observer and empty until a successful load, so tapping the final
     * button before then does nothing.
     */
    private var hydDeviceIdList: List<String> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWaterSenseDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TabLayoutMediator below links the dot indicator to the pages this adapter provides.
        val adapter = WaterSenseDetailsAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = adapter
        TabLayoutMediator(
            binding.tabDots,
            binding.pager,
        ) { _, _ ->
            // no - op
        }.attach()

        // obtain list of HYD devices
        homeViewModel.devices.observe(viewLifecycleOwner) {
            // Only SUCCESS with data replaces the list; any other status is just logged, and the
            // earlier list stays in place.
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        hydDeviceIdList = data.filter { e ->
                            e.deviceType == "HYD"
                        }.mapNotNull { e -> e.duid }
                    }
                }
                else -> {
                    Timber.e("${it.status.name}")
                }
            }
        }

        // Closing pops the screen without setting ENABLE_WATERSENSE_RESULT.
        binding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnContinue.setOnClickListener {
            // The button's mode is read from its label, which onPageSelected sets, so both places
            // must use the same string resource.
            if (binding.btnContinue.text == getString(R.string.turn_on_now)) {
                if (hydDeviceIdList.isEmpty()) return@setOnClickListener
                binding.progressBarCenter.visibility = View.VISIBLE
                // One request is sent per HYD device. If the list is still empty, nothing is sent.
                var pending = hydDeviceIdList.size
                var allSucceeded = true
                for (hydDeviceId in hydDeviceIdList) {
                    hydDeviceId?.let {
                        waterSenseViewModel.enableWaterSenseForAllSchedules(hydDeviceId)
                            .observe(viewLifecycleOwner) { result ->
                                when (result) {
                                    is NetworkResult.Loading -> {
                                        binding.progressBarCenter.visibility = View.VISIBLE
                                        binding.btnContinue.isEnabled = false
                                        // Nothing restores these values afterwards; the screen is
                                        // left through dismissView once all results are in.
                                        binding.waterSenseDetailsContainer.alpha = .5f
                                    }
                                    is NetworkResult.Success -> {
                                        Timber.d("Success!! ${result.data}")
                                        // The count reaches zero only after every device has
                                        // answered, in whatever order the results arrive.
                                        pending--
                                        if (pending == 0) dismissView(shouldEnableWaterSense = allSucceeded)
                                    }
                                    is NetworkResult.Error -> {
                                        Timber.d("Error!! ${result.errorMessage}")
                                        allSucceeded = false
                                        pending--
                                        if (pending == 0) dismissView(shouldEnableWaterSense = allSucceeded)
                                    }
                                }
                            }
                    }
                }
            } else {
                // Any page that is not the last one just advances by one page, with animation.
                binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
            }
        }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    // Position 2 is the third page. The button switches to the enable action there
                    // and switches back when the user pages back.
                    2 -> binding.btnContinue.text = getString(R.string.turn_on_now)
                    else -> binding.btnContinue.text = getString(R.string.action_continue)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun dismissView(shouldEnableWaterSense: Boolean) {
        binding.progressBarCenter.visibility = View.GONE
        val message = if (shouldEnableWaterSense)
            getString(R.string.smart_water_activated_message)
        else getString(R.string.smart_water_not_activated_message)
        // Set before popping so the previous destination can read the outcome. The snackbar uses
        // requireView, so this must run while the view still exists.
        setNavigationResult(key = ENABLE_WATERSENSE_RESULT, value = shouldEnableWaterSense)
        defaultSnackbar(message, requireView())
        findNavController().popBackStack()

    }

    companion object {
        const val ENABLE_WATERSENSE_RESULT = "enable_watersense_result"
    }
}
