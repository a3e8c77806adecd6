/*
 * Shows a bottom sheet with a date picker. The picker starts on the `date` argument, and its
 * earliest allowed day is `startDate`, or `getCurrentDate()` when `startDate` is empty. Each date
 * change rewrites `selectedDate`. Save sends the sheet's `type` paired with that date under the
 * key `watering_restrict_date` and then closes the sheet. The close icon only dismisses it, and
 * `type` also becomes the title.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetDateSelectBinding
import com.brasaren.smartwater.hyd.utils.getCurrentDate
import com.brasaren.smartwater.hyd.utils.getFormatedSelectedDate
import com.brasaren.smartwater.hyd.utils.toDate
import com.brasaren.smartwater.hyd.utils.toMilliSeconds
import dagger.hilt.android.EntryPointAccessors

class DateSelectBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetDateSelectBinding? = null
    private val binding get() = _binding!!
    private val args: DateSelectBottomSheetDialogFragmentArgs by navArgs()
    /**
     * Holds the chosen date as text and is seeded from `args.date`, so Save returns the incoming
     * date unchanged if the picker was never touched.
     */
    private var selectedDate = ""
    private var startDate = getCurrentDate()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate`, so any injected members are set before the base
        // class's creation work runs.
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
        _binding = BottomSheetDateSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleTitle(args.type)
        binding.ivClose.setOnClickListener { dismiss() }

        selectedDate = args.date
        // An empty `startDate` keeps the `getCurrentDate()` value as the picker's lower bound.
        if (!TextUtils.isEmpty(args.startDate)) {
            startDate = args.startDate
        }

        val date = selectedDate.toDate()
        binding.datePicker.date = date.toMilliSeconds()
        binding.datePicker.minDate = startDate.toDate().toMilliSeconds()
        // The listener reports a zero-based month, so 1 is added: picking 5 March arrives as month
        // 2 and is formatted with 3.
        binding.datePicker.setOnDateChangeListener { _, year, month, dayOfMonth ->
            selectedDate = getFormatedSelectedDate(year, month + 1, dayOfMonth)
        }

        binding.btnSave.setOnClickListener {
            setNavigationResult("watering_restrict_date", Pair(args.type, selectedDate))
            dismiss()
        }
    }

    private fun handleTitle(title: String) {
        binding.tvTitle.text = title
    }
}
