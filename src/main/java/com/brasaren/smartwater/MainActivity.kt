/*
 * Hosts the app's single activity. On creation it inflates the layout and wires the toolbar and
 * bottom navigation to the navigation host. It then starts account work: analytics identity,
 * consent and terms syncing, loading the user, locations and rooms, a periodic credentials refresh
 * and a deep-link check. A device-status observer decides per device when to show the shared
 * critical-alert sheet. The sheet's listener callbacks record the user's answer in
 * swsUserAlertAction, keyed by MAC address, so the sheet stays hidden until that device reports no
 * alert. The binding is valid only between onCreate and onDestroy, and onDestroy also cancels the
 * refresh work.
 */
package com.brasaren.smartwater

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.brasaren.smartwater.base.extensions.getAccessToken
import com.brasaren.smartwater.base.extensions.getEmailConsentOnRegistration
import com.brasaren.smartwater.base.extensions.getTermsAndConditionAgreement
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.ConnectivityLiveData
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.ActivityMainBinding
import com.brasaren.smartwater.extensions.isEllipsized
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.emailConsentUpdated
import com.brasaren.smartwater.ui.MainViewModel
import com.brasaren.smartwater.ui.alerts.CriticalAlertBottomSheetDialog
import com.brasaren.smartwater.ui.alerts.CriticalAlertBottomSheetListener
import com.brasaren.smartwater.ui.home.HomeFragment
import com.brasaren.smartwater.ui.settings.customSnackbar
import com.brasaren.smartwater.worker.CredentialsWorker
import dagger.hilt.android.AndroidEntryPoint
import java.net.URI
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.schedule
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Hilt fills the injected lateinit fields during super.onCreate, so they must not be read earlier.
 * The class is also the listener the critical-alert sheet reports the user's choice to.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(),
    CriticalAlertBottomSheetListener {

    /**
     * Scoped to this activity. Its floDevices list is the lookup the alert code uses to translate
     * between device ids and MAC addresses.
     */
    private val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var firebaseRemoteConfigUtils: FirebaseRemoteConfigUtils
    /**
     * Keyed by MAC address, which is the deviceId carried in status updates, not by the device id
     * the sheet reports. A missing entry or NONE lets a new alert sheet appear. Any other value
     * suppresses it until the device reports no alert, which resets the entry to NONE.
     */
    private val swsUserAlertAction = mutableMapOf<String, UserAlertAction>()
    /**
     * One sheet instance is shared by every device, so at most one critical alert is on screen at
     * a time. Its arguments are replaced before each show.
     */
    private val criticalAlert by lazy {
        CriticalAlertBottomSheetDialog()
    }

    companion object {
        /**
         * Applied through the textSize setter, so the unit is sp. Restored whenever auto-sizing of
         * the toolbar title is switched off.
         */
        private const val DEFAULT_TOOLBAR_FONT_SIZE = 24f
    }
    /**
     * Supplies the optional deepLinkUri read by checkDeepLink.
     */
    private val args: MainActivityArgs by navArgs()

    // Binding
    internal var _binding: ActivityMainBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    // Toolbar and navigation
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Assigned in onCreate from the nav host. Deep-link handling navigates with it, so it must not
     * be used before that assignment.
     */
    internal lateinit var navController: NavController

    private var isShutOff: Boolean = false

    private var isWaterRunning: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come first, because every setup call below reads binding.
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeNewFloDevice()

        // Must precede setupActionBarWithNavController, which drives the support action bar set
        // here.
        setSupportActionBar(binding.toolbar)

        // The toolbar's navigation icon is routed through the back dispatcher, so registered back
        // callbacks run before any pop.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The cast throws if the container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHostFragment.navController

        // These four destinations count as top level, so the toolbar shows no Up arrow on them.
        // When navigateUp finds nothing to go to, the fallback returning false makes it report
        // failure.
        appBarConfiguration =
            AppBarConfiguration.Builder(
                R.id.navigation_home,
                R.id.navigation_devices,
                R.id.navigation_usage,
                R.id.navigation_settings
            )
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.setupWithNavController(navController)
        // Must run after setupWithNavController. Setting the item-selected listener replaces the
        // one that call installed, so this custom handling wins.
        setupBottomMenuItemSelectedListener(navController)
        setupToolbarTitle(navHostFragment)
        // Runs after setupActionBarWithNavController registered its own destination listener.
        // Listeners fire in the order they were added, so this one has the last word on the
        // navigation icon.
        setupDestinationChangedListener(navController)
        configureCrashlyticsAndAnalytics()
        setupTermsAndAgreement()
        setupEmailConsentAfterAccountRegistration()
        setupObservers()
        setupConnectivityListener()
        setupDebugDialogListener()
        startRefreshTokenWorkManager()
        changeBottomNavBarColor()
        checkDeepLink()

        // Each status update either shows the alert sheet for a device whose alert just triggered,
        // or clears the sheet and the stored answer for a device whose alert ended.
        viewModel.firebaseDeviceStatus.observe(this) { deviceStatus ->
            try {
                if (deviceStatus.isAlertTriggered()) {
                    // The status deviceId is the MAC address, which is the same key the listener
                    // callbacks write under.
                    val currentUserAction = swsUserAlertAction[deviceStatus.deviceId]

                    // Shows the sheet only if the user has not answered this device's alert yet
                    // and the shared sheet is neither visible nor attached. A second device
                    // alerting while the sheet is up is therefore ignored.
                    if ((currentUserAction == null ||
                        currentUserAction == UserAlertAction.NONE) &&
                        criticalAlert.isVisible.not() && criticalAlert.isAdded.not()
                    ) {
                        // Maps the MAC address back to the device. If the list is not loaded yet
                        // or lacks the device, nothing is shown, and a later status update can try
                        // again.
                        viewModel.floDevices.value?.firstOrNull { it.macAddress == deviceStatus.deviceId }
                            ?.let { foundDevice ->
                                Timber.d("Critical alert found on device: $foundDevice")
                                // Values may be null when the status has no shutoff or telemetry
                                // section; the sheet receives them as given.
                                val bundle = bundleOf(
                                    "remainingTime" to deviceStatus.shutoff?.remaining(),
                                    "deviceId" to foundDevice.id,
                                    "flowRate" to deviceStatus.telemetry?.current?.gpm
                                )
                                criticalAlert.arguments = bundle
                                if (criticalAlert.isAdded) criticalAlert.dismiss()
                                // The tag embeds the MAC address so the else branch can find the
                                // sheet belonging to this device.
                                criticalAlert.show(
                                    supportFragmentManager,
                                    "critical-alert-${deviceStatus.deviceId}"
                                )
                            }
                    }
                } else {

                    // Dismisses only when the sheet for this very device is attached. An alert
                    // shown for another device stays open.
                    if (supportFragmentManager.findFragmentByTag("critical-alert-${deviceStatus.deviceId}") != null) {
                        isWaterRunning = false
                        criticalAlert.dismiss()
                    }
                    // Resetting to NONE re-arms the sheet, so the next triggered alert for this
                    // device is shown again.
                    if (swsUserAlertAction[deviceStatus.deviceId] != null
                        && swsUserAlertAction[deviceStatus.deviceId] != UserAlertAction.NONE
                    ) {
                        swsUserAlertAction[deviceStatus.deviceId] = UserAlertAction.NONE
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged and swallowed so the observer keeps handling later
                // updates.
                Timber.e("**** CriticalAlertBottomSheet error: $e ******")
            }
        }
        // Runs after requestPermissionLauncher was registered by its property initializer, so
        // launching it here is allowed.
        askNotificationPermission()
    }

    /**
     * Stored per MAC address in swsUserAlertAction. Every value except NONE blocks the sheet for
     * that device.
     */
    enum class UserAlertAction {
        NONE,
        KEEP_WATER_RUNNING,
        SHUT_OFF_WATTER,
        DISMISS
    }

    /**
     * The sheet passes the device id, which is converted to the MAC address so the key matches
     * status updates. If the device is not in floDevices, nothing is recorded and the sheet can
     * appear again on the next triggered status.
     */
    override fun keepWaterRunning(deviceId: String, isRunning: Boolean) {
        isWaterRunning = isRunning
        viewModel.floDevices.value
            ?.firstOrNull { device -> device.id == deviceId }?.let { foundDevice ->
                swsUserAlertAction[foundDevice.macAddress] = UserAlertAction.KEEP_WATER_RUNNING
            }
    }

    /**
     * Same id-to-MAC lookup as keepWaterRunning. Unknown devices record nothing.
     */
    override fun shutOffWater(deviceId: String, isShutOff: Boolean) {
        this.isShutOff = isShutOff
        viewModel.floDevices.value
            ?.firstOrNull { device -> device.id == deviceId }?.let { foundDevice ->
                swsUserAlertAction[foundDevice.macAddress] = UserAlertAction.SHUT_OFF_WATTER
            }
    }

    /**
     * Recording DISMISS also suppresses the sheet until the alert clears, just like the other
     * answers.
     */
    override fun onDismissCriticalAlert(deviceId: String) {
        viewModel.floDevices.value
            ?.firstOrNull { device -> device.id == deviceId }?.let { foundDevice ->
                swsUserAlertAction[foundDevice.macAddress] = UserAlertAction.DISMISS
            }
    }

    /**
     * Acts only when a consent value was stored at registration. The value goes to tracking first
     * and then to the backend, and EmailConsentCallback handles the backend result.
     */
    private fun setupEmailConsentAfterAccountRegistration() {

        lifecycleScope.launch {

            dataStore.getEmailConsentOnRegistration()?.let { consent ->

                // Invoke tracking manager
                TrackingManager.emailConsentUpdated(
                    context = this@MainActivity,
                    consent = consent
                )

                viewModel.updateMarketingConsent(
                    emailConsent = consent,
                    federatedIdentity = getFederatedIdentity(),
                    accessToken = dataStore.getAccessToken()!!
                ).observe(this@MainActivity, EmailConsentCallback(this@MainActivity))
            }
        }
    }

    /**
     * A non-null stored agreement triggers one edit with TermsAndConditionRemover and then the
     * view-model call. A null value skips both.
     */
    private fun setupTermsAndAgreement() {

        lifecycleScope.launch {

            val hasAgreedTermsAndConditions = dataStore.getTermsAndConditionAgreement()
            if (hasAgreedTermsAndConditions != null) {

                dataStore.edit(TermsAndConditionRemover())
                viewModel.agreedTermsAndConditions()
            }
        }
    }

    /**
     * Gives Crashlytics and Analytics the same federated identity, then records the night-mode
     * state as a user property.
     */
    private fun configureCrashlyticsAndAnalytics() {

        lifecycleScope.launch {

            val federatedIdentity = getFederatedIdentity()

            FirebaseCrashlytics.getInstance().setUserId(federatedIdentity)
            Firebase.analytics.setUserId(federatedIdentity)

            FirebaseCrashlytics.getInstance().log("FederatedIdentity $federatedIdentity")

            Timber.e("onCreate - $federatedIdentity")

            // Masking keeps only the night bits. Any value other than the three listed, or a null
            // configuration, sets no property.
            when (resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {

                Configuration.UI_MODE_NIGHT_YES -> {

                    Firebase.analytics.setUserProperty("darkMode", "yes")
                }

                Configuration.UI_MODE_NIGHT_NO -> {

                    Firebase.analytics.setUserProperty("darkMode", "no")
                }

                Configuration.UI_MODE_NIGHT_UNDEFINED -> {

                    Firebase.analytics.setUserProperty("darkMode", "undefined")
                }
            }
        }
    }

    /**
     * The selected item's destination is navigated to first, and the back stack is then popped
     * down to that destination, keeping it. The pop's Boolean becomes the listener's result. Any
     * exception returns false instead of crashing.
     */
    private fun setupBottomMenuItemSelectedListener(navController: NavController) {
        binding.navView.setOnItemSelectedListener { menuItem ->
            try {
                NavigationUI.onNavDestinationSelected(menuItem, navController)
                navController.popBackStack(menuItem.itemId, false)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * The four when blocks run in order, and a later block overrides an earlier one. For example,
     * on provisioningSuccessFragment the first block makes the toolbar VISIBLE and the last block
     * hides it again.
     */
    private fun setupDestinationChangedListener(navController: NavController) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            trackScreen(navController, destination.label.toString())

            when (destination.id) {
                R.id.accountLinkingSetupFragment,
                R.id.webViewFragment -> {
                    binding.toolbar.visibility = View.GONE
                }

                R.id.googleAssistantVoiceMatchFragment,
                R.id.googleAssistantTestFragment,
                R.id.googleAssistantTestFailedFragment,
                R.id.googleAssistantVoiceCommandsFragment,
                R.id.googleAssistantVoiceMatchOnFragment,
                R.id.googleAssistantSetupSuccessFragment,
                -> binding.toolbar.visibility = View.GONE

                else -> {
                    binding.toolbar.visibility = View.VISIBLE
                }
            }
            when (destination.id) {
                R.id.navigation_home,
                R.id.navigation_devices,
                R.id.navigation_usage,
                R.id.navigation_settings
                -> {
                    binding.navView.visibility = View.VISIBLE
                }

                else -> {
                    binding.navView.visibility = View.GONE

                }
            }

            when (destination.id) {
                R.id.addDeviceOrLocationBottomSheet,
                R.id.navigation_home,
                R.id.editLocationBottomSheet
                -> {
                    binding.logo.visibility = View.VISIBLE
                }

                else -> {
                    binding.logo.visibility = View.GONE

                }
            }

            when (destination.id) {
                R.id.floSetupStepsFragment,
                R.id.floNetworkListFragment,
                R.id.floInstructionsFragment,
                R.id.floApConnectionFragment,
                R.id.floCustomizeDeviceFragment,
                R.id.floDeviceWarrantyFragment,
                R.id.floDeviceWarrantyConfirmationFragment,
                R.id.floAutoShutoffFragment,
                R.id.floLearnYourHomeFragment,
                R.id.learnYourHome2Fragment,
                R.id.floExtraLocationInfoFragment,
                R.id.floWaterGoalFragment,
                R.id.baseProvisioningFragment
                -> {
                    // The close icon replaces the Up arrow on the setup screens. The listener
                    // registered earlier by setupActionBarWithNavController has already set its
                    // own icon, and this overrides it.
                    binding.navView.visibility = View.GONE
                    binding.toolbar.navigationIcon =
                        ContextCompat.getDrawable(this, R.drawable.ic_close)
                }

                R.id.provisioningSuccessFragment -> {
                    binding.toolbar.navigationIcon = null
                    binding.navView.visibility = View.GONE
                    binding.toolbar.visibility = View.GONE
                }

                R.id.waterSenseDetailsFragment,
                R.id.connectionStatusFragment
                -> {
                    binding.toolbar.navigationIcon = null
                    binding.navView.visibility = View.GONE
                    binding.toolbar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called from the destination listener, when currentDestination already points at the new
     * screen. Destinations that are neither fragments nor dialog fragments are logged with class
     * "unknown".
     */
    private fun trackScreen(navController: NavController, screenName: String) {
        val screenClassNames =
            when (
                val currentDestination = navController.currentDestination
            ) {
                is FragmentNavigator.Destination -> currentDestination.className
                is DialogFragmentNavigator.Destination -> currentDestination.className
                else -> "unknown"
            }
        val params =
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClassNames)
            }
        FirebaseAnalytics.getInstance(this)
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /**
     * Stretches the title across the toolbar and left-aligns it. It then shrinks text only while
     * the title would be cut off, and restores the default size otherwise.
     */
    private fun setupToolbarTitle(navHostFragment: NavHostFragment) {
        binding.toolbar.getToolbarTitle()?.apply {
            layoutParams =
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            this.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            this.setTypeface(Typeface.DEFAULT_BOLD)
            setHorizontallyScrolling(false)

            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)

            // Re-evaluated on every layout pass. An ellipsized title switches to uniform
            // auto-size. A title that fits goes back to DEFAULT_TOOLBAR_FONT_SIZE with auto-size
            // off.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (isEllipsized()) {
                    setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                } else {
                    setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                    textSize = DEFAULT_TOOLBAR_FONT_SIZE
                }
            }
        }
        // The false flag limits the callbacks to fragments directly inside the nav host, not their
        // children.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    binding.toolbar.getToolbarTitle()?.apply {
                        // Only the home screen keeps its title on one line. Every other resumed
                        // fragment allows wrapping.
                        isSingleLine = f is HomeFragment
                        setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                        textSize = DEFAULT_TOOLBAR_FONT_SIZE
                    }
                }

                override fun onFragmentPaused(
                    fm: FragmentManager,
                    f: Fragment
                ) {
                    super.onFragmentPaused(fm, f)
                    binding.toolbar.getToolbarTitle()?.apply {
                        isSingleLine = false
                        setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                        textSize = DEFAULT_TOOLBAR_FONT_SIZE
                    }
                }
            },
            false
        )
    }

    /**
     * Returns the first TextView child found. Returns null when the toolbar has no TextView child,
     * and the callers then skip their changes.
     */
    private fun MaterialToolbar.getToolbarTitle(): TextView? {
        for (index in 0 until this.childCount) {
            val child = this.getChildAt(index)
            if (child is TextView) {
                Timber.d("Title found: ${child.text}")
                return child
            }
        }
        return null
    }

    /**
     * The steps run in sequence inside one coroutine. collect on the locations flow suspends until
     * that flow completes, so rooms are requested only afterwards.
     */
    private fun setupObservers() {

        lifecycleScope.launch {

            val federatedIdentity = getFederatedIdentity()

            viewModel.getUser(federatedIdentity)
                .observe(this@MainActivity, UserResourceObserver(this@MainActivity))

            viewModel.getLocations().collect {
                Timber.d("Locations result received")
            }

            viewModel.getRooms(federatedIdentity)
                .observe(this@MainActivity, RoomResourceObserver(this@MainActivity)::invoke)
        }
        // Every non-null user response re-identifies the user with tracking.
        viewModel.userResponse.observe(this) { response ->
            response?.let {
                TrackingManager.identify(this, response)
            }
        }
    }

    internal fun getUserInfo() {

        // Skipped when offline, and when no access token is stored (after logout the user can still emit).
        if (this.hasInternetConnection()) {
            lifecycleScope.launch { dataStore.getAccessToken()?.let { viewModel.getUserInfo(accessToken = it) } }
        }
    }

    /**
     * Sends the device locale in its toString form, for example "en_US". Nothing is sent when no
     * access token is stored.
     */
    internal fun updateUserLanguage() {

        lifecycleScope.launch {

            dataStore.getAccessToken()?.let { accessToken ->

                viewModel.updateUser(
                    accessToken = accessToken,
                    federatedIdentity = getFederatedIdentity(),
                    language = Locale.getDefault().toString()
                ).observe(this@MainActivity) {
                    Timber.d("User language update result received")
                }
            }
        }
    }

    /**
     * Each connectivity change starts a one-shot Timer. After 1000 ms the timer cancels itself and
     * runs ConnectivityStatusTask on the timer's thread, not the main thread. A null status is
     * passed as an empty string.
     */
    private fun setupConnectivityListener() {

        ConnectivityLiveData(this).observe(this) { connectivityStatus ->
            val timer = Timer("ConnectivityLiveData", false)
            timer.schedule(1000L) {
                timer.cancel()
                ConnectivityStatusTask(this@MainActivity, connectivityStatus.orEmpty()).run()
            }
        }
    }

    private fun setupDebugDialogListener() {

        lifecycleScope.launch {

            val federatedIdentity = getFederatedIdentity()
        }
    }

    /**
     * Shows a modal with the federated identity. Returning true reports the triggering event as
     * handled.
     */
    private fun debugDialogClick(
        federatedIdentity: String,
        mainActivity: MainActivity,
        view: View
    ): Boolean {

        val debugDialog =
            MoenDialogModal.Builder(layout = TYPE.V2)
                .title("Debug")
                .message("FederatedIdentity: $federatedIdentity")
                .primary("Done")
                .build()

        debugDialog.show(mainActivity.supportFragmentManager, "debug-dialog")
        return true
    }

    /**
     * Refreshes credentials about once an hour, only while the network is connected and the
     * battery is not low. Under the unique name, REPLACE swaps any earlier request for this new
     * one on every call.
     */
    private fun startRefreshTokenWorkManager() {

        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

        val workRequest: PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<CredentialsWorker>(1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag("OUTPUT")
                .build()

        WorkManager
            .getInstance(this)
            .enqueueUniquePeriodicWork(
                "refresh_credentials_work",
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model react each time the activity returns to the foreground.
        viewModel.onResumeCalled()
    }

    /**
     * Only the URI path is compared. Host and query are ignored, and any other path, or a missing
     * deepLinkUri, does nothing. The URI constructor throws on a malformed string.
     */
    private fun checkDeepLink() {
        args.deepLinkUri?.let { deepLink ->
            URI(deepLink).apply {
                when (path) {
                    "/oauth/clientId=1234" -> {
                        // This deep link is followed only when remote config allows it.
                        if (firebaseRemoteConfigUtils.shouldDisplayGoogleAssistant()) {
                            handleGoogleAssistantDeepLink()
                        }
                    }

                    "/preset" -> {
                        handlePresetDeepLink()
                    }
                }
            }
        }
    }

    private fun handleGoogleAssistantDeepLink() {
        // The navigation graph must declare a deep link matching this URI. Otherwise navigate
        // throws IllegalArgumentException.
        val fullGoogleAssistantDeepLink = "app://google-assistant/www.abc.com/Google Assistant/vak/google"
        navController.navigate(Uri.parse(fullGoogleAssistantDeepLink))
    }

    private fun handlePresetDeepLink() {
        lifecycleScope.launch {
            // PresetDeepLinkCollector receives every emission of the default device flow.
            viewModel.getDefaultVakDevice().collect(PresetDeepLinkCollector(this@MainActivity))
        }
    }

    /**
     * Undoes disableInteraction by hiding the loading overlay and letting touches reach the window
     * again.
     */
    internal fun enableInteraction() {

        binding.flLoadingOverlay.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Shows the loading overlay and blocks all touches on the window. enableInteraction must be
     * called to restore input.
     */
    internal fun disableInteraction() {

        binding.flLoadingOverlay.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * The refresh work is cancelled here, so it only runs while this activity exists. The binding
     * is cleared after super, once the views are torn down.
     */
    override fun onDestroy() {
        val workManager = WorkManager.getInstance(this)
        workManager.cancelUniqueWork("refresh_credentials_work")
        super.onDestroy()
        _binding = null
    }

    /**
     * On editAccountFragment the Home button goes through the back dispatcher, so that screen's
     * back callbacks run. Everywhere else super forwards Home to the normal navigate-up path.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navHostFragment = findNavController(R.id.nav_host_fragment_activity_main)

        return when (item.itemId) {
            android.R.id.home -> {
                if (navHostFragment.currentDestination?.id == R.id.editAccountFragment) {
                    Timber.e("onBackPressedDispatcher")
                    onBackPressedDispatcher.onBackPressed()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Top-level destinations from appBarConfiguration have no Up target. When navigateUp
        // returns false, the default activity behaviour is used.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    internal suspend fun setUnits(units: String) {

        // Stored under the preferred-units key the screens read.
        dataStore.edit { preferences ->
            PreferredUnitsWriter(units).write(preferences)
        }
    }

    /**
     * Stored as a string under the "default_room" key, replacing any previous value.
     */
    internal suspend fun setDefaultRoom(roomId: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("default_room")] = roomId
        }
    }

    private suspend fun getFederatedIdentity() = viewModel.getFederatedIdentity()

    private fun changeBottomNavBarColor() {
    }

    /**
     * Only API 33 and later needs this runtime permission. The system prompt is requested only
     * when the permission is not granted and no rationale is due; when a rationale would be shown,
     * nothing is requested.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Each new nickname emitted by the view model produces a snackbar built from the
     * prov_flo_device_nickname string and anchored to the bottom navigation bar.
     */
    private fun observeNewFloDevice() {
        viewModel.newFloDeviceNickName.observe(this) { floDeviceNickName ->
            runBlocking {
                Timber.d("New Flo device added")
            }
            val message = getString(R.string.prov_flo_device_nickname, floDeviceNickName)

            // Display a snackbar
            customSnackbar(
                msg = message,
                anchorView = binding.navView,
                view = binding.navView,
                actionIcon = R.drawable.ic_close_snackbar,
                textColor = R.color.white_or_black,
                backgroundTint = R.color.black_or_white
            )
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Timber.d("Notification permission granted")
            } else {
                Timber.d("Notification permission not granted.")
            }
        }
}
