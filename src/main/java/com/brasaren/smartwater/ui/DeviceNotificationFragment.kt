/*
 * Shows a device's alert settings as three lists (critical, warning and info) and opens an edit
 * screen when a list item or a section's edit-all button is tapped. onViewCreated passes the
 * client id from the navigation args to the view model, shows the progress bar and defers
 * observing the view model's userSettings through delayOnUiThread(1000). A SUCCESS result is
 * parsed with Gson into AlertSettings. getUserSettings then starts the phone-number check and
 * observes deviceNotificationState. Each state emission calls updateUI, which hides the progress
 * bar, fills the adapters and rebinds every click listener.
 */
package com.brasaren.smartwater.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.DeviceNotificationViewModel
import com.brasaren.smartwater.NotificationItemClickListener
import com.brasaren.smartwater.NotificationListNewAdapter
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.AlertSettings
import com.brasaren.smartwater.base.data.model.Severity
import com.brasaren.smartwater.base.extensions.delayOnUiThread
import com.brasaren.smartwater.databinding.DeviceNewNotificationFragmentBinding
import com.brasaren.smartwater.extensions.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DeviceNotificationFragment : Hilt_DeviceNotificationFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws because of the !! in its getter.
     */
    private var _binding: DeviceNewNotificationFragmentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: DeviceNotificationViewModel by viewModels()
    private val args: DeviceNotificationFragmentArgs by navArgs()
    /**
     * The three adapters are lateinit and are created together with the binding, so updateUI may
     * only run after onCreateView has inflated the view.
     */
    private lateinit var criticalAdapter: NotificationListNewAdapter
    private lateinit var warningAdapter: NotificationListNewAdapter
    private lateinit var infoAdapter: NotificationListNewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated only when no binding is held. onDestroyView clears it, so each
        // recreated view gets a fresh binding and fresh adapters.
        if (_binding == null) {
            _binding = DeviceNewNotificationFragmentBinding.inflate(inflater, container, false)
            initializeAdapters()
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The device id from the navigation args is handed to the view model before the deferred
        // settings request is started.
        viewModel.setDeviceId(args.clientId)
        binding.apply {
            progressBar.visibility = View.VISIBLE
        }
        // The progress bar set just above stays visible until updateUI hides it, which happens
        // only after a parsed settings object and a notification state are both available.
        delayOnUiThread(1000) {
            getUserAlertSettingsByDevice()
        }
    }

    private fun initializeAdapters() {
        criticalAdapter = NotificationListNewAdapter()
        warningAdapter =  NotificationListNewAdapter()
        infoAdapter =  NotificationListNewAdapter()
        binding.rvCriticalAlerts.adapter = criticalAdapter
        binding.rvWarningAlerts.adapter = warningAdapter
        binding.rvInfoAlerts.adapter = infoAdapter
    }

    private fun getUserSettings(userAlertSettings: AlertSettings){
        // Launched in the view's lifecycle scope, so the check is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isPhoneNumberAvailable()
        }

        // The flow is converted with the fragment's scope context but observed with
        // viewLifecycleOwner, so updates are delivered only while the view is at least started.
        // Every emission redraws the lists and replaces the listeners.
        val data = viewModel.deviceNotificationState.asLiveData(lifecycleScope.coroutineContext)
        data.observe(viewLifecycleOwner) { compatNotificationState ->
            updateUI(userAlertSettings, compatNotificationState.isNumberAvailable, compatNotificationState.userEmail)
        }
    }


    private fun getUserAlertSettingsByDevice() {
        // Only SUCCESS with non-null data goes on. Any other status is only logged, and the
        // progress bar keeps showing.
        viewModel.userSettings.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { data ->
                        Timber.e("UserAlertSettingsByDevice: $data")
                        var parsedAlertSettings: AlertSettings? = null
                        val gson = Gson()
                        var type = object : TypeToken<AlertSettings>() {}.type
                        // Malformed JSON is caught and logged. parsedAlertSettings then stays
                        // null, so getUserSettings is skipped and nothing is displayed.
                        try {
                            parsedAlertSettings =  gson.fromJson(data,type)
                        } catch (e: JsonSyntaxException) {
                            Timber.e(e)
                        }
                        parsedAlertSettings?.let { getUserSettings(it) }
                    }
                }
                else -> Timber.e(resource.status.name)
            }
        }
    }

    private fun updateUI(userAlertSettings: AlertSettings, isPhoneNumberAvailable: Boolean, userEmail: String){
        binding.progressBar.visibility = View.INVISIBLE
        binding.alertSettingsGroup.visibility = View.VISIBLE

        setNotificationItemClickListener(userAlertSettings, isPhoneNumberAvailable, userEmail)
        submitData(userAlertSettings)
        setEditAllClickListeners(userAlertSettings, isPhoneNumberAvailable, userEmail)
    }

    private fun setNotificationItemClickListener(
        userAlertSettings: AlertSettings,
        isPhoneNumberAvailable: Boolean,
        userEmail: String
    ) {
        // One listener is shared by all three adapters. It passes the tapped item's title and
        // alertId along with the args' client id and device type.
        val clickListener = NotificationItemClickListener { notificationItem ->
            val extras = DeviceNotificationFragmentDirections
                .actionDeviceNotificationFragmentToDeviceEditNotificationFragment(
                    notificationItem.title,
                    notificationItem.alertId,
                    args.clientId,
                    args.deviceType,
                    userAlertSettings,
                    isPhoneNumberAvailable,
                    userEmail
                )
            findNavController().safeNavigate(extras)
        }
        criticalAdapter.setNotificationItemClickListener(clickListener)
        warningAdapter.setNotificationItemClickListener(clickListener)
        infoAdapter.setNotificationItemClickListener(clickListener)
    }

    private fun submitData(
        userAlertSettings: AlertSettings,
    ){
        // Only the first contact's alertSettings feed the lists. Each list keeps one severity,
        // drops entries whose title is null or empty, and keeps the first entry per title. For
        // example, [CRITICAL "Leak", CRITICAL "Leak", WARNING "", INFO "Low"] gives critical
        // ["Leak"], warning [] and info ["Low"]. If contacts is empty or alertSettings is null,
        // null is submitted.
        criticalAdapter.submitList(userAlertSettings.contacts.
        firstOrNull()?.alertSettings?.filter { it.severity == Severity.CRITICAL && !TextUtils.isEmpty(it.title)}?.distinctBy { it.title })

        warningAdapter.submitList(userAlertSettings.contacts.
        firstOrNull()?.alertSettings?.filter { it.severity == Severity.WARNING && !TextUtils.isEmpty(it.title)}?.distinctBy { it.title })

        infoAdapter.submitList(userAlertSettings.contacts.
        firstOrNull()?.alertSettings?.filter { it.severity == Severity.INFO && !TextUtils.isEmpty(it.title)}?.distinctBy { it.title })
    }

    private fun setEditAllClickListeners(
        userAlertSettings: AlertSettings,
        isPhoneNumberAvailable: Boolean,
        userEmail: String
    ) {
        // The edit-all buttons pass the section's string resource as the title. They pass "-1" in
        // the slot where an item tap passes its alertId.
        binding.criticalEditAll.setOnClickListener {
            val editAllTitle = getString(R.string.critical_alerts)
            val editAllIconID = "-1"
            editAllClickListener(editAllTitle, editAllIconID, userAlertSettings, isPhoneNumberAvailable, userEmail)
        }
        binding.warningEditAll.setOnClickListener {
            val editAllTitle = getString(R.string.warning_alerts)
            val editAllIconID = "-1"
            editAllClickListener(editAllTitle, editAllIconID, userAlertSettings, isPhoneNumberAvailable, userEmail)
        }
        binding.infoEditAll.setOnClickListener {
            val editAllTitle = getString(R.string.information_alerts)
            val editAllIconID = "-1"
            editAllClickListener(editAllTitle, editAllIconID, userAlertSettings, isPhoneNumberAvailable, userEmail)
        }
    }

    private fun editAllClickListener(
        editAllTitle: String,
        editAllIconID: String,
        userAlertSettings: AlertSettings,
        isPhoneNumberAvailable: Boolean,
        userEmail: String
    ) {
        // Uses the same navigation action as the item click, so both routes carry an identical
        // argument set.
        val extras = DeviceNotificationFragmentDirections
            .actionDeviceNotificationFragmentToDeviceEditNotificationFragment(
                editAllTitle,
                editAllIconID,
                args.clientId,
                args.deviceType,
                userAlertSettings,
                isPhoneNumberAvailable,
                userEmail
            )
        findNavController().safeNavigate(extras)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; the next onCreateView inflates and
        // wires new adapters.
        _binding = null
    }
}
