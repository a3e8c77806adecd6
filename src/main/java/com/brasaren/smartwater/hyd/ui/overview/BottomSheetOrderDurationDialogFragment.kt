/*
 * Shows a bottom sheet where the user picks a duration for one zone or for all zones, with a text
 * field and a slider kept in step. Dagger injection runs in onCreate, the view is inflated through
 * view binding, and onViewCreated then fills both controls from the navigation arguments. Saving
 * packs the slider value into a map, posts it as a navigation result under
 * "schedule_manual_run_time" and dismisses the sheet. The map carries zoneId only when a single
 * zone is being edited.
 */
package com.brasaren.smartwater.hyd.ui.overview

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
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
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetOrderDurationBinding

import dagger.hilt.android.EntryPointAccessors

class BottomSheetOrderDurationDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetOrderDurationBinding? = null
    /**
     * Throws if it is read before onCreateView sets _binding or after _binding is cleared.
     */
    private val binding get() = _binding!!

    private val args by navArgs<BottomSheetOrderDurationDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val entryPoint =
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        // The component is built from an entry point fetched from the application, so its
        // dependencies come from the app-level Hilt graph.
        val daggerComponent = DaggerDfmDaggerComponent.factory().create(entryPoint)
        daggerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BottomSheetOrderDurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var value = 1
        if (!args.isSetAll) {
            // The zone's stored duration is treated as seconds and converted to minutes. A missing
            // zone or duration falls back to 1.
            value = args.orderDurationZones?.duration?.toLong()?.secondsToMinutes()?.toInt() ?: 1
            binding.tvTitle.text = getString(-2079784890)
        } else {
            // When the duration applies to all zones, the starting value is a fixed 5 and is not
            // read from any zone.
            value = 5
            binding.tvTitle.text = getString(-2079784945)
        }

        binding.inputText.setText(getString(-2079784499, value))
        // This is set before handleInputSlider attaches its listeners, so it triggers neither
        // listener.
        binding.slider.value = value.toFloat()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        handleInputSlider(binding.inputText, binding.slider)

        binding.btnSave.setOnClickListener {
            val map = mutableMapOf<String, Any>()
            if (!args.isSetAll) {
                // Only a single-zone edit carries zoneId. The !! throws if no zone was passed
                // while isSetAll is false.
                map["zoneId"] = args.orderDurationZones?.id!!
            }
            // The slider value is sent instead of the raw text, so a typed value has already been
            // clamped into the slider's range.
            map["fixed_time"] = binding.slider.value.toInt()
            map["isSetDurationForAll"] = args.isSetAll

            setNavigationResult("schedule_manual_run_time", map)
            dismiss()
        }
    }


    /**
     * Links the text field and the slider in both directions: typed digits move the slider within
     * its range, and losing focus or dragging the slider rewrites the text from the slider.
     */
    private fun handleInputSlider(textInput: TextInputEditText, slider: Slider) {
        textInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-digit text, such as "-3" or "4.5", is ignored and leaves the slider
                // where it was.
                if (s != null && s.isNotEmpty() && TextUtils.isDigitsOnly(s)) {
                    if (slider.valueFrom <= s.toString()
                            .toFloat() && s.toString().toFloat() <= slider.valueTo
                    ) {
                        slider.value = s.toString().toFloat()
                    } else if (s.toString().toFloat() > slider.valueTo) {
                        slider.value = slider.valueTo
                    } else {
                        slider.value = slider.valueFrom
                    }
                }
            }
        })

        textInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Replaces any out-of-range or unparsed text with the slider's clamped value. With
                // a range of 1 to 60, "90" becomes "60".
                textInput.setText(slider.value.toInt().toString())
            }
        }

        // Overwrites the formatted text set in onViewCreated with the plain integer. The watcher
        // just added then sets the slider to that same value.
        textInput.setText(slider.value.toInt().toString())
        slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                textInput.setText(value.toInt().toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
