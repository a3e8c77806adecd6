/*
 * Shows the warranty-registration step of the Flo provisioning flow and collects name, email,
 * purchase date, zip code and birth year. Each input writes its text into DeviceWarrantyViewModel
 * through a text watcher and again when it loses focus. Email and name are pre-filled from the
 * user observers, the zip code from the current location, and the purchase date with today.
 * Purchase date and birth year take no typing: they open a date picker and a year-picker dialog.
 * Whenever formState reports page 2 valid, the values are copied into the nav-graph-scoped
 * BaseProvisioningViewModel, and the Next button is enabled to go on to confirmation.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.AppUtils.hideKeyboard
import com.brasaren.smartwater.databinding.FragmentFloDeviceWarrantyBinding
import com.brasaren.smartwater.extensions.countryCode
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.maxLength
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.productRegistered
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import com.brasaren.smartwater.ui.provisioning.register.DeviceWarrantyViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloDeviceWarrantyFragment : Hilt_FloDeviceWarrantyFragment() {

    private var _binding: FragmentFloDeviceWarrantyBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so its form values and formState reset when the fragment is
     * destroyed.
     */
    private val viewModel: DeviceWarrantyViewModel by viewModels()

    /**
     * Scoped to the prov_flo_nav graph, so other fragments in that graph share this instance and
     * the warranty fields stored here.
     */
    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) { defaultViewModelProviderFactory }

    /**
     * Also graph-scoped; supplies the device kind from isSWS() and the secrets that give the
     * identifier shown and tracked.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloDeviceWarrantyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The SWS device gets the register title; any other device gets the default device name.
        val tvDesc = if (floProvViewModel.isSWS()) getString(
            R.string.prov_flo_register_device_title
        ) else getString(
            R.string.prov_puk_device_name_default
        )
        // SWS devices show the MAC address from swsSecrets, others the serial number from
        // swdSecrets; AppUtils.toString turns the possibly null value into text.
        val tvSN = if (floProvViewModel.isSWS()) getString(R.string.device_id,
            AppUtils.toString(floProvViewModel.swsSecrets?.macAddress)) else getString(R.string.device_serial_number,
            AppUtils.toString(floProvViewModel.swdSecrets?.serialNumber))

        baseViewModel.getUserInformation()

        // Here navigation runs through the stepper's btnNext, so the layout's own fab is hidden
        // and disabled.
        binding.layoutWarranty.fabNext.isVisible = false
        binding.layoutWarranty.fabNext.isEnabled = false
        binding.layoutWarranty.tvSku.isVisible = false
        binding.layoutWarranty.tvDescription.text = tvDesc
        binding.layoutWarranty.tvSerialNumber.text = tvSN
        binding.layoutStepper.pbSegment.setSegments(getSegments())
        binding.layoutStepper.pbSegment.setProgress(1)

        if(floProvViewModel.isSWS()){
            binding.layoutWarranty.textView.text = getString(R.string.prov_flo_register_warranty_desc)
            binding.layoutWarranty.ivSku.setImageResource(R.drawable.ic_device_flo_shutoff)
            // Left, top and right all take the current top padding and the bottom is zeroed; both
            // branches apply the same padding.
            binding.layoutWarranty.llWarrantyFormat.setPadding(
                binding.layoutWarranty.llWarrantyFormat.paddingTop,
                binding.layoutWarranty.llWarrantyFormat.paddingTop,
                binding.layoutWarranty.llWarrantyFormat.paddingTop,
                0)
        }else{
            binding.layoutWarranty.textView.text = getString(R.string.prov_puk_register_warranty_desc)
            binding.layoutWarranty.ivSku.setImageResource(R.drawable.ic_device_flo_detector)
            binding.layoutWarranty.llWarrantyFormat.setPadding(
                binding.layoutWarranty.llWarrantyFormat.paddingTop,
                binding.layoutWarranty.llWarrantyFormat.paddingTop,
                binding.layoutWarranty.llWarrantyFormat.paddingTop,
                0)
        }

        binding.layoutWarranty.inputName.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.name = AppUtils.toString(s)
                }
            })

            // Focus changes also clear the helper text under the name field.
            setOnFocusChangeListener { _, focused ->
                binding.layoutWarranty.inputLayoutName.isHelperTextEnabled = false
                if (!focused) {
                    // Stores the value again on blur, even if the watcher already stored it.
                    viewModel.name = AppUtils.toString(text)
                }
            }
        }

        binding.layoutWarranty.inputEmail.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.email = AppUtils.toString(s)
                }
            })

            setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    viewModel.email = AppUtils.toString(text)
                }
            }
        }

        binding.layoutWarranty.inputPurchaseDate.apply {
            // TYPE_NULL keeps the soft keyboard from opening, so the date can only come from the
            // picker or from code.
            inputType = InputType.TYPE_NULL
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.purchaseDate = AppUtils.toString(s)
                }

            })

            // Tapping the field opens the picker; on dismiss, focus moves to the zip code field.
            setOnClickListener { v ->

                showDatePickerDialog {
                    // clearFocus from this TextInput to allow user to focus back on it for date picking
                    v.clearFocus()
                    binding.layoutWarranty.inputZipCode.requestFocus()
                }
            }

            setOnFocusChangeListener { v, focused ->
                if (!focused) {
                    viewModel.purchaseDate = AppUtils.toString(text)
                }

                // In touch mode the first tap only gives focus and does not fire a click, so the
                // click is forwarded to open the picker on that same tap.
                if (focused && v.isInTouchMode) {
                    v.performClick()
                }
            }
        }

        binding.layoutWarranty.inputZipCode.apply {
            // For US the zip code is numeric and capped at 5 characters; for every other country
            // the existing filters are kept and AllCaps is appended, so letters come out in upper
            // case.
            if (context.countryCode == "US") {
                inputType = InputType.TYPE_CLASS_NUMBER
                maxLength = 5
            } else {
                val currentFilters: Array<InputFilter> = filters
                filters = currentFilters + InputFilter.AllCaps()
            }

            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The country code goes with the text so the view model can validate the zip
                    // code for that country.
                    viewModel.setZipCode(
                        AppUtils.toString(s),
                        context.countryCode
                    )
                }

            })

            setOnFocusChangeListener { _, focused ->
                if (!focused) {
                    viewModel.setZipCode(
                        AppUtils.toString(text),
                        context.countryCode
                    )
                }
            }
        }


        binding.layoutWarranty.inputBirthYear.apply {
            // No keyboard here either; the year comes only from the year-picker dialog.
            inputType =
                InputType.TYPE_NULL
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.birthYear = AppUtils.toString(s)
                }

            })


            setOnFocusChangeListener { v, focused ->
                if (!focused) {
                    viewModel.birthYear = AppUtils.toString(text)
                }
                // Same forwarding as the purchase date: the tap that gives focus opens the dialog.
                if (focused && v.isInTouchMode) {
                    v.performClick()
                }
            }


            setOnClickListener {
                val action =
                    FloDeviceWarrantyFragmentDirections.actionDeviceWarrantyFragmentToYearPickerDialogFragment()
                findNavController().safeNavigate(action)
            }
        }

        //get the result from YearPickerDialogFragment
        getNavigationResult<String>(R.id.floDeviceWarrantyFragment, "year") { selectedYear ->
            binding.layoutWarranty.inputBirthYear.setText(selectedYear)
            // Clearing focus runs the blur branch above, storing the year again, and lets the next
            // tap give focus and reopen the dialog.
            binding.layoutWarranty.inputBirthYear.clearFocus()
        }

        // This observer and the getUser() observer below both write email and name; whichever
        // emits later sets the fields.
        baseViewModel.userResponse.observe(viewLifecycleOwner) { userResponse ->
            userResponse?.let { user ->
                binding.layoutWarranty.inputEmail.setText(user.email)
                // Builds "first last" from whichever parts are present, e.g. a null firstName with
                // lastName "X" gives " X", trimmed to "X".
                var name = ""
                if (user.firstName != null) {
                    name += user.firstName
                }
                if (user.lastName != null) {
                    name += " ${user.lastName}"
                }
                name = name.trim()
                binding.layoutWarranty.inputName.setText(name)
            }
        }

        floProvViewModel.moenLocations.observe(viewLifecycleOwner) {
            // The observed list itself is not used; the current location is read from the view
            // model when the list changes.
            val moenLocation = floProvViewModel.currentMOENLocation
            // set the zipcode if it can be found
            if (moenLocation != null) {
                binding.layoutWarranty.inputZipCode.setText(moenLocation.zipCode)
            }
        }
        // Called after the observer is registered, so the loaded locations reach it.
        floProvViewModel.callLocations()

        val dateFormat = SimpleDateFormat(
            requireContext().getString(
                R.string.month_date_year_format
            ), Locale.getDefault()
        )
        // Presets the purchase date to today in the resource date pattern; the watcher stores it
        // in the view model as well.
        binding.layoutWarranty.inputPurchaseDate.setText(dateFormat.format(Date()))

        viewModel.formState.observe(viewLifecycleOwner) { state ->
            binding.layoutWarranty.inputLayoutName.error =
                if (state.fullNameError == null) null else getString(R.string.please_enter_a_name)
            binding.layoutWarranty.inputLayoutEmail.error =
                if (state.emailAddressError == null) null else getString(R.string.please_enter_a_valid_email)
            binding.layoutWarranty.inputLayoutPurchaseDate.error =
                if (state.purchaseDateError == null) null else getString(R.string.please_enter_valid_purchase_date)
            binding.layoutWarranty.inputLayoutZipCode.error =
                if (state.zipCodeError == null) null else getString(R.string.please_enter_a_valid_zip_code)
            binding.layoutWarranty.inputLayoutBirthYear.error =
                if (state.birthYearError == null) null else getString(R.string.enter_a_valid_birth_year)

            // Any valid state stores the inputs and enables Next, so this runs again on every
            // valid emission.
            if (state.isPage2Valid())
                setValidView()
            else
                setInvalidView()
        }

        baseViewModel.getUser().observe(viewLifecycleOwner) { res ->
            val user: User? = res.data

            if (user != null) {
                // Here the email is taken from username, while the observer above uses email.
                binding.layoutWarranty.inputEmail.setText(user.username)

                // The name is set only when at least one part is present, so an empty profile
                // never clears a typed name.
                if (!(user.firstName.isNullOrEmpty() && user.lastName.isNullOrEmpty())) {
                    binding.layoutWarranty.inputName.setText(
                        getString(
                            R.string.first_last_name,
                            user.firstName ?: "",
                            user.lastName ?: ""
                        )
                    )
                }
            }
        }

        binding.layoutStepper.btnNext.setOnClickListener {
            val action = FloDeviceWarrantyFragmentDirections.actionFloDeviceWarrantyFragmentToFloDeviceWarrantyConfirmationFragment()
            findNavController().navigate(action)

        }

        val btnBack = binding.layoutStepper.btnBack
        btnBack.isVisible = false

        binding.layoutWarranty.llWarrantyFormat.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                v.hideKeyboard()
        }

    }

    override fun onResume() {
        super.onResume()
        // Restores the Next button state on return, e.g. from the year dialog; a null formState
        // counts as invalid.
        if (viewModel.formState.value?.isPage2Valid() == true)
            setValidView()
        else
            setInvalidView()
    }

    /**
     * Opens a Material date picker limited to dates from a fixed earliest day up to today; on
     * confirm it writes the chosen date into the purchase-date field, and onDismiss runs on every
     * dismissal.
     */
    private fun showDatePickerDialog(onDismiss: (DialogInterface) -> Unit = {}) {

        val todayCalendarLocal: Calendar = Calendar.getInstance()
        // Calendar.set(year, month, day) replaces the date but keeps the current time of day, and
        // month is zero-based; the result is the earliest selectable instant.
        val todayCalendarUTC: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        todayCalendarUTC[2019, 9] = 1
        val dateMin = todayCalendarUTC.timeInMillis

        val datePicker = MaterialDatePicker.Builder.datePicker()
        if (binding.root.isDarkMode()) {
            datePicker.setTheme(R.style.ThemeOverlay_App_DatePicker)
        }
        datePicker.setTitleText(R.string.purchase_date_date_picker_title)
        // Opens on today's date.
        datePicker.setSelection(todayCalendarLocal.timeInMillis)
        datePicker.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

        val calendarConstraints = CalendarConstraints.Builder()
        calendarConstraints.setStart(dateMin)
        // The visible range ends at today in UTC.
        calendarConstraints.setEnd(MaterialDatePicker.todayInUtcMilliseconds())

        val dateValidator = object : CalendarConstraints.DateValidator {
            // Also disables days after today; the picker passes UTC-midnight millis, compared with
            // today's UTC midnight.
            override fun isValid(date: Long): Boolean {
                return (date <= MaterialDatePicker.todayInUtcMilliseconds())
            }

            override fun describeContents(): Int {
                return 0
            }

            // The Parcelable methods write nothing, so no validator state goes into the parcel.
            override fun writeToParcel(dest: Parcel, flags: Int) {}

        }
        calendarConstraints.setValidator(dateValidator)

        datePicker.setCalendarConstraints(calendarConstraints.build())

        val picker = datePicker.build()

        picker.addOnDismissListener {
            onDismiss.invoke(it)
        }
        picker.addOnPositiveButtonClickListener {
            // The picker returns UTC midnight for the chosen day; subtracting the zone's raw
            // offset gives local midnight of that day, e.g. at UTC-5 the raw offset is -18000000
            // ms, so the value moves forward 5 hours to 00:00 local.
            todayCalendarLocal.timeInMillis =
                it - todayCalendarLocal.timeZone.rawOffset
            binding.layoutWarranty.inputPurchaseDate.setText(
                SimpleDateFormat(getString(R.string.month_date_year_format), Locale.getDefault())
                    .format(todayCalendarLocal.time)
            )
        }

        // The picker's toString() serves as the fragment tag.
        picker.show(parentFragmentManager, picker.toString())

    }

    /**
     * Called on every valid formState emission and from onResume, so the store and tracking below
     * run each time.
     */
    private fun setValidView() {
        storeUserChanges()
        binding.layoutStepper.btnNext.isEnabled = true
    }

    private fun setInvalidView() {
        binding.layoutStepper.btnNext.isEnabled = false
    }

    private fun storeUserChanges() {
        val name = AppUtils.toString(binding.layoutWarranty.inputName.text).trim()
        val email = AppUtils.toString(binding.layoutWarranty.inputEmail.text).trim()
        val zipCode = AppUtils.toString(binding.layoutWarranty.inputZipCode.text).trim()
        val purchaseDate = AppUtils.toString(binding.layoutWarranty.inputPurchaseDate.text).trim()
        val birthYear = AppUtils.toString(binding.layoutWarranty.inputBirthYear.text).trim()

        // Values are stored and tracked only when all five trimmed inputs are non-empty.
        if(name.isNotEmpty()
            && email.isNotEmpty()
            && zipCode.isNotEmpty()
            && purchaseDate.isNotEmpty()
            && birthYear.isNotEmpty()) {

            baseViewModel.setWarrantyFields(
                fullName = name,
                email = email,
                zipCode = zipCode,
                purchaseDate = purchaseDate,
                birthYear = birthYear
            )
            // The tracked identifier and type follow the same isSWS() split as the text shown on
            // screen.
            val serialNumber: String
            val deviceType: String
            if(floProvViewModel.isSWS()) {
                serialNumber = AppUtils.toString(floProvViewModel.swsSecrets?.macAddress)
                deviceType = "sws"
            }else{
                serialNumber = AppUtils.toString(floProvViewModel.swdSecrets?.serialNumber)
                deviceType = "swd"
            }
            // Birth year is parsed to an Int, and 0 is sent when the field text is null; the final
            // argument is passed as null.
            TrackingManager.productRegistered(
                requireContext(),
                deviceType,
                serialNumber,
                name,
                email,
                purchaseDate,
                zipCode,
                binding.layoutWarranty.inputBirthYear.text?.toString()?.toInt() ?: 0,
                null
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }
}
