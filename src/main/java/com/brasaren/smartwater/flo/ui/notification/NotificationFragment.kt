/*
 * Shows the notification types for one device, grouped by severity, for either the home or the
 * away system mode. NotificationViewModel supplies the alarm catalogue, the user's alarm settings
 * and the user record through LiveData, and the nav-graph-scoped FloViewModel supplies the device.
 * setAdapter merges these: it attaches the user's per-device setting to each alarm, filters the
 * catalogue by device type and delivery support, and passes severity groups to
 * NotificationGroupAdapter. Its output depends on fields set elsewhere (userSetting, systemMode,
 * result), so it reruns on each new catalogue, each tab tap and each onResume, and taps on a group
 * or item open the settings screen.
 */
package com.brasaren.smartwater.flo.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.Items
import com.brasaren.smartwater.base.data.model.flo.UserAlarmSettingDetails
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentNotificationBinding
import com.brasaren.smartwater.flo.ui.notification.adapters.NotificationGroupAdapter
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationFragment : Fragment(), NotificationListener {

    private var _binding: FragmentNotificationBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding: FragmentNotificationBinding get() = _binding!!
    lateinit var adapter: NotificationGroupAdapter

    @Inject
    lateinit var parentFactory: ViewModelFactory<FloViewModel>

    /**
     * Scoped to the floFragment navigation graph, so the same FloViewModel instance is shared with
     * the other destinations of that graph; the factory is read only on first access, which comes
     * after injection.
     */
    private val parentViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) {
        parentFactory
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory<NotificationViewModel>

    @Inject lateinit var dataStore: DataStore<Preferences>

     private val viewModel: NotificationViewModel by viewModels {
        viewModelFactory
    }

    private val args: NotificationFragmentArgs by navArgs()
    /**
     * Either "home" or "away"; it selects which per-mode user settings setAdapter attaches and
     * which default settings count as supported.
     */
    var systemMode = "home"
    private var userSetting: UserAlarmSettingDetails = UserAlarmSettingDetails()
    /**
     * The last alarm catalogue received, kept so a mode switch can rebuild the list without a new
     * fetch; setAdapter mutates its Items in place.
     */
    var result: List<Items> = mutableListOf()
    /**
     * setAdapter fills deviceId and emailId only when the user has alarm settings, and they stay
     * empty otherwise; phoneNumber comes from the user record. All three are passed on navigation.
     */
    private var deviceId: String = ""
    private var emailId: String = ""
    private var phoneNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so parentFactory, viewModelFactory and dataStore
        // are set before anything can touch the lazy view model delegates.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = NotificationGroupAdapter(listener = this@NotificationFragment)
        binding.rvNotification.adapter = adapter

        // A null user leaves phoneNumber unchanged, and a null phone becomes an empty string,
        // which the click handlers pass on as having no phone.
        viewModel.userResponse.observe(viewLifecycleOwner) {
            if(it != null) {
                Timber.d("MOEN - UserInfo:: $it")
                phoneNumber = it.phoneNumber ?: ""
            }
        }

        viewModel.alarmSettingGroup.observe(viewLifecycleOwner) {
            // A null list and any null entries are dropped, so setAdapter always gets a non-null
            // list.
            result = it.orEmpty().filterNotNull()
            setAdapter(result)
        }

        viewModel.userAlarmSetting.observe(viewLifecycleOwner) {
            // Only stores the settings; they reach the screen on the next setAdapter call, which
            // comes from a new catalogue, a tab tap or onResume.
            userSetting = it
        }

        binding.llHome.setOnClickListener {
            radioButtonSelection("home")
        }

        binding.llAway.setOnClickListener {
            radioButtonSelection("away")
        }
    }

    private fun setAdapter(result: List<Items>) {
        if(userSetting.alarmSettings.isNotEmpty()) {
            // Whenever the settings list is non-empty it needs an entry for args.deviceId; first
            // throws NoSuchElementException otherwise.
            val setting = userSetting.alarmSettings.first { it.deviceId == args.deviceId }
            emailId = userSetting.email.toString()
            deviceId = setting.deviceId.toString()
            // For each alarm in the catalogue, attaches the user's setting with the same alarm id
            // and the current mode; if several match, the last one wins. An alarm with no match
            // keeps whatever setting an earlier call attached.
            for (item in setting.settings) {
                for (alarm in result) {
                    if (alarm.id == item.alarmId && item.systemMode.equals(systemMode)) {
                        alarm.alarmSetting = item
                    }
                }
            }
        }

        val device = parentViewModel.device.value

        // A null device counts as not a puck: prefix becomes flo_device_v2 and the tab row is
        // hidden, since only an explicit isPuck() == false shows it.
        val prefix = if (device?.isPuck() == true) "puck_oem" else "flo_device_v2"

        binding.llTab.visibility = if (device?.isPuck() == false) View.VISIBLE else View.GONE

        // Null when the device or its firmware properties are missing; the 70..99 filter below
        // fires only on an explicit false.
        val floSenseActive: Boolean? = device?.firmwareProperties?.isFloSenseActive()

        val notificationTypeList: MutableList<Items> = mutableListOf()

        // With no user alarm settings nothing enters notificationTypeList, so every severity group
        // below is built empty.
        if(userSetting.alarmSettings.isNotEmpty()) {
            for(item in result) {
                val userAlarmSetting = userSetting.alarmSettings.first()
                userAlarmSetting.settings.filter { it.alarmId == item.id && it.systemMode.equals(systemMode) }

                if(item.isInternal == true) {
                    continue
                }

                // Shutoff items stay only when triggeredBy is null or empty.
                if (item.isShutoff) {
                    if (!(item.isShutoff && item.triggeredBy.isNullOrEmpty())) {
                        continue
                    }
                }

                // Skips inactive items, items the user cannot configure, child items, ids 70 to 99
                // when FloSense is off, and items not tagged for this device type. A null active
                // or userConfigurable passes, and a null id reaching the range check throws from
                // the !! operator. Example: id 75 with floSenseActive null is kept.
                if (item.active == false || item.deliveryMedium.userConfigurable == false || item.parent?.id != null || (item.id!! in 70..99 && floSenseActive == false) || !item.tags.contains(prefix)) {
                    continue
                }

                // The item is listed when any delivery medium supports the current system mode
                var status = false

                // return@forEach only moves on to the next setting, and an unsupported entry never
                // resets a true status, so the four loops together check whether any matching
                // default setting is supported. Example: call unsupported and push supported for
                // home gives true.
                item.deliveryMedium.call?.defaultSettings?.forEach {
                    if(it.systemMode.equals(systemMode)) {
                        if (it.supported) {
                            status = true
                        } else if(!status) {
                            status = false
                            return@forEach
                        }

                    }
                }

                item.deliveryMedium.email?.defaultSettings?.forEach {
                    if(it.systemMode.equals(systemMode)) {
                        if (it.supported) {
                            status = true
                        } else if(!status) {
                            status = false
                            return@forEach
                        }

                    }
                }

                item.deliveryMedium.sms?.defaultSettings?.forEach {
                    if(it.systemMode.equals(systemMode)) {
                        if (it.supported) {
                            status = true
                        } else if(!status) {
                            status = false
                            return@forEach
                        }
                    }
                }

                item.deliveryMedium.push?.defaultSettings?.forEach {
                    if(it.systemMode.equals(systemMode)) {
                        if (it.supported) {
                            status = true
                        } else if(!status) {
                            status = false
                            return@forEach
                        }
                    }
                }

                if (status) {
                    notificationTypeList.add(item)
                }
            }
        }

        // sortBy orders by displayName and puts null names first.
        if(notificationTypeList.size > 1) {
            notificationTypeList.sortBy {
                it.displayName
            }
        }

        // Groups come from the whole catalogue, not the filtered list, so a severity present in
        // result gets a group even when none of its items passed the filters. A null severity is
        // kept by distinctBy but dropped by the let below.
        val distinctData = result.distinctBy { it.severity }

        val notificationModelList: MutableList<NotificationModel> = mutableListOf()

        for(item in distinctData) {
            val filterData = notificationTypeList.filter { it.severity == item.severity }
            item.severity?.let {
                notificationModelList.add(NotificationModel(severity(it), filterData.toMutableList(), severityOrder(it)))
            }
        }

        // Example: severities warning, info and critical in result give the order critical (1),
        // warning (2), info (3); unknown severities get 4 and come last.
        adapter.setData(notificationModelList.sortedBy {
            it.sortOrder
        }.toMutableList(), systemMode)
    }

    /**
     * Opens the settings screen for a whole group with the capitalized label, no single item and
     * true where a child tap passes false. A null name navigates nowhere. The last argument tells
     * whether a phone number was received.
     */
    override fun onNotificationGroupClick(notificationModel: NotificationModel) {
        val action = notificationModel.name?.let { NotificationFragmentDirections.actionFloFragmentToSetNotificationSettingFragment(it.capitalize().toString(), systemMode,  notificationModel, null, true, deviceId, emailId, phoneNumber.isNotEmpty()) }
        action?.let { findNavController().safeNavigate(it) }
    }

    /**
     * Same destination for one item: the model is null, the item is passed and the flag is false.
     * A null displayName navigates nowhere.
     */
    override fun onNotificationChildClick(items: Items) {
        val action = items.displayName?.let { NotificationFragmentDirections.actionFloFragmentToSetNotificationSettingFragment(it, systemMode,null, items, false, deviceId, emailId, phoneNumber.isNotEmpty()) }
        action?.let { findNavController().safeNavigate(it) }
    }

    override fun onResume() {
        super.onResume()
        // Re-renders the list for the current mode and restyles the tabs each time the fragment
        // resumes.
        radioButtonSelection(systemMode)

        // The user record is fetched only when online and a stored token exists; the reply arrives
        // through the userResponse observer.
        if(requireContext().hasInternetConnection()) {
            lifecycleScope.launch {
                dataStore.getAccessToken()?.let {
                    viewModel.getUserInfoByMOEN(it)
                }
            }
        }
    }

    /**
     * Any value other than "home" selects away. The mode is stored before setAdapter runs because
     * setAdapter reads systemMode.
     */
    private fun radioButtonSelection(selectedButton: String) {
        if (selectedButton == "home") {
            systemMode = "home"
            setAdapter(result)
            binding.llHome.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_theme_blue_corner_bg)
            binding.llAway.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_theme_bg)


            binding.ivHome.setImageResource(R.drawable.ic_home)
            binding.ivAway.setImageResource(R.drawable.ic_away)

            binding.tvHome.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.brasaren.smartwater.R.color.moen_blue_or_white
                )
            )
            binding.tvAway.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.brasaren.smartwater.R.color.gray_5_or_white_25
                )
            )

        } else {
            systemMode = "away"
            setAdapter(result)

            binding.llHome.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_theme_bg)
            binding.llAway.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_theme_blue_corner_bg)


            binding.ivAway.setImageResource(R.drawable.ic_away)
            binding.ivHome.setImageResource(R.drawable.ic_home)

            binding.tvAway.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.brasaren.smartwater.R.color.moen_blue_or_white
                )
            )
            binding.tvHome.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.brasaren.smartwater.R.color.gray_5_or_white_25
                )
            )
        }
    }

    /**
     * Maps a raw severity key to its localized group title; an unknown key is shown as is.
     */
    private fun severity(severity: String): String {
        return when(severity) {
            "info" -> getString(R.string.informative)
            "warning" -> getString(R.string.warning)
            "critical" -> getString(R.string.immediate_action_required)
            else -> severity
        }
    }

    /**
     * Sort rank for groups, most urgent first; unknown keys get 4 and sort last.
     */
    private fun severityOrder(severity: String): Int {
        return when(severity) {
            "critical" -> 1
            "warning" -> 2
            "info" -> 3
            else -> 4
        }
    }
}

/**
 * The same keys that severity() and severityOrder() compare as literals.
 */
const val CONST_WARNING : String = "warning"

const val CONST_INFO : String = "info"

const val CONST_CRITICAL : String = "critical";

/**
 * The same mode values the fragment writes into systemMode as literals.
 */
const val CONST_AWAY = "away"

const val CONST_HOME = "home"
