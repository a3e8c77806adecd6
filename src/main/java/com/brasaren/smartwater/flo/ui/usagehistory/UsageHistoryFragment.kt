/*
 * Shows a device's water usage history as groups of events in a list, with chips that switch
 * between a one-day and a seven-day interval, a filter dialog, and a dialog for confirming an
 * event's fixture. The parent FloViewModel supplies the MAC address, device and location, and
 * changes to those make UsageHistoryViewModel reload history. Its usesHistoryGroup result is
 * stored in list, narrowed by the saved filter ids for the active interval, and handed to
 * UsageHistoryGroupAdapter. Filter choices are kept per MAC address, separately for day and week,
 * in companion-object maps that outlive the fragment instance. Fixture confirmations go to the
 * ViewModel, and the fixtureStatus event either shows a snackbar or a retry dialog.
 */
package com.brasaren.smartwater.flo.ui.usagehistory

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.remote.flo.Interval
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.rootView
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.setDebounceClickListener
import com.brasaren.smartwater.flo.FloFragmentDirections
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentUsageHistoryBinding
import com.brasaren.smartwater.flo.ui.usagehistory.adapters.UsageHistoryGroupAdapter
import com.brasaren.smartwater.flo.ui.usagehistory.dialog.UsageHistoryRetryDialog
import com.brasaren.smartwater.flo.ui.usagehistory.dialog.UsegeHistoryFilterBottomSheetListner
import com.brasaren.smartwater.flo.ui.usagehistory.dialog.UsesHistoryFilterDialog
import com.brasaren.smartwater.flo.ui.usagehistory.models.DateFormatters
import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryChild
import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryChildStatus
import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryGroup
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class UsageHistoryFragment : Fragment(), UsegeHistoryFilterBottomSheetListner,
    UsageHistoryChildListener {

    private var _binding: FragmentUsageHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var parentFactory: ViewModelFactory<FloViewModel>
    /**
     * Scoped to the floFragment navigation graph, so this instance is shared with other screens in
     * that graph. The factory lambda reads a lateinit field, so injection in onCreate must run
     * before the first access.
     */
    private val parentViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) {
        parentFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UsageHistoryViewModel>
    /**
     * Also graph-scoped, so state such as isFixtureUpdateRequested survives this fragment's view
     * being destroyed and recreated, for example after navigating to the classify screen and back.
     */
    private val usageHistoryViewModel: UsageHistoryViewModel by navGraphViewModels(R.id.floFragment) {
        viewModelFactory
    }

    /**
     * One dialog instance is reused for every filter tap; its arguments and listener are
     * overwritten before each show.
     */
    private val usesHistoryFilterDialog by lazy { UsesHistoryFilterDialog() }
    /**
     * Last group list received from the ViewModel, unfiltered; it is the source for carrying
     * selections forward and the "Filter" argument.
     */
    private var list: List<UsageHistoryGroup> = mutableListOf()
    private lateinit var adapter: UsageHistoryGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature-module component from dependencies exposed by the application graph
        // and injects this fragment before super.onCreate, so the injected factories exist before
        // any ViewModel lookup.
        DaggerDfmDaggerComponent
            .factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUsageHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupListeners()

        // The adapter is created after the observers are registered; LiveData only delivers to an
        // observer once the view lifecycle reaches STARTED, so the lateinit adapter is set before
        // any result arrives.
        val dateFormatters = requireContext().getDateFormatters()
        adapter = UsageHistoryGroupAdapter(dateFormatters = dateFormatters, usageHistoryChildListener = this)

        binding.rcvUsageHistory.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself remains.
        _binding = null
    }

    private fun setupObservers() {
        // A device change reloads history for whichever chip is currently checked.
        parentViewModel.device.observe(viewLifecycleOwner) {
            setUsageHistory()
        }
        parentViewModel.location.observe(viewLifecycleOwner) {
            // Without a MAC address there is nothing to query, so location updates are ignored
            // until one exists.
            if (parentViewModel.macAddress.isNotEmpty()) {
                Timber.d("Current TimeZone: ${it.timezone ?: TimeZone.getDefault().id}")
                // A location update always requests the one-day interval, whatever chip is
                // checked.
                usageHistoryViewModel.usesHistoryEvents(
                    parentViewModel.macAddress, Interval.ONE_DAY
                )
            }
        }
        usageHistoryViewModel.usesHistoryGroup.observe(viewLifecycleOwner) {
            // Carries selections forward: a group selected in the previous list stays selected in
            // the new one if the ids match. For example, if id 7 was selected before and the new
            // result contains id 7, that new item gets selected set to true.
            val selectedItemList = list.filter { it.selected }
            selectedItemList.forEach { selectedItem ->
                val item = it?.find { it.id == selectedItem.id }
                item?.selected = selectedItem.selected
            }
            // A null result throws here; an empty list is handled below.
            list = it!!
            if (list.isEmpty()) {
                binding.ivFilter.visibility = View.GONE
                binding.rcvUsageHistory.visibility = View.GONE
                binding.fixtureDuringInstallation.visibility = View.VISIBLE
            } else {
                val isMetric = parentViewModel.isMetric()
                val unitPrefix =
                    if (isMetric) getString(com.brasaren.smartwater.R.string.liter_abbr) else getString(com.brasaren.smartwater.R.string.gallon_abbr)

                // With a single group there is nothing to narrow, so the filter button is hidden.
                binding.ivFilter.visibility = if (list.size == 1) View.GONE else View.VISIBLE
                binding.rcvUsageHistory.visibility = View.VISIBLE
                binding.fixtureDuringInstallation.visibility = View.GONE
                checkIsFilterSelected(list, isMetric, unitPrefix)
            }
        }
        // getContentIfNotHandled yields the status once, and the flag further limits the reaction
        // to updates this screen asked for. Clearing the flag first stops a later delivery from
        // reloading or showing the snackbar twice.
        usageHistoryViewModel.fixtureStatus.observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled()?.let { childStatus ->
                if (usageHistoryViewModel.isFixtureUpdateRequested) {
                    Timber.d("fixtureStatus: $childStatus")
                    usageHistoryViewModel.isFixtureUpdateRequested = false
                    setUsageHistory()
                    showFixtureSnackBar(childStatus)
                }
            }
        }
        // The local spinner stays hidden while the parent is already showing its own loading
        // state, so two indicators never stack.
        usageHistoryViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.flProgress.isVisible =
                isLoading && parentViewModel.isLoading.value != true
        }
        // While a fixture update is pending, the location refresh is skipped; the fixtureStatus
        // observer reloads the history itself once the status arrives.
        if (!usageHistoryViewModel.isFixtureUpdateRequested) {
            parentViewModel.getLatestLocationInfo()
        }
    }

    private fun setupListeners() {
        binding.ivInfo.setOnClickListener {
            showInfoDialog()
        }
        binding.ivFilter.setDebounceClickListener {
            // The filter dialog is shown on the parent fragment manager, under the tag "Filter".
            val childFragmentManager = parentFragmentManager
            val filterType =
                if (binding.chipToday.isChecked) Interval.ONE_DAY else Interval.SEVEN_DAYS
            // Passes the full unfiltered list plus both saved id sets, so the dialog can show the
            // current choices for either interval; filterType tells it which one is active.
            val bundle = bundleOf(
                "Filter" to list,
                "SelectedIdsDay" to getFilterIdsForDayWithMacAddress(parentViewModel.macAddress),
                "SelectedIdsWeek" to getFilterIdsForWeekWithMacAddress(parentViewModel.macAddress),
                "filterType" to filterType
            )
            usesHistoryFilterDialog.arguments = bundle
            usesHistoryFilterDialog.listner = this
            usesHistoryFilterDialog.show(childFragmentManager, "Filter")
        }
        binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (parentViewModel.macAddress.isNotEmpty()) {
                when (checkedId) {
                    R.id.chipToday -> {
                        // isPressed is true only for a user tap, so checking the chip in code, or
                        // a restored check, does not start a fetch. The typeface is updated in
                        // both cases.
                        if (binding.chipToday.isPressed) {
                            lifecycleScope.launch {
                                usageHistoryViewModel.usesHistoryEvents(
                                    parentViewModel.macAddress,
                                    Interval.ONE_DAY
                                )
                            }
                        }
                        binding.chipToday.setTypeface(binding.chipToday.typeface, Typeface.BOLD)
                        binding.chipWeek.setTypeface(null, Typeface.NORMAL)
                    }

                    R.id.chipWeek -> {
                        if (binding.chipWeek.isPressed) {
                            lifecycleScope.launch {
                                usageHistoryViewModel.usesHistoryEvents(
                                    parentViewModel.macAddress,
                                    Interval.SEVEN_DAYS
                                )
                            }
                        }
                        binding.chipWeek.setTypeface(binding.chipToday.typeface, Typeface.BOLD)
                        binding.chipToday.setTypeface(null, Typeface.NORMAL)
                    }
                }
            }
        }
    }

    /**
     * Reloads for the checked chip; if neither chip is checked, nothing is requested and the
     * typefaces stay as they are.
     */
    private fun setUsageHistory() {
        if (binding.chipToday.isChecked) {
            lifecycleScope.launch {
                usageHistoryViewModel.usesHistoryEvents(
                    parentViewModel.macAddress, Interval.ONE_DAY
                )
            }
            binding.chipToday.setTypeface(binding.chipToday.typeface, Typeface.BOLD)
            binding.chipWeek.setTypeface(null, Typeface.NORMAL)
        } else if (binding.chipWeek.isChecked) {
            lifecycleScope.launch {
                usageHistoryViewModel.usesHistoryEvents(
                    parentViewModel.macAddress, Interval.SEVEN_DAYS
                )
            }
            binding.chipWeek.setTypeface(binding.chipWeek.typeface, Typeface.BOLD)
            binding.chipToday.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Narrows the list to the saved ids of the active interval, in the saved set's order. With
     * saved {3, 5} and list ids 1, 2, 3, only group 3 is shown. If no saved id matches, for
     * example saved {9}, the full list is shown and the saved set is cleared, so the filter icon
     * resets later.
     */
    private fun checkIsFilterSelected(
        list: List<UsageHistoryGroup>, isMetric: Boolean, unitPrefix:String
    ) {
        if (getFilterIdsForDayWithMacAddress(parentViewModel.macAddress).isNotEmpty() && binding.chipToday.isChecked) {
            val filteredList = mutableListOf<UsageHistoryGroup>()
            getFilterIdsForDayWithMacAddress(parentViewModel.macAddress).forEach { id ->
                val items = list.filter { it.id == id }
                filteredList.addAll(items)
            }
            if (filteredList.isEmpty()) {
                filteredList.addAll(list)
                setFilterIdsForDayWithMacAddress(parentViewModel.macAddress, emptySet())
            }
            adapter.setData(filteredList, isMetric, unitPrefix)
        } else if (getFilterIdsForWeekWithMacAddress(parentViewModel.macAddress).isNotEmpty() && binding.chipWeek.isChecked) {
            val filteredList = mutableListOf<UsageHistoryGroup>()
            getFilterIdsForWeekWithMacAddress(parentViewModel.macAddress).forEach { id ->
                val items = list.filter { it.id == id }
                filteredList.addAll(items)
            }
            if (filteredList.isEmpty()) {
                filteredList.addAll(list)
                setFilterIdsForWeekWithMacAddress(parentViewModel.macAddress, emptySet())
            }
            adapter.setData(filteredList, isMetric, unitPrefix)
        } else {
            adapter.setData(list, isMetric, unitPrefix)
        }
    }

    /**
     * Called by the filter dialog with the groups it returns. previousFilterIds are the ids saved
     * for the active interval that are missing from the new selection, meaning ids the user
     * removed. With day saved {1, 2, 3} and new ids {2, 4}, it is {1, 3}.
     */
    override fun onFilterSelected(list: List<UsageHistoryGroup>) {
        val filterIdsForWeek =
            getFilterIdsForWeekWithMacAddress(parentViewModel.macAddress).toMutableSet()
        val filterIdsForDay =
            getFilterIdsForDayWithMacAddress(parentViewModel.macAddress).toMutableSet()
        val latestFilterIds = list.map { it.id }.toSet()
        val previousFilterIds = if (binding.chipToday.isChecked) {
            filterIdsForDay.subtract(latestFilterIds)
        } else {
            filterIdsForWeek.subtract(latestFilterIds)
        }
        // If no returned group is flagged as selected, the call is treated as clearing the filter
        // for the active interval.
        val isAnyFilterSelected = list.any { it.selected }
        if (isAnyFilterSelected) {
            val filteredList = mutableListOf<UsageHistoryGroup>()
            // Selection flags are reset before the groups reach the adapter, so the next list
            // result starts with no carried-over selection from these items.
            list.forEach { item -> item.selected = false }
            filteredList.addAll(list)
            val filteredIds = filteredList.map { it.id }.toMutableSet()
            // The active interval stores exactly the new ids. The other interval keeps its own ids
            // minus the removed ones, plus the new ones. Continuing the example, week {1, 5}
            // becomes {5} plus {2, 4}, which is {2, 4, 5}.
            if (binding.chipToday.isChecked) {
                setFilterIdsForDayWithMacAddress(parentViewModel.macAddress, filteredIds.toSet())
                if (filterIdsForWeek.isNotEmpty()) {
                    filterIdsForWeek.removeAll(previousFilterIds)
                    filteredIds.addAll(filterIdsForWeek)
                }
                setFilterIdsForWeekWithMacAddress(parentViewModel.macAddress, filteredIds)
            } else {
                setFilterIdsForWeekWithMacAddress(parentViewModel.macAddress, filteredIds.toSet())
                if (filterIdsForDay.isNotEmpty()) {
                    filterIdsForDay.removeAll(previousFilterIds)
                    filteredIds.addAll(filterIdsForDay)
                }
                setFilterIdsForDayWithMacAddress(parentViewModel.macAddress, filteredIds)
            }
            // The unit is read from DataStore inside a lifecycleScope coroutine. It is treated as
            // metric only when the stored value equals "metric".
            lifecycleScope.launch {
                val isMetric = dataStore.getUnit() == "metric"
                val unitPrefix =
                    if (isMetric) getString(com.brasaren.smartwater.R.string.liter_abbr) else getString(com.brasaren.smartwater.R.string.gallon_abbr)
                adapter.setData(filteredList, isMetric, unitPrefix)
            }
            // Runs at once, before the coroutine above has pushed the filtered data, so the icon
            // can change before the list does.
            updateFilterState()
        } else {
            // Clearing empties the active interval's set and removes only the removed ids from the
            // other interval's set, leaving that set's remaining choices in place.
            if (binding.chipToday.isChecked) {
                setFilterIdsForDayWithMacAddress(parentViewModel.macAddress, emptySet())
                if (filterIdsForWeek.isNotEmpty()) {
                    filterIdsForWeek.removeAll(previousFilterIds)
                    setFilterIdsForWeekWithMacAddress(
                        parentViewModel.macAddress, filterIdsForWeek
                    )
                }
            } else {
                setFilterIdsForWeekWithMacAddress(parentViewModel.macAddress, emptySet())
                if (filterIdsForDay.isNotEmpty()) {
                    filterIdsForDay.removeAll(previousFilterIds)
                    setFilterIdsForDayWithMacAddress(
                        parentViewModel.macAddress, filterIdsForDay
                    )
                }
            }
            // Reloads the unfiltered data; the usesHistoryGroup observer then sees the emptied set
            // and shows every group.
            usageHistoryViewModel.usesHistoryEvents(
                parentViewModel.macAddress, if (binding.chipToday.isChecked) {
                    Interval.ONE_DAY
                } else Interval.SEVEN_DAYS
            )
            updateFilterState()
        }
    }

    /**
     * The icon shows the selected-filter drawable only when the active interval has saved ids for
     * this MAC address. context may be null if the fragment is detached, and then the drawable is
     * cleared.
     */
    private fun updateFilterState() {
        if (binding.chipToday.isChecked) {
            if (getFilterIdsForDayWithMacAddress(parentViewModel.macAddress).isNotEmpty()) {
                binding.ivFilter.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, R.drawable.ic_selected_filter)
                    }
                )
            } else {
                binding.ivFilter.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, com.brasaren.smartwater.R.drawable.ic_filter)
                    }
                )
            }
        } else {
            if (getFilterIdsForWeekWithMacAddress(parentViewModel.macAddress).isNotEmpty()) {
                binding.ivFilter.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, R.drawable.ic_selected_filter)
                    }
                )
            } else {
                binding.ivFilter.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, com.brasaren.smartwater.R.drawable.ic_filter)
                    }
                )
            }
        }
    }

    private fun showInfoDialog() {
        Timber.d("Show Water Usage info dialog...")
        val title = getString(R.string.things_measured)
        val message = getString(R.string.things_measured_detail)
        MoenBottomSheetDialogFragment.Builder(TYPE.V2).title(title).message(message)
            .primary(primary = getString(com.brasaren.smartwater.R.string.got_it)) {
                it.dismiss()
            }.displayCloseButton(true).build()
            .show(requireActivity().supportFragmentManager, "flo_water_usage_info")
    }

    /**
     * Adapter callback for a tapped event; it opens the fixture confirmation dialog.
     */
    override fun onEventSelected(usageHistoryChild: UsageHistoryChild) {
        Timber.d("onEventSelected():: $usageHistoryChild")
        showConfirmDialog(usageHistoryChild)
    }

    private fun showConfirmDialog(usageHistoryChild: UsageHistoryChild) {
        Timber.d("Show Confirm fixture dialog...")
        val nickName = parentViewModel.device.value?.nickname
        // User feedback, when present, takes priority over the predicted fixture for both the id
        // and the displayed name.
        val fixtureCodeId = usageHistoryChild.feedback?.id ?: usageHistoryChild.predicted.id
        val fixtureName =
            usageHistoryChild.feedback?.displayText ?: usageHistoryChild.predicted.displayText
        // "Yes" sends the shown fixture for this event to the ViewModel, and the result returns
        // through the fixtureStatus observer. "No" opens the classify screen with the event id and
        // the fixture code as a string. With a null fixture code, either button only dismisses the
        // dialog.
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.confirm_what_this_is, fixtureName)).message(
                getString(
                R.string.confirm_what_this_is_detail,
                nickName,
                usageHistoryChild.visibleConsume,
                fixtureName,
                usageHistoryChild.visibleTimeStamp
            )
        ).secondary(getString(R.string.yes)) {
            it.dismiss()
            fixtureCodeId?.let {
                usageHistoryViewModel.setHistoryEvents(usageHistoryChild.id, fixtureCodeId)
            }
        }.primary(getString(R.string.no)) {
            it.dismiss()
            fixtureCodeId?.let {
                val action =
                    FloFragmentDirections.actionFloFragmentToClassifyFixturesFragment(
                        usageHistoryChild.id, fixtureCodeId.toString()
                    )
                findNavController().safeNavigate(action)
            }
        }.displayCloseButton(true).build()
            .show(requireActivity().supportFragmentManager, "flo_confirm_fixture")
    }

    /**
     * On success a snackbar is anchored to the activity root view. On failure a retry dialog
     * resends the same event id and fixture code, which again reports back through fixtureStatus.
     */
    private fun showFixtureSnackBar(usageHistoryChildStatus: UsageHistoryChildStatus) {
        if (usageHistoryChildStatus.updated) {
            Timber.d("Show fixture success snackbar: $usageHistoryChildStatus")
            defaultSnackbar(
                msg = getString(R.string.setting_updated_snackbar_message),
                view = requireActivity().rootView
            )
        } else {
            Timber.d("Show fixture failure snackbar: $usageHistoryChildStatus")
            UsageHistoryRetryDialog.Builder().retry {
                it.dismiss()
                Timber.d("Call fixture retry: $usageHistoryChildStatus")
                usageHistoryViewModel.setHistoryEvents(
                    eventId = usageHistoryChildStatus.eventId,
                    fixtureCodeId = usageHistoryChildStatus.fixtureCodeId
                )
            }.build().show(requireActivity().supportFragmentManager, "flo_retry_fixture")
        }
    }

    /**
     * The localized preposition is quoted so SimpleDateFormat treats it as literal text between
     * the date and the time. With word P, the 24-hour form gives "Mar 5 P 14:07" and the 12-hour
     * form gives "Mar 5 P 2:07 PM". The adapter chooses which formatter to use.
     */
    private fun Context.getDateFormatters(): DateFormatters {
        val dateAtTimePartPattern = getString(com.brasaren.smartwater.R.string.at_prep)

        val dateAtTimePartFormat = "MMM d '$dateAtTimePartPattern' H:mm"
        val dateAtTimePartFormat12Hr = "MMM d '$dateAtTimePartPattern' h:mm aa"

        val dateAtTimeFormatter24Hour =
            SimpleDateFormat(dateAtTimePartFormat, Locale.getDefault())
        val dateAtTimeFormatter12Hour =
            SimpleDateFormat(dateAtTimePartFormat12Hr, Locale.getDefault())

        return DateFormatters(
            sdf24Hr = dateAtTimeFormatter24Hour,
            sdf12Hr = dateAtTimeFormatter12Hour
        )
    }

    /**
     * These maps live only in memory for the life of the process and are not written to a
     * saved-state bundle, so filters are lost when the process ends.
     */
    companion object {
        // Selected filter ids per device MAC address, shared across fragment instances
        private val filterIdsForDay = hashMapOf<String, Set<Int>>()
        private val filterIdsForWeek = hashMapOf<String, Set<Int>>()

        fun newInstance(): UsageHistoryFragment {
            return UsageHistoryFragment()
        }

        /**
         * An unknown MAC address yields an empty set, which every caller reads as "no filter".
         */
        private fun getFilterIdsForDayWithMacAddress(macAdd: String): Set<Int> {
            return filterIdsForDay[macAdd] ?: setOf()
        }

        /**
         * Replaces the stored set outright; callers build the merged set themselves before saving
         * it.
         */
        private fun setFilterIdsForDayWithMacAddress(macAdd: String, filterIds: Set<Int>) {
            filterIdsForDay[macAdd] = filterIds
        }

        private fun getFilterIdsForWeekWithMacAddress(macAdd: String): Set<Int> {
            return filterIdsForWeek[macAdd] ?: setOf()
        }

        private fun setFilterIdsForWeekWithMacAddress(macAdd: String, filterIds: Set<Int>) {
            filterIdsForWeek[macAdd] = filterIds
        }
    }
}
