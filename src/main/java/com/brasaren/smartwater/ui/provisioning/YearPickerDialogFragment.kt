/*
 * Shows a bottom-sheet number picker of years and returns the chosen one as a string navigation
 * result under the key "year". Years run from eighteen before the current year down to 1900,
 * newest first. OK sends the selection, while Cancel closes without sending anything.
 */
package com.brasaren.smartwater.ui.provisioning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.databinding.FragmentYearPickerDialogBinding
import java.util.Calendar

class YearPickerDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentYearPickerDialogBinding? = null
    private var selectedYear: String = ""

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentYearPickerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int = R.style.CustomAlertFilterBottomSheetDialog


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The picker works on indices that map to these strings. If maxYear were 2000, the array
        // would hold 101 entries, so maxValue would be 100 and index 0 would show 2000.
        val maxYear = currentYear - 18
        val years = (maxYear  downTo 1900).map { it.toString() }.toTypedArray()
        with(binding) {
            nbYearPicker.minValue = 0
            nbYearPicker.maxValue = years.size - 1
            nbYearPicker.displayedValues = years
            // Matches the picker's initial index 0, so pressing OK without scrolling returns
            // maxYear.
            selectedYear = maxYear.toString()
        }
        binding.nbYearPicker.setOnValueChangedListener { _, _, newVal ->
            selectedYear = years[newVal]
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnOk.setOnClickListener {
            setNavigationResult("year", selectedYear)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
