/*
 * Shows irrigation water usage as a swipeable pager of graph pages, with timeframe chips and a
 * usage/water-saved switch, all driven by a view model shared across the hydFragment graph. A chip
 * tap resets the search to the current time with the chosen timeframe. Each usageSearchLiveData
 * emission rebuilds the title, re-checks the matching chip without re-triggering the chip
 * listener, and installs a fresh list of graph pages with the pager parked on the middle one.
 * Swiping to an outer page posts a decrement or increment of the search date. The oldPos field is
 * shared by that observer and the page callback, and setClientId may only be called once the view
 * exists.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.ChipGroup
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isCurrentMonth
import com.brasaren.smartwater.extensions.isCurrentWeek
import com.brasaren.smartwater.extensions.isCurrentYear
import com.brasaren.smartwater.extensions.isLastWeek
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentIrrigationWaterUsageContainerBinding
import com.brasaren.smartwater.R as BaseR
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class IrrigationWaterUsageContainerFragment : Fragment(), ChipGroup.OnCheckedChangeListener {

    /**
     * Filled in onCreate and read lazily by navGraphViewModels the first time the view model is
     * accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<IrrigationWaterUsageContainerViewModel>
    /**
     * The ViewModel is scoped to the hydFragment back stack entry. Every destination in that graph shares this
     * instance.
     */
    private val usageContainerViewModel: IrrigationWaterUsageContainerViewModel by navGraphViewModels(R.id.hydFragment) { viewModelFactory }

    /**
     * Created in setupViewPager; its fragments list is replaced on every search emission.
     */
    private lateinit var adapter: IrrigationWaterUsageGraphPagerAdapter
    /**
     * Last selected pager position. While it is -1, a selection of page 0 does not step the date
     * backward; page 2 has no such guard.
     */
    private var oldPos: Int = -1
    /**
     * Copied from isGallonSaved on each search emission and passed to every graph page built from
     * it.
     */
    var showLegend = false

    private var _binding: FragmentIrrigationWaterUsageContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that may outlive the
     * view must check _binding instead.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything can
        // resolve the view model.
        DaggerDfmDaggerComponent
            .factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentIrrigationWaterUsageContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede the observer below, which writes adapter.fragments on the lateinit adapter.
        setupViewPager()
        binding.chipGroupTimeFrame.setOnCheckedChangeListener(this)

        val unitPref = usageContainerViewModel.unitPreference
        // Only the exact value "imperial" selects the gallons label; any other preference,
        // including null, shows liters.
        binding.tvGallonsSaved.text = if (unitPref == "imperial") getString(R.string.gallons_saved) else getString(R.string.liters_saved)

        usageContainerViewModel.usageSearchLiveData.observe(viewLifecycleOwner) {
            // Shadows the binding property so an emission arriving without a view returns early
            // instead of throwing.
            val binding = _binding ?: return@observe
            // Uses the same switch-to-text mapping as the switch listener, so the listener's regex
            // replacement later finds this prefix in the title.
            val currentGraphOption =
                if (binding.switchGallonsSaved.isChecked) getString(R.string.usage) else getString(
                    R.string.water_saved_gallons
                )
            binding.tvDate.text = getTitle(currentGraphOption, it.timeframe)

            // Muted while the chip is checked in code, because onCheckedChanged would reset the
            // search date to now and discard a swiped-to date. A timeframe outside the four values
            // leaves the chips as they were.
            binding.chipGroupTimeFrame.setOnCheckedChangeListener(null)
            when (it.timeframe) {
                "DAILY" -> binding.chipChoiceDay.isChecked = true
                "WEEKLY" -> binding.chipChoiceWeek.isChecked = true
                "MONTHLY" -> binding.chipChoiceMonth.isChecked = true
                "YEARLY" -> binding.chipChoiceYear.isChecked = true
            }
            binding.chipGroupTimeFrame.setOnCheckedChangeListener(this)

            showLegend = it.isGallonSaved

            // Two pages are always built. The third is added only when the search date is not
            // today, so from today there is no page 2 to swipe forward to.
            val fragments = mutableListOf(
                IrrigationWaterUsageGraphFragment.newInstance(true, showLegend),
                IrrigationWaterUsageGraphFragment.newInstance(false, showLegend)
            )
            if (!DateUtils.isToday(usageContainerViewModel.usageSearch.searchDate.timeInMillis)) {
                fragments.add(IrrigationWaterUsageGraphFragment.newInstance(true, showLegend))
            }

            // Set to -1 before swapping pages so any page-0 selection caused by the swap is not
            // read as a backward swipe.
            oldPos = -1
            adapter.fragments = fragments
            // Keeps every page, two or three, alive off screen.
            binding.pager.offscreenPageLimit = fragments.size

            // Deferred until the pager has taken the new list. oldPos is set to 1 before selecting
            // so the callback sees no change and triggers no step.
            binding.pager.post {
                oldPos = 1
                binding.pager.setCurrentItem(1, false)
            }
        }
        // Swaps the first occurrence of the previous label in the title for the new one. For
        // example, checking replaces the water_saved_gallons text with the usage text. The info
        // icon is shown only while the switch is checked.
        binding.switchGallonsSaved.setOnCheckedChangeListener { buttonView, isChecked: Boolean ->
            val switchGraphText =
                if (isChecked) getString(R.string.water_saved_gallons) else getString(R.string.usage)
            val currentGraphOption =
                if (isChecked) getString(R.string.usage) else getString(R.string.water_saved_gallons)
            binding.ivInfoIcon.isVisible = isChecked
            binding.tvDate.text =
                binding.tvDate.text.replaceFirst(switchGraphText.toRegex(), currentGraphOption)
            usageContainerViewModel.setGallonSaved(isChecked)
        }
        // The title depends on the unit. The message picks one of four texts by unit and by
        // whether isFlowMeterConnected is exactly true, so a null value counts as not connected.
        binding.ivInfoIcon.setOnClickListener {
            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(if (usageContainerViewModel.unitPreference == "imperial") R.string.gallons_saved else R.string.liters_saved))
                .message(if(usageContainerViewModel.isFlowMeterConnected.value == true) getString(if (usageContainerViewModel.unitPreference == "imperial") R.string.water_saved_imperial_reason else R.string.water_saved_metric_reason)
                else getString(if (usageContainerViewModel.unitPreference == "imperial") R.string.water_saved_imperial else R.string.water_saved_metric))
                .primary(getString(R.string.de005t02b019_lb_button_big_ok), { it.dismiss() })
                .displayCloseButton(true)
                .build()
                .show(requireActivity().supportFragmentManager, "water-saved")
        }

        usageContainerViewModel.total.observe(viewLifecycleOwner) {
            // The total arrives as ready-made text and is shown unchanged.
            binding.tvTotal.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, since the fragment can outlive its view.
        _binding = null
    }

    /**
     * Runs for user taps only, since programmatic checks are muted by the observer. Every
     * timeframe restarts from the current time, and unknown ids do nothing.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (checkedId) {
            R.id.chipChoiceDay -> usageContainerViewModel.setTimeframeAndSearchDate(
                "DAILY",
                System.currentTimeMillis()
            )
            R.id.chipChoiceWeek -> usageContainerViewModel.setTimeframeAndSearchDate(
                "WEEKLY",
                System.currentTimeMillis()
            )
            R.id.chipChoiceMonth -> usageContainerViewModel.setTimeframeAndSearchDate(
                "MONTHLY",
                System.currentTimeMillis()
            )
            R.id.chipChoiceYear -> usageContainerViewModel.setTimeframeAndSearchDate(
                "YEARLY",
                System.currentTimeMillis()
            )
        }
    }

    fun setClientId(id: String) {
        // This is observed against viewLifecycleOwner, so it must only be called after the view
        // exists. Null or empty device data leaves deviceOptions unchanged. The devices are asked
        // for once the stored identity has loaded, as getDevices requires.
        usageContainerViewModel.federatedIdentity.observe(viewLifecycleOwner) {
            usageContainerViewModel.getDevices().observe(viewLifecycleOwner) {
                val data = it.data
                if (!data.isNullOrEmpty()) {
                    // The filter may leave an empty list when no device has this clientId, and
                    // that empty list is still passed on.
                    usageContainerViewModel.setDeviceOptions(data.filter { it.clientId == id })
                }
            }
        }
    }

    fun setDeviceId(id: String) {
        usageContainerViewModel.checkFlowMeterStatus(id)
    }

    private fun setupViewPager() {
        adapter = IrrigationWaterUsageGraphPagerAdapter(childFragmentManager, lifecycle)
        // Starts at 3 pages; the observer later sets the limit to the real page count.
        binding.pager.offscreenPageLimit = 3
        // Pager state is not restored from a saved instance; the search observer always re-selects
        // page 1.
        binding.pager.isSaveEnabled = false
        binding.pager.adapter = adapter
        // Swiping to the first or last page moves the search date back or forward
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Timber.d("Scrolled to position $position from oldPosition $oldPos")
                // Swiping from the middle (oldPos 1) to page 0 posts a decrement 300 ms later. The
                // rebuild that follows resets oldPos to -1 and then back to 1.
                if (position == 0 && oldPos != position && oldPos != -1) {
                    binding.pager.postDelayed({ usageContainerViewModel.decrementSearchDate() }, 300)
                }
                if (position == 2 && oldPos != position) {
                    binding.pager.postDelayed({ usageContainerViewModel.incrementSearchDate() }, 300)
                }
                // Recorded on every selection, including selections made by the observer's
                // setCurrentItem.
                oldPos = position
            }
        })
    }

    /**
     * Returns "<option> <date>". A null or unknown timeframe leaves the date empty, so the result
     * is the option followed by a space.
     */
    private fun getTitle(currentGraphOption: String, timeframe: String?): String {
        val searchDate = usageContainerViewModel.usageSearch.searchDate
        val date: String = when (timeframe) {
            "WEEKLY" -> {
                if (searchDate.isCurrentWeek()) {
                    getString(BaseR.string.this_week)
                } else if (searchDate.isLastWeek()) {
                    getString(BaseR.string.last_week)
                } else {
                    // Earlier weeks are labelled by the Sunday that starts the search date's week.
                    getString(
                        BaseR.string.week_of, SimpleDateFormat(
                            getString(BaseR.string.month_date_year_format), Locale.getDefault()
                        ).format(getFirstDayOfWeek(searchDate.time))
                    )
                }
            }
            "YEARLY" -> {
                if (searchDate.isCurrentYear()) {
                    getString(BaseR.string.this_year)
                } else {
                    getString(
                        R.string.year_text,
                        SimpleDateFormat(getString(BaseR.string.year_format), Locale.getDefault()).format(
                            searchDate.time
                        )
                    )
                }
            }
            "DAILY" -> {
                if (DateUtils.isToday(searchDate.timeInMillis)) {
                    getString(BaseR.string.today)
                } else if (DateUtils.isToday(searchDate.timeInMillis + 24 * 60 * 60 * 1000)) {
                    getString(BaseR.string.yesterday)
                } else getString(
                    R.string.on_text, SimpleDateFormat(
                        getString(BaseR.string.month_date_year_format), Locale.getDefault()
                    ).format(searchDate.time)
                )
            }
            "MONTHLY" -> {
                if (searchDate.isCurrentMonth()) {
                    getString(BaseR.string.this_month)
                } else {
                    getString(
                        R.string.on_text,
                        SimpleDateFormat(
                            getString(BaseR.string.month_year_format),
                            Locale.getDefault()
                        ).format(searchDate.time)
                    )
                }
            }
            else -> ""
        }
        return "$currentGraphOption $date"
    }

    private fun getFirstDayOfWeek(date: Date): Date {
        val cal = Calendar.getInstance()
        // Set before the time so that, when DAY_OF_WEEK is assigned, the Sunday is resolved within
        // a Sunday-first week. A Wednesday resolves to the Sunday before it, and a Sunday stays as
        // it is. The time of day is kept.
        cal.firstDayOfWeek = Calendar.SUNDAY
        cal.time = date
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        return cal.time
    }

    companion object {
        @JvmStatic
        fun newInstance(clientId: String): IrrigationWaterUsageContainerFragment {
            val args = Bundle()
            // The client id is stored under the key "ARG_CLIENT_ID" in the fragment arguments.
            args.putString("ARG_CLIENT_ID", clientId)
            val fragment = IrrigationWaterUsageContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
