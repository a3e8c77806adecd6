/*
 * Lets the user pick a sensor name and then either continue to sensor pairing or save a rename of
 * an existing sensor. The navigation args decide which mode the screen is in, what the name field
 * starts with, and which names already exist. Those names, minus the starting name, are held in a
 * view model scoped to this destination. The text watcher and both buttons check the input against
 * that list. Saving observes the view model's network result, toggles a loading state on the Done
 * button, and on success refreshes the stored name list.
 */
package com.brasaren.smartwater.hyd.ui.sensors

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
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentCustomizeSensorNameBinding
import com.brasaren.smartwater.hyd.utils.isNameDuplicate
import com.brasaren.smartwater.tracking.FirebaseTracker
import com.brasaren.smartwater.tracking.FirebaseTrackerEvent
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

class CustomizeSensorNameFragment : Fragment() {

    private var _binding: FragmentCustomizeSensorNameBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears the backing field; any access outside
     * that window throws.
     */
    private val binding get() = _binding!!

    private val args: CustomizeSensorNameFragmentArgs by navArgs()

    @Inject
    lateinit var customizeSensorNameViewModelFactory: ViewModelFactory<CustomizeSensorNameViewModel>

    /**
     * Scoped to this destination's back stack entry. The factory lambda reads the lateinit field,
     * so injection in onCreate must finish before the view model is first accessed.
     */
    private val customizeSensorNameViewModel: CustomizeSensorNameViewModel by navGraphViewModels(
        com.brasaren.smartwater.hyd.R.id.customizeSensorNameFragment
    ) {
        customizeSensorNameViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory field is set before any lifecycle
        // code can resolve the view model.
        DaggerDfmDaggerComponent
            .factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the fragment layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCustomizeSensorNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mode is chosen by comparing args.title with string resources. A title equal to
        // device_nickname_hint shows Done for renaming, and one equal to set_active_sensor_name
        // shows Continue for pairing. A title matching neither hides both buttons.
        binding.btnDone.visibility =
            if (args.title == getString(R.string.device_nickname_hint)) View.VISIBLE else View.GONE
        binding.btnContinue.visibility =
            if (args.title != getString(
                    com.brasaren.smartwater.hyd.R.string.set_active_sensor_name
                )
            ) View.GONE else View.VISIBLE

        // When no name is passed, the default is numbered after the existing sensors. For example,
        // three current names make default_sensor_name formatted with 4.
        val defaultSensorName = args.sensorName
            ?: getString(
                com.brasaren.smartwater.hyd.R.string.default_sensor_name,
                args.currentSensorNames.size + 1
            )
        binding.inputNickname.setText(defaultSensorName)
        // Every entry equal to the starting name is removed so that keeping the name unchanged is
        // not flagged as a duplicate.
        val mutableList = args.currentSensorNames.toMutableList()
        mutableList.removeIf {
            it == defaultSensorName
        }
        customizeSensorNameViewModel.updateSensorNamesWithCurrentList(mutableList)

        binding.inputNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A blank check comes first, then a duplicate check on the trimmed text. A null
                // error clears any earlier message from the layout.
                binding.inputLayoutNickname.error =
                    if (editable.isNullOrBlank()) getString(R.string.please_enter_a_nick_name)
                    else if (
                        isNameDuplicate(
                            binding.inputNickname.text.toString().trim(),
                            customizeSensorNameViewModel.currentSensorNames
                        )
                    ) {
                        getString(com.brasaren.smartwater.hyd.R.string.sensor_name_already_exists)
                    } else null
            }
        })

        binding.inputNickname.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Trimming on focus loss goes through setText, which fires the text watcher again
                // and re-validates the trimmed value.
                binding.inputNickname.setText(binding.inputNickname.text?.trim())
            }
        }

        // The duplicate test runs before the blank test. Navigation passes the field text as it
        // stands, together with the device id, soil sensors and tab flag from the args.
        binding.btnContinue.setOnClickListener {
            if (isNameDuplicate(
                    binding.inputNickname.text.toString().trim(),
                    customizeSensorNameViewModel.currentSensorNames
                )
            ) {
                binding.inputLayoutNickname.error =
                    getString(com.brasaren.smartwater.hyd.R.string.sensor_name_already_exists)
                return@setOnClickListener
            }

            if (binding.inputNickname.text.isNullOrBlank())
                binding.inputLayoutNickname.error = getString(R.string.please_enter_a_nick_name)
            else

                findNavController().safeNavigate(
                    CustomizeSensorNameFragmentDirections.actionCustomizeSensorNameFragmentToSensorPairingFragment(
                        args.duid,
                        binding.inputNickname.text.toString(),
                        args.soilSensors,
                        args.isFromSensorsTab
                    )
                )
        }

        // Done applies the same checks as Continue, returning early on each failure, and only then
        // starts the network update.
        binding.btnDone.setOnClickListener {
            if (isNameDuplicate(
                    binding.inputNickname.text.toString().trim(),
                    customizeSensorNameViewModel.currentSensorNames
                )
            ) {
                binding.inputLayoutNickname.error =
                    getString(com.brasaren.smartwater.hyd.R.string.sensor_name_already_exists)
                return@setOnClickListener
            }
            if (binding.inputNickname.text.isNullOrBlank()) {
                binding.inputLayoutNickname.error = getString(R.string.please_enter_a_nick_name)
                return@setOnClickListener
            }
            updateSensorName()
        }
    }

    /**
     * The button switches to its loading look first, and the LiveData from updateSensor is
     * observed with viewLifecycleOwner so the observer stops when the view is destroyed. Error and
     * Success both restore the button, while Loading only logs.
     */
    private fun updateSensorName() {
        showSaveLoading()
        customizeSensorNameViewModel.updateSensor(args.duid, binding.inputNickname.text.toString())
            .observe(viewLifecycleOwner) {
                when (it) {
                    is NetworkResult.Error -> {
                        // On failure the user gets a snackbar, and the error is logged and sent to
                        // tracking tagged with device_type HYD.
                        Timber.e("Error: updateSensorName ${it.errorMessage}")

                        defaultSnackbar(
                            getString(com.brasaren.smartwater.hyd.R.string.updated_sensorname_failed),
                            binding.root
                        )
                        FirebaseTracker().trackError(
                            "Error in updating sensor Name: ${it.errorMessage}",
                            Bundle().apply { putString("device_type", "HYD") }
                        )
                        showSaveDefault()
                    }

                    is NetworkResult.Loading -> {
                        Timber.d("Loading: updateSensorName")
                    }

                    is NetworkResult.Success -> {
                        Timber.d("Success: updateSensorName")
                        FirebaseTracker().trackEvent(
                            FirebaseTrackerEvent.SENSOR_NAME_EDITED,
                            Bundle().apply { putString("device_type", "HYD") }
                        )
                        // The names are refreshed from the returned soil sensors so later
                        // duplicate checks use the saved state.
                        customizeSensorNameViewModel.updateCurrentSensorNames(it.data?.irrigation?.soilSensors)
                        showSaveDefault()

                    }
                }
            }
    }

    /**
     * Disabling Done blocks repeat submissions while a save is in flight. The label is cleared so
     * the progress bar shows in its place.
     */
    private fun showSaveLoading() {
        binding.btnDone.isEnabled = false
        binding.btnDone.text = null
        binding.saveProgressBar.visibility = View.VISIBLE
    }

    /**
     * This reverses showSaveLoading, restoring the enabled state, the Done label and a hidden
     * progress bar.
     */
    private fun showSaveDefault() {
        binding.btnDone.isEnabled = true
        binding.btnDone.text = getString(R.string.action_done)
        binding.saveProgressBar.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared again at fragment destruction; if onDestroyView has already run it
        // is already null.
        _binding = null

    }
}
