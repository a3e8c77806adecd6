/*
 * Bottom sheet that lets the user pick a sleep-mode start or end time. The type navigation
 * argument chooses the title and is also the key under which the result is returned. The picker
 * starts at the time argument converted to 24-hour form. Save formats the picked time as
 * zero-padded hour and minute, returns it through the navigation result, and closes the sheet.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.extensions.to24Hours
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.databinding.SettingsBottomSheetTimeBinding

class SettingsTimeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val args: SettingsTimeBottomSheetDialogFragmentArgs by navArgs()

    private var _binding: SettingsBottomSheetTimeBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsBottomSheetTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleTitle()

        binding.ivClose.setOnClickListener { dismiss() }

        // Follow the system 12/24-hour setting for the time picker
        binding.customTimePicker.setIs24HourView(DateFormat.is24HourFormat(requireContext()))

        // Set initial value for time picker from passed arguments
        val time = args.time.to24Hours()
        binding.customTimePicker.apply {
            minute = time.minute
            hour = time.hour
        }

        binding.btnSave.setOnClickListener {
            // For example, hour 7 and minute 5 give "07:05", and hour 13 and minute 30 give
            // "13:30".
            val newTime =
                checkDigit(binding.customTimePicker.hour) + ":" + checkDigit(binding.customTimePicker.minute)
            // send value back to the previous destination under the argument type key
            setNavigationResult(args.type, newTime)
            // close this dialog.
            dismiss()
        }
    }

    private fun handleTitle() {
        // Only an exact "FROM_TIME" gets the start title; any other type value gets the end title.
        if (args.type == "FROM_TIME")
            binding.tvTitle.text = getString(R.string.flo_settings_sleep_mode_from)
        else binding.tvTitle.text = getString(R.string.flo_settings_sleep_mode_to)
    }

    private fun checkDigit(number: Int): String {
        // Any value up to 9 gets a leading zero, so 0 becomes "00" and 9 becomes "09"; 10 and
        // above are unchanged.
        return if (number <= 9) "0$number" else number.toString()
    }
}
