/*
 * Lets the user rename a device. It pre-fills the nickname from the navigation arguments,
 * validates each edit, and sends the trimmed name through DeviceSettingsViewModel.updateDevice
 * when Apply is pressed. The returned status stream drives the screen: loading shows progress, and
 * success writes the name into the graph-scoped HydViewModel and pops back. An error shows a
 * message parsed from the failure text and reports it to FirebaseTracker. Dagger injection in
 * onCreate must run before either view model delegate is first read, because their factory lambdas
 * use the injected fields.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.remote.LambdaResponse
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.autoCounterOnFocus
import com.brasaren.smartwater.extensions.isAlphanumeric
import com.brasaren.smartwater.extensions.trimAfterFocus
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentEditDeviceHydBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class EditDeviceFragment : Fragment() {

    /**
     * Injected in onCreate, and read only by the deviceSettingsViewModel delegate's factory
     * lambda.
     */
    @Inject
    lateinit var deviceSettingsViewModelFactory: ViewModelFactory<DeviceSettingsViewModel>

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    /**
     * Scoped to the hydFragment back stack entry, so other screens in that graph share this instance and see the
     * name set after a successful update.
     */
    internal val hydViewModel: HydViewModel by navGraphViewModels(com.brasaren.smartwater.hyd.R.id.hydFragment) {
        hydViewModelFactory
    }

    /**
     * Shares the hydFragment graph scope with hydViewModel, so both live as long as that back
     * stack entry.
     */
    private val deviceSettingsViewModel by navGraphViewModels<DeviceSettingsViewModel>(com.brasaren.smartwater.hyd.R.id.hydFragment) {
        deviceSettingsViewModelFactory
    }

    private val args: EditDeviceFragmentArgs by navArgs()

    private var _binding: FragmentEditDeviceHydBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    internal val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature component from the application's DfmModuleDependencies entry point
        // and fills the @Inject fields before anything can touch the view model delegates.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditDeviceHydBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher is attached after this, so the pre-filled name is not validated and Apply
        // keeps its layout state until the first edit.
        binding.inputNickname.setText(args.nickname)

        with(binding.inputLayoutNickname) {
            editText?.apply {
                trimAfterFocus()
                binding.inputLayoutNickname.autoCounterOnFocus()

                val maxLength =
                    context.resources.getInteger(R.integer.flo_device_name_max_length)
                val deviceLetters = this@with.context.resources.getString(R.string.device_letters_only)

                // Validates the nickname on each change and enables the apply button only when it is valid
                this.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {
                        val isPuck = false
                        // With isPuck false, a blank name gives the "please enter" error. Any
                        // character that is not a letter, digit or whitespace gives the alpha-only
                        // error. The length branch never yields an error. For example, "Kitchen 2"
                        // passes, while "Kitchen-2" finds '-' at index 7 and fails.
                        val errorMessage: CharSequence? = if (AppUtils.toString(editable).isBlank()) {
                            context.getString(R.string.please_enter_a_nick_name)
                        } else {
                            val index = AppUtils.toString(editable).indexOfFirst {
                                if(isPuck) !it.toString().isAlphanumeric() else !it.isLetterOrDigit() && !it.isWhitespace()
                            }
                            if (index >= 0) context.getString(R.string.nick_name_alpha_only) else {
                                if(isPuck && AppUtils.toString(editable).length > maxLength) deviceLetters else null
                            }
                        }
                        binding.inputLayoutNickname.error = errorMessage
                        // Apply is enabled exactly when no error message was produced.
                        binding.btnApply.isEnabled = errorMessage == null
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    override fun onTextChanged(
                        p0: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = Unit
                })
            }
        }

        binding.btnApply.setOnClickListener {
            val clientId = args.clientId
            // Trimming here means "  Pool " is sent and stored as "Pool"; the field itself keeps
            // the spaces until trimAfterFocus runs.
            val nickNameTrim = AppUtils.toString(binding.inputNickname.text).trim()
            // Each click starts a new update and a new observation tied to the view lifecycle, so
            // results stop arriving once the view is destroyed.
            deviceSettingsViewModel.updateDevice(clientId, nickNameTrim).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> showLoadingView()
                    Status.SUCCESS -> {
                        // Publishing the new name on the shared view model lets screens in the
                        // hydFragment graph show it after the pop.
                        hydViewModel.name.value =
                            nickNameTrim
                        findNavController().popBackStack()
                    }
                    Status.ERROR -> {
                        try {
                            val gson = Gson()
                            // The error text is treated as a JSON LambdaResponse. If parsing it or
                            // reading errorMessage throws, the catch shows the raw text instead.
                            val lambdaResponse =
                                gson.fromJson(it.message, LambdaResponse::class.java)
                            val errorMessage = lambdaResponse.errorMessage
                            showErrorView(errorMessage)
                        } catch (exception: Exception) {
                            showErrorView(it.message)
                        }

                        // Tracking runs for every error and records the raw message, not the
                        // parsed one, tagged with device_type HYD.
                        FirebaseTracker().trackError(
                            "Error in updating device nickname: ${it.message}",
                            Bundle().apply {
                                putString("device_type", "HYD")
                            })
                    }
                    else -> {}
                }
            }
        }
    }

    internal fun showErrorView(errorMessage: String?) {
        // A case-insensitive match against the name_exist string is replaced by the nickname_exist
        // wording; any other message, including null, is shown as is.
        val message =
            if (errorMessage.equals(getString(R.string.name_exist), true)) getString(R.string.nickname_exist) else errorMessage
        binding.tvErrorMessage.text = message
        binding.tvErrorMessage.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        // Restores the button label that showLoadingView blanked, and the progress indicator is
        // hidden above.
        binding.btnApply.text = getString(R.string.action_done)
    }

    internal fun showLoadingView() {
        binding.progress.visibility = View.VISIBLE
        // Blanks the label so the progress indicator shows on the button; the button stays
        // enabled.
        binding.btnApply.text = getString(R.string.empty)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
