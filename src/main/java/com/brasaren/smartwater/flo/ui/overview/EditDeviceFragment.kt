/*
 * Lets the user rename a device: it shows the current nickname from the navigation arguments,
 * checks each edit as it is typed, and on apply sends the name through two view models in turn.
 * The first update, from DeviceSettingsViewModel, is observed as LiveData. Only when it succeeds
 * is the second update, a flow from FloViewModel, collected, and only that flow's success closes
 * the screen. Loading from either step shows progress and disables apply, while errors from either
 * step are parsed and shown on the nickname field. Both view models are scoped to the floFragment
 * navigation graph rather than to this fragment.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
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
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.remote.LambdaResponse
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.data.repositories.LocationRepository
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.autoCounterOnFocus
import com.brasaren.smartwater.extensions.isAlphanumeric
import com.brasaren.smartwater.extensions.trimAfterFocus
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentSettingsFloEditDeviceBinding
import com.brasaren.smartwater.flo.ui.settings.DeviceSettingsViewModel
import com.brasaren.smartwater.flo.ui.settings.DeviceSettingsViewModelFactory
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Dependencies are injected by hand through a Dagger component built from application entry
 * points, so the lateinit fields stay unset until onCreate runs.
 */
class EditDeviceFragment : Fragment() {
    /**
     * Holds the view binding only while the view exists: it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentSettingsFloEditDeviceBinding? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>

    private val args: EditDeviceFragmentArgs by navArgs()

    /**
     * The factory lambdas read injected fields, which works because the delegates are lazy and are
     * first read in onViewCreated, after injection.
     */
    private val floViewModel: FloViewModel by navGraphViewModels(com.brasaren.smartwater.flo.R.id.floFragment) { viewModelFactory }
    /**
     * The factory runs only when the graph-scoped store has no DeviceSettingsViewModel yet, so a
     * new DeviceOverviewRepository is built just once per scope.
     */
    private val deviceSettingsViewModel: DeviceSettingsViewModel by navGraphViewModels(com.brasaren.smartwater.flo.R.id.floFragment) {
        DeviceSettingsViewModelFactory(
            DeviceOverviewRepository(
                appExecutors,
                lambdaDeviceOverviewService,
                deviceDao
            ), dataStore, locationRepository
        )
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, so any callback that touches it
     * must be tied to the view lifecycle.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are set before the lifecycle work
        // that follows.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsFloEditDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text is set before any watcher is attached, so the starting nickname is not
        // validated and the apply button keeps its layout state until the first edit.
        binding.inputNickname.setText(args.nickname)

        // Puck devices get a counter of 24, a character rule based on isAlphanumeric and a length
        // limit from resources. Other devices get a counter of 34 and a letter, digit or
        // whitespace rule.
        if (floViewModel.isPuck()) {
            binding.inputLayoutNickname.counterMaxLength = 24
            binding.inputLayoutNickname.editText?.apply {
                this.trimAfterFocus()
                binding.inputLayoutNickname.autoCounterOnFocus()
                // Both resource values are read once, when the watcher is set up, rather than on
                // each keystroke.
                val maxDeviceNameLength =
                    context.resources.getInteger(R.integer.device_max_length)
                val putDeviceNameMaxLength =
                    context.resources.getString(R.string.put_device_name_max_length)
                binding.inputLayoutNickname.editText?.addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Blank or empty text gives please_enter_a_name. Otherwise the first
                        // character for which isAlphanumeric is false sets the error and ends the
                        // scan. The length is compared with the resource limit only if every
                        // character passes.
                        binding.inputLayoutNickname.error = when {
                            AppUtils.toString(s).isNotBlank() -> {
                                var error: String? = null
                                for (char in AppUtils.toString(s)) {
                                    val checkCharIfToAllow = !char.toString().isAlphanumeric()
                                    if (checkCharIfToAllow) {
                                        error = context.getString(R.string.put_device_name_max_length)
                                        break
                                    }
                                }
                                error
                                    ?: if (AppUtils.toString(s).length > maxDeviceNameLength)
                                        putDeviceNameMaxLength
                                    else null
                            }

                            else -> context.getString(R.string.please_enter_a_name)
                        }
                        // Any error disables apply, and a null error enables it.
                        binding.btnApply.isEnabled = binding.inputLayoutNickname.error == null
                    }
                })
            }

        } else {
            binding.inputLayoutNickname.counterMaxLength = 34
            binding.inputLayoutNickname.editText?.apply {
                this.trimAfterFocus()
                binding.inputLayoutNickname.autoCounterOnFocus()
                binding.inputLayoutNickname.editText?.addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        binding.inputLayoutNickname.error = when {
                            AppUtils.toString(s).isNotBlank() -> {
                                var error: String? = null
                                for (char in AppUtils.toString(s)) {
                                    // With this rule "Kitchen 2" passes, while "Kitchen-2" stops
                                    // at the hyphen with nick_name_alpha_only.
                                    val checkCharIfToAllow =
                                        !(char.isLetterOrDigit() || char.isWhitespace())
                                    if (checkCharIfToAllow) {
                                        error = context.getString(R.string.nick_name_alpha_only)
                                        break
                                    }
                                }
                                // No length check applies to non-puck devices
                                error
                            }
                            else -> context.getString(R.string.please_enter_a_nick_name)
                        }
                        binding.btnApply.isEnabled = binding.inputLayoutNickname.error == null
                    }
                })
            }
        }

        // Apply starts the chain with the device-settings update, and the flow update runs only
        // after that update succeeds.
        binding.btnApply.setOnClickListener {
            updateNicknameMoenWithoutParams()
        }
    }

    /**
     * Suspends while collecting the nickname flow. Success pops back to the previous screen,
     * Loading shows the loading view again, Error goes through handleError, and any other result
     * is ignored.
     */
    private suspend fun updateNicknameFloWithoutParams() {
        // The field is read again here instead of reusing the value sent in the first step.
        val nickname = binding.inputNickname.text.toString().trim()

        floViewModel.devicePartialUpdateNickname(nickname).collect { result ->
            if (result is NetworkResult.Success) {
                findNavController().popBackStack()
            } else if (result is NetworkResult.Loading) {
                showLoadingView()
            } else if (result is NetworkResult.Error) {
                handleError(result.errorMessage)
            }
        }
    }

    private fun updateNicknameMoenWithoutParams() {
        val clientId = args.clientId
        val nickname = binding.inputNickname.text.toString().trim()
        // Each click creates a new LiveData and a new observer bound to viewLifecycleOwner, which
        // removes the observer when the view is destroyed.
        deviceSettingsViewModel.updateDevice(clientId, nickname)
            .observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        // The flow is collected in the view's lifecycle scope, so collection is
                        // cancelled with the view and its binding reads stay valid.
                        viewLifecycleOwner.lifecycleScope.launch {
                            updateNicknameFloWithoutParams()
                        }
                    }
                    Status.LOADING -> {
                        showLoadingView()
                    }
                    // result.message goes through the same JSON parsing as errors from the flow.
                    Status.ERROR -> {
                        handleError(result.message)
                    }
                    else -> {
                        //Do nothing
                    }
                }
            }
    }

    /**
     * Tries to read the text as a JSON LambdaResponse and show its errorMessage. If parsing or
     * reading that field throws, for example on plain text or null, the raw text is shown instead.
     */
    private fun handleError(networkResult: String?) {
        try {
            val error =
                Gson().fromJson(networkResult, LambdaResponse::class.java)
            showErrorView(error.errorMessage)
        } catch (e: Exception) {
            showErrorView(networkResult)
        }
    }

    /**
     * Compares the message with name_exist, ignoring case, and shows nickname_exist in its place.
     * A null message matches nothing and clears the field error. It also restores the idle apply
     * button.
     */
    private fun showErrorView(message: String?) {
        val nameExistError = getString(R.string.name_exist)
        binding.inputLayoutNickname.error =
            if (message.equals(nameExistError, true)) {
                getString(R.string.nickname_exist)
            } else {
                message
            }
        binding.progress.visibility = View.GONE
        binding.btnApply.text = getString(R.string.action_apply)
        binding.btnApply.isEnabled = true
    }

    private fun showLoadingView() {
        binding.progress.visibility = View.VISIBLE
        // Removes the label so the button shows no text while the progress view is visible.
        binding.btnApply.text = getString(R.string.empty)
        binding.btnApply.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding cannot outlive the view.
        _binding = null
    }
}
