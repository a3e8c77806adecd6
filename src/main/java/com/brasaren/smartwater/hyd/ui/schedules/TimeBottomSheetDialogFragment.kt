/*
 * Lets the user choose a schedule time as "dawn", "dusk" or a custom hour and minute in a bottom
 * sheet, and passes the choice back to the previous screen. The incoming "option" navigation
 * argument selects the matching radio button. For a custom time, it also fills in the time picker
 * and shows it. Save turns the checked button back into the same string form, publishes it under
 * the "schedule_time" result key and dismisses the sheet.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetTimeBinding
import com.brasaren.smartwater.hyd.utils.timeFormat24Hour
import dagger.hilt.android.EntryPointAccessors

class TimeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetTimeBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val args: TimeBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature module's component from the application-level DfmModuleDependencies
        // entry point and injects this fragment, all before super.onCreate runs.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = BottomSheetTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hour24 = DateFormat.is24HourFormat(context)

        // Only in 24-hour mode are the two radio button labels replaced with these strings;
        // otherwise the layout's own labels remain.
        if (hour24) {
            binding.rbDawn.text = getString(R.string.skyScheduleSunChanges)
            binding.rbDusk.text = getString(R.string.skySunriseSunsetTimes)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The option uses the same encoding that Save produces, so a value returned earlier can be
        // passed back in to restore the selection.
        when (args.option) {
            "dawn" -> {
                binding.rbDawn.isChecked = true
            }
            "dusk" -> {
                binding.rbDusk.isChecked = true
            }
            else -> {
                binding.rbCustomeTime.isChecked = true
                binding.customTimePicker.visibility = View.VISIBLE
                // Any option other than "dawn" or "dusk" is parsed as a time in the
                // timeFormat24Hour format; its hours and minutes seed the picker.
                val time = timeFormat24Hour.parse(args.option)
                binding.customTimePicker.hour = time.hours
                binding.customTimePicker.minute = time.minutes
            }
        }

        // The picker is visible only while the custom button is checked; choosing dawn or dusk
        // unchecks it and hides the picker.
        binding.rbCustomeTime.setOnCheckedChangeListener { _, isChecked ->
            binding.customTimePicker.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // The picker follows the device's 12/24-hour setting, but the saved string is always
        // zero-padded 24-hour form.
        binding.customTimePicker.setIs24HourView(DateFormat.is24HourFormat(requireContext()))

        binding.btnSave.setOnClickListener {
            // Dawn is checked first, then dusk; otherwise the picker is read, e.g. hour 7 and
            // minute 5 give "07:05".
            val time =
                if (binding.rbDawn.isChecked) "dawn" else if (binding.rbDusk.isChecked) "dusk" else String.format(
                    "%02d:%02d",
                    binding.customTimePicker.hour,
                    binding.customTimePicker.minute
                )

            // The previous destination reads the chosen value from the "schedule_time" result key.
            setNavigationResult(
                key = "schedule_time",
                value = time
            )
            dismiss()
        }
    }
}
