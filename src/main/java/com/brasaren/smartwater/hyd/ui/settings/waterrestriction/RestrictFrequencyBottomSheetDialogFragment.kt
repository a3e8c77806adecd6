/*
 * Shows a bottom sheet for choosing how often watering is restricted: daily, odd days, even days,
 * or a set of weekdays. The incoming `option` string decides which radio button starts checked.
 * Any value other than the three fixed labels is read as a comma-separated list of weekday names.
 * Save turns the current choice back into a string of the same form and sends it under the key
 * `watering_restrict_frequency`. The close icon dismisses without sending anything.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetWaterRestrictFrequencyBinding
import dagger.hilt.android.EntryPointAccessors

class RestrictFrequencyBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetWaterRestrictFrequencyBinding? = null
    private val binding get() = _binding!!
    private val args: RestrictFrequencyBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetWaterRestrictFrequencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }

        // Matching compares against localized string resources, so `option` must be in the same
        // language as the current resources to select one of the fixed choices.
        when (args.option) {
            getString(R.string.daily) -> {
                binding.rbDaily.isChecked = true
            }
            getString(R.string.odd_days) -> {
                binding.rbOdd.isChecked = true
            }
            getString(R.string.even_days) -> {
                binding.rbEven.isChecked = true
            }
            else -> {
                binding.rbSpecific.isChecked = true
                // Visibility is set directly here because the `rbSpecific` listener is attached
                // only further down and does not see this initial check.
                binding.specificDaysOptions.visibility = View.VISIBLE
                // For example, "Monday, Friday" splits into "Monday" and " Friday", and trimming
                // lets both match. Pieces that match no weekday are ignored, including the single
                // empty piece produced by an empty option.
                val selectedDays = args.option.split(",")
                for(day in selectedDays) {
                    selectSpecificDays(day.trim())
                }
            }
        }

        binding.rbSpecific.setOnCheckedChangeListener { _, isChecked ->
            binding.specificDaysOptions.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        binding.btnSave.setOnClickListener {
            // Relies on a radio button being checked, which the `when` block above does on entry.
            // The `!!` throws if no button is found.
            val selectId = binding.radioGroup.checkedRadioButtonId
            val selectedOption =  binding.radioGroup.findViewById<RadioButton>(selectId)!!.text

            val daysSelected = if (selectedOption == getString(R.string.specific_days)) {
                // Days are collected in fixed Sunday-to-Saturday order regardless of click order,
                // and `joinToString` uses its default ", " separator. So Friday and Monday give
                // "Monday, Friday", the form the reading code above splits and trims. With no day
                // checked, the result is an empty string.
                val checkedList = mutableListOf<String>()
                if (binding.sunday.isChecked) { checkedList.add(getString(R.string.sunday)) }
                if (binding.monday.isChecked) { checkedList.add(getString(R.string.monday)) }
                if (binding.tuesday.isChecked) { checkedList.add(getString(R.string.tuesday)) }
                if (binding.wednesday.isChecked) { checkedList.add(getString(R.string.wednesday)) }
                if (binding.thursday.isChecked) { checkedList.add(getString(R.string.thursday)) }
                if (binding.friday.isChecked) { checkedList.add(getString(R.string.friday)) }
                if (binding.saturday.isChecked) { checkedList.add(getString(R.string.saturday)) }
                checkedList.joinToString { it }
            } else selectedOption

            setNavigationResult(
                "watering_restrict_frequency",
                daysSelected
            )
            dismiss()
        }
    }

    /**
     * Checks the box whose localized day name equals `day`. Any other value leaves every box
     * unchanged.
     */
    private fun selectSpecificDays(day: String) {
        when (day) {
            getString(R.string.monday) -> binding.monday.isChecked = true
            getString(R.string.tuesday) -> binding.tuesday.isChecked = true
            getString(R.string.wednesday) -> binding.wednesday.isChecked = true
            getString(R.string.thursday) -> binding.thursday.isChecked = true
            getString(R.string.friday) -> binding.friday.isChecked = true
            getString(R.string.saturday) -> binding.saturday.isChecked = true
            getString(R.string.sunday) -> binding.sunday.isChecked = true
        }
    }
}
