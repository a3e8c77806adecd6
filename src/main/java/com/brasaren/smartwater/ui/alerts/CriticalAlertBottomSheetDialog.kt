/*
 * Shows a critical alert for one device as a bottom sheet that cannot be cancelled, driven by the
 * deviceId, flowRate and remainingTime arguments. When the view is created it fills the subtitle
 * with the device name from the view model and the flow-rate label in the unit read from the
 * DataStore. It also starts a one-second countdown that moves the progress bar and the mm:ss text,
 * then dismisses the sheet when time runs out. The two action buttons run view model flows; on
 * success they report to the host activity's listener and dismiss, while errors are only logged.
 * The binding is valid only from onCreateView until onDestroyView, and the timer is cancelled in
 * both onDestroyView and onDismiss.
 */
package com.brasaren.smartwater.ui.alerts

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.roundHalfEven
import com.brasaren.smartwater.base.extensions.toLiters
import com.brasaren.smartwater.databinding.BottomSheetDialogCriticalAlertBinding
import com.brasaren.smartwater.extensions.setFullScreen
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects dataStore during super.onAttach, so it is set before onCreateView reads it.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CriticalAlertBottomSheetDialog : Hilt_CriticalAlertBottomSheetDialog() {

    private var _binding: BottomSheetDialogCriticalAlertBinding? = null
    /**
     * Throws if used outside the view's lifetime, i.e. before onCreateView or after onDestroyView
     * nulls the backing field.
     */
    private val binding get() = _binding!!

    private var timer: CountDownTimer? = null

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    private val viewModel: CriticalAlertBottomSheetDialogViewModel by viewModels()

    /**
     * Assigned in onAttach from the host activity and stays null if the activity does not
     * implement the interface, in which case every callback is skipped through the safe calls.
     */
    var criticalAlertBottomSheetListener: CriticalAlertBottomSheetListener? = null

    override fun getTheme(): Int = R.style.CustomAlertFilterBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog hosts the returned root.
        _binding = BottomSheetDialogCriticalAlertBinding.inflate(inflater)

        handleFloRateLabel()
        // Back presses and outside taps do nothing, so only the buttons, the close icon or the end
        // of the countdown close the sheet.
        isCancelable = false

        // A missing deviceId leaves the subtitle unset.
        getDeviceId()?.let { deviceId ->
            lifecycleScope.launch {
                val deviceName = viewModel.getDeviceName(deviceId)
                binding.tvSubtitle.text = deviceName
            }
        }

        binding.btnShutOffNow.setOnClickListener {
            shutOffNowAction()
        }

        binding.btnKeepWaterRunning.setOnClickListener {
            keepWaterRunningAction()
        }

        binding.ivClose.setOnClickListener {
            // The listener hears about the dismissal only when a deviceId exists, but the sheet
            // closes either way.
            val deviceId = getDeviceId()
            deviceId?.let {
                criticalAlertBottomSheetListener?.onDismissCriticalAlert(it)
            }
            dismiss()
        }

        // A new timer is started on each view creation.
        runProgressJob()

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement the listener, the cast fails, the error is logged
            // and the listener stays null.
            criticalAlertBottomSheetListener = requireActivity() as CriticalAlertBottomSheetListener
        } catch (e: ClassCastException) {
            Timber.e("**** Error casting CriticalAlertBottomSheetListener **** ")
        }
    }

    private fun keepWaterRunningAction() {
        val deviceId = getDeviceId()
        deviceId?.let {
            lifecycleScope.launch {
                // Loading emissions are ignored. On Success the listener gets the device id with
                // true and the sheet closes, using the state-loss variant because the result can
                // arrive after state is saved. On Error the message is logged and the sheet stays
                // open for another try.
                viewModel.keepWaterRunning(it).collect { networkResult ->
                    when (networkResult) {
                        is NetworkResult.Success -> {
                            criticalAlertBottomSheetListener?.keepWaterRunning(it, true)
                            dismissAllowingStateLoss()
                        }
                        is NetworkResult.Loading -> Unit
                        is NetworkResult.Error -> {
                            Timber.e("****** CriticalAlertBottomSheet KeepWaterRunning **** ${networkResult.errorMessage}")
                        }
                    }
                }
            }
        }
    }

    private fun shutOffNowAction() {
        val deviceId = getDeviceId()
        deviceId?.let {
            lifecycleScope.launch {
                viewModel.shutOffValve(it).collect { networkResult ->
                    when (networkResult) {
                        is NetworkResult.Success -> {
                            criticalAlertBottomSheetListener?.shutOffWater(it, true)
                            dismissAllowingStateLoss()
                        }
                        is NetworkResult.Loading -> Unit
                        is NetworkResult.Error -> {
                            Timber.e("****** CriticalAlertBottomSheet ShutOffNow **** ${networkResult.errorMessage}")
                        }
                    }
                }
            }
        }
    }

    private fun handleFloRateLabel() {
        lifecycleScope.launch {
            val unit = dataStore.getUnit()
            // Only "metric" selects litres; any other value shows the argument as is with the gpm
            // label.
            if (unit.equals("metric")) {
                // The metric path converts the argument with toLiters and rounds it with
                // roundHalfEven before formatting.
                val flowRate =
                    getFlowRate().toLiters().roundHalfEven().toString()
                binding.tvFlowRate.text = getString(
                    R.string.critical_alert_flow_rate_label,
                    flowRate,
                    getString(R.string.critical_alert_lpm)
                )
            } else {
                val flowRate = getFlowRate().toString()
                binding.tvFlowRate.text = getString(
                    R.string.critical_alert_flow_rate_label,
                    flowRate,
                    getString(R.string.critical_alert_gpm)
                )
            }
        }
    }

    // Progress bar maximum is in seconds; falls back to five minutes without a view
    private fun maxTimeInMilliseconds() = _binding?.layoutCountDown?.progress?.max?.times(1000) ?: 300000

    private fun getCurrentProgress(): Long {
        val completed = getRemainingTime() * 300L / maxTimeInMilliseconds()
        return 300L - abs(completed)
    }

    /**
     * A missing key yields null here, 0.0 for flowRate and 0 for remainingTime.
     */
    private fun getDeviceId(): String? {
        return requireArguments().getString("deviceId")
    }

    private fun getFlowRate(): Double {
        return requireArguments().getDouble("flowRate")
    }

    private fun getRemainingTime(): Long {
        return requireArguments().getLong("remainingTime")
    }

    private fun runProgressJob() {
        // Counts down from remainingTime in milliseconds, ticking once a second.
        timer = object : CountDownTimer(getRemainingTime(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Maps remaining time onto a 0–300 scale. With a bar maximum of 300 the limit is
                // 300000 ms, so 120000 ms left gives 120 and the bar shows 180. With a maximum of
                // 600 the limit is 600000 ms, giving 60 and a bar of 240.
                val completed = millisUntilFinished * 300L / maxTimeInMilliseconds()
                val currentProgress = 300L - abs(completed)
                binding.layoutCountDown.progress.progress = currentProgress.toInt()
                // Only minutes and seconds are shown, so a remaining time of an hour or more wraps
                // around. UTC keeps a zone's offset out of the duration.
                binding.layoutCountDown.tvTime.text =
                    SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(millisUntilFinished)
            }

            override fun onFinish() {
                // The state-loss variant lets the timer close the sheet even after the host has
                // saved its state.
                dismissAllowingStateLoss()
            }
        }.apply {
            start()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog from the theme returned by getTheme.
        return setFullScreen(requireContext(), theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks, which write through binding, before the binding is cleared.
        timer?.cancel()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal can come before the view is destroyed, so the timer is stopped here as well.
        timer?.cancel()
        // clean up args bundle
        arguments?.clear()

        // reset progress of circular progress bar
        binding.layoutCountDown.progress.progress = 0
    }
}
