/*
 * Hosts a pager of usage graph pages driven by the view model's single UsageSearch. Each time that
 * search is posted, the title and chip selection are updated and the pages are rebuilt as
 * previous, current and, when the date is not today, next. The pager is then re-centred on page 1.
 * Swiping to page 0 or page 2 moves the search date back or forward, which posts the search again
 * and restarts the cycle. The chips reset the timeframe to the current time, and the filter modal
 * narrows the devices.
 */
package com.brasaren.smartwater.ui.usage

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.ChipGroup
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.databinding.FragmentUsageContainerBinding
import com.brasaren.smartwater.extensions.isCurrentMonth
import com.brasaren.smartwater.extensions.isCurrentWeek
import com.brasaren.smartwater.extensions.isCurrentYear
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Same key value as the literal written in newInstance.
 */
private const val ARG_CLIENT_ID = "ARG_CLIENT_ID"

@AndroidEntryPoint(Fragment::class)
class UsageContainerFragment : Hilt_UsageContainerFragment(), ChipGroup.OnCheckedChangeListener {

    private var _binding: FragmentUsageContainerBinding? = null
    private val binding
        get() = _binding!!


    private lateinit var adapter: UsageGraphPagerAdapter
    private val usageContainerViewModel: UsageContainerViewModel by viewModels()
    /**
     * Passed to each graph page when the pages are rebuilt, so a change shows only after the next
     * search update.
     */
    var showLegend: Boolean = false

    /**
     * Last selected page. -1 means "just rebuilt" and stops the adapter swap from counting as a
     * back swipe.
     */
    private var oldPos = -1
    /**
     * Counts back swipes left in the yearly view. Picking the year chip sets it to 4, back swipes
     * subtract one and forward swipes add one.
     */
    private var SWIPE_COUNT = 4

    companion object {
        @JvmStatic
        fun newInstance(clientId: String): UsageContainerFragment {
            val fragment = UsageContainerFragment()
            val args = Bundle()
            args.putString("ARG_CLIENT_ID", clientId)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentUsageContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
        binding.chipGroupTimeFrame.setOnCheckedChangeListener(this)

        binding.chipFilter.setOnClickListener {
            val modal = UsageFilterBottomModal()
            // The dot shows when the chosen devices differ in count from all devices. For example,
            // 2 of 3 chosen shows it, and 3 of 3 hides it.
            modal.listener = {
                usageContainerViewModel.setFilteredDevices(it)
                binding.ivFilterIndicator.visibility =
                    (usageContainerViewModel.allDevices.size != it.size).let {
                        if (it) View.VISIBLE else View.GONE
                    }

            }
            modal.show(childFragmentManager, "usage-filter")
        }


        usageContainerViewModel.usageSearchLiveData.observe(viewLifecycleOwner) { usageSearch ->
            val binding = _binding ?: return@observe
            binding.run {
                binding.tvDate.text = getTitle(usageSearch.timeframe)
                // The listener is detached while a chip is checked in code. Otherwise
                // onCheckedChanged would fire and reset the search date to now, undoing a swipe to
                // an earlier date.
                chipGroupTimeFrame.setOnCheckedChangeListener(null)
                when (usageSearch.timeframe) {
                    "DAILY" -> binding.chipChoiceDay.isChecked = true
                    "WEEKLY" -> binding.chipChoiceWeek.isChecked = true
                    "MONTHLY" -> binding.chipChoiceMonth.isChecked = true
                    "YEARLY" -> binding.chipChoiceYear.isChecked = true
                    else -> {}
                }
                binding.chipGroupTimeFrame.setOnCheckedChangeListener(this@UsageContainerFragment)
                val fragments = mutableListOf(
                    UsageGraphFragment.newInstance(true, showLegend),
                    UsageGraphFragment.newInstance(false, showLegend)
                )
                // No forward page is added while viewing today, so there is no page 2 and the user
                // cannot swipe into the future.
                if (!DateUtils.isToday(usageContainerViewModel.usageSearch.searchDate.timeInMillis)) fragments.add(
                    UsageGraphFragment.newInstance(true, showLegend)
                )
                // Cleared before the adapter swap so page selections caused by the swap are not
                // treated as swipes.
                oldPos = -1
                adapter.fragments = fragments
                // Keeps every page alive so the neighbouring graphs are already built when swiped
                // to.
                binding.pager.offscreenPageLimit = fragments.size
                binding.pager.post {
                    // oldPos is set by hand because returning to page 1 may not fire
                    // onPageSelected. It must not be -1, or the next swipe to page 0 would be
                    // ignored.
                    oldPos = 1
                    binding.pager.setCurrentItem(1, false)
                }
            }
        }


        usageContainerViewModel.total.observe(viewLifecycleOwner) { total ->
            binding.run {
                tvTotal.text = total
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Every chip restarts from the current time. Only the year chip resets the back-swipe budget.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        binding.pager.isUserInputEnabled = true
        when (checkedId) {
            R.id.chip_choice_day -> usageContainerViewModel.setTimeframeAndSearchDate(
                "DAILY",
                System.currentTimeMillis()
            )
            R.id.chip_choice_week -> usageContainerViewModel.setTimeframeAndSearchDate(
                "WEEKLY",
                System.currentTimeMillis()
            )
            R.id.chip_choice_month -> usageContainerViewModel.setTimeframeAndSearchDate(
                "MONTHLY",
                System.currentTimeMillis()
            )
            R.id.chip_choice_year -> {
                usageContainerViewModel.setTimeframeAndSearchDate(
                    "YEARLY",
                    System.currentTimeMillis()
                )
                SWIPE_COUNT = 4
            }
        }
    }

    /**
     * Narrows the fetched devices to those whose clientId equals id. A null or empty device list
     * leaves the options unchanged.
     */
    fun setDeviceId(id: String) {
        usageContainerViewModel.getDevices().observe(viewLifecycleOwner) { devices ->
            devices.data?.let {
                if (it.isNotEmpty()) {
                    usageContainerViewModel.setDeviceOptions(it.filter { it.clientId == id })
                }
            }
        }
    }

    fun setDevice(device: Device) {
        setDevices(listOf(device))
    }

    fun setDevices(devices: List<Device>) {
        // The filter chip is shown only when there is more than one device to choose from.
        binding.chipFilter.visibility = if (devices.size > 1) View.VISIBLE else View.GONE
        usageContainerViewModel.getDevices().observe(viewLifecycleOwner) { resource ->
            resource.data?.let {
                if (it.isNotEmpty()) {
                    // Keeps each fetched device whose clientId appears among the given devices, so
                    // the view model gets the fetched objects, not the ones passed in.
                    usageContainerViewModel.setDeviceOptions(it.filter {
                        it.clientId in devices.map { it.clientId }
                    })
                }
            }
        }
    }

    private fun setupViewPager() {
        adapter = UsageGraphPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.offscreenPageLimit = 2
        // Stops the pager from saving and restoring its own position, since the pages and position
        // are rebuilt on every search update anyway.
        binding.pager.isSaveEnabled = false
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Timber.d("Scrolled to position %d", position)
                // A back swipe counts only when leaving another page after a rebuild. Selections
                // caused by the reset (oldPos -1) are ignored.
                if (position == 0 // page selected was 0
                    && // reset called programmatically after each load & scroll
                    oldPos != position && // can't compare to non set value
                    oldPos != -1
                ) { // ensure not first time loading

                    val searchDate = usageContainerViewModel.usageSearch.searchDate
                    val date = Date(searchDate.timeInMillis)
                    val localDateTime = Calendar.getInstance()
                    localDateTime.time = date

                    // Outside the yearly view the date always moves back. In yearly view it moves
                    // back while the count is above 0. For example, after the year chip (4), four
                    // back swipes bring it to 0 and the fifth takes the else branch.
                    if (SWIPE_COUNT != 0 || !binding.chipChoiceYear.isChecked) {
                        // The date change runs 300 ms later on the pager's queue, not inside the
                        // page callback.
                        SWIPE_COUNT--
                        binding.pager.postDelayed({
                            usageContainerViewModel.decrementSearchDate()
                        }, 300)
                    } else {
                        // Re-posts the same yearly date instead of stepping back, which rebuilds
                        // the pages and snaps back to page 1.
                        usageContainerViewModel.setTimeframeAndSearchDate(
                            "YEARLY",
                            localDateTime.timeInMillis
                        )
                        // Returns before oldPos is updated; the rebuild that follows resets oldPos
                        // in any case.
                        return
                    }

                }

                // Page 2 exists only when the date is not today, so forward moves stop at today.
                if (position == 2 // page scrolled to the end
                    && // reset called programmatically after each load & scroll
                    oldPos != position
                ) {

                    SWIPE_COUNT++
                    binding.pager.postDelayed({
                        usageContainerViewModel.incrementSearchDate()
                    }, 300)

                }
                oldPos = position
            }
        })
    }


    /**
     * Builds the heading from the current search date. For daily: today gives "today", a date one
     * day earlier gives "yesterday", and any other date is formatted. The other timeframes show a
     * "this" string for the current period, or else a formatted date; for weekly that date is the
     * week's Sunday. Unknown timeframes give an empty title.
     */
    private fun getTitle(timeframe: String): String {
        val calendar = usageContainerViewModel.usageSearch.searchDate
        return when (timeframe) {
            "DAILY" -> {
                when {
                    DateUtils.isToday(calendar.timeInMillis) -> getString(R.string.today)
                    // Adding one day and checking for today picks out yesterday.
                    DateUtils.isToday(calendar.timeInMillis + DateUtils.DAY_IN_MILLIS) -> getString(
                        R.string.yesterday
                    )
                    else -> {
                        SimpleDateFormat(
                            getString(R.string.usage_faucet_weekday_month_date_year_format),
                            Locale.getDefault()
                        ).format(calendar.time)
                    }
                }
            }
            "WEEKLY" -> {
                if (calendar.isCurrentWeek()) {
                    getString(R.string.this_week)
                } else {
                    SimpleDateFormat(
                        getString(R.string.usage_faucet_month_date_year_format),
                        Locale.getDefault()
                    ).format(calendar.time.firstDayOfWeek)
                        .let { date ->
                            getString(R.string.week_of, date)
                        }
                }
            }
            "MONTHLY" -> {
                if (calendar.isCurrentMonth()) {
                    getString(R.string.this_month)
                } else {
                    SimpleDateFormat(
                        getString(R.string.usage_faucet_month_year_format),
                        Locale.getDefault()
                    ).format(calendar.time)
                }
            }
            "YEARLY" -> {
                if (calendar.isCurrentYear()) {
                    getString(R.string.this_year)
                } else {
                    SimpleDateFormat(
                        getString(R.string.year_format),
                        Locale.getDefault()).format(calendar.time)
                }
            }
            else -> ""
        }
    }

    /**
     * Weeks are taken to start on Sunday whatever the locale, so this gives the Sunday on or
     * before the date.
     */
    private val Date.firstDayOfWeek: Date
        get() {
            val sundayCalendar = Calendar.getInstance()
            // Set before the day is changed. In a Monday-first locale, setting Sunday would
            // otherwise jump forward to the end of the week.
            sundayCalendar.firstDayOfWeek = Calendar.SUNDAY
            sundayCalendar.time = this
            sundayCalendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            return sundayCalendar.time
        }
}
