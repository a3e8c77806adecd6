/*
 * Collects the install address for a valve or puck and saves it through the navigation graph's
 * FloProvisioningViewModel. The address comes either from the phone's newest last-known location,
 * run through Geocoder and then FloAddressUiUpdater, or from the form, which
 * DeviceWarrantyViewModel validates to enable continue. saveLocation builds a
 * FloLocationPartialUpdateRequest and either creates or updates the service location. The
 * updateFLOLocation status then drives the progress view, the error on the zip field and the move
 * forward in onSaved. The address fields are shared state: readForm and the zip-only watcher write
 * them, FloAddressUiUpdater is handed this fragment, and saveLocation reads them.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.databinding.FragmentFloLocationBinding
import com.brasaren.smartwater.ui.provisioning.register.DeviceWarrantyViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * Confirms where the valve or puck is installed: the home's address from the phone's location or
 * typed in (only the postal code unless the location must be specific or this is opened from
 * settings). The address is saved on the valve service's location, linked to the app's location,
 * and set-up goes on to the installation instructions.
 */
@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloExtraLocationInfoFragment : Hilt_FloExtraLocationInfoFragment() {

    internal val args: FloExtraLocationInfoFragmentArgs by navArgs()
    internal val viewModel: DeviceWarrantyViewModel by viewModels()
    /**
     * Scoped to the provisioning graph, so the location state is shared with the other set-up
     * screens rather than tied to this fragment.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) {
        defaultViewModelProviderFactory
    }

    private var _binding: FragmentFloLocationBinding? = null
    internal val binding get() = _binding!!

    internal var addressLine: Address? = null
    internal var country = ""
    internal var zipCode = ""
    internal var streetAddress = ""
    internal var state = ""
    internal var city = ""

    /**
     * Example: isSpecificLocation false and isFromSettings false gives false. Only the zip-only
     * field is then shown, and street, city and state are left out of the request.
     */
    private val fullAddress get() = args.isSpecificLocation || args.isFromSettings

    /**
     * Declared as a field because result launchers must be registered before the fragment is
     * started. A denied permission shows the warning card instead of reading a location.
     */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) getCurrentLocation() else binding.locationWarningCard.isVisible = true
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFloLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutStepper.pbSegment.setSegments(getSegments())
        // This screen's fixed position in the set-up stepper.
        binding.layoutStepper.pbSegment.progress = 20
        binding.flStepperContainer.isVisible = !args.isFromSettings
        binding.manualEntryLayout.isVisible = fullAddress
        binding.llZipCodeOnly.isVisible = !fullAddress
        binding.locationWarningCard.isVisible = false

        binding.btnGetPreciseLocation.setOnClickListener { onGetLocation() }
        binding.tvGetPrecise.setOnClickListener { onGetLocation() }
        // Reveals the full form in zip-only mode, but fullAddress depends only on the arguments.
        // saveLocation therefore still sends null street, city and state.
        binding.tvEnterManually.setOnClickListener { binding.manualEntryLayout.isVisible = true }

        listOf(binding.inputStreetAddress, binding.inputCity, binding.inputState, binding.inputZipCode)
            .forEach { it.doAfterTextChanged { readForm() } }
        // In zip-only mode, zipCode is written directly and only the postal code is validated.
        binding.inputZipCodeOnly.doAfterTextChanged {
            zipCode = it?.toString()?.trim().orEmpty()
            viewModel.isValidZipCode(zipCode)
        }
        viewModel.isEnableContinue.observe(viewLifecycleOwner) { binding.layoutStepper.btnNext.isEnabled = it }
        // Continue starts disabled and is enabled only when the validation LiveData emits true.
        binding.layoutStepper.btnNext.isEnabled = false
        binding.layoutStepper.btnNext.setOnClickListener { saveLocation() }
        binding.layoutStepper.btnBack.setOnClickListener { findNavController().popBackStack() }

        floProvViewModel.updateFLOLocation.observe(viewLifecycleOwner) { status ->
            binding.flProgress.isVisible = status == FloProvisioningViewModel.LocationStatus.LOADING
            when (status) {
                FloProvisioningViewModel.LocationStatus.SUCCESS -> onSaved()
                FloProvisioningViewModel.LocationStatus.ERROR ->
                    binding.inputLayoutZipCode.error = getString(R.string.hydra_location_updating_error)
                else -> Unit
            }
        }
    }

    private fun readForm() {
        streetAddress = binding.inputStreetAddress.text?.toString()?.trim().orEmpty()
        city = binding.inputCity.text?.toString()?.trim().orEmpty()
        state = binding.inputState.text?.toString()?.trim().orEmpty()
        zipCode = binding.inputZipCode.text?.toString()?.trim().orEmpty()
        // a typed address is in the country the form shows: United States unless Canada is chosen
        country = if (binding.inputCountry.text.toString() == "Canada") "CA" else "US"
        viewModel.isValid(streetAddress, city, state, zipCode, country)
    }

    private fun onGetLocation() {
        // Fine location is requested only when it is not already granted; either way, the location
        // itself is read in getCurrentLocation.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) getCurrentLocation()
        else locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Takes the newest cached fix from all enabled providers, skipping any provider whose read
        // throws; no fresh location is requested. If no provider has a fix, the warning card is
        // shown.
        val location = manager.getProviders(true)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
        if (location == null) {
            binding.locationWarningCard.isVisible = true
            return
        }
        @Suppress("DEPRECATION")
        val address = runCatching {
            // Only the first match is requested. A geocoder failure or no match gives a null
            // address, which is still passed to FloAddressUiUpdater.
            Geocoder(requireContext(), Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        }.getOrNull()
        FloAddressUiUpdater(address, this).invoke()
    }

    private fun saveLocation() {
        // In full-address mode the form is read again so the request uses the text as it stands at
        // save time.
        if (fullAddress) readForm()
        // In the request, street, city and state are null unless fullAddress is set, and the
        // phone's default time-zone id is always sent. Example: in zip-only mode with country
        // never set, country is "", so the geocoded address's country code is used, or "US" when
        // there is none.
        val request = FloLocationPartialUpdateRequest(
            address = streetAddress.takeIf { fullAddress },
            city = city.takeIf { fullAddress },
            state = state.takeIf { fullAddress },
            country = country.ifEmpty { addressLine?.countryCode ?: "US" },
            postalCode = zipCode,
            timezone = TimeZone.getDefault().id
        )
        // If a service location id already exists, the address is updated; otherwise a new
        // location is created.
        if (floProvViewModel.currentFloLocation?.id != null) {
            floProvViewModel.updateFloLocation(request)
        } else {
            floProvViewModel.createLocation(request)
        }
    }

    /** The address was stored: back to settings, or on to the installation instructions. */
    private fun onSaved() {
        // The status is reset before navigating because the status observer receives the current
        // value again whenever the view is recreated, and a leftover SUCCESS would call onSaved a
        // second time.
        floProvViewModel.resetFloLocationStatus()
        if (args.isFromSettings) {
            findNavController().popBackStack()
        } else {
            findNavController().navigate(R.id.action_floExtraLocationInfoFragment_to_floInstructionsFragment)
        }
    }

    /** Results of the app-location update; an error is shown on the form. */
    internal fun handleUpdateLocationResponse(result: NetworkResult<*>) {
        // Success takes the same path as a saved service location. Error logs the message, hides
        // the progress view and shows the location update error under the zip field; Loading shows
        // the progress view.
        when (result) {
            is NetworkResult.Success -> onSaved()
            is NetworkResult.Error -> {
                Timber.e("Location update: ${result.errorMessage}")
                binding.flProgress.isVisible = false
                binding.inputLayoutZipCode.error = getString(R.string.hydra_location_updating_error)
            }
            is NetworkResult.Loading -> binding.flProgress.isVisible = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
