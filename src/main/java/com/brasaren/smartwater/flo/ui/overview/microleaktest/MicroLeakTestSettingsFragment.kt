/*
 * Shows and saves a Flo device's automatic micro-leak test settings: an on/off switch, a daily
 * time window, a number of daily tests and a drip sensitivity. The shared FloViewModel's device
 * LiveData fills the switch, slider and time fields. Its alarm settings list supplies the drip
 * sensitivity and ends the loading state. Saving runs two requests in order: a device partial
 * update, then an alarm settings post; the post runs only if the update emitted no error, and its
 * success pops the screen. Time pickers, an automatic-test dialog and an info sheet open through
 * navigation, and picker and dialog answers come back as navigation results keyed by string.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.AlarmItem
import com.brasaren.smartwater.base.data.model.flo.AlarmPostItem
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.base.extensions.to12Hours
import com.brasaren.smartwater.base.extensions.to24Hours
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentMicroLeakTestSettingsBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch

class MicroLeakTestSettingsFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the non-null getter
     * below throws outside that window.
     */
    private var _binding: FragmentMicroLeakTestSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * When true, the next change of the automatic-test switch skips the automatic-test dialog; the
     * switch listener resets it to false after every change it sees.
     */
    private var shouldDisplayMicroLeakTestErrorFragment = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>

    /**
     * Scoped to the floFragment navigation graph, so every fragment in that graph shares this
     * instance; it is lazy and first read in onCreateView, after onCreate has injected the
     * factory.
     */
    private val viewModel: FloViewModel by navGraphViewModels(R.id.floFragment) {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before anything can
        // read the lazy viewModel.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMicroLeakTestSettingsBinding.inflate(inflater)
        // Starts observing the device and alarm settings and requests the alarm settings; the
        // listeners wired below only take effect once those observers deliver data.
        fetchMicroLeakTestSettings()
        configureSlider()
        handleNavigationResults()
        handleInputDailyTests()
        // A user uncheck opens the automatic-test dialog, whose answer comes back as
        // "shouldDisableAutomaticMicroLeakTest"; in either direction the daily-test container
        // follows the new state.
        binding.swAutomaticTest.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked && !shouldDisplayMicroLeakTestErrorFragment) {
                displayAutomaticHealthErrorMessage()
            }
            handleAutomaticMicroLeakTestUiComponents(isChecked)
            shouldDisplayMicroLeakTestErrorFragment = false
        }
        binding.btnSaveSettings.setOnClickListener {
            // Both save paths are suspend functions that collect request flows, so they run in the
            // fragment's lifecycle scope.
            lifecycleScope.launch {
                if (binding.swAutomaticTest.isChecked) {
                    updateMicroLeakTestWithParams()
                } else {
                    updateHealthWithoutParams()
                }
            }
        }
        binding.inputFrom.setOnClickListener {
            // The key passed here is the result key the time sheet answers under, which
            // handleNavigationResults reads, and the current field text is passed along as well.
            navigateToTimeBottomSheet("FROM_TIME", binding.inputFrom.text.toString())
        }
        binding.inputTo.setOnClickListener {
            navigateToTimeBottomSheet("TO_TIME", binding.inputTo.text.toString())
        }
        binding.ivDripSensitivityInfo.setOnClickListener {
            displayDripSensitivityDialog()
        }
        return binding.root
    }

    private fun handleNavigationResults() {
        // The returned time string is passed through to12Hours before display, so the fields hold
        // the same form that the save paths convert back with to24Hours.
        getNavigationResult<String>(R.id.microLeakTestSettingsFragment, "FROM_TIME") { time ->
            binding.inputFrom.setText(time.to12Hours())
        }
        getNavigationResult<String>(R.id.microLeakTestSettingsFragment, "TO_TIME") { time ->
            binding.inputTo.setText(time.to12Hours())
        }
    }

    private fun handleInputDailyTests() {
        binding.inputNumberOfDailyTests.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Empty text, or a count outside the slider's range, leaves the slider where
                    // it is; losing focus then refills an empty field with "1".
                    if (editable != null && editable.isNotEmpty()) {
                        // The text is parsed as a Float; for example "3" with a slider range of 1
                        // to 6 moves the slider to 3, while "9" leaves it unchanged.
                        val value = editable.toString().toFloat()
                        binding.sliderNumberDailyTest.apply {
                            if (value in valueFrom..valueTo) this.value = value
                        }
                    }
                }
            })
            // Leaving the field empty puts "1" back, which the watcher above then applies to the
            // slider if 1 is in range.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && text.toString().isEmpty()) {
                    setText("1")
                }
            }
        }
    }

    private fun fetchMicroLeakTestSettings() {
        lifecycleScope.launch {
            // Each device emission shows the loading indicator, refreshes the fields and registers
            // the listener for the dialog's answer; the alarm settings observer clears the loading
            // state.
            viewModel.device.observe(viewLifecycleOwner) { device ->
                handleLoadingState(true)
                handleUi(device)
                getNavigationResult<Boolean>(R.id.microLeakTestSettingsFragment, "shouldDisableAutomaticMicroLeakTest") {
                    // this flag is to prevent the error dialog to pop up
                    // when the switch is changed here
                    shouldDisplayMicroLeakTestErrorFragment = true
                    // The answer means "disable", so the switch and the daily container are set to
                    // its negation.
                    binding.swAutomaticTest.isChecked = !it
                    handleAutomaticMicroLeakTestUiComponents(!it)
                }
            }
            // first throws NoSuchElementException if no entry carries the current deviceId, so the
            // list must include this device.
            viewModel.alarmSettings.observe(viewLifecycleOwner) { alarmSettingsList ->
                alarmSettingsList.first { item ->
                    item.deviceId == viewModel.deviceId
                }.apply {
                    // only apply a sensitivity that fits the slider's range
                    binding.sliderDripSensitivity.apply {
                        smallDripSensitivity?.toFloat()?.let {
                            if (it in valueFrom..valueTo) {
                                value = it
                            }
                        }
                    }
                    // Loading ends only after alarm settings arrive, even if the device emitted
                    // earlier.
                    handleLoadingState(false)
                }
            }
            viewModel.getAlarmSettingsInfo()
        }
    }

    private suspend fun updateHealthWithoutParams() {
        // The fields hold 12-hour text; to24Hours converts it for the request.
        val formattedFromTime =
            binding.inputFrom.text.toString().to24Hours().toString()
        val formattedToTime =
            binding.inputTo.text.toString().to24Hours().toString()
        var partialUpdateFailed = false
        // Only the start and end times are passed on this path; the other parameters take whatever
        // defaults devicePartialUpdate declares.
        viewModel.devicePartialUpdate(
            startTime = formattedFromTime,
            endTime = formattedToTime
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    setLoadingView()
                }
                is NetworkResult.Loading -> {
                    setLoadingView()
                }
                is NetworkResult.Error -> {
                    setLoadingView()
                    handleError()
                    partialUpdateFailed = true
                }
            }
        }
        // An error already restored the button and showed the snackbar, so the alarm post is
        // skipped.
        if (partialUpdateFailed) return
        val targetDeviceId = viewModel.deviceId
        val serverParams = AlarmPostItem(
            arrayListOf(
                AlarmItem(
                    deviceId = targetDeviceId,
                    smallDripSensitivity = 0
                )
            )
        )
        // On success the screen pops back; on error the button is restored, which also undoes the
        // loading view the partial update left in place.
        viewModel.setAlarmSettingsInfo(serverParams).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    findNavController().popBackStack()
                }
                is NetworkResult.Loading -> {}
                is NetworkResult.Error -> {
                    handleError()
                }
            }
        }
    }

    private suspend fun updateMicroLeakTestWithParams() {
        val formattedFromTime =
            binding.inputFrom.text.toString().to24Hours().toString()
        val formattedToTime =
            binding.inputTo.text.toString().to24Hours().toString()
        val numberOfDailyTests =
            binding.sliderNumberDailyTest.value.toInt()
        val enableMicroLeakTest = binding.swAutomaticTest.isChecked
        var partialUpdateFailed = false
        viewModel.devicePartialUpdate(
            startTime = formattedFromTime,
            endTime = formattedToTime,
            numberOfDailyTests = numberOfDailyTests,
            isAutomaticTestEnabled = enableMicroLeakTest
        ).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    setLoadingView()
                }
                is NetworkResult.Loading -> {
                    setLoadingView()
                }
                is NetworkResult.Error -> {
                    setLoadingView()
                    handleError()
                    partialUpdateFailed = true
                }
            }
        }
        // The alarm post runs only when no Error was emitted during the collect above.
        if (partialUpdateFailed) return
        val targetDeviceId = viewModel.deviceId
        val dripSensitivity = binding.sliderDripSensitivity.value.toInt()
        val serverParams = AlarmPostItem(
            arrayListOf(
                AlarmItem(
                    deviceId = targetDeviceId,
                    smallDripSensitivity = dripSensitivity
                )
            )
        )
        // A Loading result changes nothing, because the button still shows the loading view left
        // by the partial update.
        viewModel.setAlarmSettingsInfo(serverParams).collect { result ->
            when (result) {
                is NetworkResult.Success -> {
                    findNavController().popBackStack()
                }
                is NetworkResult.Loading -> {}
                is NetworkResult.Error -> {
                    handleError()
                }
            }
        }
    }

    /**
     * Undoes setLoadingView, restoring the button label and enabling the button, and anchors the
     * snackbar to the save button.
     */
    private fun handleError() {
        defaultSnackbar(
            getString(R.string.something_went_wrong),
            requireView(),
            binding.btnSaveSettings
        )
        binding.btnSaveSettings.apply {
            text = getString(R.string.save_changes)
            isEnabled = true
        }
        binding.progressBar.isVisible = false
    }

    /**
     * Clearing the button text leaves the save progress bar as the only visible sign of work while
     * the button cannot be pressed.
     */
    private fun setLoadingView() {
        binding.btnSaveSettings.apply {
            isEnabled = false
            text = null
        }
        binding.progressBar.isVisible = true
    }

    /**
     * Seeds the text field from the slider's initial value and mirrors every later slider change
     * into it; the text watcher feeds values back the other way.
     */
    private fun configureSlider() {
        binding.inputNumberOfDailyTests.setText(binding.sliderNumberDailyTest.value.toInt().toString())
            binding.sliderNumberDailyTest.addOnChangeListener { _, value, _ ->
                binding.inputNumberOfDailyTests.setText(value.toInt().toString())
            }
    }

    fun handleAutomaticMicroLeakTestUiComponents(isAutomaticMicroLeakTestEnable: Boolean) {
        // The daily-test container is shown only while the automatic test is enabled.
        binding.clDailyContainer.isVisible = isAutomaticMicroLeakTestEnable
    }

    private fun displayAutomaticHealthErrorMessage() {
        findNavController().navigate(MicroLeakTestSettingsFragmentDirections.actionMicroLeakTestSettingsFragmentToMicroLeakTestAutomaticDialog())
    }

    private fun navigateToTimeBottomSheet(key: String, text: String) {
        findNavController().navigate(
            MicroLeakTestSettingsFragmentDirections.actionMicroLeakTestSettingsFragmentToTimeBottomSheetDialogFragment(
                key,
                text
            )
        )
    }

    /**
     * Drives the data loading indicator and the settings card, which is separate from the save
     * progress bar used by setLoadingView.
     */
    fun handleLoadingState(isLoading: Boolean) {
        binding.apply {
            cvAutomaticMicroLeakTest.isVisible = !isLoading
            progressData.isGone = !isLoading
        }
    }

    fun handleUi(floDevice: FloDevice) {
        floDevice.apply {
            // Container visibility is set before the switch so the fields match the device state
            // even when the switch value does not change.
            handleAutomaticMicroLeakTestUiComponents(isAutomaticMicroLeakTestEnable())
            binding.sliderNumberDailyTest.value =
                numberOfMicroLeakTestPerDay().toFloat()
            // The text prefers the config's timePerDay and falls back to the slider value just
            // set, so the two can differ when both exist.
            binding.inputNumberOfDailyTests.setText(
                microLeakTest?.config?.timePerDay()?.toString() ?: binding.sliderNumberDailyTest.value.toInt().toString()
            )
            binding.swAutomaticTest.isChecked = isAutomaticMicroLeakTestEnable()
            val startTime = microLeakTestStartTime()
            val endTime = microLeakTestEndTime()
            // Start and end times are set as returned by the device, without the to12Hours
            // conversion used for picker results.
            binding.inputFrom.setText(startTime)
            binding.inputTo.setText(endTime)
        }
    }

    private fun displayDripSensitivityDialog() {
        val body = getString(R.string.flo_diag_drip_message_gray)
        val bodySpan = getString(R.string.flo_diag_body_span)
        val bodySample = getString(R.string.flo_diag_body_sample)

        // Both span strings must occur in body: indexOf returns -1 otherwise, and setSpan rejects
        // a negative start.
        val messageSpanIndexFrom = body.indexOf(bodySpan)
        val messageSpanIndexTo = messageSpanIndexFrom + bodySpan.length

        val sampleSpanIndexFrom = body.indexOf(bodySample)
        val sampleSpanIndexTo = sampleSpanIndexFrom + bodySample.length

        val grayColor = ContextCompat.getColor(requireContext(), com.brasaren.smartwater.R.color.gray_8_or_white_65)

        // The summary is joined after a newline; for a 40-character body and a 20-character
        // summary the text is 61 characters long.
        val replacedMessageText = "$body${"\n"}${getString(R.string.flo_health_test_info_message_summary_2)}"
        val spannableString = SpannableString(replacedMessageText)

        // The gray span starts at body.length and runs to the end, covering the newline and
        // summary, so in the 61-character example it spans 40 to 61.
        spannableString.setSpan(
            ForegroundColorSpan(grayColor),
            body.length,
            replacedMessageText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            messageSpanIndexFrom,
            messageSpanIndexTo,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            sampleSpanIndexFrom,
            sampleSpanIndexTo,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The sheet is shown through the activity's fragment manager under a fixed tag, and its
        // primary button only dismisses it.
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.flo_sensitivity))
            .displayCloseButton(true)
            .message(spannableString)
            .primary(
                getString(com.brasaren.smartwater.R.string.got_it),
                primaryClick = { dialog -> dialog.dismiss() })
            .build()
            .show(requireActivity().supportFragmentManager, "flo_drip_sensitivity_info")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point any read of binding throws, so work that resumes after the view is
        // destroyed must not touch it.
        _binding = null
    }
}
