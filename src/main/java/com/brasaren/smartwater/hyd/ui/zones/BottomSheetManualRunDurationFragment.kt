/*
 * A bottom sheet lets the user choose a manual run duration with a slider and a linked text field,
 * then asks the view model to run one zone of one device for that long. Injection happens in
 * onCreate, and the view binding exists only between onCreateView and onDestroy. Pressing run
 * shows a loading state and observes the LiveData returned by manualRunZone. Success or error
 * posts a boolean navigation result under ZONE_MANUAL_RUN, restores the button and dismisses the
 * sheet.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.hyd.ZoneDuration
import com.brasaren.smartwater.base.extensions.secondsToMinutes
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetManualRunDurationBinding
import com.brasaren.smartwater.tracking.FirebaseTracker
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class BottomSheetManualRunDurationFragment : BottomSheetDialogFragment() {
    companion object {
        const val ZONE_MANUAL_RUN = "zone_manual_run"
    }

    private var _binding: BottomSheetManualRunDurationBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BottomSheetManualRunDurationViewModel>
    /**
     * Scoped to the bottomSheetManualRunDurationFragment back stack entry, so fragments in that graph share one instance.
     */
    private val viewModel by navGraphViewModels<BottomSheetManualRunDurationViewModel>(R.id.bottomSheetManualRunDurationFragment) { viewModelFactory }
    private val args: BottomSheetManualRunDurationFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory, which the lazy viewModel delegate reads on its first access, so
        // this must run before anything touches viewModel.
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetManualRunDurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        // The starting duration is 300 seconds converted by secondsToMinutes, and the slider works
        // in that minute unit.
        val defaultTime = 300L.secondsToMinutes().toInt()
        // This formatted text is short-lived: handleInputSlider below overwrites it with the
        // slider's plain integer value.
        binding.inputText.setText(getString(R.string.txt_minute, defaultTime))
        binding.slider.value = defaultTime.toFloat()
        binding.inputText.handleInputSlider(binding.slider)
        binding.btnRunZone.setOnClickListener {
            runManualZone()
        }
    }

    private fun runManualZone() {
        lifecycleScope.launch {
            showLoading()
            // Slider value is in minutes, the zone duration is sent in seconds
            viewModel.manualRunZone(args.deviceId, listOf(
                ZoneDuration(args.zoneId, binding.slider.value.toInt() * 60)
            )).observe(viewLifecycleOwner) {
                // Loading only logs, since showLoading has already set the loading UI before the
                // request starts.
                when (it) {
                    is NetworkResult.Success -> {
                        Timber.d("Success: manualRunZone")
                        // Resolves to the one-argument method below, which posts the result and
                        // then closes the sheet.
                        setNavigationResult(true)
                    }
                    is NetworkResult.Loading -> Timber.d("Loading: manualRunZone")
                    is NetworkResult.Error -> {
                        Timber.e("Error: manualRunZone %s", it.errorMessage)
                        FirebaseTracker().trackError(
                            "Failed to start manual run from zone: ${it.errorMessage}",
                            Bundle().apply { putString("device_type", "HYD") }
                        )
                        setNavigationResult(false)
                    }
                }
            }

        }
    }

    /**
     * The two-argument call inside resolves to the imported setNavigationResult extension, not to
     * this method. hideLoading runs before dismiss so the button is restored.
     */
    private fun setNavigationResult(isSuccess: Boolean) {
        lifecycleScope.launch {
            setNavigationResult(ZONE_MANUAL_RUN, isSuccess)
            hideLoading()
            dismiss()
        }
    }

    private fun showLoading() {
        // Disabling the button keeps further runs from starting while a request is pending.
        // Clearing its text leaves room for the progress bar.
        binding.btnRunZone.isEnabled = false
        binding.btnRunZone.text = null
        binding.saveProgressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.btnRunZone.isEnabled = true
        binding.btnRunZone.text = getString(R.string.txt_run)
        binding.saveProgressBar.visibility = View.GONE
    }

    private fun TextInputEditText.handleInputSlider(slider: Slider) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clamps the typed number into the slider's range. A value above valueTo sets valueTo,
            // and one below valueFrom sets valueFrom. Empty text leaves the slider unchanged.
            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    if (text.isNotEmpty()) {
                        if (slider.valueFrom <= text.toString()
                                .toFloat() && text.toString().toFloat() <= slider.valueTo
                        ) {
                            slider.value = text.toString().toFloat()
                        } else if (text.toString().toFloat() > slider.valueTo) {
                            slider.value = slider.valueTo
                        } else {
                            slider.value = slider.valueFrom
                        }
                    }
                }
            }
        })
        // On losing focus, the text is rewritten to the slider's integer value, so a clamped or
        // partial entry shows the value that will actually be sent.
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                this.setText(slider.value.toInt().toString())
            }
        }
        // The watcher is already attached, so this setText also passes through afterTextChanged
        // and sets the slider to the same value.
        setText(slider.value.toInt().toString())
        // Only user drags write back to the text. Slider changes made by the watcher have fromUser
        // false, so text and slider don't loop into each other.
        slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                setText(value.toInt().toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any access through binding throws.
        _binding = null
    }
}
