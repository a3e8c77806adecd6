/*
 * Adds a new location, or edits the one passed in the navigation arguments; a null args.location
 * selects the create flow. A remote config flag, read in onViewCreated, decides whether the zip
 * field is shown, validated and compared, and handleSaveLocation reads it again to decide whether
 * a zip is sent. Text watchers and focus listeners pass the nickname and zip to LocationViewModel,
 * and observers of its LiveData set field errors and enable the save button. Save and delete
 * collect NetworkResult flows in the view lifecycle scope. Success pops the back stack; an error
 * restores the controls.
 */
package com.brasaren.smartwater.ui.locations

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.utils.AppUtils.toString
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils
import com.brasaren.smartwater.databinding.FragmentLocationBinding
import com.brasaren.smartwater.extensions.firstLocale
import com.brasaren.smartwater.extensions.maxLength
import com.brasaren.smartwater.ui.locations.viewmodel.LocationViewModel
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment to add or edit [Location]
 */
@AndroidEntryPoint(Fragment::class)
class LocationFragment : Hilt_LocationFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentLocationBinding? = null
    private val binding: FragmentLocationBinding get() = _binding!!

    private val locationViewModel: LocationViewModel by viewModels()

    private val args: LocationFragmentArgs by navArgs()

    @Inject
    lateinit var firebaseRemoteConfigUtils: FirebaseRemoteConfigUtils

    /**
     * Lazily captures the values the screen was opened with; both are null in the create flow.
     * They let the save button detect unsaved changes and keep the location's own nickname from
     * counting as a duplicate.
     */
    private val currentZipCode by lazy { args.location?.zipCode }
    private val currentNickname by lazy { args.location?.nickname }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This value controls zip field visibility, zip validation and whether the zip is part of
        // the edit-flow change check below.
        val isRemoteConfigEnabled = firebaseRemoteConfigUtils.shouldDisplayZipForAddEditLocation()
        binding.inputLayoutZipCode.isVisible = isRemoteConfigEnabled
        if (isRemoteConfigEnabled) {
            // The zip watchers are attached before handleUiForEditLocation fills the field. That
            // means the prefilled zip also goes through setZipCode.
            validateZipCode()
        }
        // No nickname is passed here, so isEmpty and nicknameExists are both false and the error
        // is cleared. This is the only call that passes showZipCode; later calls leave it at
        // false.
        validateNickname(showZipCode = isRemoteConfigEnabled)
        locationViewModel.fetchLocations()
        handleRemoveLocationButton()
        handleUiForEditLocation()

        if (isRemoteConfigEnabled) {
            // A true emission shows the invalid-zip error and a false one clears it.
            locationViewModel.isZipCodeValid.observe(viewLifecycleOwner) {
                binding.inputLayoutZipCode.error =
                    if (it) getString(R.string.please_enter_a_valid_zip_code) else null
                binding.inputLayoutZipCode.isErrorEnabled = it
            }
        }

        locationViewModel.nickNameErrorMessage.observe(viewLifecycleOwner) {
            binding.inputLayoutNickname.error = it
            binding.inputLayoutNickname.isErrorEnabled = it != null
        }

        // In the edit flow, a valid form is not enough; something must differ from the original.
        // Example: original "Home" and zip "12345". Typing "Home " trims to "Home", so with the
        // zip unchanged the button stays disabled. The nickname is compared trimmed, while the zip
        // is compared as typed.
        locationViewModel.formState.observe(viewLifecycleOwner) { state ->
            if (isEditFlow()) {
                val isValid = if (isRemoteConfigEnabled) {
                    state.isPageValid && (currentZipCode != binding.inputZipCode.text.toString() || currentNickname != binding.inputNickname.text?.trim()
                        .toString())
                } else {
                    state.isPageValid && currentNickname != binding.inputNickname.text?.trim()
                        .toString()
                }
                binding.btnSaveLocation.isEnabled = isValid
            } else {
                binding.btnSaveLocation.isEnabled = state.isPageValid
            }
        }

        // A location with associated devices goes to the bottom sheet, with an empty id or zero
        // count as fallbacks. Otherwise it is deleted at once, with no confirmation.
        binding.btnRemoveLocation.setOnClickListener {
            if (isDeviceLocationAssociateWithAnyDevices()) {
                val action = LocationFragmentDirections.actionLocationFragmentToRemoveLocationBottomSheet(
                    args.location?.moenLocationId ?: "", args.location?.deviceCount ?: 0
                )
                findNavController().navigate(action)
            } else {
                invokeDeleteApi()
            }
        }

        changeSaveButtonText()
        binding.btnSaveLocation.setOnClickListener {
            handleSaveLocation()
        }

        binding.inputNickname.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // The trimmed text is checked here. On focus loss the trimmed text is checked
                    // as well.
                    validateNickname(nickname = editable?.trim().toString())
                }
            })
            // Losing focus rechecks the trimmed nickname, even if no text changed.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateNickname(nickname = this.text?.trim().toString())
                }
            }
        }
    }

    private fun changeSaveButtonText() {
        if (isEditFlow()) {
            binding.btnSaveLocation.text = getString(R.string.action_save_changes)
        }
    }

    /**
     * Clears any earlier error, such as one set by handleError, before submitting. The nickname is
     * sent untrimmed. The zip is null when the flag is off, so no zip is sent.
     */
    private fun handleSaveLocation() {
        binding.inputLayoutNickname.isErrorEnabled = false
        binding.inputLayoutNickname.error = null

        val nickname = binding.inputNickname.text.toString()
        val zipCode = if (firebaseRemoteConfigUtils.shouldDisplayZipForAddEditLocation()) {
            binding.inputZipCode.text.toString()
        } else {
            null
        }
        if (isEditFlow()) {
            invokeEditApi(nickname, zipCode)
        } else {
            invokeCreateApi(nickname, zipCode)
        }
    }

    private fun invokeCreateApi(nickname: String, zipCode: String? = null) {
        // The view lifecycle scope is cancelled when the view is destroyed, so this collector
        // stops before _binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // Sends the device's default time zone ID, for example "America/Chicago".
            val timeZoneId = TimeZone.getDefault().id
            locationViewModel.create(nickname, zipCode, timeZoneId).collect {
                // Runs for every emission, including Loading, so the UI is locked and the save
                // progress bar is shown before the result is handled.
                showIndicator()
                binding.btnSaveLocation.isEnabled = false
                binding.progressBarSaveLocation.isVisible = true
                when (it) {
                    is NetworkResult.Loading -> {}

                    is NetworkResult.Success -> {
                        findNavController().popBackStack()
                    }

                    is NetworkResult.Error -> {
                        handleError()
                    }
                }
            }
        }
    }

    /**
     * Treats a missing location or flag as having no devices, which leads to a direct delete.
     */
    private fun isDeviceLocationAssociateWithAnyDevices() =
        args.location?.isDeviceAssociated ?: false

    /**
     * Does nothing when there is no location or no moenLocationId. The indicator is shown before
     * the coroutine starts, so the button is disabled before any request is made.
     */
    private fun invokeDeleteApi() {
        args.location?.moenLocationId?.let { moenLocationId ->
            showDeleteIndicator()
            viewLifecycleOwner.lifecycleScope.launch {
                callDeleteMoenLocation(moenLocationId)
            }
        }
    }

    /**
     * Unlike the save paths, an error here restores only the delete controls and shows a snackbar;
     * it does not set a nickname error.
     */
    private suspend fun callDeleteMoenLocation(moenLocationId: String) {
        locationViewModel.deleteMoenLocation(moenLocationId).collect {
            when (it) {
                is NetworkResult.Loading -> {}
                is NetworkResult.Success -> {
                    findNavController().popBackStack()
                }

                is NetworkResult.Error -> {
                    defaultSnackbar(getString(R.string.error_something_went_wrong),
                        requireView(),
                        binding.btnRemoveLocation
                    )
                    binding.btnRemoveLocation.text = getString(R.string.location_remove_location_action)
                    binding.btnRemoveLocation.isEnabled = true
                    binding.inputLayoutNickname.isEnabled = true
                    binding.inputLayoutZipCode.isEnabled = true
                    binding.progressBarRemoveLocation.isVisible = false
                }
            }
        }
    }

    /**
     * Needs a moenLocationId, otherwise nothing happens. A non-empty floLocationId means the Flo
     * update runs first and the Moen update is chained on its success; otherwise only the Moen
     * update runs.
     */
    private fun invokeEditApi(nickname: String, zipCode: String? = null) {
        args.location?.moenLocationId?.let { moenLocationId ->
            viewLifecycleOwner.lifecycleScope.launch {
                val floLocationId = args.location?.floLocationId
                if (!floLocationId.isNullOrEmpty()) {
                    callUpdateFloLocation(
                        floLocationId = floLocationId,
                        moenLocationId = moenLocationId,
                        nickname = nickname,
                        zipCode = zipCode // Include zip code in API call
                    )
                } else {
                    callUpdateMoenLocation(
                        moenLocationId = moenLocationId,
                        nickname = nickname,
                        zipCode = zipCode
                    )
                }
            }
        }
    }

    private suspend fun callUpdateFloLocation(
        floLocationId: String,
        moenLocationId: String,
        nickname: String,
        zipCode: String? = null
    ) {
        // The Flo update carries no time zone; only the chained Moen update sends one.
        locationViewModel.updateFloLocation(nickname, zipCode, floLocationId).collect {
            showIndicator()
            binding.btnSaveLocation.isEnabled = false
            binding.progressBarSaveLocation.isVisible = true
            when (it) {
                is NetworkResult.Loading -> {}

                is NetworkResult.Success -> {
                    // Collecting the Moen flow inside this collector suspends it until that flow
                    // finishes. A Flo error stops the chain before Moen is updated.
                    callUpdateMoenLocation(moenLocationId, nickname, zipCode)
                }

                is NetworkResult.Error -> {
                    handleError()
                }
            }
        }
    }

    /**
     * Called directly when there is no floLocationId, or after a successful Flo update.
     */
    private suspend fun callUpdateMoenLocation(
        moenLocationId: String,
        nickname: String,
        zipCode: String? = null
    ) {
        val timeZoneId = TimeZone.getDefault().id
        locationViewModel.updateMoenLocation(nickname, zipCode, moenLocationId, timeZoneId)
            .collect {
                showIndicator()
                binding.btnSaveLocation.isEnabled = false
                binding.progressBarSaveLocation.isVisible = true
                when (it) {
                    is NetworkResult.Loading -> {}

                    is NetworkResult.Success -> {
                        findNavController().popBackStack()
                    }

                    is NetworkResult.Error -> {
                        handleError()
                    }
                }
            }
    }

    /**
     * Blanks the button label so the progress bar shows in its place, and locks the other
     * controls.
     */
    private fun showDeleteIndicator() {
        binding.btnRemoveLocation.text = ""
        disableUi()
        binding.progressBarRemoveLocation.isVisible = true
    }

    /**
     * Shows no progress bar itself; each save caller makes progressBarSaveLocation visible.
     */
    private fun showIndicator() {
        binding.btnSaveLocation.text = ""
        disableUi()
    }

    /**
     * Disables the input layouts and both buttons, so no second request can start while one is
     * running.
     */
    private fun disableUi() {
        binding.btnRemoveLocation.isEnabled = false
        binding.inputLayoutNickname.isEnabled = false
        binding.inputLayoutZipCode.isEnabled = false
        binding.btnSaveLocation.isEnabled = false
    }

    /**
     * Every create or update error is shown as the name-exists error on the nickname, whatever the
     * cause. Save stays disabled here; only the formState observer turns it back on.
     */
    private fun handleError() {
        binding.btnRemoveLocation.text = getString(R.string.location_remove_location_action)
        binding.btnSaveLocation.text = getString(R.string.location_save_location_action)
        binding.inputLayoutNickname.error = getString(R.string.name_exist)
        binding.inputLayoutNickname.isErrorEnabled = true
        binding.inputNickname.isEnabled = true
        binding.inputZipCode.isEnabled = true
        binding.btnSaveLocation.isEnabled = false
        binding.btnRemoveLocation.isEnabled = true
        binding.progressBarRemoveLocation.isVisible = false
        binding.progressBarSaveLocation.isVisible = false
    }

    /**
     * The only test for the edit flow; every branch between create and edit uses it.
     */
    private fun isEditFlow(): Boolean {
        return args.location != null
    }

    private fun handleRemoveLocationButton() {
        binding.btnRemoveLocation.isVisible = isEditFlow()
    }

    private fun handleUiForEditLocation() {
        args.location?.let {
            binding.inputNickname.setText(it.nickname)
            binding.inputZipCode.setText(it.zipCode)
            // Runs after handleRemoveLocationButton, so for a default location the remove button
            // is hidden and the explanatory message is shown instead.
            binding.tvDefaultLocationMsg.isVisible = isDefaultLocation()
            binding.btnRemoveLocation.isVisible = !isDefaultLocation()
        }
    }

    private fun isDefaultLocation(): Boolean {
        return (args.location?.isDefaultLocation) ?: false
    }

    /**
     * A null nickname is not treated as empty. A blank one gets the empty error, which takes
     * priority over the duplicate error. A duplicate is a case-insensitive match among the loaded
     * locations, skipping entries whose nickname exactly equals the original. Example: editing
     * "Home" with another location "Garage": typing "garage" is a duplicate, while "HOME" is not.
     * Until locations load, no duplicate is reported.
     */
    private fun validateNickname(nickname: String? = null, showZipCode: Boolean = false) {
        val isEmpty = nickname?.isBlank() ?: false

        val nicknameExists = locationViewModel.locations.value?.any {
            it.nickname.equals(nickname, ignoreCase = true)
                    && it.nickname != currentNickname
        } ?: false

        val errorMessage = when {
            isEmpty -> getString(R.string.location_nickname_empty_error_message)
            nicknameExists -> getString(R.string.name_exist)
            else -> null
        }

        locationViewModel.setNickNameErrorMessage(
            nickNameErrorMessage = errorMessage,
            nickname = nickname,
            showZipCode = showZipCode
        )
    }

    /**
     * Validates zip code
     */
    private fun validateZipCode() {
        // The maximum length is set once from the first locale's country when the view is created;
        // it does not change if the locale changes later.
        setMaxLen((context?.resources?.configuration?.firstLocale()?.country))
        binding.inputZipCode.apply {
            val zipCodeTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Each edit sends the raw, untrimmed text and the current country to the view
                // model, which decides isZipCodeValid.
                override fun afterTextChanged(editable: Editable?) {
                    locationViewModel.setZipCode(
                        editable.toString(),
                        context.resources.configuration.firstLocale().country
                    )
                }
            }
            addTextChangedListener(zipCodeTextWatcher)
            // Losing focus validates the current text again.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    locationViewModel.setZipCode(
                        this.text.toString(),
                        context.resources.configuration.firstLocale().country
                    )
                }
            }
        }
    }

    /**
     * A country of "US" allows 5 characters; any other country, or null, allows 6.
     */
    private fun setMaxLen(country: String?) {
        binding.inputZipCode.maxLength = if (country == "US") ZIPCODE_MAX_LEN_US else ZIPCODE_MAX_LEN_DEFAULT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    /**
     * Length limits for the zip field, chosen in setMaxLen.
     */
    companion object {
        private const val ZIPCODE_MAX_LEN_US: Int = 5
        private const val ZIPCODE_MAX_LEN_DEFAULT: Int = 6
    }
}
