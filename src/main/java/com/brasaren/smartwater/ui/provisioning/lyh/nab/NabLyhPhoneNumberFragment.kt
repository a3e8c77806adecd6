/*
 * Collects an optional phone number during the learn-your-home provisioning flow and submits it
 * before returning to an earlier screen. When the view is created, the fragment fills the input
 * from the user settings the shared view model exposes, formats long numbers, and passes
 * digit-only text to the view model for validation. Continue first sends a shadow update, then
 * either navigates at once when no digits were entered or submits the contact details and waits
 * for the update response before navigating.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.databinding.FragmentNabLyhPhoneNumberBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class NabLyhPhoneNumberFragment : Hilt_NabLyhPhoneNumberFragment() {

    private var _binding: FragmentNabLyhPhoneNumberBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Scoped to the nab_lyh_navigation graph, so every fragment in that graph shares this instance
     * and the names and email stored here.
     */
    internal val viewModel: NabLearnYourHomeViewModel by navGraphViewModels(R.id.nab_lyh_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNabLyhPhoneNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null pumpInfo, or a false flag, takes the second branch.
        if (viewModel.pumpInfo?.hasBackupPump == true) {
            binding.phoneNumberStepHeader.text = getString(R.string.nab_lyh_phone_number_step_header)
        } else {
            binding.phoneNumberStepHeader.text = getString(R.string.nab_lyh_backup_pump_step_header)
        }

        binding.inputPhoneNumber.addTextChangedListener(object : PhoneNumberFormattingTextWatcher() {
            var isEditing = false

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                // setText below calls this watcher again; the flag stops that nested call from
                // reformatting a second time.
                if (isEditing) return

                val phone = s.toString().filter { it.isDigit() } // Remove all non-digit characters

                // Only numbers with more than 11 digits are reformatted, for example 12 typed
                // digits, using the default locale's country.
                if (phone.length > 11) {
                    isEditing = true
                    binding.inputPhoneNumber.setText(
                        PhoneNumberUtils.formatNumber(
                            phone,
                            Locale.getDefault().country
                        )
                    )
                    // Moves the cursor to the end, since replacing the text would otherwise leave
                    // it elsewhere.
                    binding.inputPhoneNumber.setSelection(binding.inputPhoneNumber.text?.length ?: 0)
                    isEditing = false
                }
            }
        })

        // With no form state or no phone form, the button stays enabled.
        viewModel.lyhFormState.observe(viewLifecycleOwner) { formState ->
            binding.btnContinue.isEnabled = formState?.phoneNumberForm?.isDataValid ?: true
        }

        viewModel.userSettings.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        Timber.e(data)
                        // Missing keys fall back to empty strings, so an absent mobile clears the
                        // input.
                        val jsonObject = JSONObject(data)
                        viewModel.firstName = jsonObject.optString("firstName", "")
                        viewModel.lastName = jsonObject.optString("lastName", "")
                        viewModel.email = jsonObject.optString("email", "")

                        // This setText also fires the digit watcher, so the loaded number is
                        // validated like typed input.
                        binding.inputPhoneNumber.setText(jsonObject.optString("mobile", ""))
                    }
                }
                else -> {
                    Timber.e(it.toString())
                }
            }
        }

        viewModel.updateUserResponse.observe(viewLifecycleOwner) {
            // A null response does not navigate; navigation for a submitted number only happens
            // here.
            it?.let { navigateToNext() }
        }

        binding.btnContinue.setOnClickListener {
            // Sent on every press, even when no number is submitted.
            updateShadow()
            val phone = binding.inputPhoneNumber.text.toString().filter { char -> char.isDigit() }
            if (phone.isEmpty()) {
                navigateToNext()
                return@setOnClickListener
            }

            // Disabled while the token is read so repeated presses do not start another update; it
            // is re-enabled only when no token is found.
            binding.btnContinue.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                val token = dataStore.getAccessToken()
                if (token == null) {
                    binding.btnContinue.isEnabled = true
                    return@launch
                }
                viewModel.updateContactDetails(token, phone)
            }
        }

        binding.inputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field rather than s and strips formatting, so the view model always
                // receives digits only.
                val phone = binding.inputPhoneNumber.text.toString().filter { it.isDigit() }
                viewModel.phoneNumberDataChanged(phone)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    private fun updateShadow() {
        val map = HashMap<String, String>()
        map["crockState"] = "normal"
        val data = viewModel.updateShadow(map)
        // Tied to the view lifecycle, so logging stops when the view is destroyed.
        data.observe(viewLifecycleOwner) {
            Timber.d("CrockState: normal - $it")
        }
    }

    private fun navigateToNext() {
        // Only the exact value "settings" takes the first branch; any other value, including null,
        // returns to the base provisioning screen.
        if (viewModel.destination == "settings") {
            // pop everything up to and including the firmware update step
            findNavController().popBackStack(R.id.nabLyhUpdateFirmwareFragment, true)
        } else {
            // pop everything up to base provisioning fragment
            findNavController().popBackStack(R.id.baseProvisioningFragment, false)
        }
    }
}
