/*
 * Bottom sheet for choosing a watering duration in minutes, using a slider kept in sync with a
 * text field. The navigation args pick the mode: edit one zone's duration, prefilled from that
 * zone, or set one duration for all zones. Save packs the choice into a map, posts it as the
 * "schedule_duration" navigation result for the previous screen, and closes the sheet.
 */
package com.brasaren.smartwater.hyd.ui.schedules

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.extensions.secondsToMinutes
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetDurationBinding
import dagger.hilt.android.EntryPointAccessors

class DurationBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var _binding: BottomSheetDurationBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; earlier access throws.
     */
    private val binding get() = _binding!!
    private val args: DurationBottomSheetDialogFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature component from the application-level DfmModuleDependencies entry
        // point and injects this fragment before super.onCreate runs.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetDurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.apply {
            // The smart row and the fixed radio button are hidden, so only the fixed-duration
            // controls are shown.
            llSmart.visibility = View.GONE
            rbFixed.visibility = View.GONE
            fixedData.visibility = View.VISIBLE
        }
        // In edit mode the zone's stored duration goes through secondsToMinutes. A missing zone or
        // duration falls back to 1 minute, and set-all mode always starts at 5.
        val duration = if (!args.isSetAll) {
            binding.tvTitle.text = getString(R.string.edit_duration)
            args.orderDurationZones?.duration?.toLong()?.secondsToMinutes()?.toInt() ?: 1
        } else {
            binding.tvTitle.text = getString(R.string.set_duration)
            5
        }
        binding.inputText.setText(getString(R.string.minutes_format_3, duration))
        // Material Slider rejects a value outside its range or off its step, so the starting
        // duration must fit the layout's slider bounds.
        binding.slider.value = duration.toFloat()
        // The formatted text set above is replaced here, because handleInputSlider resets the
        // field to the slider's plain integer.
        handleInputSlider(binding.inputText, binding.slider)
        binding.btnSave.setOnClickListener {
            // zoneId is added only in edit mode and may be null. smart is added only when rbSmart
            // is checked. isSetDurationForAll echoes the mode.
            setNavigationResult("schedule_duration", mutableMapOf<String, Any?>().apply {
                if (!args.isSetAll) {
                    put("zoneId", args.orderDurationZones?.id)
                }
                if (binding.rbSmart.isChecked) {
                    put(
                        "smart",
                        if (binding.chipSoilSensorBased.isChecked) "SoilSensor" else "Weather"
                    )
                }

                if (binding.rbFixed.isChecked) {
                    put("fixed_time", binding.slider.value.toInt())
                }
                // This unconditional put overwrites the one above, so fixed_time, the slider's
                // integer value, is always in the result.
                put("fixed_time", binding.slider.value.toInt())
                put("isSetDurationForAll", args.isSetAll)
            })
            dismiss()
        }
    }


    private fun handleInputSlider(textInput: TextInputEditText, slider: Slider) {
        textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typed values outside the slider range are clamped to its bounds
            override fun afterTextChanged(s: Editable?) {
                // Empty text leaves the slider unchanged. With bounds of 1 and 120, typing 150
                // moves the slider to 120 and typing 0 moves it to 1, while the field keeps the
                // typed text.
                s?.let {
                    if (s.isNotEmpty()) {
                        if (slider.valueFrom <= s.toString().toFloat() && s.toString()
                                .toFloat() <= slider.valueTo
                        ) {
                            slider.value = s.toString().toFloat()
                        } else if (s.toString().toFloat() > slider.valueTo) {
                            slider.value = slider.valueTo
                        } else {
                            slider.value = slider.valueFrom
                        }
                    }
                }
            }

        })

        // Losing focus rewrites the field with the slider's integer, so a clamped value becomes
        // visible.
        textInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                textInput.setText((slider.value.toInt()).toString())
            }
        }

        // This fires the watcher just registered, which sets the slider to the value it already
        // holds.
        textInput.setText((slider.value.toInt()).toString())

        // Only user drags update the text. Slider changes made by the watcher arrive with fromUser
        // false, so they do not loop back into the field.
        slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                (value.toInt()).toString().let { textInput.setText(it) }
            }
        }
    }
}
