/*
 * Lets the user view and change the phone number on their account. When the view is created, it
 * fetches the user's personal information through the view model, and the observer fills the input
 * with the stored number minus its "+1". A formatting text watcher regroups digits as they are
 * typed. It enables Save only when personal info has loaded and the input holds ten new digits or
 * is being cleared. Save sends the loaded info with a "+1"-prefixed number, and the update
 * observer passes the result back as a navigation result and pops this screen.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentEditPhoneNumberBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class EditPhoneNumberFragment : Hilt_EditPhoneNumberFragment() {

    private var _binding: FragmentEditPhoneNumberBinding? = null

    @Inject
    lateinit var dataStore: DataStore<Preferences>
    /**
     * The binding is valid only between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!
    /**
     * Holds the saved number as bare digits without "+1", e.g. "+1 555-123-4567" becomes
     * "5551234567", so it compares directly with the typed digits.
     */
    private var currentPhoneNumber = ""
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Stays null until userResponse delivers; Save stays disabled while it is null, and
     * updateUsersInformation relies on that with !!.
     */
    private var userPersonalInformation: UserPersonalInformationResponse? = null
    companion object {
        /**
         * Key under which the saved number, or null after a failed update, is handed back to the
         * previous destination.
         */
        const val KEY_UPDATE_PHONE_NUMBER = "update-phone-number"

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditPhoneNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputPhoneNumber.addTextChangedListener(object : PhoneNumberFormattingTextWatcher() {
            // Set after a manual regroup so the afterTextChanged call caused by that setText skips
            // regrouping; that call then clears it.
            private var isEdited = false
            private var isBackspacing = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Fewer characters inserted than replaced means a deletion, and grouping is
                // suppressed so separators can be removed.
                isBackspacing = count > after
            }

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val phoneNumber = s.toString().filter { it.isDigit() }

                var formattedNumber = phoneNumber

                val isNumberComplete = phoneNumber.length == 10

                // Over ten digits: keeps the first ten and reformats them for the device country;
                // the nested watcher call from setText then sees exactly ten digits.
                if (phoneNumber.length > 10) {
                    formattedNumber = phoneNumber.substring(0, 10)
                    binding.inputPhoneNumber.setText("")
                    binding.inputPhoneNumber.setText(
                        PhoneNumberUtils.formatNumber(
                            formattedNumber,
                            Locale.getDefault().country
                        )
                    )
                    // setText puts the cursor at the start, so it is moved back to the end.
                    binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.text?.length ?: 0)
                } else if (isNumberComplete && !s.toString().last().isDigit()) {
                    // Ten digits but text ending in a non-digit, such as a trailing separator: the
                    // full ten digits are reformatted to drop it.
                    formattedNumber = phoneNumber.substring(0, 10)
                    binding.inputPhoneNumber.setText("")
                    binding.inputPhoneNumber.setText(
                        PhoneNumberUtils.formatNumber(
                            formattedNumber,
                            Locale.getDefault().country
                        )
                    )
                    binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.text?.length ?: 0)
                } else if (formattedNumber.length > 1 && formattedNumber.startsWith("1")) {
                    // Numbers starting with 1 are grouped by hand as "xxx xxx-rest"
                    if (!isEdited) {
                        // Example: digits "1234567" become "123 456-7".
                        if (formattedNumber.length >= 6 && !isBackspacing) {
                            isEdited = true
                            val firstPart = formattedNumber.substring(0, 3)
                            val secondPart = formattedNumber.substring(3, 6)
                            val thirdPart = formattedNumber.substring(6)
                            val groupedNumber = "$firstPart $secondPart-$thirdPart"
                            binding.inputPhoneNumber.setText(groupedNumber)
                            binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.text?.length ?: 0)
                        } else if (formattedNumber.length >= 3 && !isBackspacing) {
                            // Example: "1234" becomes "123 4"; exactly "123" becomes "123 " with
                            // an empty second part.
                            isEdited = true
                            val firstPart = formattedNumber.substring(0, 3)
                            val secondPart = formattedNumber.substring(3)
                            val groupedNumber = "$firstPart $secondPart"
                            binding.inputPhoneNumber.setText(groupedNumber)
                            binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.text?.length ?: 0)
                        }
                    } else {
                        // Reached on the re-entrant call from the setText above, so the next real
                        // keystroke regroups again.
                        isEdited = false
                    }
                }


                // Example: "5551234567" against a saved "5551230000" enables Save, while
                // re-entering the saved number does not; an empty field enables it only if a
                // number was saved.
                val isPhoneNumberValid = formattedNumber.length == 10 && formattedNumber != currentPhoneNumber
                val isClearingNumber = formattedNumber.isEmpty() && currentPhoneNumber.isNotEmpty()
                binding.btnSave.isEnabled = (userPersonalInformation != null &&
                        (isPhoneNumberValid || isClearingNumber))
            }
        })

        // Button and input are disabled so no second request or edit happens while the update is
        // in flight.
        binding.btnSave.setOnClickListener {
            updateUsersInformation(binding.inputPhoneNumber.text.toString())
            binding.btnSave.isEnabled = false
            binding.inputLayoutPhoneNumber.isEnabled = false
        }

        // Offline, nothing is fetched, so userPersonalInformation stays null and Save stays
        // disabled.
        viewLifecycleOwner.lifecycleScope.launch {
            val accessToken = dataStore.getAccessToken()
            if (requireContext().hasInternetConnection()){

                viewModel.getUsersPersonalInformation(accessToken!!)
            }
        }

        viewModel.userResponse.observe(viewLifecycleOwner) { usersPersonalInfo ->
            userPersonalInformation = usersPersonalInfo
            // userPersonalInformation and currentPhoneNumber are assigned before setText, because
            // setText fires the watcher, which recomputes Save from them.
            currentPhoneNumber = usersPersonalInfo?.phoneNumber?.removePrefix("+1")?.filter { it.isDigit() } ?: ""
            binding.inputPhoneNumber.setText(
                PhoneNumberUtils.formatNumber(
                    currentPhoneNumber,
                    Locale.getDefault().country
                )
            )
        }

        viewModel.updateUserResponse.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // On success, the new number is passed back, a confirmation is shown and the
                // screen closes.
                setNavigationResult(KEY_UPDATE_PHONE_NUMBER, response.phoneNumber)

                defaultSnackbar(getString(R.string.changes_were_saved_msg), requireView())
                findNavController().popBackStack()
            } else {

                // A null response still closes the screen but passes back null.
                setNavigationResult(KEY_UPDATE_PHONE_NUMBER, null)

                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        _binding = null
    }

    private fun updateUsersInformation(phoneNumber: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val countryCode = "+1"
            // Example: "(555) 123-4567" becomes "+15551234567"; an empty field sends "" to clear
            // the number.
            val phone = if (phoneNumber.isNotEmpty()) countryCode + phoneNumber.replace("[^0-9]".toRegex(), "") else ""
            val accessToken = dataStore.getAccessToken()

            // Other fields are copied from the loaded info so only the phone changes; a null first
            // name or email is sent as "".
            val userPersonalInformationRequest = UserPersonalInformationRequest(
                firstName = userPersonalInformation!!.firstName ?: "",
                lastName = userPersonalInformation!!.lastName,
                phoneNumber = phone,
                email = userPersonalInformation!!.email ?: ""
            )
            if (requireContext().hasInternetConnection()){
                viewModel.updateUsersPersonalInformation(
                    accessToken!!,
                    userPersonalInformationRequest
                )

            }else{
                // Offline, the screen closes without sending and without setting a navigation
                // result.
                findNavController().popBackStack()
            }

        }
    }

}
