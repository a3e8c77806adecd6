/*
 * Lets the user set a location's street address, either from the device's position turned into an
 * address by the geocoder or from a manual form, and saves it. When the view is created, the
 * stored location is loaded into currentLocation and shown both on the precise-location card and
 * in the manual form. Taps on the precise-location button go through the permission launcher, then
 * lastLocation, geocodeLocation and updateUi, which fill addressLine and the lateinit address
 * fields. saveLocation reads the manual inputs when isManual is set, otherwise addressLine and
 * then currentLocation. It sends one update through locationInfoViewModel and a partial update
 * through floProvisioningViewModel, and navigates back once the first one succeeds.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.databinding.HydLocationSettingsFragmentBinding
import com.brasaren.smartwater.extensions.getAddress
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.isValidZipCode
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import com.brasaren.smartwater.ui.provisioning.flo.FloProvisioningViewModel
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import com.brasaren.smartwater.utils.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects this fragment through the Hilt_ExtraLocationInfoFragment base, which the annotation
 * pairs with Fragment as the real superclass.
 */
@AndroidEntryPoint(Fragment::class)
class ExtraLocationInfoFragment : Hilt_ExtraLocationInfoFragment() {

    private var _binding: HydLocationSettingsFragmentBinding? = null
    /**
     * Chooses the source saveLocation reads: true reads the manual form fields, false reads
     * addressLine or currentLocation. Only the "enter manually" and "get precise" taps change it.
     */
    private var isManual: Boolean = false
    /**
     * The last geocoded address. When set, saveLocation prefers it over currentLocation.
     */
    private var addressLine: Address? = null
    /**
     * The stored location from getLocationById. It fills the precise card and the manual form, and
     * its floLocationId keys the partial update.
     */
    private var currentLocation: Location? = null
    /**
     * These lateinit fields are assigned only in updateUi and saveLocation, and each path assigns
     * all five before saveLocation reads them.
     */
    private lateinit var country: String
    private lateinit var zipCode: String
    private lateinit var streetAddress: String
    private lateinit var city: String
    private lateinit var state: String

    /**
     * The three viewModels() delegates are scoped to this fragment. baseViewModel is shared across
     * the prov_navigation graph, so the step it posts is seen by the provisioning screens.
     */
    internal val viewModel: DeviceWarrantyViewModel by viewModels()
    private val locationInfoViewModel: LocationInfoViewModel by viewModels()
    private val floProvisioningViewModel: FloProvisioningViewModel by viewModels()
    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_navigation)

    private val args: ExtraLocationInfoFragmentArgs by navArgs()

    private var locationManager: LocationManager? = null

    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The location manager is fetched once here so the permission callback can check whether
        // the GPS provider is on.
        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = HydLocationSettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored location is selected first so that getCurrentLocation can load it.
        locationInfoViewModel.setSelectedLocation()
        getCurrentLocation()
        configureManualForm()

        // Opened from settings, the screen shows Save instead of Continue. The initial card
        // depends on whether the last save was manual.
        if (args.isFromSettings) {
            binding.btnContinue.visibility = View.GONE
            binding.btnSaveLocation.visibility = View.VISIBLE
            // The check runs in a coroutine on the view's lifecycle scope, so it is cancelled if
            // the view is destroyed before it finishes.
            viewLifecycleOwner.lifecycleScope.launch {
                if (locationInfoViewModel.isLocationEnteredManually() == true) {
                    binding.getLocationCard.visibility = View.GONE
                    binding.manualEntryLayout.visibility = View.VISIBLE
                    binding.tvEnterManually.visibility = View.GONE
                    configureManualFormLocationData()
                } else {
                    binding.manualEntryLayout.visibility = View.GONE
                    binding.tvEnterManually.visibility = View.VISIBLE
                    binding.getLocationCard.visibility = View.VISIBLE
                    configurePreciseLocationData()
                }
            }

        } else {
            binding.btnContinue.visibility = View.VISIBLE
            binding.btnSaveLocation.visibility = View.GONE
            binding.tvHeader.visibility = View.VISIBLE
            configurePreciseLocationData()
        }

        configureGetPreciseAction()
        configureGetPreciseTextAction()
        configureEnterManuallyAction()
        // This observer and the formState observer below both set the button states, so whichever
        // emits last decides.
        viewModel.isEnableContinue.observe(viewLifecycleOwner) {
            binding.btnContinue.isEnabled = it
            binding.btnSaveLocation.isEnabled = it
        }
        binding.btnContinue.setOnClickListener {
            saveLocation()
        }
        binding.btnSaveLocation.setOnClickListener {
            saveLocation()
        }

        viewModel.formState.observe(viewLifecycleOwner) {
            // Any non-null zipCodeError shows the same fixed message, whatever the error holds.
            binding.inputLayoutZipCode.error = if (it.zipCodeError != null) {
                getString(R.string.please_enter_a_valid_zip_code)
            } else null
            binding.btnContinue.isEnabled = it.isFullAddressValid()
            binding.btnSaveLocation.isEnabled = it.isFullAddressValid()
        }

        // The card routes to the app's details settings when permission is missing, or to the
        // system location settings when the location service is off. When neither applies, the tap
        // does nothing.
        binding.locationWarningCard.setOnClickListener {
            if (!isLocationPermissionGranted()) {
                val appInfo: Intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + requireActivity().packageName)
                )
                appInfo.addCategory(Intent.CATEGORY_DEFAULT)
                appInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(appInfo)
            } else if (locationInfoViewModel.isLocationServiceEnabled.value == false) {
                val failedIntent: Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                failedIntent.addCategory(Intent.CATEGORY_DEFAULT)
                failedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(failedIntent)
            }
        }
        locationInfoViewModel.isLocationServiceEnabled.observe(viewLifecycleOwner) {
            Timber.d("isLocationServiceEnabled:: $it")
            setUiEnable(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Passes true, so each start without permission also asks for it.
        onCheckPermission()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks without prompting, for example after returning from the settings screens
        // opened by the warning card.
        setUiEnable(isLocationPermissionGranted())
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is created. Only the fine-location permission is requested here.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted. Continue the action or workflow in your
                // app.
                if (isLocationPermissionGranted(true)) {
                    try {
                        // Needs the GPS provider to be on. Otherwise only a snackbar is shown, and
                        // nothing is geocoded or fetched.
                        if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                            getLocationData()
                            locationInfoViewModel.getLocationInfo()
                        } else {
                            showError(getString(R.string.enable_gps))
                        }
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                        Timber.e("requestPermissionLauncher():: ${Unit}")
                        setUiEnable(false)
                        showError(getString(com.brasaren.smartwater.R.string.enable_location))
                    }
                } else {
                    setUiEnable(false)
                }
            } else {
                setUiEnable(false)
            }
        }

    private fun onCheckPermission() {
        // Check if location permission is granted
        setUiEnable(isLocationPermissionGranted(true))
    }

    /**
     * Returns false only when both coarse and fine are denied, so holding either one counts as
     * granted. Requests made here go through ActivityCompat, so the result goes to the activity,
     * not to requestPermissionLauncher.
     */
    private fun isLocationPermissionGranted(requestPermission: Boolean = false): Boolean {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (requestPermission) {
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_ACCESS_LOCATION);
            }
            return false
        }
        return true
    }

    internal fun setUiEnable(enable: Boolean) {
        // Both the argument and the service flag must hold. A null flag counts as off, so
        // enable=true with an unset flag still shows the warning card and disables the precise
        // button.
        val enableValue = enable && locationInfoViewModel.isLocationServiceEnabled.value == true
        Timber.d("setUiEnable:: $enableValue")
        binding.locationWarningCard.visibility = if (enableValue) View.GONE else View.VISIBLE
        binding.btnGetPreciseLocation.isEnabled = enableValue
        // The continue and save buttons ignore enable and follow only isEnableContinue.
        binding.btnContinue.isEnabled = viewModel.isEnableContinue.value == true
        binding.btnSaveLocation.isEnabled = viewModel.isEnableContinue.value == true
    }

    private fun getCurrentLocation() {
        // Each emission replaces currentLocation and refreshes both the precise card and the
        // manual form.
        locationInfoViewModel.getLocationById().observe(viewLifecycleOwner) { location ->
            currentLocation = location
            configurePreciseLocationData()
            configureManualFormLocationData()
        }
    }

    private fun configurePreciseLocationData() {
        // The stored address is shown only when address, city, state and country are all present.
        // The zip code may be missing.
        if (currentLocation != null && currentLocation!!.address != null && currentLocation!!.city != null && currentLocation!!.state != null && currentLocation!!.country != null) {
            // For example, country "US" with address "12 Main St", city "Springfield", state "IL"
            // and no zip code gives "12 Main St \nSpringfield, IL  \nUnited States".
            val country = when (currentLocation!!.country) {
                USA, US, "unitedStates" -> UNITED_STATES
                else -> currentLocation!!.country
            }
            val addressInfo =
                ("${currentLocation!!.address}" + SPACE + "\n${currentLocation!!.city}" + ", ${currentLocation!!.state}" + " " +
                        "${currentLocation!!.zipCode ?: ""}" + " " + "\n$country")

            binding.tvCurrentLocation.text = addressInfo
            binding.btnGetPreciseLocation.text = getString(R.string.hyd_refresh_precise_location)
            // A missing zip code counts as valid (?: true), so a stored location without one still
            // enables the buttons.
            val isValidZipCode: Boolean = currentLocation!!.zipCode?.isValidZipCode(
                currentLocation!!.country ?: ""
            ) ?: true
            binding.btnContinue.isEnabled = isValidZipCode
            binding.btnSaveLocation.isEnabled = currentLocation!!.zipCode?.isValidZipCode(
                currentLocation!!.country ?: ""
            ) ?: true
        } else {
            binding.tvCurrentLocation.text = getString(R.string.hyd_no_current_location)
            binding.btnGetPreciseLocation.text = getString(R.string.hyd_get_precise_location)
            binding.btnContinue.isEnabled = false
            binding.btnSaveLocation.isEnabled = false
        }
    }

    private fun configureManualFormLocationData() {
        if (currentLocation != null) {
            binding.inputStreetAddress.setText(currentLocation!!.address)
            binding.inputCity.setText(currentLocation!!.city)
            binding.inputState.setText(currentLocation!!.state)
            binding.inputZipCode.setText(currentLocation!!.zipCode)
            val listItemText = binding.dropdownCountry.editText as? AutoCompleteTextView
            // Country "CA" maps to "Canada". Any other value, null included, maps to "United
            // States".
            binding.inputCountry.setText(if (currentLocation!!.country == CA) CANADA else UNITED_STATES)
            // Passing false sets the text without filtering the adapter, so the dropdown list does
            // not pop up.
            listItemText?.setText(if (currentLocation!!.country == CA) CANADA else UNITED_STATES, false)
        }

        // Validation reads the fields back from the views, so it also covers text the user typed
        // when there is no stored location.
        val address = "${binding.inputStreetAddress.text}"
        val city = "${binding.inputCity.text}"
        val state = "${binding.inputState.text}"
        val zipCode = "${binding.inputZipCode.text}"

        // The country passed is the stored code, or "" when nothing is stored, not the value in
        // the country field.
        viewModel.isValid(address, city, state, zipCode, currentLocation?.country ?: "")
        binding.btnContinue.isEnabled = viewModel.isEnableContinue.value == true
    }

    private fun configureGetPreciseAction() {
        binding.btnGetPreciseLocation.setOnClickListener {
            // The grant result lands in requestPermissionLauncher, which starts the location
            // lookup.
            requestPermissionLauncher.launch(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    private fun configureEnterManuallyAction() {
        binding.tvEnterManually.setOnClickListener {
            isManual = true
            binding.getLocationCard.visibility = View.GONE
            binding.manualEntryLayout.visibility = View.VISIBLE
            binding.tvEnterManually.visibility = View.GONE
            configureManualFormLocationData()
        }
    }

    private fun showError(msg: String) {
        view?.let {
            defaultSnackbar(msg, it)
        }
    }

    private fun getLocationData() {
        // Uses a location already held by the view model right away. Otherwise it waits for the
        // first emission and skips a null one.
        if (locationInfoViewModel.lastLocation.value != null) {
            // Geocode the location and update the UI
            geocodeLocation(locationInfoViewModel.lastLocation.value!!)
        } else {
            locationInfoViewModel.lastLocation.observeOnce(viewLifecycleOwner) { location ->
                if (location != null) {
                    geocodeLocation(location)
                }
            }
        }
    }

    private fun geocodeLocation(locationParam: android.location.Location) {
        // The geocoder uses the device's default locale, so address parts come back in that
        // locale.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())

        geocoder.getAddress(locationParam.latitude, locationParam.longitude) { addresses ->
            addresses?.let {
                // Runs on the view's lifecycle scope, which works on the main thread. If the view
                // has already been destroyed, viewLifecycleOwnerLiveData is null and the result is
                // dropped.
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                    updateUi(it)
                }
            }
        }
    }

    private fun configureGetPreciseTextAction() {
        binding.tvGetPrecise.setOnClickListener {
            isManual = false
            binding.manualEntryLayout.visibility = View.GONE
            binding.tvEnterManually.visibility = View.VISIBLE
            binding.getLocationCard.visibility = View.VISIBLE
            configurePreciseLocationData()
        }
    }

    private fun showDropdown(autoCompleteTextView: AutoCompleteTextView, adapter: ArrayAdapter<String>?) {
        // Filtering with null clears the current filter, so a field that already has text lists
        // every country. An empty field is left alone.
        if (!TextUtils.isEmpty(autoCompleteTextView.text.toString()) && adapter != null) {
            adapter.filter?.filter(null);
        }
    }

    private fun configureManualForm() {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_item,
            resources.getStringArray(R.array.hyd_location_country)
        )
        val countryDropdown = (binding.dropdownCountry.editText as AutoCompleteTextView)
        // The box background follows the theme: one color in dark mode, white otherwise.
        binding.dropdownCountry.setBoxBackgroundColorResource(if (binding.root.isDarkMode()) R.color.moenBlue else R.color.white)
        countryDropdown.setAdapter(adapter)

        // Tapping the field re-shows the full country list through showDropdown.
        binding.inputCountry.setOnClickListener {
            showDropdown(countryDropdown, adapter)
        }

        binding.inputCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Changing the country re-checks the current zip code against the new country.
            override fun afterTextChanged(s: Editable?) {
                setZipCode("${countryDropdown.text}", "${binding.inputZipCode.text}")
            }
        })

        binding.inputState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Flags an empty state field and passes its current text to the form state.
                showErrorIfEmpty(
                    inputLayoutState = binding.inputLayoutState,
                    error = getString(R.string.invalid_state),
                    inputText = StateSetter(this@ExtraLocationInfoFragment)
                )
            }
        })

        binding.inputCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same pattern as the state field, but for the city input and its error.
                showErrorIfEmpty(
                    inputLayoutState = binding.inputLayoutCity,
                    error = getString(R.string.invalid_city),
                    inputText = CitySetter(this@ExtraLocationInfoFragment)
                )
            }
        })

        binding.inputStreetAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same pattern again, for the street field.
                showErrorIfEmpty(
                    inputLayoutState = binding.inputLayoutAddress,
                    error = getString(R.string.invalid_street),
                    inputText = StreetSetter(this@ExtraLocationInfoFragment)
                )
            }
        })

        binding.inputZipCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Uses the new text from the watcher, together with the country currently in the
                // dropdown.
                setZipCode("${countryDropdown.text}", "$s")
            }
        })
    }

    /**
     * The callback defaults to a no-op, so a caller can ask only for the error display.
     */
    private fun showErrorIfEmpty(
        inputLayoutState: TextInputLayout,
        error: String,
        inputText: (String) -> Unit = {}
    ) {
        val textField = inputLayoutState.editText
        if (textField != null) {
            if (textField.text.toString().isNotEmpty()) {
                inputLayoutState.error = null
            } else {
                inputLayoutState.error = error
            }
            // Runs even for empty text, so the form state follows the field once the user types
            // or clears.
            inputText(textField.text.toString())
        }
    }

    private fun setZipCode(country: String, deviceZipCode: String) {
        // Only the first entry of the country array maps to "US". Any other text maps to "CA",
        // including an empty field.
        viewModel.setZipCode(deviceZipCode, if (country == resources.getStringArray(R.array.hyd_location_country)[0]) "US" else "CA")
    }

    private fun saveLocation() {
        // In manual mode, country text other than "Canada" is saved as "US".
        if (isManual) {
            country = if (binding.inputCountry.text.toString() == CANADA) CA else US
            zipCode = "${binding.inputZipCode.text}"
            streetAddress = "${binding.inputStreetAddress.text}"
            state = "${binding.inputState.text}"
            city = "${binding.inputCity.text}"
        } else {
            // With no geocoded result and no stored location, the method returns before showing
            // loading or sending any update.
            if (addressLine == null && currentLocation == null) {
                Timber.e("Both addressLine & currentLocation are not available");
                return
            }
            // Each field takes the geocoded value when there is one, otherwise the stored one. For
            // example, featureName "100" and thoroughfare "Oak Ave" give "100 Oak Ave", and if
            // both are null the street is a single space.
            country = if (addressLine != null) addressLine!!.countryCode ?: "" else currentLocation?.country ?: SPACE
            zipCode = if (addressLine != null) addressLine!!.postalCode ?: "" else currentLocation?.zipCode ?: ""
            streetAddress = if (addressLine != null) (addressLine!!.featureName ?: "") +
                    SPACE + (addressLine!!.thoroughfare ?: "") else currentLocation?.address ?: ""
            state = if (addressLine != null) addressLine!!.adminArea ?: "" else currentLocation?.state ?: ""
            city = if (addressLine != null) addressLine!!.locality ?: "" else currentLocation?.city ?: ""
        }

        // Loading state is shown before the request so the buttons cannot start a second save.
        showLoading()

        val freshWaterResponse = locationInfoViewModel.updateLocation(
            streetAddress = streetAddress,
            city = city,
            state = state,
            zipCode = zipCode,
            country = country
        )
        // Only this response is observed. Navigation and the manual flag wait for Success, while
        // Error leaves the user on the screen to retry.
        freshWaterResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is NetworkResult.Success -> {
                    Timber.d("Success - UpdateLocation")
                    // The manual flag is stored only after a successful save. A later settings
                    // visit reads it to choose which card to open.
                    locationInfoViewModel.setLocationEnteredManually(isManual)
                    hideLoading()
                    if (args.isFromSettings) {
                        findNavController().popBackStack()
                    } else {
                        // Posts step 1 to the graph-shared view model, then pops back to
                        // baseProvisioningFragment and keeps it on the stack.
                        baseViewModel.step.postValue(1)
                        findNavController().popBackStack(R.id.baseProvisioningFragment, false)
                    }
                }

                is NetworkResult.Loading -> {
                    Timber.d("Loading - UpdateLocation")
                }

                is NetworkResult.Error -> {
                    Timber.e("Error- UpdateLocation: ${response.errorMessage}")
                    defaultSnackbar(getString(R.string.hydra_location_updating_error),
                        binding.root
                    )
                    hideLoading()
                }
            }
        }

        // This partial update is sent right after the first request, without waiting for its
        // result, and its own result is not observed here.
        val floLocationId = currentLocation?.floLocationId ?: ""
        val floLocationPartialUpdateRequest = FloLocationPartialUpdateRequest(
            address = streetAddress,
            city = city,
            state = state,
            country = country,
            postalCode = zipCode
        )
        floProvisioningViewModel.updateFloLocation(
            floLocationId,
            floLocationPartialUpdateRequest
        )
    }

    private fun showLoading() {
        binding.btnContinue.isEnabled = false
        binding.btnSaveLocation.isEnabled = false
        // The button text is cleared so the progress indicator can stand in for it. Which
        // indicator shows depends on which button is visible.
        binding.btnContinue.text = null
        binding.btnSaveLocation.text = null

        if (args.isFromSettings) {
            binding.saveProgress.visibility = View.VISIBLE

        } else {
            binding.continueProgress.visibility = View.VISIBLE

        }
    }

    private fun hideLoading() {
        // Re-enables both buttons without re-checking the form.
        binding.btnContinue.isEnabled = true
        binding.btnSaveLocation.isEnabled = true
        binding.btnContinue.text = getString(R.string.action_continue)
        binding.btnSaveLocation.text = getString(R.string.location_save_location_action)
        if (args.isFromSettings) {
            binding.saveProgress.visibility = View.GONE
        } else {
            binding.continueProgress.visibility = View.GONE
        }
    }

    /**
     * Stores the geocoded address and its parts for saveLocation, fills the zip field, and shows a
     * two-line version of the first address line.
     */
    internal fun updateUi(address: Address) {
        binding.locationWarningCard.visibility = View.GONE
        binding.inputZipCode.setText(if (address.postalCode != null) address.postalCode else "")
        var addressInfo = address.getAddressLine(0)
        addressLine = address
        country = address.countryCode ?: ""
        zipCode = address.postalCode ?: ""
        streetAddress = (address.featureName ?: "") + SPACE + (address.thoroughfare ?: "")
        state = address.adminArea ?: ""
        // The city comes from locality; subAdminArea is the county.
        city = address.locality ?: ""

        // Splits at the first comma. For example, "100 Oak Ave, Town, ST 12345, USA" becomes "100
        // Oak Ave\nTown, ST 12345, USA", and the replace below turns that into "100 Oak Ave\nTown,
        // ST 12345, \nUnited States".
        val commaIndex = addressInfo.indexOf(",")
        // With no comma, the whole line is kept and only a trailing newline is added.
        var countryInfo = if (commaIndex >= 0) addressInfo.substring(commaIndex + 1, addressInfo.length) else ""
        var addressInfoData = if (commaIndex >= 0) addressInfo.substring(0, commaIndex) else addressInfo
        addressInfoData = addressInfoData + "\n" + countryInfo.trim { it <= ' ' }

        if (addressInfoData.contains(USA, true)) {
            addressInfoData = addressInfoData.replace(USA, "\n$UNITED_STATES")
        }

        binding.tvCurrentLocation.text = addressInfoData

        binding.btnGetPreciseLocation.text = getString(R.string.hyd_refresh_precise_location)
        binding.btnContinue.isEnabled = true
        binding.btnSaveLocation.isEnabled = true

        // Runs the form check with the geocoded parts, so the state from formState and
        // isEnableContinue can later override the buttons just enabled.
        viewModel.isValid(streetAddress, city, state, zipCode, country)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, so it does not outlive the view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * Request code for the permission request made through the activity in
         * isLocationPermissionGranted.
         */
        private const val REQUEST_ACCESS_LOCATION: Int = 1234
        /**
         * Used as the separator in street addresses and as the country fallback when
         * currentLocation has no country.
         */
        private const val SPACE: String = " "
        private const val US: String = "US"
        private const val CA: String = "CA"
        private const val USA: String = "USA"
        private const val UNITED_STATES: String = "United States"
        private const val CANADA: String = "Canada"
    }
}
