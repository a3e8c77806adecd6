/*
 * Lets the user rename a device: it pre-fills a nickname field from navigation arguments, checks
 * every edit, and sends the trimmed name through a view model shared across the nab_nav_graph
 * navigation graph. Dagger injects the dependencies in onCreate, and the view model factory later
 * builds a DeviceOverviewRepository from them. Pressing Apply observes the update result and
 * switches between loading, error and success views. On success the new name is written back to
 * the shared view model and this screen pops itself off the back stack.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.remote.LambdaResponse
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.autoCounterOnFocus
import com.brasaren.smartwater.extensions.isAlphanumeric
import com.brasaren.smartwater.extensions.trimAfterFocus
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentEditDeviceNabBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class EditDeviceFragment : Fragment() {
    private var _binding: FragmentEditDeviceNabBinding? = null

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var deviceDao: DeviceDao

    /**
     * Scoping to nab_nav_graph gives every destination in that graph the same instance. The
     * factory lambda reads the lateinit fields when the view model is first requested, so that
     * must happen after injection.
     */
    private val parentViewModel: NabViewModel by navGraphViewModels(com.brasaren.smartwater.nab.R.id.nab_nav_graph) {
        NabModelFactory(
            DeviceOverviewRepository(
                appExecutors = appExecutors,
                lambdaDeviceOverviewService = lambdaDeviceOverviewService,
                deviceDao = deviceDao
            ),
            dataStore = dataStore
        )
    }

    /**
     * Only valid between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    private val args: EditDeviceFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields used by the view model
        // factory are set before any later lifecycle step can ask for the view model.
        DaggerDfmDaggerComponent.factory().also {
            val appDeps = EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
            it.create(appDeps).inject(activity = this)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditDeviceNabBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("NAME_SHADOWING")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The text is set before the watcher below is attached, so the pre-filled nickname is
            // not validated until the user first edits it.
            inputNickname.setText(args.nickname)

            with(inputLayoutNickname) {
                editText?.let { nicknameEditText ->
                    nicknameEditText.trimAfterFocus()
                    autoCounterOnFocus()

                    val maxLength = nicknameEditText.context.resources.getInteger(
                        R.integer.flo_device_name_max_length
                    )

                    val puckErrorMessage = context.resources.getString(R.string.device_letters_only)

                    // Validates the nickname on every change and enables Apply only when it is valid
                    editText?.addTextChangedListener(object : TextWatcher {
                        private val isPuck = false
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable) {
                            // A blank value such as "   " yields the enter-a-nickname error. Any
                            // character that is not a letter, digit or whitespace yields the
                            // letters-only error: "Tap 1" passes, "Tap-1" fails on '-'. Otherwise
                            // the result is null, meaning valid.
                            val value = if (AppUtils.toString(s).isNotBlank()) {
                                val isValid = AppUtils.toString(s).all {
                                    if (isPuck) {
                                        it.toString().isAlphanumeric()
                                    } else {
                                        it.isLetterOrDigit() || it.isWhitespace()
                                    }
                                }

                                if (isValid) {
                                    if (isPuck && AppUtils.toString(s).length > maxLength) {
                                        puckErrorMessage
                                    } else {
                                        null
                                    }
                                } else {
                                    nicknameEditText.context.getString(R.string.nick_name_alpha_only)
                                }
                            } else {
                                nicknameEditText.context.getString(R.string.please_enter_a_nick_name)
                            }

                            // A null value clears the layout's error, and Apply is enabled exactly
                            // when there is no error. showErrorView reads this same error later.
                            error = value
                            btnApply.isEnabled = value == null
                        }
                    })
                }
            }

            btnApply.setOnClickListener {
                val id = args.clientId
                // The name is trimmed here, so leading and trailing spaces are never sent. The
                // same trimmed value is stored on success.
                val name = AppUtils.toString(inputNickname.text).trim()

                val response = parentViewModel.updateDevice(id, name)
                // Each click starts a new update and adds a new observer tied to the view's
                // lifecycle, so it stops receiving updates once the view is destroyed.
                response.observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.ERROR -> {
                            try {
                                // The error message may hold a JSON body whose errorMessage is
                                // shown. If parsing or reading that field throws, the raw message
                                // is shown instead.
                                val error = Gson().fromJson(it.message, LambdaResponse::class.java)
                                showErrorView(error.errorMessage)
                            } catch (ex: Exception) {
                                showErrorView(it.message)
                            }
                        }

                        Status.LOADING -> {
                            showLoadingView()
                        }

                        Status.SUCCESS -> {
                            // Writing the name to the graph-scoped view model lets the screen this
                            // one returns to see the new name after the pop.
                            parentViewModel.name.value = name
                            findNavController().popBackStack()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun showErrorView(message: String?) {
        binding.apply {
            tvErrorMessage.text = message
            tvErrorMessage.visibility = View.VISIBLE
            progress.visibility = View.GONE
            // Apply is re-enabled only if the nickname has no validation error. This restores the
            // button's label, which was cleared while loading.
            btnApply.isEnabled = inputLayoutNickname.error == null
            btnApply.text = getString(R.string.action_done)
        }
    }

    private fun showLoadingView() {
        binding.apply {
            progress.visibility = View.VISIBLE
            // Disabling the button and blanking its label while the request runs blocks a second
            // submit. showErrorView undoes both changes.
            btnApply.isEnabled = false
            btnApply.text = getString(R.string.empty)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }
}
