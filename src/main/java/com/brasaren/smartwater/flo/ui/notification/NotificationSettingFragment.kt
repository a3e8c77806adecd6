/*
 * Lets the user view and change how alerts for one alarm or a group of alarms are delivered (call,
 * text, email and in-app) in a given system mode. Navigation arguments supply the alarm data,
 * mode, device id and email address. onViewCreated picks which channel cards to show, fills the
 * switches and the shared `setting` from the alarm's current values, and only then attaches the
 * switch listeners. Each switch change, and each tap on the enable-all button, writes into
 * `setting` and then calls updateSetting, which builds a request and passes it to the view model
 * inside a coroutine. Call and text are also gated by a phone-support flag, which is applied again
 * on every resume.
 */
package com.brasaren.smartwater.flo.ui.notification

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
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
import com.brasaren.smartwater.base.data.model.flo.AlarmItem
import com.brasaren.smartwater.base.data.model.flo.AlarmPostItem
import com.brasaren.smartwater.base.data.model.flo.AlarmSettings
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.databinding.FragmentNotificationSettingBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.ui.notification.adapters.NotificationGroupAdapter
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import javax.inject.Inject

class NotificationSettingFragment : Fragment() {

    private var _binding: FragmentNotificationSettingBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the floFragment navigation graph, so every destination in that graph gets the same
     * instance; the factory comes from injection.
     */
    private val parentViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { parentFactory }

    /**
     * The factory lambda is read lazily on first access, so injection in onCreate must finish
     * before anything touches this property.
     */
    private val viewModel by viewModels<NotificationViewModel> { viewModelFactory }

    lateinit var adapter: NotificationGroupAdapter

    private val args: NotificationSettingFragmentArgs by navArgs()

    @Inject
    lateinit var parentFactory: ViewModelFactory<FloViewModel>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationViewModel>

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Starts false, is set from the arguments in onViewCreated and can be raised by the edit-phone
     * result; it keeps the call and text switches and settings off while false.
     */
    private var isPhoneSupportedByMOEN = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the fields before super.onCreate so the factories and data store are set before
        // any later lifecycle step can read the lazy view models.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this@NotificationSettingFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not held while the fragment
        // itself lives on.
        _binding = null
    }

    /**
     * These request objects are reused and changed in place on every updateSetting call, not
     * rebuilt.
     */
    private var alarmPostItem = AlarmPostItem()
    /**
     * Holds the current state of the four channels; every switch listener and the enable-all
     * button write here, and updateSetting reads it.
     */
    private var setting = AlarmSettings()
    private var alarmItem = AlarmItem()
    // When true, the toggle button enables every channel; otherwise it disables them
    private var isEnable = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Visible by default; the branches below may hide it.
        binding.llCriticalLayout.visibility = View.VISIBLE
        isPhoneSupportedByMOEN = args.isPhoneSupportedByMOEN
        // When the edit-phone screen returns a non-empty string under this key, the phone flag
        // becomes true; onResume then re-enables the call and text cards.
        getNavigationResult<String>(R.id.notificationSettingFragment, "update-phone-number") {
            isPhoneSupportedByMOEN = !it.isNullOrEmpty()
        }

        // In the group case, card visibility and starting values come only from the first item in
        // the group.
        if (args.isGroup) {
            // Counts group items that trigger an alarm; for example, 3 items of which 2 have a
            // trigger id gives 2, which is not 3, so the critical layout is hidden.
            val mGroupJoinTriggerId =
                args.group?.itemList?.filter { s -> s.triggersAlarm?.id !=null }?.size

            binding.llCriticalLayout.visibility =
                if (mGroupJoinTriggerId == args.group?.itemList?.size) View.VISIBLE else View.GONE


            // For each default setting that matches the current system mode, the call card is
            // shown only if that setting is supported and the screen title equals the
            // critical-alarms string. With several matches the last one wins, and with none the
            // card keeps its layout visibility.
            args.group?.itemList?.first()?.deliveryMedium?.call?.defaultSettings?.forEach {

                if (it?.systemMode.equals(args.systemMode)) {
                    binding.cvCall.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode) && args.title == resources.getString(
                                R.string.critical_alarms
                            )) View.VISIBLE else View.GONE
                }

            }
            // A matching email default controls both email cards together.
            args.group?.itemList?.first()?.deliveryMedium?.email?.defaultSettings?.forEach {

                if (it?.systemMode.equals(args.systemMode)) {
                    val emailDefaultSetting =
                        it?.supported == true && it?.systemMode.equals(args.systemMode)
                    binding.cvMail.visibility = if (emailDefaultSetting) View.VISIBLE else View.GONE
                    binding.cvfMail.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                }


            }
            // A matching text default controls both text cards.
            args.group?.itemList?.first()?.deliveryMedium?.sms?.defaultSettings?.forEach {

                if (it?.systemMode.equals(args.systemMode)) {
                    binding.cvText.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                    binding.cvfText.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                }

            }
            // A matching push default controls both in-app cards.
            args.group?.itemList?.first()?.deliveryMedium?.push?.defaultSettings?.forEach {

                if (it?.systemMode.equals(args.systemMode)) {
                    binding.cvInapp.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                    binding.cvfInapp.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                }

            }

        } else {
            // For a single alarm, the critical layout shows only when that alarm has a trigger id.
            binding.llCriticalLayout.visibility =
                if (args.child?.triggersAlarm?.id != null) View.VISIBLE else View.GONE
            // Unlike the group case, the call card here does not depend on the screen title.
            args.child?.deliveryMedium?.call?.defaultSettings?.forEach {

                if (it?.systemMode.equals(args.systemMode)) {
                    binding.cvCall.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                }

            }
            args.child?.deliveryMedium?.email?.defaultSettings?.forEach {

                if (it?.systemMode.equals(args.systemMode)) {
                    val emailDefaultSetting =
                        it?.supported == true && it?.systemMode.equals(args.systemMode)
                    binding.cvMail.visibility = if (emailDefaultSetting) View.VISIBLE else View.GONE
                    binding.cvfMail.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                }


            }
            args.child?.deliveryMedium?.sms?.defaultSettings?.forEach {

                if (it?.systemMode.equals(args.systemMode)) {
                    binding.cvText.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                    binding.cvfText.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                }

            }
            args.child?.deliveryMedium?.push?.defaultSettings?.forEach {

                if (it?.systemMode.equals(args.systemMode)) {
                    binding.cvInapp.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                    binding.cvfInapp.visibility =
                        if (it?.supported == true && it.systemMode.equals(args.systemMode)) View.VISIBLE else View.GONE
                }

            }
        }

        // Listeners are removed first so setting isChecked here does not fire one update per
        // switch. The single updateSetting at the end sends all the values and attaches the
        // listeners again.
        binding.idEnableAll.setOnClickListener {
            clearListener()
            // Call and text can only be turned on when a phone is supported. For example, with
            // isEnable true and the flag false, email and push turn on while call and text stay
            // off.
            binding.switchCall.isChecked = isEnable && isPhoneSupportedByMOEN
            binding.switchText.isChecked = isEnable && isPhoneSupportedByMOEN
            binding.switchEmail.isChecked = isEnable
            binding.switchInApp.isChecked = isEnable
            binding.switchFloEmail.isChecked = isEnable
            binding.switchFloInApp.isChecked = isEnable
            binding.switchFloText.isChecked = isEnable && isPhoneSupportedByMOEN
            setting.callEnabled = isEnable && isPhoneSupportedByMOEN
            setting.smsEnabled = isEnable && isPhoneSupportedByMOEN
            setting.emailEnabled = isEnable
            setting.pushEnabled = isEnable
            // Flips the meaning of the next tap, and the label below follows it: after enabling
            // everything the button offers to disable all.
            isEnable = !isEnable
            binding.idEnableAll.text =
                if (isEnable) getString(com.brasaren.smartwater.R.string.enable_all) else getString(com.brasaren.smartwater.R.string.disable_all)
            updateSetting()

        }

        // Seeds switches and `setting` before setListener runs, so these programmatic checks send
        // nothing. Twin switches such as switchEmail and switchFloEmail read and write the same
        // field.
        if (args.isGroup) args.group?.itemList?.first()?.alarmSetting?.apply {
            binding.switchCall.isChecked = this.callEnabled == true && isPhoneSupportedByMOEN
            binding.switchText.isChecked = this.smsEnabled == true && isPhoneSupportedByMOEN
            binding.switchEmail.isChecked = this.emailEnabled == true
            binding.switchInApp.isChecked = this.pushEnabled == true
            binding.switchFloText.isChecked = this.smsEnabled == true && isPhoneSupportedByMOEN
            binding.switchFloEmail.isChecked = this.emailEnabled == true
            binding.switchFloInApp.isChecked = this.pushEnabled == true
            setting.callEnabled = this.callEnabled == true && isPhoneSupportedByMOEN
            setting.smsEnabled = this.smsEnabled == true && isPhoneSupportedByMOEN
            setting.emailEnabled = this.emailEnabled == true
            setting.pushEnabled = this.pushEnabled == true
            // Only an explicit false counts, so null values do not. For example, call true, sms
            // null, email true and push true gives false, and the button shows the disable-all
            // label.
            isEnable =
                this.callEnabled == false || this.smsEnabled == false || this.emailEnabled == false || this.pushEnabled == false
        }
        else args.child?.alarmSetting?.apply {
            binding.switchCall.isChecked = this.callEnabled == true && isPhoneSupportedByMOEN
            binding.switchText.isChecked = this.smsEnabled == true && isPhoneSupportedByMOEN
            binding.switchEmail.isChecked = this.emailEnabled == true
            binding.switchInApp.isChecked = this.pushEnabled == true
            binding.switchFloText.isChecked = this.smsEnabled == true && isPhoneSupportedByMOEN
            binding.switchFloEmail.isChecked = this.emailEnabled == true
            binding.switchFloInApp.isChecked = this.pushEnabled == true
            setting.callEnabled = this.callEnabled == true && isPhoneSupportedByMOEN
            setting.smsEnabled = this.smsEnabled == true && isPhoneSupportedByMOEN
            setting.emailEnabled = this.emailEnabled == true
            setting.pushEnabled = this.pushEnabled == true
            isEnable =
                this.callEnabled == false || this.smsEnabled == false || this.emailEnabled == false || this.pushEnabled == false
        }
        binding.idEnableAll.text =
            if (isEnable) getString(com.brasaren.smartwater.R.string.enable_all) else getString(com.brasaren.smartwater.R.string.disable_all)
        // Attached only after all starting values are set.
        setListener()

        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed and cannot
        // write to a cleared binding.
        viewModel.showProgress.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The email address from the arguments is inserted into the same label on both email
        // cards.
        binding.tvMail.text = getString(com.brasaren.smartwater.R.string.title_receive_alerts_via_email, args.emailId)
        binding.tvFloMail.text = getString(com.brasaren.smartwater.R.string.title_receive_alerts_via_email, args.emailId)


    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a phone number added on the edit screen is reflected as soon as
        // this screen returns.
        enableDisablePhoneNumberNotifications()
    }

    /**
     * Replaces any existing listeners. Each switch writes one field of `setting` and then sends
     * the whole state, so the paired switches overwrite each other's field.
     */
    private fun setListener() {
        binding.switchCall.setOnCheckedChangeListener { _, isChecked ->
            setting.callEnabled = isChecked
            updateSetting()
        }
        binding.switchText.setOnCheckedChangeListener { _, isChecked ->
            setting.smsEnabled = isChecked
            updateSetting()
        }
        binding.switchEmail.setOnCheckedChangeListener { _, isChecked ->
            setting.emailEnabled = isChecked
            updateSetting()
        }
        binding.switchInApp.setOnCheckedChangeListener { _, isChecked ->
            setting.pushEnabled = isChecked
            updateSetting()
        }
        binding.switchFloEmail.setOnCheckedChangeListener { _, isChecked ->
            setting.emailEnabled = isChecked
            updateSetting()
        }
        binding.switchFloInApp.setOnCheckedChangeListener { _, isChecked ->
            setting.pushEnabled = isChecked
            updateSetting()
        }
        binding.switchFloText.setOnCheckedChangeListener { _, isChecked ->
            setting.smsEnabled = isChecked
            updateSetting()
        }
    }

    /**
     * Used before changing several switches in code, so their listeners do not each send a
     * request.
     */
    private fun clearListener() {
        binding.switchCall.setOnCheckedChangeListener(null)
        binding.switchText.setOnCheckedChangeListener(null)
        binding.switchEmail.setOnCheckedChangeListener(null)
        binding.switchInApp.setOnCheckedChangeListener(null)
        binding.switchFloEmail.setOnCheckedChangeListener(null)
        binding.switchFloInApp.setOnCheckedChangeListener(null)
        binding.switchFloText.setOnCheckedChangeListener(null)
    }

    /**
     * Builds the request from `setting`. For a group it builds one AlarmSettings per item, each
     * with the item's id, the current system mode and the same four flags. For a single alarm it
     * sends the shared `setting` object itself, tagged with the child id and mode.
     */
    private fun updateSetting() {
        if (args.isGroup) {
            val group = args.group
            val updatedList = arrayListOf<AlarmSettings>()
            group?.itemList?.forEach {
                updatedList.add(
                    AlarmSettings(
                        it.id,
                        args.systemMode,
                        setting.smsEnabled,
                        setting.emailEnabled,
                        setting.pushEnabled,
                        setting.callEnabled
                    )
                )
            }
            // The list is replaced on each call, so earlier groups of settings are not kept.
            alarmItem.settings = updatedList
        } else {
            setting.alarmID = args.child?.id
            setting.systemMode = args.systemMode
            alarmItem.settings = arrayListOf(setting)
        }
        alarmItem.deviceId = args.deviceId
        // The request always carries exactly one AlarmItem for the device from the arguments.
        alarmPostItem.items = arrayListOf(alarmItem)
        // Runs in the fragment's lifecycle scope, not the view's, so the call is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch {
        viewModel.getUserIdFloAccountSyncStatus(alarmPostItem)

        }
        // Attaches the listeners again after the enable-all path removed them; in the other paths
        // it just replaces them with equal ones.
        setListener()
    }

    private fun enableDisablePhoneNumberNotifications() {
        // With a supported phone the prompt is hidden. Otherwise it shows a message whose
        // clickable part opens the edit-phone screen.
        if (isPhoneSupportedByMOEN) {
            binding.phoneNumberRequiredText.visibility = View.GONE
        } else {
            binding.phoneNumberRequiredText.visibility = View.VISIBLE
            val text = getString(com.brasaren.smartwater.R.string.phone_number_required_text)
            val clickableText = getString(com.brasaren.smartwater.R.string.phone_number_clickable_text)
            val spannable = buildSpannableString(text, clickableText)
            binding.phoneNumberRequiredText.text = spannable
            // LinkMovementMethod is required for the ClickableSpan to receive taps on this
            // TextView.
            binding.phoneNumberRequiredText.movementMethod = LinkMovementMethod.getInstance()
        }

        // Applied to the call card and both text cards, matching the channels that the phone flag
        // gates elsewhere.
        setPhoneSupport(binding.cvCall)
        setPhoneSupport(binding.cvText)
        setPhoneSupport(binding.cvfText)

    }

    /**
     * Dims to half opacity and disables only the direct children of the card; deeper descendants
     * keep their own enabled state.
     */
    private fun setPhoneSupport(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (isPhoneSupportedByMOEN) {
                child.alpha = 1.0f
                child.isEnabled = true
            } else {
                child.alpha = 0.5f
                child.isEnabled = false
            }
        }
    }

    /**
     * Marks the first occurrence of clickableText inside text as a link. clickableText must appear
     * in text, because indexOf returns -1 otherwise and setSpan rejects a negative start.
     */
    private fun buildSpannableString(text: String, clickableText: String): SpannableString {
        val spannable = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the edit-phone-number screen, whose result is picked up by the
                // navigation-result listener set up in onViewCreated.
                findNavController().safeNavigate(
                    NotificationSettingFragmentDirections.actionSetNotificationSettingFragmentToEditPhoneNumberFragment()
                )
            }

            // Styles the link as bold colored text without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = ContextCompat.getColor(
                    requireContext(),
                    com.brasaren.smartwater.R.color.moen_blue_or_white
                )
            }
        }
        val start = text.indexOf(clickableText)
        val end = start + clickableText.length
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not added to
        // the link.
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
