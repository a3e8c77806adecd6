/*
 * Builds the settings screen: it fills the static option rows, lists the user's devices, shows the
 * user card and the subscription extras, and turns each tap into a navigation action. Device data
 * flows from the devices LiveData in SettingsViewModel into a DeviceListAdapter. Each successful
 * emission also rereads the local devices to decide whether the protect row appears and to refresh
 * vakDevices, which the home-settings click reads later. The user name and photo come from two
 * separate observers, userResponse and user, and each of them hides the card's spinner. Logging
 * out goes through deleteTokenAndSignOut, which may call the server logout first; signOut then
 * clears stored tokens, cookies and the Cognito session and starts AuthActivity in a fresh task.
 */
package com.brasaren.smartwater.ui.settings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import java.util.Locale
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.bumptech.glide.Glide
import com.brasaren.smartwater.AuthActivity
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getRefreshToken
import com.brasaren.smartwater.base.extensions.removeKey
import com.brasaren.smartwater.base.extensions.toast
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentSettingsBinding
import com.brasaren.smartwater.databinding.LayoutSettingsGlobalSettingsBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.ui.MainViewModel
import com.brasaren.smartwater.ui.devices.DeviceListAdapter
import com.brasaren.smartwater.ui.devices.DeviceListCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects the lateinit fields below through the Hilt_SettingsFragment base when the fragment
 * attaches, so they can be read from onCreateView onward.
 */
@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject
    lateinit var firebaseRemoteConfigUtils: FirebaseRemoteConfigUtils

    /**
     * Both Cognito objects are used only in signOut, which signs out the current user and clears
     * the cached credentials.
     */
    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var cognitoUserPool: CognitoUserPool

    /**
     * Holds the token and user keys. The coroutine started in onViewCreated reads them, and
     * deleteRefreshToken and signOut remove them with one edit per key.
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Only its ACCESS_TOKEN key is removed, in deleteRefreshToken; the DataStore copy of that key
     * is removed separately.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to the main_navigation graph, so the same instance and its loaded data outlive this
     * fragment's view while that graph stays on the back stack.
     */
    private val viewModel: SettingsViewModel by hiltNavGraphViewModels(R.id.main_navigation)

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    internal val binding get() = _binding!!

    /**
     * Shared with the activity; its floDevices feed merges extra device info into the list
     * adapter.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Holds the local devices whose isVak flag is set. It starts empty, and displayProtectCard
     * replaces it after each successful device load.
     */
    private var vakDevices: List<Device> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so coming back to this screen from a child screen tracks it
        // again.
        TrackingManager.trackScreen(requireContext(), ScreenName.SETTINGS)

        val layoutUserCard = binding.layoutUserCard
        val layoutSettingsGlobalSettings = binding.layoutSettingsGlobalSettings
        val layoutSettingsExtras = binding.layoutSettingsExtras
        val layoutSettingsDeviceSettings = binding.layoutSettingsDeviceSettings

        // Each option row reuses one included layout with ivIcon, tvOption and tvDescription, so
        // the icon and texts are set here, row by row.
        layoutSettingsGlobalSettings.layoutLocationSettings.apply {
            ivIcon.setImageResource(R.drawable.ic_settings_home)
            tvOption.text = getString(R.string.global_settings_general_settings)
            tvDescription.text = getString(R.string.global_settings_general_settings_desc)
        }
        layoutSettingsGlobalSettings.layoutSupportSettings.apply {
            ivIcon.setImageResource(R.drawable.ic_settings_support)
            tvOption.text = getString(R.string.global_settings_support)
            tvDescription.text = getString(R.string.global_settings_support_desc)
        }
        layoutSettingsExtras.layoutSubscription.apply {
            // When remote config turns the subscription off, the whole row is hidden; the
            // floLocations observer also ties the subscription divider to this same flag.
            if (firebaseRemoteConfigUtils.shouldDisplayFloProtect()) {
                ivIcon.setImageResource(R.drawable.ic_shield)
                tvTitle.text = getString(R.string.global_settings_flo_subscription)
                tvSub.isVisible = false
            } else {
                root.isVisible = false
            }
        }
        // The insurance row is always filled here, but only the floLocations observer decides
        // whether it is visible.
        layoutSettingsExtras.layoutInsurance.apply {
            ivIcon.setImageResource(R.drawable.ic_insurance)
            tvTitle.text = getString(R.string.global_settings_flo_insurance)
            tvSub.isVisible = false
        }

        setupLocationUi()

        // The first argument, 1, is passed to the adapter as it stands; each row click sends the
        // tapped device to navigateToDestination.
        val adapter = DeviceListAdapter(1, onClickCallback = object : DeviceListCallback {
            override fun onClick(device: Device) {
                navigateToDestination(device)
            }
        })

        // LOADING shows the list spinner. SUCCESS hides the spinner, replaces the adapter data and
        // switches between the empty-state views and the device card.
        viewModel.devices.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    layoutSettingsDeviceSettings.devicesProgress.isVisible = false
                    // ArrayList makes a new list for the adapter, and a null data value becomes an
                    // empty list.
                    adapter.setData(ArrayList(response.data.orEmpty()))
                    // Null data and an empty list both take the empty-state branch, because
                    // null?.isNotEmpty() == true evaluates to false.
                    if (response.data?.isNotEmpty() == true) {
                        layoutSettingsDeviceSettings.ivEmptyDevice.isVisible = false
                        layoutSettingsDeviceSettings.lblEmptyDevice.isVisible = false
                        layoutSettingsDeviceSettings.cvDevices.isVisible = true
                    } else {
                        layoutSettingsDeviceSettings.ivEmptyDevice.isVisible = true
                        layoutSettingsDeviceSettings.lblEmptyDevice.isVisible = true
                        layoutSettingsDeviceSettings.cvDevices.isVisible = false
                    }
                    // This runs on every SUCCESS emission, so the protect card and
                    // vakDevices are recomputed from local devices each time.
                    displayProtectCard(layoutSettingsGlobalSettings)
                }
                // A failed fetch only ends the loading state; the other views keep their last state.
                Status.LOADING -> layoutSettingsDeviceSettings.devicesProgress.isVisible = true
                else -> layoutSettingsDeviceSettings.devicesProgress.isVisible = false
            }
        }

        // A null emission leaves the adapter untouched.
        mainViewModel.floDevices.observe(viewLifecycleOwner) { floDevices ->
            floDevices?.let { adapter.mergeFloInfo(it) }
        }

        // The observers above get values only once the view lifecycle is started, which happens
        // after this method returns, so the adapter is attached before any data reaches it.
        layoutSettingsDeviceSettings.rvDevices.adapter = adapter

        layoutUserCard.card.setOnClickListener {
            findNavController().safeNavigate(R.id.action_navigation_settings_to_updateUserFragment)
        }

        layoutSettingsGlobalSettings.layoutLocationSettings.layout.setOnClickListener {
            val bundle = Bundle().apply {
                // vakDevices is filled only after displayProtectCard finishes, so a click
                // before the first device load sends false.
                putBoolean("hasAnyFaucet", vakDevices.isNotEmpty())
            }
            findNavController().safeNavigate(
                R.id.action_navigation_settings_to_myHomeFragment,
                bundle
            )
        }

        layoutSettingsGlobalSettings.layoutAddEditLocation.layout.setOnClickListener {
            findNavController().safeNavigate(
                R.id.action_navigation_settings_to_locationListFragment
            )
        }

        layoutSettingsGlobalSettings.layoutSupportSettings.layout.setOnClickListener {
            findNavController().safeNavigate(R.id.action_navigation_settings_to_supportSettingsFragment)
        }

        // The subscription and insurance rows open the same destination; only the title and the
        // listType string, SUBSCRIPTION or INSURANCE, differ in the bundle.
        layoutSettingsExtras.layoutSubscription.layout.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", getString(R.string.global_settings_flo_protect))
                putString("listType", "SUBSCRIPTION")
            }
            findNavController().safeNavigate(
                R.id.action_navigation_settings_to_floProtectFragment,
                bundle
            )
        }

        layoutSettingsExtras.layoutInsurance.layout.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", getString(R.string.global_settings_flo_insurance))
                putString("listType", "INSURANCE")
            }
            findNavController().safeNavigate(
                R.id.action_navigation_settings_to_floProtectFragment,
                bundle
            )
        }

        binding.btnLogout.setOnClickListener {
            // The dialog only asks for confirmation. Signing out starts from its primary button,
            // and no action is set for the secondary one.
            val moenDialogModal = MoenDialogModal.Builder(TYPE.CONFIRMATION)
                .title(getString(R.string.log_out_title))
                .message(getString(R.string.log_out_message))
                .primary(getString(R.string.yes)) { deleteTokenAndSignOut() }
                .secondary(getString(R.string.no))
                .build()
            // Shown through the activity's fragment manager under the tag log-out.
            moenDialogModal.show(requireActivity().supportFragmentManager, "log-out")
        }

        // Reads the access token, using an empty string when none is stored, and requests personal
        // information only when online. After that, the card is blanked and its spinner shown
        // until the userResponse observer fills the name.
        viewLifecycleOwner.lifecycleScope.launch {
            val accessToken = dataStore.getAccessToken() ?: ""
            val context = requireContext()
            // Offline, no request is sent here, so the spinner shown below is hidden only when
            // userResponse delivers a value.
            if (context.hasInternetConnection()) {
                viewModel.getUsersPersonalInformation(accessToken)
            }
            binding.layoutUserCard.apply {
                tvUserName.text = ""
                tvDescription.text = ""
                settingsCardProgress.visibility = View.VISIBLE
            }
        }

        // For example, firstName "First" with a null lastName gives "First " and trims to "First";
        // if both are null, the result is " ", which trims to empty. The spinner and description
        // lines run even when response is null.
        viewModel.userResponse.observe(viewLifecycleOwner) { response ->
            response?.let { personalInfo ->
                val name = (personalInfo.firstName?.let { "${personalInfo.firstName}" } ?: "") + " " + (personalInfo.lastName
                    ?: "")
                binding.layoutUserCard.apply {
                    tvUserName.text = name.trim()
                }
            }
            binding.layoutUserCard.settingsCardProgress.visibility = View.GONE
            binding.layoutUserCard.tvDescription.text =
                getString(R.string.settings_edit_account_desc)
        }

        // The emitted value is ignored. Two lookups decide visibility:
        // getFLOProtectLocations(true) for the subscription and (false) for insurance. For
        // example, entries for true but none for false show the extras card and hide the insurance
        // row and its divider.
        viewModel.floLocations.observe(viewLifecycleOwner) { _ ->
            val isActiveSubscription =
                viewModel.getFLOProtectLocations(true)?.isNotEmpty() == true
            // Insurance entries are only shown alongside an active subscription
            val shouldShowInsurance = isActiveSubscription &&
                viewModel.getFLOProtectLocations(false)?.isNotEmpty() == true

            // The whole extras section follows the subscription check. When that check is false,
            // the subscription row is hidden as well, whatever the remote-config flag says.
            layoutSettingsExtras.root.isVisible = isActiveSubscription
            layoutSettingsExtras.cvExtras.isVisible = isActiveSubscription

            // The divider shows only when the insurance row is visible and remote config has not
            // hidden the subscription row.
            layoutSettingsExtras.layoutSubscriptionDivider.root.isVisible =
                shouldShowInsurance && firebaseRemoteConfigUtils.shouldDisplayFloProtect()
            layoutSettingsExtras.layoutInsurance.root.isVisible = shouldShowInsurance
        }
        // A null value counts as not loading.
        viewModel.floLoading.observe(viewLifecycleOwner) { isLoading ->
            layoutSettingsExtras.extrasProgress.isVisible = isLoading == true
        }

        // Offline, neither the user observer nor the location request is set up, so this view
        // loads no photo and starts no location fetch.
        if (requireContext().hasInternetConnection()) {
            viewModel.user.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { user ->
                            updateUI(user)
                        }
                    }
                    else -> {
                        binding.layoutUserCard.settingsCardProgress.visibility = View.GONE
                        // Every non-success status, LOADING included, hides the card spinner and
                        // logs the status name.
                        Timber.e(resource.status.name)
                    }
                }
            }
            // The string "devices" is passed to the request as it stands.
            viewModel.getFloLocations("devices")
        }
    }

    /**
     * Runs the local lookup in the view's coroutine scope, so it is cancelled with the view. The
     * protect row is shown and wired only when at least one local device has isVak set; otherwise
     * it is hidden.
     */
    internal fun displayProtectCard(layoutGlobalSettings: LayoutSettingsGlobalSettingsBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            vakDevices =
                viewModel.getAllLocalDevices().filter { device -> device.isVak }
            if (vakDevices.isNotEmpty()) {
                setUpProtectCard(layoutGlobalSettings)
            } else {
                // Uses binding instead of the passed layout; from the SUCCESS branch, both refer
                // to the same included layout.
                binding.layoutSettingsGlobalSettings.protectLayout.isVisible = false
            }
        }
    }

    /**
     * Runs on every successful device load. setOnClickListener replaces the previous listener, so
     * repeated calls leave exactly one navigation handler on the row.
     */
    private fun setUpProtectCard(layoutGlobalSettings: LayoutSettingsGlobalSettingsBinding) {
        binding.layoutSettingsGlobalSettings.protectLayout.isVisible = true

        layoutGlobalSettings.layoutProtectSettings.apply {
            tvOption.text = getString(R.string.global_settings_protect)
            tvDescription.text = getString(R.string.global_settings_protect_desc)
            ivIcon.setPadding(6, 6, 6, 6)
            ivIcon.setImageResource(R.drawable.ic_protect_check)
        }

        layoutGlobalSettings.layoutProtectSettings.layout.setOnClickListener {
            findNavController().safeNavigate(
                R.id.action_navigation_settings_to_winterizeProtectFragment
            )
        }
    }

    /**
     * Fills the add/edit location row; onViewCreated sets its click listener separately.
     */
    private fun setupLocationUi() {
        binding.layoutSettingsGlobalSettings.layoutAddEditLocation.apply {
            ivIcon.setImageResource(R.drawable.ic_pin)
            tvDescription.text = getString(R.string.location_settings_card_description)
            tvOption.text = getString(R.string.location_settings_card_title)
        }
    }

    /**
     * Hides the card spinner and loads the photo as a circle. The same drawable serves as
     * placeholder and error image, so a missing or failing URL still shows the default picture.
     */
    private fun updateUI(user: User) {
        binding.layoutUserCard.settingsCardProgress.visibility = View.GONE
        Glide.with(this)
            .load(user.photoUrl)
            .placeholder(R.drawable.ic_user_settings_image)
            .error(R.drawable.ic_user_settings_image)
            .circleCrop()
            .into(binding.layoutUserCard.ivUserIcon)
    }

    /**
     * Matches deviceType exactly, so case matters. "VAK" opens the vak graph, while "vak" falls to
     * else, and the toast shows "VAK" through uppercase.
     */
    private fun navigateToDestination(device: Device) {
        when (device.deviceType) {
            "FLO" -> {
                // With needFinishLYH set, a FLO device goes to the LYH screen instead of its
                // graph.
                if (device.needFinishLYH) {
                    val action =
                        SettingsFragmentDirections.actionNavigationSettingsToLyhFragment(
                            nickname = device.nickname,
                            serialNumber = device.clientId,
                            deviceType = device.deviceType
                        )
                    findNavController().safeNavigate(action)
                } else {
                    val action = SettingsFragmentDirections.actionNavigationSettingsToFloGraph(
                        isFromSettings = true,
                        nickname = device.nickname,
                        serialNumber = device.clientId,
                        deviceType = device.deviceType
                    )
                    findNavController().safeNavigate(action)
                }
            }
            "NAB" -> {
                val action = SettingsFragmentDirections.actionNavigationSettingsToNabGraph(
                    nickname = device.nickname,
                    serialNumber = device.clientId,
                    destination = "settings"
                )
                findNavController().safeNavigate(action)
            }
            "UBM" -> {
                val action = SettingsFragmentDirections.actionNavigationSettingsToUbmGraph(
                    nickname = device.nickname,
                    serialNumber = device.clientId
                )
                findNavController().safeNavigate(action)
            }
            "PUK" -> {
                val action = SettingsFragmentDirections.actionNavigationSettingsToFloGraph(
                    isFromSettings = true,
                    nickname = device.nickname,
                    serialNumber = device.clientId,
                    deviceType = device.deviceType
                )
                findNavController().safeNavigate(action)
            }
            "VAK" -> {
                val action = SettingsFragmentDirections.actionNavigationSettingsToVakGraph(
                    nickname = device.nickname,
                    serialNumber = device.clientId,
                    destination = "settings"
                )
                findNavController().safeNavigate(action)
            }
            "HYD" -> {
                // duid falls back to clientId when it is null, and a null connected flag is passed
                // as false.
                val action = SettingsFragmentDirections.actionNavigationSettingsToHydGraph(
                    nickname = device.nickname,
                    serialNumber = device.clientId,
                    duid = device.duid ?: device.clientId,
                    destination = "settings",
                    isDeviceConnected = device.connected ?: false
                )
                findNavController().safeNavigate(action)
            }
            else ->
                requireContext().toast(
                    getString(
                        R.string.device_type_has_not_implemented,
                        device.deviceType.uppercase(Locale.getDefault())
                    )
                )
        }
    }

    /**
     * Shows the loading state first. Online, it waits for the server logout and calls signOut each
     * time the returned LiveData emits; offline, it calls signOut at once.
     */
    internal fun deleteTokenAndSignOut() {
        showLoadingView()
        if (requireContext().hasInternetConnection()) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Missing tokens become empty strings, so the logout call always receives two
                // strings.
                val accessToken = dataStore.getAccessToken() ?: ""
                val refreshToken = dataStore.getRefreshToken() ?: ""
                val response = viewModel.logout(accessToken, refreshToken)
                response.observe(viewLifecycleOwner) { signOut() }
            }
        } else {
            signOut()
        }
    }

    /**
     * Removes the four token keys in four separate edits, then the shared-preferences access
     * token, then all WebView cookies.
     */
    private suspend fun deleteRefreshToken() {
        dataStore.edit { preferences -> preferences.remove(stringPreferencesKey("REFRESH_TOKEN")) }
        dataStore.edit { preferences -> preferences.remove(stringPreferencesKey("ACCESS_TOKEN")) }
        dataStore.edit { preferences -> preferences.remove(stringPreferencesKey("ID_TOKEN")) }
        dataStore.edit { preferences -> preferences.remove(stringPreferencesKey("EXPIRATION_TIME")) }
        sharedPreferences.removeKey("ACCESS_TOKEN")

        val cookieManager = CookieManager.getInstance()
        // removeAllCookies returns at once; its callback receives whether any cookie was removed
        // and only logs it.
        cookieManager.removeAllCookies { aBoolean: Boolean? ->
            Timber.d("All cookies callback, isCleared %s", aBoolean)
        }
    }

    /**
     * The DataStore clearing is launched in the fragment's own scope, not the view's, and returns
     * at once. The Cognito sign-out and the AuthActivity start below run in the same coroutine
     * once these edits have finished, so the new task, which ends this screen, finds no session.
     */
    internal fun signOut() {
        this.lifecycleScope.launch {
            deleteRefreshToken()
            // These three user keys are removed only here, after the token keys in
            // deleteRefreshToken are gone.
            dataStore.edit { preferences -> preferences.remove(stringPreferencesKey("USER_ID")) }
            dataStore.edit { preferences -> preferences.remove(stringPreferencesKey("USER_NAME")) }
            dataStore.edit { preferences -> preferences.remove(stringPreferencesKey("LOCATION_ID")) }

            cognitoUserPool.currentUser.signOut()
            cognitoCachingCredentialsProvider.clear()
            cognitoCachingCredentialsProvider.clearCredentials()
            try {
                // CLEAR_TASK together with NEW_TASK removes every activity of the current task, so
                // back navigation cannot return to this screen.
                val loginIntent =
                    Intent(
                        context,
                        AuthActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // When the fragment is already detached, context is null, so no activity starts
                // and nothing is logged.
                context?.startActivity(loginIntent)
            } catch (e: Exception) {
                // Any exception from building or starting the intent is only logged; by this point
                // the tokens and the Cognito session have already been cleared.
                Timber.e("Error navigating to login screen: " + e.message)
            }
        }
    }

    /**
     * Replaces the logout label and shows the progress view. It runs before the connectivity
     * check, so online and offline sign-out both show it.
     */
    private fun showLoadingView() {
        binding.btnLogout.text = getString(R.string.empty)
        binding.progress.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; binding must not be read
        // after this.
        _binding = null
    }
}
