/*
 * Collects backup-pump details during home setup and saves them through a view model shared across
 * the navigation graph. Text watchers on the three text inputs report every edit to the view
 * model, the chips open popup lists for test frequency and reminder, and the checkbox shows or
 * hides the water-level card. When the view model already holds pump info, the form is prefilled
 * from its backup entry, and Continue merges the form into that record, sends it, and moves to the
 * phone-number screen once the request succeeds.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.chip.Chip
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.nab.BackupPumpInfo
import com.brasaren.smartwater.base.data.model.nab.PumpInfo
import com.brasaren.smartwater.base.extensions.convertDateToMonthDateYearFormat
import com.brasaren.smartwater.base.extensions.convertISODateToMonthDateYearFormat
import com.brasaren.smartwater.base.extensions.convertMonthDateYearToISODate
import com.brasaren.smartwater.base.extensions.px
import com.brasaren.smartwater.base.extensions.showDatePickerDialog
import com.brasaren.smartwater.base.utils.getBackupPumpTestFrequencyItems
import com.brasaren.smartwater.base.utils.getBatteryWaterLevelCheckReminderItems
import com.brasaren.smartwater.databinding.FragmentNabLyhBackupPumpBinding
import com.brasaren.smartwater.extensions.isDarkMode
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class NabLyhBackupPumpFragment : Hilt_NabLyhBackupPumpFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; the getter below throws if it
     * is read outside that window.
     */
    private var _binding: FragmentNabLyhBackupPumpBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the nab_lyh_navigation graph, so every screen in that graph sees the same
     * pumpInfo.
     */
    private val viewModel: NabLearnYourHomeViewModel by navGraphViewModels(R.id.nab_lyh_navigation)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentNabLyhBackupPumpBinding
            .inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watchers are attached before any text is set, so the default date and the prefilled
        // values below also reach formUpdated.
        binding.inputManufacturer.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                formUpdated()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.inputModelNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                formUpdated()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.inputInstallDate.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                formUpdated()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
        })

        // Defaults the install date to today, shown in month-date-year form.
        binding.inputInstallDate.setText(convertDateToMonthDateYearFormat(Date()))
        binding.inputInstallDate.setOnClickListener {
            showDatePickerDialog(binding.root.isDarkMode(),
                R.style.ThemeOverlay_App_DatePicker) { date ->
                binding.inputInstallDate
                    .setText(convertDateToMonthDateYearFormat(date))
            }
        }

        // Registered before the prefill, so setting isChecked from saved data also updates the
        // card's visibility.
        binding.cbRequiresWater.setOnCheckedChangeListener { _, isChecked ->
            binding.cvWaterLevelCheck.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        setupMenu(binding.chipTestFrequency, requireContext().getBackupPumpTestFrequencyItems())
        setupMenu(binding.chipReminder, requireContext().getBatteryWaterLevelCheckReminderItems())

        // Without existing pump info, Continue gets no click listener and the form is not
        // prefilled.
        val pumpInfo = viewModel.pumpInfo ?: return
        binding.btnContinue.setOnClickListener {
            // Only the backup part comes from the form; main, hasBackupPump and
            // mainPumpDesignedToRunContinuously are copied unchanged. Chip labels are lowercased
            // with Locale.ROOT, so "Monthly" is sent as "monthly". The test frequency is passed by
            // position rather than by name.
            val updatedPumpInfo = PumpInfo(
                main = pumpInfo.main,
                backup = BackupPumpInfo(
                    manufacturer = "${binding.inputManufacturer.text}",
                    model = "${binding.inputModelNumber.text}",
                    installDate = convertMonthDateYearToISODate(
                        "${binding.inputInstallDate.text}"),
                    batteryWaterLevelCheckReminder = binding.chipReminder.text
                        .toString().lowercase(Locale.ROOT),
                    batteryNeedsWater = binding.cbRequiresWater.isChecked,
                    binding.chipTestFrequency.text
                        .toString().lowercase(Locale.ROOT)
                ),
                hasBackupPump = pumpInfo.hasBackupPump,
                mainPumpDesignedToRunContinuously = pumpInfo.mainPumpDesignedToRunContinuously
            )
            // Stored before the request is sent, so the edits stay in the shared view model even
            // if the request fails.
            viewModel.pumpInfo = updatedPumpInfo

            // Disabled to block repeat submits; any status other than SUCCESS or ERROR leaves it
            // disabled.
            binding.btnContinue.isEnabled = false
            viewModel.updatePumpInfo(updatedPumpInfo).observe(viewLifecycleOwner) { response ->
                Timber.e(response.toString())
                if (response.status === Status.SUCCESS) {
                    val action = NabLyhBackupPumpFragmentDirections
                        .actionNabLyhBackupPumpFragmentToNabLyhPhoneNumberFragment()
                    findNavController().navigate(action)
                    binding.btnContinue.isEnabled = true
                } else if (response.status === Status.ERROR) {
                    binding.btnContinue.isEnabled = true
                }
            }
        }

        val backupInfo = pumpInfo.backup
        if (backupInfo != null) {
            // Each setText here fires the watchers above, so the view model receives the prefilled
            // values.
            binding.inputManufacturer.setText(backupInfo.manufacturer)
            binding.inputModelNumber.setText(backupInfo.model)
            // Converts the stored ISO date back to the month-date-year text the date picker also
            // writes.
            binding.inputInstallDate.setText(convertISODateToMonthDateYearFormat(
                backupInfo.installDate))
            binding.cbRequiresWater.isChecked =
                backupInfo.batteryNeedsWater
            // Capitalizing reverses the lowercasing done on submit, so "monthly" shows as
            // "Monthly".
            binding.chipReminder.text = backupInfo.batteryWaterLevelCheckReminder
                .capitalize(Locale.ROOT)
            binding.chipTestFrequency.text = backupInfo.pumpTestFrequency
                .capitalize(Locale.ROOT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not kept after the view is destroyed.
        _binding = null
    }

    /**
     * The chip argument must be a Chip, because the item click casts it. The popup and adapter are
     * built once per call and live as long as the chip's listeners.
     */
    private fun setupMenu(chip: View, items: List<String>) {
        val popup = ListPopupWindow(requireContext(),
            null, android.R.attr.listPopupWindowStyle)
        popup.anchorView = chip

        val adapter = ArrayAdapter(requireContext(),
            R.layout.dropdown_item, items)
        popup.setAdapter(adapter)

        // Popup width is set in pixels, not density-independent units.
        popup.width = 350

        // Null in light mode, leaving the style's default background.
        val drawable = createGradientBackgroundForDarkMode()
        if (drawable != null) {
            popup.setBackgroundDrawable(drawable)
        }

        popup.setOnItemClickListener { _, _, position, _ ->
            (chip as Chip).text = adapter.getItem(position)?.capitalize(Locale.ROOT)
            popup.dismiss()
        }

        chip.setOnClickListener { popup.show() }
    }

    /**
     * In dark mode, builds a left-to-right gradient whose last two colors match, so only the first
     * half changes color. Corners are rounded by 8 scaled through px.
     */
    private fun createGradientBackgroundForDarkMode(): Drawable? {
        if (binding.root.isDarkMode()) {
            return GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor("#2E4668"),
                    Color.parseColor("#173155"),
                    Color.parseColor("#173155")
                )
            ).apply {
                cornerRadius = 8.px.toFloat()
            }
        }
        return null
    }

    /**
     * Sends the three text inputs as strings for the view model to judge the form; the checkbox
     * and chips are not included.
     */
    private fun formUpdated() {
        viewModel.backupPumpDataChanged("${binding.inputManufacturer.text}",
            "${binding.inputModelNumber.text}",
            "${binding.inputInstallDate.text}")
    }
}
