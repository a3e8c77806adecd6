/*
 * Shows a bottom sheet for choosing a watering frequency: daily, odd days, even days, or a set of
 * specific weekdays. onCreate injects dependencies through a Dagger component created from the
 * application's entry point. onViewCreated preselects a choice from the "option" navigation
 * argument by comparing it with localized strings. Save then passes the chosen label, or the
 * checked day abbreviations joined together, to setNavigationResult under "schedule_frequency" and
 * dismisses the sheet. _binding is assigned in onCreateView and read through binding after that.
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
import com.brasaren.smartwater.hyd.databinding.BottomSheetFrequencyBinding
import dagger.hilt.android.EntryPointAccessors

class FrequencyBottomSheetDialogFragment : BottomSheetDialogFragment() {

  private var _binding: BottomSheetFrequencyBinding? = null
  private val args: FrequencyBottomSheetDialogFragmentArgs by navArgs()

  // This property is only valid after onCreateView.
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    // The component is built and injected before super.onCreate runs, so injection finishes before
    // the fragment's own creation steps.
    DaggerDfmDaggerComponent.factory().create(
      EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
    ).inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = BottomSheetFrequencyBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.ivClose.setOnClickListener {
      dismiss()
    }

    // Matching uses the current locale's strings, so option must hold the same localized text that
    // Save produces. Any value that matches none of the three labels, an empty one included,
    // selects the specific-days choice.
    args.option.let {
      when (it) {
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
          binding.specificDaysOptions.visibility = View.VISIBLE
          // For example, the Monday and Wednesday abbreviations joined by ", " split into two
          // pieces, and after trimming each one they check monday and wednesday. map is used only
          // for its side effect, and pieces that match no abbreviation are ignored.
          args.option.split(",").map { selectSpecificDays(it.trim()) }
        }
      }
    }

    // The listener is attached after the preselection, so the initial check does not fire it. That
    // is why the panel visibility is set directly in the else branch above.
    binding.rbSpecific.setOnCheckedChangeListener { _, isChecked ->
      binding.specificDaysOptions.visibility =
        if (isChecked) View.VISIBLE else View.GONE
    }

    binding.btnSave.setOnClickListener {
      val selectedRbId = binding.radioGroup.checkedRadioButtonId
      // Requires that some radio button be checked. With none checked, the id is -1, the lookup
      // gives null, and !! throws.
      val selectedRadioButton = binding.radioGroup.findViewById<RadioButton>(selectedRbId)!!

      var value: CharSequence = selectedRadioButton.text
      // The specific-days case is recognised by the checked button's text equalling
      // R.string.schedule_specific_days.
      if (value == getString(R.string.schedule_specific_days)) {
        val listDays: ArrayList<String> = ArrayList()
        if (binding.sunday.isChecked) listDays.add(getString(R.string.sunday_abbr))
        if (binding.monday.isChecked) listDays.add(getString(R.string.monday_abbr))
        if (binding.tuesday.isChecked) listDays.add(getString(R.string.tuesday_abbr))
        if (binding.wednesday.isChecked) listDays.add(getString(R.string.wednesday_abbr))
        if (binding.thursday.isChecked) listDays.add(getString(R.string.thursday_abbr))
        if (binding.friday.isChecked) listDays.add(getString(R.string.friday_abbr))
        if (binding.saturday.isChecked) listDays.add(getString(R.string.saturday_abbr))
        // Days are gathered Sunday through Saturday whatever order they were ticked in. The
        // default ", " separator keeps the result readable by the split and trim in onViewCreated.
        // With no day checked, the value becomes an empty string.
        value = listDays.joinToString { it }
      }

      setNavigationResult("schedule_frequency", value)
      dismiss()
    }
  }

  /**
   * Compares the trimmed token against each localized weekday abbreviation. A token with no exact
   * match checks nothing.
   */
  private fun selectSpecificDays(day: String) {
    when (day) {
      getString(R.string.monday_abbr) -> {
        binding.monday.isChecked = true
      }
      getString(R.string.tuesday_abbr) -> {
        binding.tuesday.isChecked = true
      }
      getString(R.string.wednesday_abbr) -> {
        binding.wednesday.isChecked = true
      }
      getString(R.string.thursday_abbr) -> {
        binding.thursday.isChecked = true
      }
      getString(R.string.friday_abbr) -> {
        binding.friday.isChecked = true
      }
      getString(R.string.saturday_abbr) -> {
        binding.saturday.isChecked = true
      }
      getString(R.string.sunday_abbr) -> {
        binding.sunday.isChecked = true
      }
    }
  }

}
