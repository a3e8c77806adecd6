/*
 * Lets the user name a device during provisioning. It pre-fills a suggested nickname from the
 * device type, checks the text on every edit, and on Next asks the shared provisioning view model
 * whether the name is a duplicate before moving on. Device type and nickname live in the
 * nav-graph-scoped baseViewModel, so earlier and later provisioning screens see the same values.
 * The text watcher writes viewModel.nicknameError and the Next handler reads it, so a field must
 * be validated before Next can proceed.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.remote.LambdaResponse
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.databinding.CustomizeDeviceFragmentBinding
import com.brasaren.smartwater.extensions.autoCounterOnFocus
import com.brasaren.smartwater.extensions.isAlphanumeric
import com.brasaren.smartwater.extensions.maxLength
import com.brasaren.smartwater.extensions.trimAfterFocus
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CustomizeDeviceFragment : Hilt_CustomizeDeviceFragment() {

    /**
     * Fragment-scoped; holds the last validation error string so the click handler can read the
     * result of the text watcher.
     */
    private val viewModel: CustomizeDeviceViewModel by viewModels()

    /**
     * Scoped to the prov_navigation graph, so this instance and its fields are shared with the
     * other provisioning screens.
     */
    private val baseViewModel by navGraphViewModels<BaseProvisioningViewModel>(R.id.prov_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: CustomizeDeviceFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CustomizeDeviceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Every read of deviceType in this class is guarded by this check; when it fails, no
            // suggestion is set and non-puck rules apply.
            if (baseViewModel.fields.isDeviceTypeInitialized()) {
                // Types not listed here, including "puk", get no suggested nickname and start
                // empty.
                when (baseViewModel.fields.deviceType) {
                    "hyd" -> {
                        inputNickname.setText(getString(R.string.device_nickname_hyd_suggestion))
                    }
                    "nab" -> {
                        inputNickname.setText(getString(R.string.device_nickname_nab_suggestion))
                    }
                    "ubm" -> {
                        inputNickname.setText(getString(R.string.device_nickname_ubm_suggestion))
                    }
                    "vak" -> {
                        inputNickname.setText(getString(R.string.device_nickname_vak_suggestion))
                    }
                }
                // Pucks use device_max_length as the input limit; every other type uses
                // device_name_max_length.
                inputNickname.maxLength = if (baseViewModel.fields.deviceType == "puk") resources.getInteger(R.integer.device_max_length) else resources.getInteger(R.integer.device_name_max_length)
            }

            inputLayoutNickname.editText?.apply {
                trimAfterFocus()
                inputLayoutNickname.autoCounterOnFocus()

                // False when the device type is not yet known, so an unknown type is validated
                // like a non-puck device.
                val isPuck = baseViewModel.fields.isDeviceTypeInitialized() && baseViewModel.fields.deviceType == "puk"

                // The watcher enforces this length only for pucks; other devices rely on the input
                // limit set above.
                val maxLength = if (isPuck) {
                    resources.getInteger(R.integer.device_max_length)
                } else {
                    resources.getInteger(R.integer.flo_device_name_max_length)
                }

                val maxLengthErrorMessage = if (isPuck) {
                    resources.getString(R.string.put_device_name_max_length)
                } else {
                    inputLayoutNickname.context.resources.getString(R.string.device_letters_only)
                }

                // Errors are chosen in priority order: blank text, then a disallowed character,
                // then a puck name longer than maxLength; null means valid.
                this.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        val errorMessage = if (AppUtils.toString(editable)
                                .isBlank()
                        ) {
                            if (isPuck) {
                                context.getString(R.string.please_enter_a_name)
                            } else {
                                context.getString(R.string.please_enter_a_nick_name)
                            }
                        } else {
                            // Puck names must be alphanumeric; other devices allow letters, digits and spaces
                            val hasInvalidChar = AppUtils.toString(editable).any {
                                if (isPuck) !it.toString().isAlphanumeric() else !it.isLetterOrDigit() && !it.isWhitespace()
                            }
                            if (hasInvalidChar) {
                                if (isPuck) {
                                    context.getString(R.string.put_device_name_max_length)
                                } else {
                                    context.getString(R.string.nick_name_alpha_only)
                                }
                            } else if (isPuck && AppUtils.toString(editable).length > maxLength) {
                                maxLengthErrorMessage
                            } else {
                                null
                            }
                        }
                        // The shown error and the stored string are kept in step; a null clears
                        // both, which lets Next proceed.
                        inputLayoutNickname.setError(errorMessage)
                        viewModel.nicknameError = errorMessage?.toString()
                    }
                })
            }

            fabNext.setOnClickListener {
                // An empty field may never have been validated; setting it runs the check.
                if (AppUtils.toString(inputNickname.text).isBlank()) inputNickname.setText("")
                // A non-empty stored error blocks the duplicate check entirely.
                if (viewModel.nicknameError.isNullOrEmpty()) {
                    // Trimmed before both the duplicate check and storage, so surrounding spaces
                    // never reach the view model.
                    val nickname = AppUtils.toString(inputNickname.text).trim()
                    // Results are observed with the view lifecycle owner, so updates stop once the
                    // view is destroyed.
                    baseViewModel.duplicate(nickname).observe(viewLifecycleOwner) {
                        when (it.status) {
                            Status.ERROR -> {
                                // The error message may hold a JSON LambdaResponse; if parsing
                                // throws, the raw message is shown instead.
                                try {
                                    val error =
                                        Gson().fromJson(it.message, LambdaResponse::class.java)
                                    showErrorView(error.errorMessage)
                                } catch (ex: Exception) {
                                    showErrorView(it.message)
                                }
                            }
                            Status.SUCCESS -> {
                                // The nickname is saved only after the duplicate check succeeds.
                                baseViewModel.setNickname(nickname)
                                // Only "hyd" devices go on to the extra location screen; all
                                // others return to the base provisioning screen.
                                if (baseViewModel.fields.isDeviceTypeInitialized() && baseViewModel.fields.deviceType == "hyd") {
                                    findNavController().navigate(
                                        CustomizeDeviceFragmentDirections.actionCustomizeFragmentToExtraLocationInfoFragment(false, "")
                                    )
                                } else {
                                    // Step 1 is posted before popping back, and inclusive false
                                    // keeps baseProvisioningFragment on the stack to read it.
                                    baseViewModel.step.postValue(1)
                                    findNavController().popBackStack(
                                        R.id.baseProvisioningFragment, false
                                    )
                                }
                            }
                            Status.LOADING -> {
                                showLoadingView()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun showDefaultView() {
        binding.progress.visibility = View.GONE
        binding.tvErrorMessage.visibility = View.INVISIBLE
        binding.fabNext.setImageResource(R.drawable.ic_arrow_right)
    }

    /**
     * Disabling the button stops repeated taps from starting another duplicate check while one is
     * pending.
     */
    private fun showLoadingView() {
        binding.progress.visibility = View.VISIBLE
        binding.fabNext.setImageDrawable(null)
        binding.fabNext.isEnabled = false
    }

    /**
     * A server message equal to name_exist, ignoring case, is replaced with the nickname_exist
     * text; the button is re-enabled so the user can retry.
     */
    private fun showErrorView(message: String?) {
        val errorMessage =
            if (message.equals(getString(R.string.name_exist), ignoreCase = true)) {
                getString(R.string.nickname_exist)
            } else message
        binding.inputLayoutNickname.setError(errorMessage)
        binding.progress.visibility = View.GONE
        binding.fabNext.setImageResource(R.drawable.ic_arrow_right)
        binding.fabNext.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }
}
