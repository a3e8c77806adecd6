/*
 * Drives the home settings screen: the unit chips, the whole-home temperature limit, the
 * hot/warm/cold definitions, the voice-assistant cards and the Flo account link. onViewCreated
 * wires the click listeners and subscribes to the view model's LiveData for location, user,
 * devices and link states. onResume reloads locations and refreshes the view model, which feeds
 * those observers again. Fields filled by the observers hold the state that later taps read: the
 * limit, the definitions, the connected-VAK count and the default client id. Unit labels are built
 * by suspend helpers that read the unit stored in the DataStore.
 */
package com.brasaren.smartwater.ui.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.TemperatureDefinitions
import com.brasaren.smartwater.base.data.model.User
import com.brasaren.smartwater.base.extensions.delayOnUiThread
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.storeUnits
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.FirebaseRemoteConfigUtils
import com.brasaren.smartwater.databinding.FragmentMyHomeBinding
import com.brasaren.smartwater.databinding.LayoutMyHomeSettingsTemperatureDefinitionsBinding
import com.brasaren.smartwater.databinding.LayoutMyHomeSettingsVoiceAssistantsBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.Event
import com.brasaren.smartwater.tracking.TrackingManager
import com.segment.analytics.Properties
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt fills the injected fields before onViewCreated reads them, and the generated base class
 * supplies the Fragment plumbing.
 */
@AndroidEntryPoint(Fragment::class)
class MyHomeFragment : Hilt_MyHomeFragment() {

    /**
     * Holds the chosen unit: saveUnits writes it and getTemperatureLimit reads it for every label.
     * The location observer also waits on this store's flow.
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var firebaseRemoteConfigUtils: FirebaseRemoteConfigUtils

    /**
     * Set in onCreateView and cleared in onDestroyView. binding throws outside that window, so
     * delayed callbacks go through _binding?. instead.
     */
    private var _binding: FragmentMyHomeBinding? = null
    internal val binding get() = _binding!!
    internal val viewModel: MyHomeViewModel by viewModels()
    /**
     * hasAnyFaucet is read only to show the Google card when no supported device is listed.
     */
    private val args: MyHomeFragmentArgs by navArgs()

    /**
     * Filled from the user's settings (or a location that carries them); stays null until they
     * arrive, and the definition rows ignore taps until then.
     */
    internal var temperatureDefinitions: TemperatureDefinitions? = null
    /**
     * Count of devices that are VAK and have connected == true, taken from the latest devices
     * success. It stays 0 until that arrives and chooses the route taken by the limit and
     * definition taps.
     */
    private var activeVakCount: Int = 0
    /**
     * Safety limit of the latest location. While it is null, tapping the whole-home row only shows
     * the error snackbar.
     */
    internal var temperatureLimit: Double? = null
    /**
     * Set only when exactly one connected VAK is counted, and it otherwise keeps its last value.
     * The routing checks pair it with activeVakCount.
     */
    private var defaultVakClientId = ""
    /**
     * The collector of the newest user fetched. Each one re-runs on every resume until the fragment
     * is destroyed, so an older one left running would put its older definitions back on screen.
     */
    private var userSettings: Job? = null
    /** Labels the newest location's limit; an older one still reading the unit would put its limit back. */
    private var limitLabel: Job? = null
    /** The locations reload observed since the latest resume. */
    private var locationsResult: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentMyHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutWholeHome = binding.layoutMyHomeSettingsWholeHome
        val layoutTemperatureDefinitions = binding.layoutMyHomeSettingsTemperatureDefinitions
        val layoutGeneralInfo = binding.layoutMyHomeSettingsGeneral
        val layoutVoiceAssistants = binding.layoutMyHomeSettingsVoiceAssistants
        val layoutLinkFloAccount = binding.layoutMyHomeSettingsLinkFloAccount

        // The fixed Hot/Warm/Cold captions are set once per view. Their values are filled later by
        // updateUI.
        setupTemperatureDefinitionsSection()
        // These strings must match the "imperial" checks in configureChipBehavior and
        // getTemperatureLimit; anything other than "imperial" is treated as metric.
        layoutGeneralInfo.chipMetrics.setOnClickListener { updateUnits("metric") }
        layoutGeneralInfo.chipImperial.setOnClickListener { updateUnits("imperial") }
        layoutWholeHome.myHomeLayout.root.setOnClickListener { fetchAndOpenEditSafetyLimitTemp() }

        // Each row passes its own key ("cold", "hot" or "warm"), which goTemperatureDefinitions
        // forwards to the editing screen unchanged.
        layoutTemperatureDefinitions.layoutColdMeans.root.setOnClickListener {
            goTemperatureDefinitions(
                key = "cold",
                title = getString(R.string.cold_means)
            )
        }
        layoutTemperatureDefinitions.layoutHotMeans.root.setOnClickListener {
            goTemperatureDefinitions(
                key = "hot",
                title = getString(R.string.hot_means)
            )
        }
        layoutTemperatureDefinitions.layoutWarmMeans.root.setOnClickListener {
            goTemperatureDefinitions(
                key = "warm",
                title = getString(R.string.warm_means)
            )
        }

        // These only start the status requests. The answers arrive through isGoogleAccountLinked,
        // isAlexaAccountLinked and floLinkingUiState, which are observed below.
        viewModel.googleAssistantStatus()
        viewModel.alexaAssistantStatus()
        viewModel.getFloAccountSyncStatus()

        // The full-screen loader is hidden by the location observer, by updateUI, or once the Flo
        // link state stops loading, whichever comes first.
        binding.myHomeProgressBar.isVisible = true

        // Location values reach the observer only after the DataStore flow has emitted, so a
        // stored unit exists before the first label is built.
        dataStore.data.map { preferences -> preferences.toString() }.asLiveData()
            .switchMap { viewModel.location }
            .observe(viewLifecycleOwner) { location ->
                limitLabel?.cancel()
                // The work runs in a coroutine because getTemperatureLimit suspends to read the
                // unit.
                limitLabel = lifecycleScope.launch {
                    temperatureLimit = location?.safetyLimitTemp
                    // A location without definitions keeps the ones already held, rather than
                    // clearing them.
                    location?.temperatureDefinitions?.let { temperatureDefinitions = it }
                    // A null limit clears the subtitle.
                    layoutWholeHome.myHomeLayout.tvSubTitle.text =
                        temperatureLimit?.let { getTemperatureLimit(it) }
                }
                // The timer restarts on every location emission.
                val delayInMillis = 1000L
                // Hide the full-screen loader once the screen has settled.
                delayOnUiThread(delayInMillis) { _binding?.myHomeProgressBar?.isVisible = false }
            }

        handleGoogleAssistantLinkingLabel()

        handleAlexaAssistantLinkingLabel()

        // With the remote flag on, the tap does nothing until the Alexa link state is known;
        // linked goes to unlinking and unlinked goes to the V2 setup. With the flag off, the older
        // setup screen opens regardless of link state.
        layoutVoiceAssistants.cvAmazonContainer.setOnClickListener {
            if (firebaseRemoteConfigUtils.shouldDisplayAlexaAssistant()) {
                viewModel.isAlexaAccountLinked.value?.let {
                    if (it) {
                        val amazonAlexa = getString(R.string.amazon_alexa)
                        findNavController().safeNavigate(
                            MyHomeFragmentDirections
                                .actionMyHomeFragmentToAssistantAccountUnlinkingFragment(
                                    "alexa",
                                    amazonAlexa
                                )
                        )
                    } else {
                        val amazonAlexa = getString(R.string.amazon_alexa)
                        findNavController().safeNavigate(
                            MyHomeFragmentDirections
                                .actionMyHomeFragmentToAccountLinkingSetupFragmentV2(
                                    "alexa",
                                    amazonAlexa
                                )
                        )
                    }
                }
            } else {
                findNavController().safeNavigate(
                    MyHomeFragmentDirections
                        .actionMyHomeFragmentToAccountLinkingSetupFragment("alexa")
                )
            }
        }

        // The attempt is tracked before navigation, so it is counted even if the link is never
        // completed.
        layoutLinkFloAccount.btnLinkFloAccount.setOnClickListener {
            trackAccountLinkingEvent()
            val floAccountTitle = getString(R.string.title_link_accounts)
            findNavController().safeNavigate(
                MyHomeFragmentDirections.actionMyHomeFragmentToFloLinkCreateAccountFragment(
                    title = floAccountTitle
                )
            )
        }

        // Only the secondary "yes" action calls unlinkFloAccount; its outcome returns through
        // floLinkingUiState. The sheet is shown on the activity's fragment manager.
        layoutLinkFloAccount.btnUnlinkFloAccount.setOnClickListener {
            val title = getString(R.string.unlink_flo_account_title)
            val desc = getString(R.string.unlink_flo_account_desc)
            val btnNo = getString(R.string.action_no_keep_flo_linked)
            val btnYes = getString(R.string.action_yes_unlink_flo_account)

            MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(title)
                .displayCloseButton(true)
                .message(desc)
                .primary(btnNo)
                .secondary(btnYes) { viewModel.unlinkFloAccount() }
                .build()
                .show(requireActivity().supportFragmentManager, "result-modal")
        }

        viewModel.user.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.SUCCESS -> {
                    // Cancelling first keeps only the newest user's collector alive, as the
                    // field's comment requires.
                    userSettings?.cancel()
                    userSettings = lifecycleScope.launch { UserSettingsCollector(this@MyHomeFragment, state).run() }
                }
                // Errors show a snackbar and loading shows the small progress indicator; any other
                // status is ignored.
                Status.ERROR -> showErrorView()
                Status.LOADING -> showLoadingView()
                else -> {}
            }
        }

        viewModel.devices.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.SUCCESS -> {
                    // Example: types [VAK, FLO] give supportedDevices true; an empty or null list
                    // gives false.
                    val deviceTypes = state.data?.map { it.deviceType }
                    val supportedDevices =
                        deviceTypes?.any {
                            it == "VAK"
                                    || it == "FLO"
                                    || it == "HYD"
                        } ?: false
                    // connected must be exactly true, so a null connection state is not counted.
                    // Example: one connected VAK, one disconnected VAK and a FLO give a count of
                    // 1.
                    activeVakCount = state.data?.count { it.isVak && it.connected == true } ?: 0
                    addGoogleAssistant(layoutVoiceAssistants, supportedDevices)
                    // Both the limit and the definitions sections show only while at least one
                    // connected VAK is counted.
                    updateTemperatureLayout(shouldShowTemperatureLimit = activeVakCount >= 1)
                    if (activeVakCount == 1) {
                        // This uses the same predicate as the count, so with a count of 1 exactly
                        // one device matches.
                        defaultVakClientId = state.data?.first { it.isVak && it.connected == true }?.clientId!!
                    }
                }

                Status.ERROR -> {}
                Status.LOADING -> {}
            }
        }

        // While loading, the link buttons are disabled and the small progress indicator is shown.
        // Once loading ends, the section appears and shows either the signed-in view or the link
        // prompt.
        viewModel.floLinkingUiState.observe(viewLifecycleOwner) { uiState ->
            binding.progress.isVisible = uiState.isLoading
            if (!uiState.isLoading) {
                binding.myHomeProgressBar.isVisible = false
                layoutLinkFloAccount.layout.isVisible = true
                uiState.floUsername?.let { username ->
                    showPreviousLinkAccount(
                        username,
                        shouldAllowUnlink = firebaseRemoteConfigUtils.shouldDisplayUnlinkFloAccount()
                    )
                } ?: run {
                    showLinkFloAccount(
                        shouldAllowLink = firebaseRemoteConfigUtils.shouldDisplayLinkFloAccount()
                    )
                    // With no username but isUnlinking set, the unlink attempt is reported as
                    // failed.
                    if (uiState.isUnlinking) {
                        defaultSnackbar(
                            msg = getString(R.string.action_unlink_account_error),
                            view = requireView()
                        )
                    }
                }
            }

            layoutLinkFloAccount.btnLinkFloAccount.isEnabled = !uiState.isLoading
            layoutLinkFloAccount.btnUnlinkFloAccount.isEnabled = !uiState.isLoading
        }

        configureChipTypeFace()
    }

    /**
     * The limit row and the definitions block are shown or hidden together.
     */
    private fun updateTemperatureLayout(shouldShowTemperatureLimit: Boolean = true) {
        val wholeHome = binding.layoutMyHomeSettingsWholeHome.root
        val temperatureDefinitions = binding.layoutMyHomeSettingsTemperatureDefinitions.root
        wholeHome.isVisible = shouldShowTemperatureLimit
        temperatureDefinitions.isVisible = shouldShowTemperatureLimit
    }

    /**
     * With unlink allowed, the status label and unlink button show and the plain email label and
     * link button hide; without it, the reverse. tvTitle's visibility is left as the last call set
     * it.
     */
    private fun showPreviousLinkAccount(floUserName: String, shouldAllowUnlink: Boolean = false) {
        val layoutLinkFloAccount = binding.layoutMyHomeSettingsLinkFloAccount
        layoutLinkFloAccount.tvTitle.text = getString(R.string.flo_by_moen_account_heading)
        layoutLinkFloAccount.tvAuthenticationStatusLabel.text =
            getString(R.string.flo_signed_in_as_label, floUserName)
        layoutLinkFloAccount.tvAuthenticationStatusLabel.isVisible = shouldAllowUnlink
        layoutLinkFloAccount.mcUnlinkAccount.isVisible = shouldAllowUnlink
        layoutLinkFloAccount.btnUnlinkFloAccount.isVisible = shouldAllowUnlink
        layoutLinkFloAccount.btnLinkFloAccount.isVisible = !shouldAllowUnlink
        layoutLinkFloAccount.tvEmailLabel.text = floUserName
        layoutLinkFloAccount.tvEmailLabel.isVisible = !shouldAllowUnlink
    }

    /**
     * With the flag off, the whole prompt is hidden; the unlink button is gone in either case.
     */
    private fun showLinkFloAccount(shouldAllowLink: Boolean = false) {
        val layoutLinkFloAccount = binding.layoutMyHomeSettingsLinkFloAccount
        layoutLinkFloAccount.tvTitle.text = getString(R.string.link_flo_account_heading)
        layoutLinkFloAccount.tvTitle.isVisible = shouldAllowLink
        layoutLinkFloAccount.mcUnlinkAccount.isVisible = shouldAllowLink

        val linkFloAccountDesc = getString(R.string.link_flo_account_desc)
        layoutLinkFloAccount.tvAuthenticationStatusLabel.text = linkFloAccountDesc
        layoutLinkFloAccount.tvAuthenticationStatusLabel.isVisible = shouldAllowLink

        layoutLinkFloAccount.btnLinkFloAccount.isVisible = shouldAllowLink
        layoutLinkFloAccount.btnUnlinkFloAccount.visibility = View.GONE
    }

    private fun addGoogleAssistant(
        layoutAssistants: LayoutMyHomeSettingsVoiceAssistantsBinding,
        supportedDevices: Boolean
    ) {
        // The card shows if any supported device exists or the navigation argument reports a
        // faucet. The listener is replaced on every devices success.
        layoutAssistants.cvGoogleContainer.isVisible = supportedDevices || args.hasAnyFaucet
        layoutAssistants.cvGoogleContainer.setOnClickListener {
            if (firebaseRemoteConfigUtils.shouldDisplayGoogleAssistant()) {
                handleNewGoogleAssistantNavigation()
            } else {
                findNavController().safeNavigate(
                    MyHomeFragmentDirections
                        .actionMyHomeFragmentToAccountLinkingSetupFragment("google")
                )
            }
        }
    }

    /**
     * Each resume starts a fresh locations load. The observer of the previous load is removed
     * first, so only the newest load reports errors. refresh runs after the new observer is
     * attached.
     */
    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            locationsResult?.removeObservers(viewLifecycleOwner)
            val locations = viewModel.getLocations().asLiveData()
            locationsResult = locations
            locations.observe(viewLifecycleOwner) { state ->
                if (state is NetworkResult.Error) {
                    showErrorView()
                }
            }
            viewModel.refresh()
        }
    }

    /**
     * Both a known limit and a current location are required. It then reloads locations and opens
     * the editor with the fresh limit of the same location. If that location is missing from the
     * result, the cached limit is used instead.
     */
    private fun fetchAndOpenEditSafetyLimitTemp() {
        if (temperatureLimit == null) {
            showErrorView()
            return
        }

        val currentLocation = viewModel.location.value ?: run {
            showErrorView()
            return
        }

        viewModel.getLocations().asLiveData().observe(viewLifecycleOwner) { result ->
            binding.progress.visibility = if (result is NetworkResult.Loading) View.VISIBLE else View.GONE
            when (result) {
                is NetworkResult.Loading -> {
                    Timber.d("fetching SafetyLimitTemp...")
                }
                is NetworkResult.Success -> {
                    // The match is by locationId.
                    val updatedLocation = result.data?.find {
                        it.locationId == currentLocation.locationId
                    }

                    val latestTemperatureLimit = updatedLocation?.safetyLimitTemp ?: temperatureLimit!!
                    openEditTemperatureLimit(currentTempLimit = latestTemperatureLimit)
                }
                is NetworkResult.Error -> {
                    showErrorView()
                }
            }
        }
    }

    /**
     * More than one connected VAK opens device selection with Destination.LIMIT. No VAK with no
     * stored id, or one VAK with its id stored, opens the editor directly with that id (empty for
     * none). Any other pairing returns without navigating, for example a count of 0 with an id
     * kept from an earlier single-VAK result.
     */
    private fun openEditTemperatureLimit(currentTempLimit: Double) {
        findNavController().safeNavigate(
            when {
                activeVakCount > 1 -> {
                    val title = getString(R.string.temperature_limit_title)
                    MyHomeFragmentDirections.actionMyHomeFragmentToDeviceListSelectionFragment(
                        title = title,
                        key = "safety-limit-temp",
                        destination = Destination.LIMIT,
                        temperature = currentTempLimit.toFloat()
                    )
                }
                activeVakCount == 0 && defaultVakClientId.isEmpty() ||
                        activeVakCount == 1 && defaultVakClientId.isNotEmpty() -> {
                    val title = getString(R.string.temperature_limit_title)
                    MyHomeFragmentDirections.actionMyHomeFragmentToTemperatureUpperLimitFragment(
                        title = title,
                        temperature = currentTempLimit.toFloat(),
                        key = "safety-limit-temp",
                        clientId = defaultVakClientId
                    )
                }
                else -> return
            }
        )
    }

    /**
     * Nothing is observed when the flag is off; the label becomes visible on the first value.
     */
    private fun handleAlexaAssistantLinkingLabel() {
        if (firebaseRemoteConfigUtils.shouldDisplayAlexaAssistant()) {
            viewModel.isAlexaAccountLinked.observe(viewLifecycleOwner) { isLinked ->
                binding.layoutMyHomeSettingsVoiceAssistants.tvAlexaLinkingLabel.isVisible = true
                val linkedText = getString(
                    when (isLinked) {
                        true -> R.string.assistant_linked
                        false -> R.string.assistant_not_linked
                    }
                )
                binding.layoutMyHomeSettingsVoiceAssistants.tvAlexaLinkingLabel.text = linkedText
            }
        }
    }

    /**
     * If the link state has not arrived yet (null), the tap does nothing.
     */
    private fun handleNewGoogleAssistantNavigation() {
        viewModel.isGoogleAccountLinked.value?.let {
            if (it) {
                val google = getString(R.string.google)
                findNavController().safeNavigate(
                    MyHomeFragmentDirections
                        .actionMyHomeFragmentToAssistantAccountUnlinkingFragment(
                            "google",
                            google
                        )
                )
            } else {
                findNavController().safeNavigate(
                    MyHomeFragmentDirections
                        .actionMyHomeFragmentToAccountLinkingSetupFragment("google")
                )
            }
        }
    }

    private fun handleGoogleAssistantLinkingLabel() {
        if (firebaseRemoteConfigUtils.shouldDisplayGoogleAssistant()) {
            // Unlike the Alexa label, this one is made visible before any link state arrives.
            binding.layoutMyHomeSettingsVoiceAssistants.tvGoogleLinkingLabel.isVisible = true
            viewModel.isGoogleAccountLinked.observe(viewLifecycleOwner) { isLinked ->
                val linkedText = getString(
                    when (isLinked) {
                        true -> R.string.assistant_linked
                        false -> R.string.assistant_not_linked
                    }
                )
                binding.layoutMyHomeSettingsVoiceAssistants.tvGoogleLinkingLabel.text = linkedText
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the delayed callbacks' _binding?. access a no-op after the
        // view is gone.
        _binding = null
    }

    // region - ui

    private fun updateUnits(units: String) {
        // The chosen unit is sent through updateUser, and the returned LiveData is observed. On
        // success, updateUI runs in its own coroutine because it suspends. Each tap attaches
        // another observer for the life of the view.
        lifecycleScope.launch {
            val resource = viewModel.updateUser(units)
            resource.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Status.SUCCESS -> lifecycleScope.launch { result.data?.let { updateUI(it) } }
                    Status.ERROR -> showErrorView()
                    Status.LOADING -> showLoadingView()
                    else -> {}
                }
            }
        }
    }

    /**
     * The whole TemperatureDefinitions object travels with the key; the device list receives the
     * same values positionally.
     */
    private fun goTemperatureDefinitions(key: String, title: String) {
        // Taps do nothing until a location has supplied the definitions and the devices have
        // arrived (before them no faucet is counted). Routing follows the same VAK-count rules as
        // openEditTemperatureLimit.
        val temps = temperatureDefinitions ?: return
        if (viewModel.devices.value?.status != Status.SUCCESS) return
        findNavController().safeNavigate(
            when {
                activeVakCount > 1 -> {
                    MyHomeFragmentDirections.actionMyHomeFragmentToDeviceListSelectionFragment(
                        title, key, Destination.DEFINITIONS, temps
                    )
                }
                activeVakCount == 0 && defaultVakClientId.isEmpty() ||
                        activeVakCount == 1 && defaultVakClientId.isNotEmpty() -> {
                    MyHomeFragmentDirections.actionMyHomeFragmentToTemperatureDefinitionsFragment(
                        title = title,
                        temperatureDefinitions = temps,
                        key = key,
                        clientId = defaultVakClientId
                    )
                }
                else -> return
            }
        )
    }

    private fun setupTemperatureDefinitionsSection() {
        val layoutTemperatureDefinitions = binding.layoutMyHomeSettingsTemperatureDefinitions
        val hot = layoutTemperatureDefinitions.layoutHotMeans
        val warm = layoutTemperatureDefinitions.layoutWarmMeans
        val cold = layoutTemperatureDefinitions.layoutColdMeans

        hot.tvTemperatureLimitLabel.text = getString(R.string.hot)
        warm.tvTemperatureLimitLabel.text = getString(R.string.warm)
        cold.tvTemperatureLimitLabel.text = getString(R.string.cold)
    }

    /**
     * When temps is null, every field is null, so all three rows show the label for 0.0.
     */
    private suspend fun setupTemperatureDefinitions(
        layoutTemperature: LayoutMyHomeSettingsTemperatureDefinitionsBinding,
        temps: TemperatureDefinitions?
    ) {
        val hot = layoutTemperature.layoutHotMeans
        val warm = layoutTemperature.layoutWarmMeans
        val cold = layoutTemperature.layoutColdMeans

        cold.tvSubTitle.text = setTemperatureDefinitionsLabel(temps?.cold)
        hot.tvSubTitle.text = setTemperatureDefinitionsLabel(temps?.hot)
        warm.tvSubTitle.text = setTemperatureDefinitionsLabel(temps?.warm)
    }

    private suspend fun setTemperatureDefinitionsLabel(temp: String?): String {
        return when {
            temp?.lowercase().equals("coldest", ignoreCase = true) -> {
                getString(R.string.coldest)
            }
            temp?.lowercase().equals("hottest", ignoreCase = true) -> {
                getString(R.string.hottest)
            }
            else -> {
                getTemperatureLimit(temp?.toDouble() ?: 0.0)
            }
        }
    }

    internal suspend fun updateUI(user: User) {
        val layoutTemperatureDefinitions = binding.layoutMyHomeSettingsTemperatureDefinitions
        // The unit is saved first, so the labels built next read the user's unit, or the locale
        // default when the user has none.
        saveUnits(user.units ?: getDefaultUnit())
        setupTemperatureDefinitions(
            layoutTemperatureDefinitions,
            temperatureDefinitions
        )
        configureChipBehavior(user)
        val delayInMillis = 1000L
        delayOnUiThread(delayInMillis) {
            _binding?.myHomeProgressBar?.isVisible = false
        }
    }

    /**
     * Only the ISO3 country "USA" defaults to imperial; every other locale gets metric.
     */
    private fun getDefaultUnit(): String =
        when (Locale.getDefault().isO3Country) {
            "USA" -> "imperial"
            else -> "metric"
        }

    /**
     * Nothing here hides it again; the Flo link-state observer and the limit fetch observer set
     * its visibility.
     */
    fun showLoadingView() {
        binding.progress.isVisible = true
    }

    /**
     * requireView throws if the view is gone, so this must run while the view exists.
     */
    fun showErrorView() {
        defaultSnackbar(msg = getString(R.string.error), view = requireView())
    }

    /**
     * The checked chip is made unclickable, so tapping the current unit again sends no update.
     * Example: for imperial, chipImperial is checked and not clickable, and chipMetrics is
     * unchecked and clickable.
     */
    private fun configureChipBehavior(user: User) {
        val layoutGeneralInfo = binding.layoutMyHomeSettingsGeneral
        val isImperialUnit = (user.units ?: getDefaultUnit()) == "imperial"
        layoutGeneralInfo.chipImperial.isChecked = isImperialUnit
        layoutGeneralInfo.chipMetrics.isChecked = !isImperialUnit
        layoutGeneralInfo.chipImperial.isClickable = layoutGeneralInfo.chipMetrics.isChecked
        layoutGeneralInfo.chipMetrics.isClickable = layoutGeneralInfo.chipImperial.isChecked
    }

    /**
     * On each check change, the chosen chip gets full alpha and bold text and every other child
     * gets 0.75 alpha and normal text. Every child is cast to TextView. A cleared selection gives
     * no chip, so the looks stay unchanged.
     */
    private fun configureChipTypeFace() {
        binding.layoutMyHomeSettingsGeneral.cgUnits.setOnCheckedChangeListener { chipGroup, id ->
            val chip: Chip? = chipGroup.findViewById(id)
            if (chip != null) {
                val group: ViewGroup = chipGroup
                for (i in 0 until group.childCount) {
                    group.getChildAt(i).apply {
                        alpha = if (id == this.id) 1.0f else 0.75f

                        (this as TextView).typeface = if (id == this.id) {
                            Typeface.DEFAULT_BOLD
                        } else {
                            Typeface.DEFAULT
                        }
                    }
                }
            }
        }
    }

    // endregion

    // region - coroutines

    private suspend fun saveUnits(units: String) {
        // The write runs inside DataStore's edit transaction, so readers see the whole change or
        // none of it.
        dataStore.edit { it.storeUnits(units) }
    }

    /**
     * The input is treated as Celsius and converted only for "imperial"; any other stored unit,
     * including none, shows Celsius. Example: 37.6 in metric rounds to 38 and fills the Celsius
     * string.
     */
    internal suspend fun getTemperatureLimit(temperature: Double): String {
        val units = dataStore.getUnit()
        return when (units) {
            "imperial" -> {
                getString(
                    R.string.fahrenheit_with_degree_symbol,
                    temperature.toFahrenheit().roundToInt().toString()
                )
            }
            else -> getString(
                R.string.celsius_with_degree_symbol,
                temperature.roundToInt().toString()
            )
        }
    }

    // endregion

    private fun trackAccountLinkingEvent() {
        val context = requireContext()
        val event = Event.ACCOUNT_LINKING_ATTEMPT

        // The provider and location values identify this as a Flo link attempt started from user
        // settings.
        val properties = Properties()
            .putValue("provider", "flo")
            .putValue("location", "user_settings")

        TrackingManager.trackEvent(context, event, properties)
    }

    companion object {
        /**
         * Tells the device selection screen what follows the device choice: the definitions editor
         * or the limit editor.
         */
        enum class Destination {
            DEFINITIONS, LIMIT
        }
    }
}
