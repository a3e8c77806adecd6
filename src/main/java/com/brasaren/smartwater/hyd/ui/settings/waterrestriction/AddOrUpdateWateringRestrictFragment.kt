/*
 * Lets the user add a new watering restriction or edit one passed in through the navigation
 * arguments. After injection in onCreate, onViewCreated attaches listeners, fills the form from
 * the argument or from defaults, and observes the view model's update flag. The frequency, time
 * and date pickers open as separate destinations and send their choices back as navigation
 * results, which are written into the text fields. The text fields and switches hold the form
 * state: every change runs updateViewsAfterChangeValues, and Save builds a WaterRestriction from
 * them. When the view model reports a positive flag, the action code goes back to the previous
 * screen and this one is popped.
 */
package com.brasaren.smartwater.hyd.ui.settings.waterrestriction

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.hyd.RestrictDate
import com.brasaren.smartwater.base.data.model.hyd.RestrictTime
import com.brasaren.smartwater.base.data.model.hyd.RestrictedDays
import com.brasaren.smartwater.base.data.model.hyd.WaterRestrictFrequency
import com.brasaren.smartwater.base.data.model.hyd.WaterRestriction
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentAddUpdateWateringRestrictionBinding
import com.brasaren.smartwater.hyd.utils.getCurrentDate
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * Edit mode means the navigation argument carries a restriction. In edit mode the form starts from
 * that restriction, Save is enabled only when the form differs from it, and a remove button is
 * shown.
 */
class AddOrUpdateWateringRestrictFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter works only while the
     * view exists.
     */
    private var _binding: FragmentAddUpdateWateringRestrictionBinding? = null

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    @Inject
    lateinit var waterRestrictViewModelFactory: ViewModelFactory<WaterRestrictViewModel>

    /**
     * Scoped to the hydFragment navigation graph, so the instance is shared with other
     * destinations in that graph rather than owned by this fragment.
     */
    private val hydViewModel by navGraphViewModels<HydViewModel>(R.id.hydFragment) { hydViewModelFactory }

    /**
     * Scoped to the waterRestrictListFragment graph, so it outlives this fragment; onDestroy
     * clears its flags for that reason.
     */
    private val viewModel by navGraphViewModels<WaterRestrictViewModel>(R.id.waterRestrictListFragment) { waterRestrictViewModelFactory }

    private val args: AddOrUpdateWateringRestrictFragmentArgs by navArgs()

    /**
     * The factories are injected before super.onCreate, so they are ready before anything can
     * touch the lazily created view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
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
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentAddUpdateWateringRestrictionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before the form is filled, so the switch listeners are already in
        // place when updateWaterRestrictionView sets isChecked, and a switch turned on shows its
        // range inputs.
        initListeners()
        updateWaterRestrictionView(args.waterRestriction)

        // The flag outlives this view, so a value of zero or less means nothing to report; any
        // positive value is handed back as the result code.
        viewModel.waterRestrictUpdatedFlag.observe(viewLifecycleOwner) {
            if (it > 0) {
                setResult(it)
            }
        }
    }

    private fun setNavigationResultListener() {
        // Results are read from the addOrUpdateWaterRestrictFragment back stack entry under the companion
        // keys, so the pickers must write to the same keys.
        getNavigationResult<String>(R.id.addOrUpdateWaterRestrictFragment, WATERING_RESTRICT_FREQUENCY) {
            binding.inputFrequency.setText(it)
            updateViewsAfterChangeValues()
        }
        getNavigationResult<Pair<String, String>>(R.id.addOrUpdateWaterRestrictFragment, WATERING_RESTRICT_TIME) {
            // The first value of the pair is the type string this fragment passed to the time
            // picker: "from" fills the start field, and any other value fills the end field.
            if (TextUtils.equals(it.first, getString(R.string.from))) {
                binding.timeRangeItem.inputStartRange.setText(it.second)
            } else {
                binding.timeRangeItem.inputEndRange.setText(it.second)
            }
            updateViewsAfterChangeValues()
        }
        getNavigationResult<Pair<String, String>>(R.id.addOrUpdateWaterRestrictFragment, WATERING_RESTRICT_DATE) {
            // Same routing as the time result, keyed on the from_date string that
            // launchDateSelectBottomSheet sends as the type.
            if (TextUtils.equals(it.first, getString(R.string.from_date))) {
                binding.dateRangeItem.inputStartRange.setText(it.second)
            } else {
                binding.dateRangeItem.inputEndRange.setText(it.second)
            }
            updateViewsAfterChangeValues()
        }
    }

    /**
     * Sets the labels, hints and icons shared by both modes. Add mode then uses defaults: DAILY
     * frequency, and START_TIME and END_TIME with the time switch left as it is. Edit mode copies
     * the argument's values in.
     */
    private fun updateWaterRestrictionView(waterRestriction: WaterRestriction?) {

        binding.dateRangeItem.tvTitle.text = getString(R.string.seasonal_restrictions)
        binding.dateRangeItem.tvSubTitle.text = getString(R.string.only_on_specific_dates)
        binding.timeRangeItem.tvTitle.text = getString(R.string.time_range)
        binding.timeRangeItem.tvSubTitle.text = getString(R.string.watering_at_any_time)

        binding.timeRangeItem.inputLayoutStartRange.hint = getString(R.string.from)
        binding.timeRangeItem.inputLayoutEndRange.hint = getString(R.string.to)
        binding.dateRangeItem.inputLayoutStartRange.hint = getString(R.string.from_date)
        binding.dateRangeItem.inputLayoutEndRange.hint = getString(R.string.to_date)

        binding.dateRangeItem.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_watering_history_schedule)
        binding.timeRangeItem.ivIcon.setImageResource(R.drawable.ic_clock)

        binding.btnRemoveRestriction.visibility = if (isEditMode()) View.VISIBLE else View.GONE

        if (!isEditMode()) {
            binding.inputLayoutFrequency.editText?.setText(WaterRestrictFrequency.DAILY.frequency)
            binding.timeRangeItem.inputStartRange.setText(START_TIME)
            binding.timeRangeItem.inputEndRange.setText(END_TIME)

        } else {

            // For SPECIFIC_DAYS the field shows each day's display text joined by commas.
            // getSelectedDays and createWaterRestriction later read this same text back.
            if (waterRestriction?.frequency == WaterRestrictFrequency.SPECIFIC_DAYS) {
                binding.inputLayoutFrequency.editText?.setText(
                    waterRestriction?.selectedDays?.map { day ->
                        getContext()?.let { context -> context.getDisplayText(day) }
                    }?.joinToString(",")
                )
            } else {
                binding.inputLayoutFrequency.editText?.setText(waterRestriction?.frequency?.frequency)
            }

            // A range switch is on only when both of its ends are non-empty; a null range or a
            // single missing end leaves it off.
            binding.dateRangeItem.switchStatus.isChecked =
                !TextUtils.isEmpty(waterRestriction?.selectedDateRange?.startDate)
                        && !TextUtils.isEmpty(waterRestriction?.selectedDateRange?.endDate)
            binding.timeRangeItem.switchStatus.isChecked = !TextUtils.isEmpty(waterRestriction?.selectedTimeRange?.startTime)
                    && !TextUtils.isEmpty(waterRestriction?.selectedTimeRange?.endTime)

            binding.dateRangeItem.inputStartRange.setText(waterRestriction?.selectedDateRange?.startDate)
            binding.dateRangeItem.inputEndRange.setText(waterRestriction?.selectedDateRange?.endDate)

            binding.timeRangeItem.inputStartRange.setText(waterRestriction?.selectedTimeRange?.startTime)
            binding.timeRangeItem.inputEndRange.setText(waterRestriction?.selectedTimeRange?.endTime)
        }
        updateViewsAfterChangeValues()

    }

    /**
     * Rebuilds the summary line and the Save button state from the current field values; every
     * listener and picker result calls it after changing the form.
     */
    private fun updateViewsAfterChangeValues() {
        // The summary always has the frequency part, with empty text treated as DAILY. The time
        // part is added only when its switch is on and both ends are filled, and the date part
        // likewise; the parts are joined by spaces and end with a period. With the time switch on
        // and the date switch off, for example, the result is two formatted parts and a final
        // period.
        binding.tvNotes.text = listOfNotNull(
            getString(
                R.string.repeat_on, binding.inputLayoutFrequency.editText?.text?.takeIf { it.isNotEmpty() }
                    ?: WaterRestrictFrequency.DAILY.frequency
            ),
            getString(
                R.string.between,
                binding.timeRangeItem.inputStartRange.text,
                binding.timeRangeItem.inputEndRange.text
            ).takeIf {
                binding.timeRangeItem.switchStatus.isChecked
                        && !TextUtils.isEmpty(binding.timeRangeItem.inputStartRange.text)
                        && !TextUtils.isEmpty(binding.timeRangeItem.inputEndRange.text)
            },
            getString(
                R.string.from_date_to_date,
                binding.dateRangeItem.inputStartRange.text,
                binding.dateRangeItem.inputEndRange.text
            ).takeIf {
                binding.dateRangeItem.switchStatus.isChecked
                        && !TextUtils.isEmpty(binding.dateRangeItem.inputStartRange.text)
                        && !TextUtils.isEmpty(binding.dateRangeItem.inputEndRange.text)
            }

        ).joinToString(" ") + "."

        // Edit mode enables Save only when the form differs from the original; add mode always
        // allows saving.
        if (isEditMode()) {
            binding.btnSave.isEnabled = hasUpdate()
        } else {
            binding.btnSave.isEnabled = true
        }
    }

    private fun initListeners() {
        setNavigationResultListener()

        // Turning a range on shows the start and end inputs and hides the subtitle; turning it off
        // does the reverse. The typed values stay in the fields but are left out of the summary
        // and the saved restriction.
        binding.timeRangeItem.switchStatus.setOnCheckedChangeListener { _, isChecked ->
            binding.timeRangeItem.inputLayoutStartRange.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            binding.timeRangeItem.inputLayoutEndRange.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            binding.timeRangeItem.tvSubTitle.visibility =
                if (isChecked) View.GONE else View.VISIBLE
            updateViewsAfterChangeValues()
        }

        binding.dateRangeItem.switchStatus.setOnCheckedChangeListener { _, isChecked ->
            binding.dateRangeItem.inputLayoutStartRange.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            binding.dateRangeItem.inputLayoutEndRange.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            binding.dateRangeItem.tvSubTitle.visibility =
                if (isChecked) View.GONE else View.VISIBLE
            updateViewsAfterChangeValues()
        }

        binding.btnRemoveRestriction.setOnClickListener {
            showPopupForRemoveRestriction()
        }

        // The picker opens on the field's current date, or on getCurrentDate() when the field is
        // empty.
        binding.dateRangeItem.inputStartRange.setOnClickListener {
            launchDateSelectBottomSheet(
                type = getString(R.string.from_date),
                selectedDate = (binding.dateRangeItem.inputStartRange.text?.takeIf { it.isNotEmpty() }
                    ?: getCurrentDate()).toString()
            )
        }

        // The end-date picker also receives the current start-date text, which is empty when no
        // start date has been chosen.
        binding.dateRangeItem.inputEndRange.setOnClickListener {
            launchDateSelectBottomSheet(
                type = getString(R.string.to_date),
                selectedDate = (binding.dateRangeItem.inputEndRange.text?.takeIf { it.isNotEmpty() }
                    ?: getCurrentDate()).toString(),
                startDate = AppUtils.toString(binding.dateRangeItem.inputStartRange.text)
            )
        }

        // An empty time field opens the picker on the same default used in add mode.
        binding.timeRangeItem.inputStartRange.setOnClickListener {
            launchTimeSelectBottomSheet(
                getString(R.string.from),
                (binding.timeRangeItem.inputStartRange.text?.takeIf { it.isNotEmpty() } ?: START_TIME).toString(),
            )
        }

        binding.timeRangeItem.inputEndRange.setOnClickListener {
            launchTimeSelectBottomSheet(
                getString(R.string.to),
                (binding.timeRangeItem.inputEndRange.text?.takeIf { it.isNotEmpty() } ?: END_TIME).toString(),
            )
        }

        // The current frequency text is passed to the frequency picker, whose choice comes back
        // under WATERING_RESTRICT_FREQUENCY.
        binding.inputFrequency.setOnClickListener {
            findNavController().navigate(
                AddOrUpdateWateringRestrictFragmentDirections.actionAddWateringRestrictionToFrequencyBottomSheetDialogFragment(
                    AppUtils.toString(binding.inputFrequency.text)
                )
            )
        }

        binding.btnSave.setOnClickListener {
            val waterRestriction = createWaterRestriction()
            // In edit mode isEditMode has just confirmed that the argument is non-null, so the !!
            // holds; the original is passed so the view model can tell which stored restriction to
            // replace.
            if (isEditMode()) {
                viewModel.updateWaterRestriction(
                    oldRestriction = args.waterRestriction!!,
                    restrict = waterRestriction
                )
            } else {
                viewModel.addWaterRestriction(restrict = waterRestriction)
            }
        }
    }

    private fun createWaterRestriction(): WaterRestriction {
        // The frequency is the enum value whose frequency string equals the field text exactly.
        // Text that matches no value, such as a comma-joined day list, becomes SPECIFIC_DAYS. A
        // range is saved only while its switch is on; otherwise it is null.
        return WaterRestriction(
            frequency = WaterRestrictFrequency.values()
                .firstOrNull { it.frequency == AppUtils.toString(binding.inputFrequency.text) }
                ?: WaterRestrictFrequency.SPECIFIC_DAYS,
            selectedDays = getSelectedDays(AppUtils.toString(binding.inputFrequency.text)),
            selectedDateRange = if (binding.dateRangeItem.switchStatus.isChecked) {
                RestrictDate(
                    startDate = AppUtils.toString(binding.dateRangeItem.inputStartRange.text),
                    endDate = AppUtils.toString(binding.dateRangeItem.inputEndRange.text),
                )
            } else {
                null
            },
            selectedTimeRange = if (binding.timeRangeItem.switchStatus.isChecked) {
                RestrictTime(
                    startTime = AppUtils.toString(binding.timeRangeItem.inputStartRange.text),
                    endTime = AppUtils.toString(binding.timeRangeItem.inputEndRange.text),
                )
            } else {
                null
            }
        )
    }

    /**
     * Keeps every day whose display text appears anywhere inside the frequency text, in enum order
     * and not in text order. For example, text made of two days' display texts joined by a comma
     * yields those two days.
     */
    private fun getSelectedDays(frequencyText: String): List<RestrictedDays> {
        val selectedDays = mutableListOf<RestrictedDays>()
        RestrictedDays.values().forEach { day ->
            if (frequencyText.contains(
                    AppUtils.toString(getContext()?.let { context -> context.getDisplayText(day) })
                )
            ) {
                selectedDays.add(day)
            }
        }
        return selectedDays
    }

    /**
     * The type string sent here comes back as the first value of the result pair and decides which
     * field receives the time.
     */
    private fun launchTimeSelectBottomSheet(type: String, selectedTime: String) {
        findNavController().navigate(
            AddOrUpdateWateringRestrictFragmentDirections.actionWateringRestrictionToTimeBottomSheetDialogFragment(
                type, selectedTime
            )
        )
    }

    /**
     * startDate defaults to empty, which the start-date picker uses because it has no earlier
     * bound to pass.
     */
    private fun launchDateSelectBottomSheet(
        type: String,
        selectedDate: String,
        startDate: String = ""
    ) {
        findNavController().navigate(
            AddOrUpdateWateringRestrictFragmentDirections.actionWateringRestrictionToDateBottomSheetDialogFragment(
                type, selectedDate, startDate
            )
        )
    }

    /**
     * Edit mode depends only on whether the navigation argument is present, so it stays the same
     * for the fragment's lifetime.
     */
    private fun isEditMode() = args.waterRestriction != null

    /**
     * Builds a restriction from the current form and compares it with the original using isEquals;
     * with no original it returns false.
     */
    private fun hasUpdate(): Boolean {
        val waterRestriction = createWaterRestriction()
        return args.waterRestriction?.let { !it.isEquals(waterRestriction) } ?: false
    }

    /**
     * "Keep" only dismisses the sheet. "Remove" asks the view model to delete the original
     * restriction, and that result comes back through the observed update flag like a save does.
     */
    private fun showPopupForRemoveRestriction() {
        val alertDialog = MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(getString(R.string.remove_restriction))
                .message(getString(R.string.removing_this_restriction_will_mean))
                .primary(getString(R.string.keep)) { alertDialog ->
                    alertDialog.dismiss()
                }.secondary(getString(R.string.remove)) { alertDialog ->
                    viewModel.deleteWaterRestriction(args.waterRestriction!!)
                    alertDialog.dismiss()
                }.secondaryButtonTextColor(
                    ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.red)
                )
                .displayCloseButton(true)
                .build()

            alertDialog.show(
                requireActivity().supportFragmentManager, "remove-restriction"
            )
    }

    /**
     * Releases the binding because the fragment can outlive its view; the binding getter must not
     * be used after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The view model lives on in the list graph, so its flags are cleared here; otherwise a later
     * instance of this screen would receive the old positive flag as soon as it starts observing
     * and close at once.
     */
    override fun onDestroy() {
        viewModel.clearFlags()
        super.onDestroy()
    }

    /**
     * Hands the action code to the previous back stack entry under "Update_Restriction", then pops
     * this screen off the stack.
     */
    private fun setResult(action: Int) {
        setNavigationResult("Update_Restriction", action)
        findNavController().popBackStack()
    }

    /**
     * Throws if read outside the view lifetime, that is, before onCreateView or after
     * onDestroyView.
     */
    private val binding: FragmentAddUpdateWateringRestrictionBinding
        get() {
            return _binding!!
        }

    companion object {
        /**
         * These keys are public so that the picker destinations can send their results under the
         * same names that setNavigationResultListener reads.
         */
        const val WATERING_RESTRICT_FREQUENCY = "watering_restrict_frequency"
        const val WATERING_RESTRICT_TIME = "watering_restrict_time"
        const val WATERING_RESTRICT_DATE = "watering_restrict_date"
        /**
         * These defaults also have to match the text format the time picker returns, since both
         * end up in the same fields.
         */
        private const val START_TIME = "06:00 AM"
        private const val END_TIME = "06:00 PM"
    }
}
