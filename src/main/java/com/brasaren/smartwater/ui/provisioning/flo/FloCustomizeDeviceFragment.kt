/*
 * Runs the nickname step of device provisioning. It checks the nickname as it is typed: the SWS
 * case allows letters, digits and whitespace, and the other case tests each character and a length
 * cap. Each result goes into CustomizeDeviceViewModel.nicknameError, whose formState enables Next.
 * Next sends the trimmed nickname with the MAC or serial to BaseProvisioningViewModel.duplicate.
 * On success it stores the nickname in FloProvisioningViewModel and navigates once
 * isSpecificLocation emits; errors are shown on the input layout.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.remote.LambdaResponse
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.AppUtils.hideKeyboard
import com.brasaren.smartwater.databinding.FragmentFloCustomizeDeviceBinding
import com.brasaren.smartwater.extensions.autoCounterOnFocus
import com.brasaren.smartwater.extensions.isAlphanumeric
import com.brasaren.smartwater.extensions.maxLength
import com.brasaren.smartwater.extensions.trimAfterFocus
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import com.brasaren.smartwater.ui.provisioning.register.CustomizeDeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloCustomizeDeviceFragment : Hilt_FloCustomizeDeviceFragment() {
    private var _binding: FragmentFloCustomizeDeviceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the nickname error and form state are dropped when the fragment
     * is destroyed.
     */
    private val viewModel by viewModels<CustomizeDeviceViewModel>()
    /**
     * Scoped to the prov_flo_nav back-stack entry, so every fragment in that graph gets the same
     * instance.
     */
    private val baseViewModel by navGraphViewModels<BaseProvisioningViewModel>(R.id.prov_flo_nav)
    private val floProvViewModel by navGraphViewModels<FloProvisioningViewModel>(R.id.prov_flo_nav)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloCustomizeDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden because this step advances with the stepper's btnNext.
        binding.layoutCustomize.fabNext.isGone = true

        // Validate the nickname as it is typed
        if (floProvViewModel.isSWS()) {
            binding.layoutCustomize.inputLayoutNickname.apply {
                editText?.let { editText ->
                    editText.trimAfterFocus()
                    autoCounterOnFocus()

                    val maxLength = editText.context?.resources?.getInteger(R.integer.flo_device_name_max_length)
                    val alphaOnly = context.resources.getString(R.string.device_letters_only)

                    // Set Error message for invalid characters
                    editText.doAfterTextChanged { text ->
                        if (text.isNullOrBlank()) {
                            val errorMsg = editText.context.getString(R.string.please_enter_a_nick_name)
                            setError(errorMsg)
                            viewModel.nicknameError = errorMsg
                            return@doAfterTextChanged
                        }

                        // For example, "Kitchen 2" passes, while "Kitchen-2" fails at the hyphen.
                        val invalidChars = text.toString().any {
                            !(it.isLetterOrDigit() || it.isWhitespace())
                        }

                        val errorMsg = when {
                            invalidChars -> editText.context.getString(R.string.nick_name_alpha_only)
                            else -> null
                        }

                        // A null message clears the layout error, and the view model field is set
                        // to null as well.
                        setError(errorMsg)
                        viewModel.nicknameError = errorMsg?.toString()
                    }
                }
            }
        } else {
            binding.layoutCustomize.inputLayoutNickname.apply {
                editText?.let { editText ->
                    editText.trimAfterFocus()
                    autoCounterOnFocus()

                    val maxLength = editText.context?.resources?.getInteger(R.integer.device_max_length)
                    val alphaOnly = editText.context.resources?.getString(R.string.put_device_name_max_length)

                    // Set Error message for invalid characters; puck names are alphanumeric and length-limited
                    editText.doAfterTextChanged { text ->
                        if (text.isNullOrBlank()) {
                            val errorMsg = editText.context.getString(R.string.please_enter_a_name)
                            setError(errorMsg)
                            viewModel.nicknameError = errorMsg
                            return@doAfterTextChanged
                        }

                        // Each character is tested on its own as a one-character string, so the
                        // rule applies per character rather than to the whole text.
                        val invalidChars = text.toString().any {
                            !it.toString().isAlphanumeric()
                        }

                        // The invalid-character case is checked first, so a name that is both too
                        // long and has a bad character shows only that message. With a limit of N,
                        // a name of N+1 letters gets the alphaOnly string. The non-null assertion
                        // throws if the limit could not be read.
                        val errorMsg = when {
                            invalidChars -> editText.context.getString(R.string.put_device_name_max_length)
                            text.toString().length > (maxLength!!) -> alphaOnly
                            else -> null
                        }

                        setError(errorMsg)
                        viewModel.nicknameError = errorMsg?.toString()
                    }
                }
            }
        }

        // Chooses the default name: a fixed string for SWS, a "PUK"-tagged name for puck_oem, and
        // an enumerated name otherwise.
        val nickname = if (floProvViewModel.isSWS()) {
            getString(R.string.prov_flo_device_name_default)
        } else {
            if (floProvViewModel.deviceType == "puck_oem") {
                floProvViewModel.getPukNickname(getString(R.string.prov_puk_device_nick_name), "PUK")
            } else {
                floProvViewModel.getEnumeratedNickname(getString(R.string.prov_puk_device_name_default))
            }
        }

        binding.layoutCustomize.inputNickname.apply {
            // Caps how many characters can be typed, using the limit resource for this device
            // kind.
            maxLength =
                if (floProvViewModel.isSWS()) {
                    resources.getInteger(R.integer.device_name_max_length)
                } else {
                    resources.getInteger(R.integer.device_max_length)
                }
            // The name-in-use watcher below is added after this call, so the seeded default is not
            // checked by it.
            setText(nickname)

            // Warn when the nickname is already in use
            doAfterTextChanged { text ->
                AppUtils.toString(text).trim().let { it ->
                    if (floProvViewModel.isNickNameExisted(it)) {
                        // This only sets an error when the name matches; a later non-matching edit
                        // does not clear it here.
                        showErrorView(getString(R.string.name_exist))
                    }
                }

            }

            // Clear focus when the "Done" action is pressed
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    view.clearFocus()
                }
                // Returning true consumes every editor action, not only Done.
                true
            }

            // Hide the keyboard when focus is lost
            setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    view.hideKeyboard()
                }
            }
        }

        // Enable Next button only if all fields are valid
        viewModel.formState.observe(viewLifecycleOwner) {
            // Next is enabled whenever the current form state reports page 4 as valid.
            binding.layoutStepper.btnNext.isEnabled = it.isPage4Valid()
        }

        // Set progress bar visibility
        floProvViewModel.isLoading.observe(viewLifecycleOwner) { visible ->
            binding.flProgressBar.isVisible = visible
        }

        binding.layoutStepper.btnNext.setOnClickListener {
            // The duplicate check runs against the server before the flow moves on.
            checkDuplicated()
        }

        binding.layoutStepper.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.layoutStepper.pbSegment.setSegments(getSegments())
        // Fixed progress value for this step within the segments from getSegments.
        binding.layoutStepper.pbSegment.setProgress(12)
    }

    private fun showDefaultView() {
        binding.layoutCustomize.progress.isGone = true
        binding.layoutCustomize.tvErrorMessage.isInvisible = true
    }

    private fun showLoadingView() {
        binding.layoutCustomize.progress.isGone = false
        binding.layoutStepper.btnNext.isEnabled = false
    }

    private fun showErrorView(error: String?) {
        var errorMsg = error

        // A server message equal to name_exist, ignoring case, is replaced with the nickname_exist
        // text.
        if (errorMsg?.equals(getString(R.string.name_exist), ignoreCase = true) == true) {
            errorMsg = getString(R.string.nickname_exist)
        }

        binding.layoutCustomize.inputLayoutNickname.apply {
            setError(errorMsg)
            isErrorEnabled = true
        }

        // Hides the inline spinner that showLoadingView revealed.
        binding.layoutCustomize.progress.isGone = true

        viewModel.formState.observe(viewLifecycleOwner) {
            binding.layoutStepper.btnNext.isEnabled = it.isPage4Valid()
        }
    }

    private fun checkDuplicated() {
        // Trimmed so that surrounding spaces are neither checked for duplicates nor stored.
        val nickName = AppUtils.toString(binding.layoutCustomize.inputNickname.text).trim()

        // Returns without any request when the needed secrets are absent.
        val macOrSerial = if (floProvViewModel.isSWS()) {
            floProvViewModel.swsSecrets?.macAddress ?: return
        } else {
            floProvViewModel.swdSecrets?.serialNumber ?: return
        }

        baseViewModel.duplicate(nickName, macOrSerial).observe(
            viewLifecycleOwner
        ) {
            // The overlay progress bar is visible only while the status is LOADING.
            binding.flProgressBar.isVisible = it.status == Status.LOADING
            when (it.status) {
                Status.SUCCESS -> {
                    // Stored before navigating so that later steps read the confirmed name.
                    floProvViewModel.nickname = nickName
                    // Navigation happens on each emission regardless of the emitted value. The
                    // observer is registered before callLocations is triggered.
                    floProvViewModel.isSpecificLocation.observe(viewLifecycleOwner) { isSpecific ->
                        findNavController().navigate(
                            FloCustomizeDeviceFragmentDirections.actionFloCustomizeFragmentToFloExtraLocationInfoFragment(
                                false, "", true
                            )
                        )
                    }
                    floProvViewModel.callLocations()
                }

                Status.ERROR -> {
                    // The message is parsed as LambdaResponse JSON to show its errorMessage. Gson
                    // returns null for a null message, so that case and malformed JSON both end in
                    // the catch branch, which shows the raw text.
                    try {
                        val exception = Gson().fromJson(
                            it?.message,
                            LambdaResponse::class.java
                        ).errorMessage
                        showErrorView(exception)
                    } catch (e: Exception) {
                        showErrorView(it?.message)
                    }
                }

                Status.LOADING -> {
                    // Shows the inline spinner and disables Next until a result arrives.
                    showLoadingView()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view tree is not retained while the fragment lives
        // on.
        _binding = null
    }
}
