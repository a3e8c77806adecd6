/*
 * Lets the user change their first and last name. On view creation it reads the access token from
 * the DataStore and, when online, asks SettingsViewModel for the current personal information. The
 * userResponse observer fills both fields and records the loaded names. Every text change reruns
 * checkForValidName, which gates the Save button. Save sends the trimmed names, with the loaded
 * phone number and email, back through the view model. The updateUserResponse observer then pops
 * back, setting the "user_saved_successfully" result only when the response is non-null.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationRequest
import com.brasaren.smartwater.base.data.remote.account.UserPersonalInformationResponse
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentEditNameBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class EditNameFragment : Hilt_EditNameFragment() {

    private var _binding: FragmentEditNameBinding? = null
    /**
     * Non-null accessor for _binding; it throws if read while _binding is null, such as before
     * onCreateView.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<SettingsViewModel>()
    /**
     * Hold the names as last loaded from the server, or empty before any load, so
     * checkForValidName can tell whether the input actually changed.
     */
    private var currentFirstName = ""
    private var currentLastName = ""
    /**
     * Stays null until a profile arrives; Save stays disabled while it is null, so the !! reads in
     * updateUsersInformation are not reached through the button.
     */
    private var userPersonalInformation: UserPersonalInformationResponse? = null
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(text: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                checkForValidName()
            }
        })
        binding.inputLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(text: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                checkForValidName()
            }
        })

        binding.btnSave.setOnClickListener {
            updateUsersInformation(
                binding.inputFirstName.text.toString(),
                binding.inputLastName.text.toString()
            )
            // Locks the button and both fields so the request cannot be sent twice or edited in
            // flight; every outcome handled here then leaves the screen.
            binding.btnSave.isEnabled = false
            binding.inputLayoutFirstName.isEnabled = false
            binding.inputLayoutLastName.isEnabled = false
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val accessToken = dataStore.getAccessToken()
            // When offline no request is made, so the fields stay empty and Save stays disabled.
            if (requireContext().hasInternetConnection()) {
                viewModel.getUsersPersonalInformation(accessToken!!)
            }
        }
        viewModel.userResponse.observe(viewLifecycleOwner) { personalInformation: UserPersonalInformationResponse? ->
            userPersonalInformation = personalInformation
            currentFirstName = personalInformation?.firstName ?: ""
            currentLastName = personalInformation?.lastName ?: ""

            binding.inputFirstName.setText(currentFirstName)
            binding.inputLastName.setText(currentLastName)
            // Runs again once both fields hold the loaded values, because the watcher fired by the
            // first setText still saw the previous last name.
            checkForValidName()
        }
        viewModel.updateUserResponse.observe(viewLifecycleOwner) { updateUserResponse: UserPersonalInformationResponse? ->
            if (updateUserResponse != null) {
                // Passes a flag back to the previous destination so it can react to the save; a
                // null response pops back without setting it.
                setNavigationResult("user_saved_successfully", true)
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun updateUsersInformation(firstName: String, lastName: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val accessToken = dataStore.getAccessToken()
            // Phone number and email are copied from the loaded profile so only the names change;
            // a null email is sent as an empty string.
            val userPersonalInformationRequest = UserPersonalInformationRequest(
                firstName.trim(),
                lastName.trim(),
                userPersonalInformation!!.phoneNumber,
                userPersonalInformation!!.email ?: ""
            )

            if (requireContext().hasInternetConnection()) {
                viewModel.updateUsersPersonalInformation(
                    accessToken!!,
                    userPersonalInformationRequest
                )
            } else {
                // Offline, the edit is dropped and the screen closes without a result.
                findNavController().popBackStack()
            }
        }
    }

    private fun checkForValidName() {
        val firstName = binding.inputFirstName.text.toString()
        val lastName = binding.inputLastName.text.toString()
        val validName =
            firstName.isNotBlank() && lastName.isNotBlank() && (firstName != currentFirstName || lastName != currentLastName)
        binding.btnSave.isEnabled = validName && (userPersonalInformation != null)
    }
}
