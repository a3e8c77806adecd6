/*
 * Shows the type as the sheet's title and presets the picker from the incoming time when that text
 * parses. On save, it formats the picker's hour and minute back into the same 12-hour pattern,
 * returns the result and closes. One SimpleDateFormat both reads the argument and writes the
 * result, so the text that comes in and the text that goes out share one form.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetWaterRestrictTimeBinding
import com.brasaren.smartwater.hyd.ui.settings.waterrestriction.AddOrUpdateWateringRestrictFragment.Companion.WATERING_RESTRICT_TIME
import dagger.hilt.android.EntryPointAccessors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks the start or end of a restricted time range. The picked time goes back as (type, "06:00 AM")
 * under WATERING_RESTRICT_TIME, the form the restriction screen shows and saves.
 */
class TimeSelectBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetWaterRestrictTimeBinding? = null
    private val binding get() = _binding!!
    private val args: TimeSelectBottomSheetDialogFragmentArgs by navArgs()
    /**
     * Locale.ROOT keeps the AM/PM markers fixed whatever the device language is, so text written
     * here parses again later. hh is the 01 to 12 hour.
     */
    private val timeFormat = SimpleDateFormat("hh:mm aa", Locale.ROOT)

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
        _binding = BottomSheetWaterRestrictTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = args.type
        binding.ivClose.setOnClickListener { dismiss() }
        // Only the picker's display follows the device's 12- or 24-hour setting; the returned text
        // is always 12-hour with a marker.
        binding.customTimePicker.setIs24HourView(DateFormat.is24HourFormat(requireContext()))
        // A time that fails to parse is ignored, and the picker keeps whatever time it starts
        // with. Example: "06:30 PM" parses to 18:30, so hour 18 and minute 30 are set.
        runCatching { timeFormat.parse(args.time) }.getOrNull()?.let {
            // The parsed Date holds only a time of day. SimpleDateFormat and Calendar.getInstance
            // both use the default time zone, so reading the Date back gives the same hour and
            // minute that were parsed.
            val time = Calendar.getInstance().apply { this.time = it }
            binding.customTimePicker.hour = time.get(Calendar.HOUR_OF_DAY)
            binding.customTimePicker.minute = time.get(Calendar.MINUTE)
        }

        binding.btnSave.setOnClickListener {
            // Today's date with the picked hour and minute; the format drops the date and the
            // seconds. Example: hour 0, minute 5 formats as "12:05 AM".
            val time = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, binding.customTimePicker.hour)
                set(Calendar.MINUTE, binding.customTimePicker.minute)
            }.time
            // The time is paired with args.type so the receiver can tell which time field it
            // fills.
            setNavigationResult(WATERING_RESTRICT_TIME, Pair(args.type, timeFormat.format(time)))
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
