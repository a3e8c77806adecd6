/*
 * Runs the account settings screen, which shows the user's email, name and phone number, links to
 * the edit and password-reset screens, toggles marketing email consent and deletes the account.
 * When the view is created it shows a spinner and, if online, fetches personal information with
 * the stored access token; each userResponse emission fills the rows and hides the spinner.
 * SettingsViewModel supplies user data and deletion, and EditAccountViewModel supplies the device
 * list and consent, all observed on the view lifecycle. The devices observer sets hasDevices,
 * which decides whether delete opens a blocking dialog or a confirmation.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.isSocialLoginUser
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentEditAccountBinding
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.emailConsentUpdated
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class EditAccountFragment : Hilt_EditAccountFragment() {

    private var _binding: FragmentEditAccountBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so every callback that touches views is tied
     * to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    private val viewModel: SettingsViewModel by viewModels()
    private val editAccountViewModel: EditAccountViewModel by viewModels()
    /**
     * These three are cached from userResponse; until it arrives, the reset-password and
     * edit-email screens receive an empty email.
     */
    private var displayName = ""
    private var displayPhoneNumber = ""
    private var email = ""
    /**
     * Set after a successful deletion so that later user emissions skip updateUI while the screen
     * is leaving.
     */
    var hasDeleteAccountInvoked = false

    /**
     * Only ever set to true, and nothing here resets it.
     */
    private var hasDevices = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditAccountBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutEditNameOption = binding.layoutNameOption
        val layoutEditPhoneNumberOption = binding.layoutPhoneNumberOption
        val layoutResetPasswordOption = binding.layoutResetPasswordOption
        val layoutEmailAddressOption = binding.layoutEmailAddressOption
        layoutEditNameOption.tvOption.text =
            getString(R.string.edit_account_name_option)
        layoutEditPhoneNumberOption.tvOption.text =
            getString(R.string.edit_account_phone_number_option)
        layoutResetPasswordOption.tvOption.text =
            getString(R.string.edit_account_reset_password_option)
        layoutResetPasswordOption.tvDescription.text =
            getString(R.string.edit_account_reset_password_desc)
        layoutEmailAddressOption.tvOption.text =
            getString(R.string.edit_account_email_address_desc)

        // The spinner is cleared by a userResponse emission or by a delete error; when offline no
        // fetch starts here.
        showLoadingView()

        layoutEditNameOption.layout.setOnClickListener {
            findNavController().navigate(EditAccountFragmentDirections.actionEditAccountFragmentToEditNameFragment())
        }

        layoutEditPhoneNumberOption.layout.setOnClickListener {
            findNavController().navigate(EditAccountFragmentDirections.actionEditAccountFragmentToEditPhoneNumberFragment())
        }

        layoutResetPasswordOption.layout.setOnClickListener {
            findNavController().navigate(
                EditAccountFragmentDirections.actionEditAccountFragmentToForgotPasswordFragment(
                    username = email,
                    isFromSettings = true
                )
            )
        }

        layoutEmailAddressOption.layout.setOnClickListener {
            findNavController().navigate(
                EditAccountFragmentDirections.actionEditAccountFragmentToEditEmailAddressFragment(
                    email
                )
            )
        }

        binding.btnDeleteAccount.setOnClickListener {
            // Reflects only device responses received so far, so a tap before the list arrives
            // goes to the confirmation dialog.
            if (hasDevices) {
                //show hasDevices dialog
                showHasDevicesDialog()
            } else {
                showConfirmationDialog()
            }
        }

        // Network Check
        if (requireContext().hasInternetConnection()) {

            editAccountViewModel.devices.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { bleDevices ->
                            if (bleDevices.isNotEmpty()) {
                                hasDevices = true
                            }
                        }
                    }
                    else -> {
                        Timber.e(it.status.name)
                    }
                }
            }

            viewModel.user.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (!hasDeleteAccountInvoked) {
                            it.data?.let { user ->
                                updateUI(user)
                            }

                        }
                    }
                    else -> {
                        Timber.e(it.status.name)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {

            val accessToken = dataStore.getAccessToken()
            // Network Check
            if (requireContext().hasInternetConnection()) {
                // Throws if no token is stored, whereas deleteUserAndSignOut falls back to an
                // empty string.
                viewModel.getUsersPersonalInformation(accessToken!!)
            }
        }

        viewModel.userResponse.observe(viewLifecycleOwner) {
            it?.let { userResponse ->
                displayName = ""
                // A null email shows the not-applicable text, and that text is also what gets
                // passed on to the edit and reset screens.
                email = userResponse.email ?: getString(R.string.not_applicable)
                userResponse.firstName?.let {
                    displayName += it
                }
                // Built by concatenation, so firstName "Ana" with a null lastName gives "Ana ",
                // and a null firstName with "Lee" gives " Lee".
                displayName += " " + (userResponse.lastName ?: "")
                // Keeps digits only, so "+1 (555) 123-4567" becomes "15551234567" before
                // formatting.
                displayPhoneNumber = userResponse.phoneNumber?.filter(Char::isDigit) ?: ""
                binding.layoutEmailAddressOption.tvDescription.text = email
                binding.layoutNameOption.tvDescription.text = displayName
                binding.layoutPhoneNumberOption.tvDescription.text =
                    formatPhoneNumber(displayPhoneNumber)
                showDefaultView()
            }
        }

        updateEmailConsent()

        // Both branches pop the back stack, whether or not the response is null.
        viewModel.updateUserResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack()
            }
        }
        // A child edit screen sets this key on return; its Boolean value is ignored and only a
        // snackbar is shown.
        getNavigationResult<Boolean>(
            R.id.editAccountFragment,
            "user_saved_successfully"
        ) { _ ->
            val message = getString(R.string.changes_were_saved_msg)
            defaultSnackbar(message, requireView())
        }
    }

    private fun updateUI(user: User) {
        Glide.with(this)
            .load(user.photoUrl)
            .circleCrop()
            .placeholder(R.drawable.ic_default_profile_picture)
            .into(binding.ivUserIcon)

        viewLifecycleOwner.lifecycleScope.launch {
            // Hides the reset-password row and its divider for social-login users; the flag is
            // read from the DataStore once for each view.
            binding.layoutResetPasswordOption.root.isVisible = !dataStore.isSocialLoginUser()
            binding.layoutResetPasswordDivider.root.isVisible = !dataStore.isSocialLoginUser()
        }
    }

    private fun showConfirmationDialog() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.delete_account_title))
            .message(getString(R.string.delete_account_message))
            .primary(getString(R.string.no_keep_account_action))
            .secondary(getString(R.string.yes_delete_account_action)) {
                // Deletion starts only from the secondary, red-coloured action; the primary action
                // just closes the sheet.
                deleteUserAndSignOut()
            }
            .secondaryButtonTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                )
            )
            .displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "delete-user")
    }

    private fun showHasDevicesDialog() {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.delete_devices_first_title))
            .message(getString(R.string.delete_devices_first_message))
            .primary(getString(R.string.action_see_devices)) {
                // Sends the user to the devices destination so devices can be removed before
                // deletion is allowed.
                findNavController().navigate(R.id.navigation_devices)
            }
            .displayCloseButton(true)
            .build()
            .show(requireActivity().supportFragmentManager, "delete-user")
    }

    private fun deleteUserAndSignOut() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing token is sent as an empty string instead of failing locally.
            val accessToken = dataStore.getAccessToken() ?: ""
            // Each call returns a new LiveData, so every confirmed tap adds another observer.
            viewModel.deleteAccount(accessToken).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> {
                        showLoadingView()
                    }
                    Status.SUCCESS -> {
                        // Set before navigating away so the user observer stops updating views
                        // during teardown.
                        hasDeleteAccountInvoked = true
                        findNavController().navigate(R.id.authActivity)
                        activity?.finish()
                    }
                    Status.ERROR -> {
                        showDefaultView()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun showLoadingView() {
        // Clears the label so the progress overlay is not drawn over the button text.
        binding.btnDeleteAccount.text = getString(R.string.empty)
        binding.flProgress.visibility = View.VISIBLE
    }

    fun showDefaultView() {
        binding.btnDeleteAccount.text = getString(R.string.action_delete_account)
        binding.flProgress.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold destroyed views while it stays on
        // the back stack.
        _binding = null
    }

    private fun updateEmailConsent() {
        if (requireContext().hasInternetConnection()) {
            editAccountViewModel.getMarketingConsent.observe(viewLifecycleOwner) {

                if (it.status == Status.SUCCESS) {
                    // Assumes a successful result always carries data; a null would throw here.
                    val response = it.data!!
                    // This programmatic change does not press the button, so the listener below
                    // does not resend it.
                    binding.swEmailConsent.isChecked = response.emailConsent.consent
                }
            }
        }

        binding.swEmailConsent.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                editAccountViewModel.updateMarketingConsent(isChecked)
                    .observe(viewLifecycleOwner) {

                        if (it.status == Status.SUCCESS) {
                            Timber.d("Email consent updated------------" + it.status)
                        }
                    }
                // Tracking is recorded immediately, whatever the server later returns.
                TrackingManager.emailConsentUpdated(requireContext(), isChecked)
            }
        }
    }

    private fun formatPhoneNumber(phoneNumber: String): String {
        return try {
            when {
                // Drops the first digit and groups the rest, so "11234567890" becomes "+01 123 456
                // 7890"; fewer than seven digits makes substring throw, which the catch turns into
                // "".
                phoneNumber.startsWith("11") -> {
                    Timber.e("Invalid US phone number.")
                    val areaCode = phoneNumber.substring(1, 4)
                    val firstPart = phoneNumber.substring(4, 7)
                    val secondPart = phoneNumber.substring(7)
                    return "+01 $areaCode $firstPart $secondPart"
                }

                phoneNumber.isNotEmpty() -> {
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    // Parses with the US region and takes the national number; a ten-digit result
                    // such as 5551234567 becomes "+01 555 123 4567", while shorter numbers fail
                    // the regex and come back ungrouped.
                    val result = phoneNumberUtil.parse(phoneNumber, Locale.US.country).nationalNumber
                    return result.toString().replace("(\\d{3})(\\d{3})(\\d{4})".toRegex(), "+01 $1 $2 $3")
                }
                else -> {
                    return phoneNumber
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or substring failure leaves the phone description empty instead of
            // crashing the screen.
            return ""
        }

    }

}
