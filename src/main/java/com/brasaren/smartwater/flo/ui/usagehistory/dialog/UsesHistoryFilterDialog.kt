/*
 * Shows a bottom sheet where the user picks which usage-history groups to filter by. The groups,
 * the current interval and the saved selected ids for the day and week views all come from
 * fragment arguments. init marks the groups whose id is in the set for the current interval, then
 * builds one multi-select chip per group, ordered by heading. On apply, the checked chips are
 * matched back to groups by heading, and the matches go to listner before the sheet closes.
 */
package com.brasaren.smartwater.flo.ui.usagehistory.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.remote.flo.Interval
import com.brasaren.smartwater.flo.databinding.BottomSheetFilterUsesHistoryBinding
import com.brasaren.smartwater.flo.ui.usagehistory.models.UsageHistoryGroup
import javax.inject.Inject
import timber.log.Timber

class UsesHistoryFilterDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not kept after it is
     * destroyed.
     */
    private var _binding: BottomSheetFilterUsesHistoryBinding? = null

    private lateinit var chipGroup     : ChipGroup
    private          var timer         : CountDownTimer? = null
    private          var filterUsesHistoryBottomSheetListener : BottomSheetFilterUsesHistoryBinding? = null

    @Inject lateinit var  dataStore : DataStore<Preferences>

    /**
     * Must be assigned by the caller before apply is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listner: UsegeHistoryFilterBottomSheetListner
    private lateinit var list: List<UsageHistoryGroup>

    override fun getTheme() = R.style.CustomAlertFilterBottomSheetDialog

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater           : LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetFilterUsesHistoryBinding.inflate(inflater)


        binding.ivCancel.setOnClickListener { dismiss() }
        // Turns off back-press and outside-tap dismissal, so only ivCancel or apply closes the
        // sheet.
        isCancelable = false
        init()
        return binding.root
    }

    private fun init() {
        list = getList()
        // ONE_DAY uses the day set, and any other interval uses the week set.
        val selectedIds = if(getFilterType()==Interval.ONE_DAY) getFilterSelectedIdsForDay() else getFilterSelectedIdsForWeek()
        // Clearing every flag first means only ids in the chosen set end up selected. For example,
        // with ids {2, 5} and groups 1, 2 and 3, only group 2 is marked.
        list.forEach{ it.selected = false}
        list.forEach { clr->
            selectedIds.forEach { ids->
                if(ids.toInt() == clr.id) {
                    clr.selected = true
                }
            }
        }

        // Sorting gives a copy for display order only, so this.list keeps the order it had in the
        // arguments.
        setupChipGroupDynamically(list.sortedBy { it.heading })
        binding.btnApplyFilter.setOnClickListener {
            val listSelected = arrayListOf<UsageHistoryGroup>()
            // This local shadows the field, so the code reaches the groups through this.list.
            val list = chipGroup.checkedChipIds
            list.forEach {itemId ->
                val chipSelected  = chipGroup.findViewById<Chip>(itemId)!!
                val chipName = chipSelected.text.toString()

                // Matching is by heading text, so every group with that heading is added for each
                // checked chip.
                this.list.forEachIndexed { i, usageHistoryGroup ->
                      if(usageHistoryGroup.heading == chipName)
                        {
                            this.list[i].selected = true
                            listSelected.add(this.list[i])
                        }

                }
            }
            listner.onFilterSelected(listSelected)
            dismiss()
        }

    }


    private fun setupChipGroupDynamically(
        usageHistoryGroupList: List<UsageHistoryGroup>,
    ) {
        // Chips are inflated against this group in createChip, so it has to exist before the loop
        // below.
        chipGroup = ChipGroup(requireContext())
        val layoutParamsForChips = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        chipGroup.layoutParams = layoutParamsForChips
        chipGroup.isSingleSelection = false
        chipGroup.isSelectionRequired = false
        chipGroup.isSingleLine = false
        chipGroup.chipSpacingVertical = 30
        usageHistoryGroupList.forEach {
            val chip = createChip(it.heading, it.selected)
            chipGroup.addView(chip)
        }

        binding.rootContainerFixture.addView(chipGroup)
    }


    private fun createChip(
            label      : String,
            isSelected: Boolean
    ): Chip {
        // Passing chipGroup as the parent with attachToRoot false resolves the chip's attributes
        // without adding it; the caller adds it.
        val inflatedView =
            layoutInflater.inflate(
                R.layout.alert_child_filter_usage_history_item,
                chipGroup,
                false
            ) as Chip
        inflatedView.layoutParams = LinearLayout
            .LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Each chip needs a unique id because apply reads checkedChipIds and finds each chip by
        // that id.
        inflatedView.id = View.generateViewId()
        inflatedView.text = label
        inflatedView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        inflatedView.isChecked = isSelected
        return inflatedView
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            filterUsesHistoryBottomSheetListener = requireActivity() as BottomSheetFilterUsesHistoryBinding
        } catch (e: ClassCastException) {
            Timber.e("**** Error casting filterUsesHistoryBottomSheetListener **** ")
        }
    }

    /**
     * Each getter casts a raw argument, so it throws if the arguments or the key are missing.
     */
    private fun getList() = arguments?.get("Filter") as List<UsageHistoryGroup>
    private fun getFilterSelectedIdsForDay() = arguments?.get("SelectedIdsDay") as Set<Int>
    private fun getFilterSelectedIdsForWeek() = arguments?.get("SelectedIdsWeek") as Set<Int>
    private fun getFilterType() = arguments?.get("filterType") as Interval

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Nothing is done if no timer was set.
        timer?.cancel()
    }
}
