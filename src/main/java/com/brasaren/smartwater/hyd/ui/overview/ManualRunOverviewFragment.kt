/*
 * Hosts a two-page pager with swiping turned off, so only the two tab cards change the page. A
 * page callback keeps the cards' checked state in step with the shown page. The binding lives from
 * onCreateView to onDestroyView and is read through a getter that throws when used outside that
 * span.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.ManualRunOverviewBinding
import dagger.hilt.android.EntryPointAccessors

/**
 * Start a manual run: page 0 picks zones (ManualRunZonesFragment), page 1 picks a schedule
 * (ManualRunSchedulesFragment). The two cards of the tab row switch the page.
 */
class ManualRunOverviewFragment : Fragment() {

    private var _binding: ManualRunOverviewBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the superclass
        // restores any child fragments.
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
        _binding = ManualRunOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the child fragment manager and the view's lifecycle, so the pages
        // belong to this fragment and follow its view rather than the fragment itself.
        binding.manualRunPager.adapter = ManualRunOverviewAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // With user input off, a swipe cannot change the page; only the click listeners below set
        // currentItem.
        binding.manualRunPager.isUserInputEnabled = false
        with(binding.tabLayout) {
            tvTitle.text = getString(R.string.manual_run_zone)
            tvTitle1.text = getString(R.string.manual_run_schedule)
            zones.setOnClickListener { binding.manualRunPager.currentItem = 0 }
            schedules.setOnClickListener { binding.manualRunPager.currentItem = 1 }
        }
        binding.manualRunPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Both flags are set on every call, so for position 0 or 1 exactly one card is
                // checked.
                binding.tabLayout.zones.isChecked = position == 0
                binding.tabLayout.schedules.isChecked = position == 1
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding once the view is gone; any access through binding after this throws
        // NullPointerException.
        _binding = null
    }
}
