/*
 * Lets the user choose which channels (in-app push, email, call, text) deliver a single alert or a
 * whole severity group of alerts for one device, and sends each change to the view model.
 * Navigation arguments supply the device id, title, alert id, email, phone availability and the
 * user's alert settings. onViewCreated filters those settings into alertSettings, presets the four
 * switches and the enable/disable-all label, then attaches the listeners. Every switch change or
 * bulk toggle builds the alert list with getAlerts and calls updateUserAlertSettings, whose result
 * triggers tracking and a label refresh. The binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.brasaren.smartwater.ui

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.brasaren.smartwater.DeviceNotificationViewModel
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.model.AlertSetting
import com.brasaren.smartwater.base.data.model.Severity
import com.brasaren.smartwater.databinding.FragmentNotificationSettingBinding
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.notificationUpdated

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

/**
 * Hilt generates Hilt_DeviceNotificationEditFragment as the superclass so the view model can be
 * injected into this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class DeviceNotificationEditFragment : Hilt_DeviceNotificationEditFragment() {
    private val viewModel by viewModels<DeviceNotificationViewModel>()
    private var _binding: FragmentNotificationSettingBinding? = null
    private val args by navArgs<DeviceNotificationEditFragmentArgs>()
    /**
     * Throws if read after onDestroyView has cleared _binding, so listeners and observers must
     * only run while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated before setRegisteredNotifications reads it; being a Sequence, its
     * filter is evaluated again on every use.
     */
    private lateinit var alertSettings: Sequence<AlertSetting>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = FragmentNotificationSettingBinding.inflate(
            inflater,
            container,
            false
        )
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client id reaches the view model before any switch listener can send an update.
        viewModel.setDeviceId(args.clientId)
        (activity as? AppCompatActivity)?.supportActionBar?.title = args.title
        binding.llCriticalLayout.visibility = View.GONE
        // A null or empty email shows the no-user text; otherwise the address is formatted into
        // the title string.
        args.userEmail.let { email ->
            binding.tvMail.text = if (email.isNullOrEmpty()) {
                getString(R.string.title_receive_alerts_via_email_no_user)
            } else {
                getString(R.string.title_receive_alerts_via_email, email)
            }
        }
        // An alert id of "-1" selects the whole severity group named by the title
        alertSettings = if (args.alertId == "-1") {
            // Requires at least one contact, and only the first contact's settings are read. For
            // example, a title equal to the warning_alerts string keeps every WARNING setting; a
            // title matching no group leaves the sequence empty.
            args.alertSettings.contacts.first().alertSettings.asSequence()
                .filter {
                    (it.severity == Severity.CRITICAL && args.title == getString(R.string.critical_alerts)) ||
                            (it.severity == Severity.WARNING && args.title == getString(R.string.warning_alerts)) ||
                            (it.severity == Severity.INFO && args.title == getString(R.string.information_alerts))
                }
        } else {
            // Otherwise only settings whose alertId equals the argument remain.
            args.alertSettings.contacts.first().alertSettings.asSequence().filter { it.alertId == args.alertId }
        }

        // Switches are preset before setListener runs, so these initial checks send no update.
        setRegisteredNotifications()
        val isPhoneNumberAvailable = args.isPhoneNumberAvailable
        // Also computes the initial bulk label from the preset switches, so it must follow
        // setRegisteredNotifications.
        enableDisablePhoneTextNotifications(isPhoneNumberAvailable)
        with(binding.idEnableAll) {
            setOnClickListener {
                // Switch listeners are detached so the bulk change sends a single update
                clearListener()
                // If the label reads enable_all, every switch is turned on and the label flips to
                // disable_all; otherwise every switch is turned off.
                val isEnabled = text == getString(R.string.enable_all)
                text = if (isEnabled) getString(R.string.disable_all) else {
                    getString(R.string.enable_all)
                }
                binding.switchInApp.isChecked = isEnabled
                binding.switchEmail.isChecked = isEnabled
                // Call and text switches disabled for lack of a phone number keep their state.
                if (binding.switchCall.isEnabled) {
                    binding.switchCall.isChecked = isEnabled
                }
                if (binding.switchText.isEnabled) {
                    binding.switchText.isChecked = isEnabled
                }
                // One update carries the whole bulk change; updateUserAlertSettings re-attaches
                // the listeners afterwards.
                updateUserAlertSettings(getAlerts(args.title))
            }
        }
        setListener()
    }

    /**
     * Any single switch change sends the current state of all four switches for the alerts chosen
     * by the title.
     */
    private fun setListener() {
        binding.switchInApp.setOnCheckedChangeListener { _, _ ->
            updateUserAlertSettings(getAlerts(args.title))
        }
        binding.switchEmail.setOnCheckedChangeListener { _, _ ->
            updateUserAlertSettings(getAlerts(args.title))
        }
        binding.switchCall.setOnCheckedChangeListener { _, _ ->
            updateUserAlertSettings(getAlerts(args.title))
        }
        binding.switchText.setOnCheckedChangeListener { _, _ ->
            updateUserAlertSettings(getAlerts(args.title))
        }
    }

    /**
     * With listeners removed, isChecked can be set in code without each change sending its own
     * update.
     */
    private fun clearListener() {
        binding.switchInApp.setOnCheckedChangeListener(null)
        binding.switchEmail.setOnCheckedChangeListener(null)
        binding.switchCall.setOnCheckedChangeListener(null)
        binding.switchText.setOnCheckedChangeListener(null)
    }

    /**
     * Enabled channels use black in light mode and white in dark mode; disabled ones use gray_7 in
     * both.
     */
    private fun setColorForNotificationType(shouldEnable: Boolean, textView: TextView) {
        if (!textView.isDarkMode()) {
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (shouldEnable) R.color.black else R.color.gray_7
                )
            )
        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (shouldEnable) R.color.white else R.color.gray_7
                )
            )
        }
    }

    /**
     * All four switches follow the first matching setting only; an empty sequence turns all of
     * them off. Call and text stay off without a phone number.
     */
    private fun setRegisteredNotifications() {
        binding.switchInApp.isChecked = alertSettings.firstOrNull()?.push ?: false
        binding.switchEmail.isChecked = alertSettings.firstOrNull()?.email ?: false
        binding.switchCall.isChecked =
            args.isPhoneNumberAvailable && (alertSettings.firstOrNull()?.voice ?: false)
        binding.switchText.isChecked =
            args.isPhoneNumberAvailable && (alertSettings.firstOrNull()?.text ?: false)
    }

    /**
     * Label example: without a phone number, push and email both on give disable_all; with one,
     * all four switches must be on for disable_all.
     */
    private fun enableDisablePhoneTextNotifications(shouldEnable: Boolean) {

        if (shouldEnable) {
            binding.phoneNumberRequiredText.visibility = View.GONE
        } else {
            binding.phoneNumberRequiredText.visibility = View.VISIBLE
            binding.phoneNumberRequiredText.text =
                buildSpannableString(
                    getString(R.string.phone_number_required_text),
                    getString(R.string.phone_number_clickable_text),
                )
            // A ClickableSpan only receives taps when the TextView has LinkMovementMethod.
            binding.phoneNumberRequiredText.movementMethod = LinkMovementMethod.getInstance()
        }

        setColorForNotificationType(shouldEnable, binding.switchCall)
        setColorForNotificationType(shouldEnable, binding.switchText)
        binding.switchCall.isEnabled = shouldEnable
        binding.switchText.isEnabled = shouldEnable
        if (binding.switchInApp.isChecked && binding.switchEmail.isChecked) {
            if (!shouldEnable) {
                binding.idEnableAll.text = getString(R.string.disable_all)
            } else {
                if (binding.switchCall.isChecked &&
                    binding.switchText.isChecked
                ) {
                    binding.idEnableAll.text = getString(R.string.disable_all)
                } else {
                    binding.idEnableAll.text = getString(R.string.enable_all)
                }
            }
        } else {
            binding.idEnableAll.text = getString(R.string.enable_all)
        }
    }

    /**
     * Marks the first occurrence of clickableText inside body as a link that opens the phone
     * number screen.
     */
    private fun buildSpannableString(
        body: String,
        clickableText: String
    ): SpannableString {
        val spannableString =
            SpannableString(body)
        val clickableSpan: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController()
                        .safeNavigate(DeviceNotificationEditFragmentDirections.actionEditNotificationFragmentToPhoneNumberFragment())
                }

                // Draws the link bold, without underline, in the given color resource.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.isUnderlineText = false
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.color = ContextCompat.getColor(requireContext(), R.color.moen_blue_or_white)
                }
            }
        // The span covers start to start plus length, end excluded: body "Add a phone number" with
        // clickableText "phone number" gives 6 to 18.
        spannableString.setSpan(
            clickableSpan,
            body.indexOf(clickableText),
            body.indexOf(clickableText) + clickableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Binds the extension below to this fragment's resources.
     */
    private fun String.severity() = severity(resources)

    /**
     * A severity group title yields every setting of that severity for the first contact; any
     * other title falls back to alertSettings. For example, information_alerts gives all INFO
     * settings.
     */
    private fun getAlerts(
        title: String
    ): Sequence<AlertSetting> {
        return title.severity()?.let { severity ->
            args.alertSettings.contacts.first().alertSettings.asSequence()
                .filter { it.severity == severity }
        } ?: alertSettings
    }

    /**
     * Sends the same four channel flags for every listed alert id; the returned result is observed
     * for the view's lifecycle.
     */
    private fun updateUserAlertSettings(
        alerts: Sequence<AlertSetting>
    ) {
        // Read from the navigation arguments, so the tracked channel sets reflect the settings as
        // the screen opened, not the switches just changed.
        val alertSettingsArgs = args.alertSettings.contacts.first().alertSettings
        viewModel.updateUserAlertSettings(
            deviceType = args.deviceType,
            duId = args.clientId,
            alertIds = alerts.map { it.alertId }.toList(),
            isPhone = binding.switchCall.isChecked,
            isText = binding.switchText.isChecked,
            isEmail = binding.switchEmail.isChecked,
            isPush = binding.switchInApp.isChecked,
            userId = args.alertSettings.userId,
            contactId = args.alertSettings.contacts.first().contactId,
            location = args.alertSettings.contacts.first().location,
        ).observe(viewLifecycleOwner) {
            // Switch states are read when the result arrives, not when the update was sent.
            TrackingManager.notificationUpdated(
                requireContext(),
                deviceType = args.deviceType,
                serialNumber = args.clientId,
                isPhone = binding.switchCall.isChecked,
                isText = binding.switchText.isChecked,
                isEmail = binding.switchEmail.isChecked,
                isPush = binding.switchInApp.isChecked,
                emailChannels = alertSettingsArgs.filter { alert -> alert.email }.map { alert -> alert.title }.toSet(),
                pushChannels = alertSettingsArgs.filter { alert -> alert.push }.map { alert -> alert.title }.toSet(),
                textChannels = alertSettingsArgs.filter { alert -> alert.text }.map { alert -> alert.title }.toSet(),
                phoneChannels = alertSettingsArgs.filter { alert -> alert.voice }.map { alert -> alert.title }.toSet(),
            )
            Timber.d("UpdateUserAlertSettings: $it")
            // For the "hyd" device type, the bulk label is not refreshed after an update.
            if (args.deviceType != "hyd") {
                updateIdEnableText()
            }
        }
        // Listeners are re-attached right after sending, before the result arrives; a bulk toggle
        // relies on this after clearListener.
        setListener()
    }

    /**
     * The label changes only when all relevant channels agree, and a mixed state keeps the current
     * label. With a phone number all four switches count; without one, only email and push count.
     */
    private fun updateIdEnableText() {
        if (args.isPhoneNumberAvailable) {
            if (!binding.switchEmail.isChecked && !binding.switchInApp.isChecked &&
                !binding.switchCall.isChecked && !binding.switchText.isChecked
            ) {
                binding.idEnableAll.text = getString(R.string.enable_all)
            } else if (binding.switchEmail.isChecked && binding.switchInApp.isChecked &&
                binding.switchCall.isChecked && binding.switchText.isChecked
            ) {
                binding.idEnableAll.text = getString(R.string.disable_all)
            }
        } else {
            if (!binding.switchEmail.isChecked && !binding.switchInApp.isChecked) {
                binding.idEnableAll.text = getString(R.string.enable_all)
            } else if (binding.switchEmail.isChecked && binding.switchInApp.isChecked) {
                binding.idEnableAll.text = getString(R.string.disable_all)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no views are held once the view is destroyed.
        _binding = null
    }

    // Maps a severity group title to its severity, or null for any other title
    fun String.severity(resources: Resources): Severity? =
        when (this) {
            // Each call compares against the strings from the given resources, so a title must
            // match one of them exactly in the current locale.
            resources.getString(R.string.critical_alerts) -> Severity.CRITICAL
            resources.getString(R.string.warning_alerts) -> Severity.WARNING
            resources.getString(R.string.information_alerts) -> Severity.INFO
            else -> null
        }
}
