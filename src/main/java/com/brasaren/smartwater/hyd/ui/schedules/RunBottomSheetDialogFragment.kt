/*
 * Shows a bottom sheet where the user picks one of two run options for a schedule, preselects the
 * option passed in as a navigation argument, and on save sends the chosen label back before
 * closing. Arguments come lazily from RunBottomSheetDialogFragmentArgs through navArgs. The views
 * come from BottomSheetRunBinding, which is held in _binding. Dagger injection runs in onCreate
 * before any view work starts.
 */
package com.brasaren.smartwater.hyd.ui.schedules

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
import com.brasaren.smartwater.hyd.databinding.BottomSheetRunBinding

import dagger.hilt.android.EntryPointAccessors

class RunBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Resolved lazily on first access, so it is read only in onViewCreated, after the fragment's
     * arguments are set; a missing or null option makes the args parser throw at that point.
     */
    private val args: RunBottomSheetDialogFragmentArgs by navArgs()

    private var _binding: BottomSheetRunBinding? = null
    /**
     * _binding is set in onCreateView and this getter asserts it is non-null, so binding may only
     * be used after onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        //initializing dagger
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        ).inject(this)

        // Called after injection, so anything the base onCreate sets off already sees the injected
        // dependencies.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetRunBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        val option = args.option

        // Check the radio button based on the selected option
        when (option) {
            // option is compared with the localized resource strings, so it must exactly match the
            // start_at or end_before text in the current locale; any other value leaves the radio
            // group as the layout defines it.
            getString(R.string.start_at) -> {
                binding.rbStartAt.isChecked = true
            }
            getString(R.string.end_before) -> {
                binding.rbEndBefore.isChecked = true
            }
        }

        binding.btnSave.setOnClickListener {
            val selectedRadioButtonId = binding.radioGroup.checkedRadioButtonId
            val selectedRadioButton = binding.radioGroup.findViewById<RadioButton>(selectedRadioButtonId)!!
            val selectedText = selectedRadioButton.text

            // The value sent back is the checked button's visible text, a CharSequence rather than
            // a view id, under the key schedule_run; the sheet is dismissed only after that call.
            setNavigationResult("schedule_run", selectedText)
            dismiss()
        }
    }
}
