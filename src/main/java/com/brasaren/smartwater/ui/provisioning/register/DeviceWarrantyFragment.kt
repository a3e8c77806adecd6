/*
 * Collects warranty registration details for a device during provisioning and hands them to the
 * shared provisioning view model. Product text, image, serial and SKU labels come from
 * baseViewModel.fields. Each input is mirrored into the fragment-scoped DeviceWarrantyViewModel,
 * whose formState sets the field errors and whether the next button is enabled. Purchase date and
 * birth year cannot be typed: one comes from a MaterialDatePicker and the other from a year-picker
 * destination that returns its value under the "year" key. On start, a missing or invalid zip code
 * is filled from the geocoded last known location once permission is granted. Pressing next copies
 * the trimmed field values into baseViewModel, sends a tracking event and navigates to the
 * confirmation screen.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.databinding.FragmentDeviceWarrantyBinding
import com.brasaren.smartwater.extensions.countryCode
import com.brasaren.smartwater.extensions.getAddress
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.maxLength
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.productRegistered
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import com.brasaren.smartwater.ui.provisioning.flo.FloDeviceWarrantyFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DeviceWarrantyFragment : Hilt_DeviceWarrantyFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so binding throws if it is read outside that window.
     */
    private var _binding: FragmentDeviceWarrantyBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModels<DeviceWarrantyViewModel>()
    /**
     * Scoped to the prov_navigation graph, so the fields written here stay visible to the later
     * provisioning destinations that share that graph.
     */
    private val baseViewModel by navGraphViewModels<BaseProvisioningViewModel>(R.id.prov_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeviceWarrantyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once from the shared fields and used below for the labels and the SKU image.
        val skuDescription = AppUtils.toString(baseViewModel.fields.skuDescription)
        val serialNumber = AppUtils.toString(baseViewModel.fields.serialNumber)
        val sku = AppUtils.toString(baseViewModel.fields.sku)
        baseViewModel.getUserInformation()
        // deviceType is read only after this initialization check. When the check fails, the
        // layout's default text stays and the image is loaded from the SKU URL.
        if (baseViewModel.fields.isDeviceTypeInitialized()) {
            // The "nab" and "hyd" types get bundled drawables and the common warranty text. Any
            // other type gets the vak text and the remote image built from sku.
            when (baseViewModel.fields.deviceType) {
                "nab" -> {
                    binding.textView.text = getString(R.string.device_warranty_text)
                    Glide.with(requireContext()).load(R.drawable.ic_device_naboo).into(binding.ivSku)
                }
                "hyd" -> {
                    binding.textView.text = getString(R.string.device_warranty_text)
                    Glide.with(requireContext()).load(R.drawable.ic_device_hydra).into(binding.ivSku)
                }
                else -> {
                    binding.textView.text = getString(R.string.device_warranty_text_vak)
                    loadWarrantyImage(sku)
                }
            }
        } else {
            loadWarrantyImage(sku)
        }

        binding.tvDescription.text = skuDescription
        binding.tvSerialNumber.text =
            getString(R.string.device_warranty_serial_number_label, serialNumber)
        binding.tvSku.text = getString(R.string.device_warranty_sku_label, sku)

        val inputName = binding.inputName
        // Every edit is mirrored into viewModel.name. The focus listener writes the same value
        // again when the field loses focus.
        inputName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.name = AppUtils.toString(s)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        inputName.setOnFocusChangeListener { _, hasFocus ->
            binding.inputLayoutName.isHelperTextEnabled = false
            if (!hasFocus) {
                viewModel.name = AppUtils.toString(inputName.text)
            }
        }

        val inputEmail = binding.inputEmail
        inputEmail.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.email = AppUtils.toString(s)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        inputEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.email = AppUtils.toString(inputEmail.text)
            }
        }

        val inputPurchaseDate = binding.inputPurchaseDate
        // TYPE_NULL keeps the soft keyboard closed, so the date can only be set by the picker or
        // in code.
        inputPurchaseDate.inputType = InputType.TYPE_NULL
        inputPurchaseDate.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.purchaseDate = AppUtils.toString(s)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // When isDateBeforeDeviceLaunchDate() is false, the user gets the dialog that points to
        // system date settings instead of the picker. When the picker is dismissed, focus moves on
        // to the zip code.
        inputPurchaseDate.setOnClickListener { v ->
            if (!viewModel.isDateBeforeDeviceLaunchDate()) {
                showInvalidDeviceDateDialog()
            } else {
                showDatePickerDialog { v?.clearFocus(); binding.inputZipCode.requestFocus() }
            }
        }

        inputPurchaseDate.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.purchaseDate = AppUtils.toString(inputPurchaseDate.text)
            }
            // In touch mode the first tap on a focusable field only gives it focus. Turning that
            // focus gain into a click lets a single tap open the picker.
            if (hasFocus && v.isInTouchMode) {
                v.performClick()
            }
        }


        val inputZipCode = binding.inputZipCode
        // For US locales the field takes digits only, up to five characters. Elsewhere input is
        // forced to upper case. Using += appends AllCaps to the existing filters instead of
        // replacing them.
        if (inputZipCode.context.countryCode == "US") {
            binding.inputZipCode.inputType = InputType.TYPE_CLASS_NUMBER
            binding.inputZipCode.maxLength = 5
        } else {
            binding.inputZipCode.filters += InputFilter.AllCaps()
        }

        inputZipCode.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The country code is sent with every change, and again on blur, so setZipCode
                // always receives the same pair of values.
                viewModel.setZipCode(AppUtils.toString(editable), inputZipCode.context!!.countryCode)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        inputZipCode.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.setZipCode(AppUtils.toString(inputZipCode.text), inputZipCode.context!!.countryCode)
            }
        }

        val inputBirthYear = binding.inputBirthYear
        inputBirthYear.inputType = InputType.TYPE_NULL
        inputBirthYear.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.birthYear = AppUtils.toString(s)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Same pattern as the purchase date: touch focus becomes a click, and blur writes the
        // current text into the view model.
        inputBirthYear.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.birthYear = AppUtils.toString(inputBirthYear.text)
            }
            if (hasFocus && v.isInTouchMode) {
                v.performClick()
            }
        }

        inputBirthYear.setOnClickListener {
            // Opens the year picker. The chosen year comes back through the getNavigationResult
            // callback registered below.
            val action =
                FloDeviceWarrantyFragmentDirections.actionDeviceWarrantyFragmentToYearPickerDialogFragment()
            findNavController().safeNavigate(action)
        }

        binding.fabNext.setOnClickListener {
            // Values are read straight from the views and trimmed here, not taken from the view
            // model copies.
            val name = AppUtils.toString(binding.inputName.text).trim()
            val email = AppUtils.toString(binding.inputEmail.text).trim()
            val zipCode = AppUtils.toString(binding.inputZipCode.text).trim()
            val purchaseDate = AppUtils.toString(binding.inputPurchaseDate.text).trim()
            val birthYear = AppUtils.toString(binding.inputBirthYear.text).trim()

            // Save the full name, email and other info to the ViewModel
            baseViewModel.setWarrantyFields(name, email, zipCode, purchaseDate, birthYear)
            // Track device registration
            if (baseViewModel.fields.isDeviceTypeInitialized()) {
                // The event is sent only when deviceType is set, but navigation to confirmation
                // happens either way. A null serial number is sent as an empty string. Birth year
                // is parsed from the field's untrimmed text.
                TrackingManager.productRegistered(
                    requireContext(),
                    deviceType = baseViewModel.fields.deviceType,
                    serialNumber = baseViewModel.fields.serialNumber ?: "",
                    name = name,
                    email = email,
                    purchaseDate = purchaseDate,
                    zipCode = zipCode,
                    birthYear = binding.inputBirthYear.text?.toString()?.toInt() ?: 0,
                    sku = baseViewModel.fields.sku
                )
            } else {
                Timber.e("DeviceType not initialized ")
            }
            findNavController().navigate(R.id.action_deviceWarrantyFragment_to_deviceWarrantyConfirmationFragment)
        }

        // Writing the returned year fires the birth-year watcher. Moving focus to the next button
        // then triggers the field's blur write.
        getNavigationResult<String>(R.id.deviceWarrantyFragment, "year") {
            binding.inputBirthYear.setText(it)
            binding.inputBirthYear.clearFocus()
            binding.fabNext.requestFocus()
        }

        // Prefills email and a full name from the user response. Missing parts are dropped and the
        // result is trimmed: a first name with a null last name gives "First " and then "First".
        baseViewModel.userResponse.observe(viewLifecycleOwner, Observer { user ->
            user?.let {
                binding.inputEmail.setText(it.email)
                binding.inputName.setText(
                    (
                            (it.firstName?.let { firstName -> "$firstName " } ?: "") + (it.lastName
                                ?.let { lastName -> "$lastName" } ?: "")
                            ).trim()
                )
            }
        })

        // The purchase date defaults to today in the resource date format. setText fires the
        // watcher, so viewModel.purchaseDate starts with this value.
        val sdf = SimpleDateFormat(requireContext().getString(R.string.month_date_year_format), Locale.getDefault())
        binding.inputPurchaseDate.setText(sdf.format(Date()))



        // Each emission recomputes all five errors. The purchase-date error also shows when the
        // launch-date check fails, even with no purchaseDateError. The next button is enabled only
        // when both isPage2Valid() and that check pass.
        viewModel.formState.observe(viewLifecycleOwner, Observer { form ->
            val isDateBeforeDeviceLaunch = viewModel.isDateBeforeDeviceLaunchDate()

            binding.inputLayoutName.error =
                if (form.fullNameError != null) getString(R.string.please_enter_a_name) else null
            binding.inputLayoutEmail.error =
                if (form.emailAddressError != null) getString(R.string.please_enter_a_valid_email) else null
            binding.inputLayoutPurchaseDate.error =
                if (form.purchaseDateError != null || !isDateBeforeDeviceLaunch) getString(R.string.please_enter_valid_purchase_date) else null
            binding.inputLayoutZipCode.error =
                if (form.zipCodeError != null) getString(R.string.please_enter_a_valid_zip_code) else null
            binding.inputLayoutBirthYear.error =
                if (form.birthYearError != null) getString(R.string.enter_a_valid_birth_year) else null

            if (form.isPage2Valid() && isDateBeforeDeviceLaunch) setValidView() else setInvalidView()
        })


        // A second prefill source: username goes into email and the name uses the first_last_name
        // format. Whichever observer emits last decides what the fields show.
        baseViewModel.getUser().observe(viewLifecycleOwner, Observer { response ->
            response.data?.let {
                binding.inputEmail.setText(it.username)
                binding.inputName.setText(getString(R.string.first_last_name, it.firstName, it.lastName))
            }
        })
    }

    /**
     * The primary action opens the system date settings screen. The secondary one only closes the
     * dialog.
     */
    private fun showInvalidDeviceDateDialog() {
        val dialog = MoenDialogModal.Builder(TYPE.DEFAULT)
                .title(getString(R.string.invalid_date))
                .message(getString(R.string.device_date_time_incorrect))
                .primary(getString(R.string.go_to_settings)) {
                    val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                    context?.startActivity(intent)
                }
                .secondary(getString(R.string.cancel))
                .build()
        dialog.show(requireActivity().supportFragmentManager, "invalid-device-date")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from settings or other screens. The location
        // request repeats while the zip code is empty or formState holds a non-empty zipCodeError.
        if (binding.inputZipCode.text.isNullOrEmpty() || !viewModel.formState.value?.zipCodeError.isNullOrEmpty()) {
            locationInfoLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * The URL comes from a string resource with the lowercased SKU. The faucet drawable is shown
     * when the model is null (fallback) or when loading fails (error).
     */
    private fun loadWarrantyImage(sku: String) {
        Glide.with(requireContext())
                .load(getString(R.string.device_warranty_sku_image_url, sku.lowercase()))
                .fallback(R.drawable.ic_device_faucet)
                .error(R.drawable.ic_device_faucet)
                .into(binding.ivSku)
    }

    companion object {
        /**
         * Request code passed to ActivityCompat.requestPermissions in isLocationPermissionGranted.
         */
        private const val REQUEST_ACCESS_LOCATION: Int = 1234
    }

    /**
     * Registered during field initialization, so it exists before the fragment is created, as
     * registerForActivityResult requires. After a grant, the passive provider's last known
     * location is geocoded. Its postal code is written through the view lifecycle scope, so
     * nothing is written when no view lifecycle exists. A null location or address leaves the
     * field unchanged.
     */
    private val locationInfoLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted && isLocationPermissionGranted()) {
            try {
                val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val loc = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                val gc = Geocoder(requireContext(), Locale.getDefault())
                if (loc != null)
                    gc.getAddress(loc.latitude, loc.longitude) { addressObject ->
                        addressObject?.let {
                            it.postalCode?.let { zipCode ->
                                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                                    binding.inputZipCode.setText(zipCode)
                                }
                            }
                        }
                    }
            } catch (e: SecurityException) {
                // getLastKnownLocation can throw SecurityException if permission is missing at
                // call time. It is logged here instead of crashing.
                Timber.e("requestPermissionLauncher():: ${e.printStackTrace()}")
            }
        } else {
            Timber.d("requestPermissionLauncher():: PERMISSION NOT GRANTED.")
        }
    }

    /**
     * Returns true if either coarse or fine location is held. Only when both are denied does it
     * request both and return false.
     */
    private fun isLocationPermissionGranted():Boolean {
        if (
            ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            //request permission from user
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_ACCESS_LOCATION)
            return false
        }
        return true
    }

    /**
     * Opens a date picker limited to the range from a fixed earliest date up to today. The
     * validator also greys out later days. The initial selection is now, and onDismiss runs
     * however the picker closes.
     */
    private fun showDatePickerDialog(onDismiss: (DialogInterface) -> Unit = {}) {
        val calendar = Calendar.getInstance()

        // Earliest selectable purchase date, in UTC.
        var calendarInRangedUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Built in UTC because MaterialDatePicker bounds and selections are UTC milliseconds.
        // set() changes only the date, so the current time of day is kept.
        calendarInRangedUTC.set(2019, Calendar.OCTOBER, 1)
        val startDateInMillis = calendarInRangedUTC.timeInMillis

        val builder = MaterialDatePicker.Builder.datePicker()

        // The themed overlay is applied only in dark mode. Otherwise the default picker theme is
        // used.
        if (binding.root.isDarkMode()) {
            builder.setTheme(R.style.ThemeOverlay_App_DatePicker)
        }

        builder.setTitleText(R.string.purchase_date_date_picker_title)
        builder.setSelection(calendar.timeInMillis)
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

        val constraints = CalendarConstraints.Builder()
            .setStart(startDateInMillis)
            .setEnd(MaterialDatePicker.todayInUtcMilliseconds())
            .setValidator(DateValidatorImpl(MaterialDatePicker.todayInUtcMilliseconds()))
            .build()

        builder.setCalendarConstraints(constraints)

        val picker = builder.build()

        // Allow a custom callback on dismiss.
        picker.addOnDismissListener { dialogInterface -> onDismiss(dialogInterface) }

        picker.addOnPositiveButtonClickListener { selection ->
                calendar.timeInMillis = selection - calendar.timeZone.rawOffset
                binding.inputPurchaseDate.setText(
                        SimpleDateFormat(getString(R.string.month_date_year_format), Locale.getDefault()).format(calendar.time)
                )
            }

        // picker.toString() serves as the fragment tag for this picker instance.
        picker.show(parentFragmentManager, picker.toString())
    }

    private fun setValidView() {
        // Enables the next button. The formState observer calls this when the form and the
        // launch-date check both pass.
        binding.fabNext.isEnabled = true
    }

    private fun setInvalidView() {
        binding.fabNext.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    @Parcelize
    data class DateValidatorImpl(val todayInUtcMilliseconds: Long) : CalendarConstraints.DateValidator {
        override fun isValid(date: Long): Boolean = date <= todayInUtcMilliseconds
    }
}
