/*
 * Runs the home-learning sequence for a device connected over AWS IoT MQTT, showing each learning
 * step as a row in a task list. On resume it reloads the saved in-progress row from DataStore and
 * connects MQTT. Once connected, it resumes the execution whose ARN is stored in the activity's
 * preferences, or starts a new one, and subscribes to a per-client learning topic. Each incoming
 * task/status message is routed to a handler that marks rows 0–4 as in progress, complete or
 * failed, and enables Next. Next then asks the view model for the device shadow, whose result
 * picks the tutorial or the success screen. Back and the cancel dialog stop the stored execution
 * before leaving.
 */
package com.brasaren.smartwater.ui.provisioning.lyh

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.data.model.vak.VakGestureMode
import com.brasaren.smartwater.base.data.model.vak.VakGestureModeWrapper
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.toFahrenheit
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.base.utils.IOT_ENDPOINT
import com.brasaren.smartwater.base.utils.ThemeConfig
import com.brasaren.smartwater.base.utils.getThemeconfig
import com.brasaren.smartwater.base.utils.toGestureModeSelection
import com.brasaren.smartwater.databinding.FragmentLearnYourHome2Binding
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.ui.provisioning.data.Task
import com.brasaren.smartwater.ui.provisioning.data.TaskAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt injects the Cognito credentials provider, which MQTT uses to connect, and the DataStore,
 * which holds the saved progress row and the unit setting.
 */
@AndroidEntryPoint(Fragment::class)
class LearnYourHome2Fragment : Hilt_LearnYourHome2Fragment() {
    // This property is only valid between onCreateView and onDestroyView.
    internal var _binding: FragmentLearnYourHome2Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Callbacks that can arrive outside
     * that window, such as updateStatusText, use the nullable _binding instead.
     */
    internal val binding
        get() = _binding!!
    /**
     * Assigned in onViewCreated and read only by createMotionObjects, so the shadow observer must
     * not call that method before the view has been created.
     */
    private lateinit var themeConfig: ThemeConfig
    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider
    @Inject
    lateinit var dataStore: DataStore<Preferences>
    /**
     * Becomes true once the learning-topic subscription succeeds.
     */
    var isSubscribed = false
    private lateinit var taskAdapter: TaskAdapter
    /**
     * One MQTT client per fragment instance, with a random UUID as its client ID. It is connected
     * in onResume and disconnected in onPause, so a connection exists only while the fragment is
     * resumed.
     */
    private val mqttManager = AWSIotMqttManager(UUID.randomUUID().toString(), IOT_ENDPOINT)

    /**
     * Scoped to the vak_lyh_navigation graph, so this instance is shared with the other fragments
     * in that graph. It supplies destination, clientId and the start, status, stop and shadow
     * calls.
     */
    private val viewModel: LearnYourHomeViewModel by navGraphViewModels(R.id.vak_lyh_navigation)
    /**
     * Row position equals Task index, and the handlers use fixed positions: 0 firmware, 1
     * dispense, 2 coldest, 3 hottest, 4 checking. The coldest, hottest and fallback handlers write
     * to these objects directly as well as going through the adapter.
     */
    private var tasks = ArrayList<Task>()
    /**
     * Enabled from the start, so while this fragment is active every back press opens the cancel
     * dialog instead of popping the back stack.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            displayCancelDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentLearnYourHome2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = resources.getStringArray(R.array.learn_your_home_titles)
        val descriptions = resources.getStringArray(R.array.learn_your_home_descriptions)
        // Descriptions are looked up by title index, so the descriptions array must have at least
        // as many entries as the titles array. Otherwise this throws an index-out-of-bounds
        // exception.
        titles.forEachIndexed { index, title ->
            tasks.add(Task(index, title, descriptions[index], false, false))
        }
        // The second argument is true only when the default locale's language code matches
        // English; together with dark mode it selects one of the four theme configurations.
        themeConfig=getThemeconfig(binding.root.isDarkMode(), Locale.getDefault().language==Locale.ENGLISH.language)
        taskAdapter = TaskAdapter(tasks)
        binding.rvTest.adapter = taskAdapter
        binding.btnNext.setOnClickListener {
            // From settings, Next pops back past learnYourHome1Fragment, including it. Otherwise
            // it only requests the shadow, and navigation happens later in the observer registered
            // below.
            if (viewModel.destination=="settings") {
                //exit
                findNavController().popBackStack(R.id.learnYourHome1Fragment, true)
            } else {
                viewModel.shadow()
            }

        }
        // Both views stay hidden, but the MQTT and status callbacks keep writing text into them.
        binding.tvStatus.visibility=View.GONE
        binding.tvInfo.visibility=View.GONE
        registerShadowResponseObservable()
    }

    /**
     * On SUCCESS, handleless or gesture faucets go to the tutorial overview with pages built for
     * the reported gesture mode, defaulting to SIMPLE when none is reported. Other faucets go to
     * the success screen. ERROR also goes to the success screen after logging, so a failed shadow
     * call does not block the flow. Other statuses are ignored.
     */
    private fun registerShadowResponseObservable() {
        viewModel.vakShadowResponseLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                com.brasaren.smartwater.base.data.Status.SUCCESS -> {
                    // A SUCCESS result with null data throws here.
                    val vakResponse = AppUtils.fromJson<VakShadowResponse>(it.data!!)
                    val isHandleLess = vakResponse.state.isHandlelessFaucet
                    val isGestureFaucet = vakResponse.state.isGestureFaucet()
                    val gestureModeSelection = vakResponse.state.reported?.gestureMode?.toGestureModeSelection()
                        ?: GestureModeSelection.SIMPLE
                    // `or` is the non-short-circuit boolean OR, so both flags are always computed,
                    // and either one alone is enough to show the tutorial.
                    if (isHandleLess or isGestureFaucet) {
                        val gestureModeWrapper = createMotionObjects(
                            gestureMode = gestureModeSelection,
                            binding.root.isDarkMode()
                        )
                        // Falls back to an empty header when the filtered page list is empty. In
                        // SIMPLE mode the list holds only the on/off page, so that page supplies
                        // the header.
                        val header = gestureModeWrapper.list.firstOrNull()?.header ?: ""
                        val arguments = bundleOf(
                            "pageNumber" to 0,
                            "information" to gestureModeWrapper,
                            "header" to header,
                            "gestureMode" to gestureModeSelection.toString()
                        )
                        findNavController().safeNavigate(
                            R.id.action_learnYourHome2Fragment_to_tutorialOverviewFragment,
                            arguments
                        )
                    } else {
                        findNavController().safeNavigate(R.id.action_learnYourHome2Fragment_to_provisioningSuccessFragment)
                    }
                }

                com.brasaren.smartwater.base.data.Status.ERROR -> {
                    it.message?.let {
                        Timber.e("Learn your home shadow call issue: " + it)
                    }
                    findNavController().safeNavigate(R.id.action_learnYourHome2Fragment_to_provisioningSuccessFragment)
                }

                else -> {}
            }
        }

    }

    /**
     * The in-progress row is read before the view goes away and written on MainScope. That scope
     * is not tied to this fragment, so the DataStore write can finish after the fragment has
     * paused. onResume reads the value back.
     */
    override fun onPause() {
        mqttManager.disconnect()
        clearKeepScreenAwake()
        Timber.e("ON PAUSE")
        val progress = taskAdapter.getInProgress()
        Timber.e("getInProgress $progress")
        MainScope().launch {
            saveProgress(progress)
        }

        super.onPause()
    }

    /**
     * Work is done in this order: keep the screen on, restore the saved row, then connect MQTT.
     * The restore coroutine and the connection run independently, so MQTT messages may update rows
     * before or after the saved row is applied.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("ON RESUME")
        keepScreenAwake()
        viewLifecycleOwner.lifecycleScope.launch {
            val progress = getProgress()
            Timber.e("setInProgress $progress")
            taskAdapter.setInProgress(progress)
        }

        // Runs on every connection status change. Because the Connected branch has no guard, a
        // reconnect runs start-or-resume and the subscription again.
        mqttManager.connect(cognitoCachingCredentialsProvider) { status, _ ->
            Timber.e("Status => ${status.name}")
            updateStatusText(status.name)
            when (status) {
                AWSIotMqttClientStatus.Connected -> {
                    MainScope().launch {
                        // Resume a running execution if one was stored, otherwise start a new one
                        val arn = activity?.getPreferences(Context.MODE_PRIVATE)
                            ?.getString("PREFS_LAST_EXECUTION_KEY", null)
                        // A null ARN means no execution is stored, either because none was started
                        // or because a completed check, an error or a stop cleared the key, so a
                        // new execution is started.
                        if (arn == null) {
                            startLearnYourHome()
                        } else {
                            retrieveLearnYourHomeStatus(arn)
                        }
                    }
                    // For example, clientId "abc" gives the topic "/app/abc/learning".
                    val topic = "/app/{CLIENT_ID}/learning".replace(
                        "{CLIENT_ID}",
                        viewModel.clientId
                    )
                    // QoS 1 is MQTT's at-least-once delivery, so the same message can arrive more
                    // than once. The handlers set state by fixed row index, so a repeated message
                    // puts the rows in the same state again.
                    mqttManager.subscribeToTopic(
                        topic, AWSIotMqttQos.QOS1, object : AWSIotMqttSubscriptionStatusCallback {
                            override fun onSuccess() {
                                isSubscribed = true
                                Timber.d("Subscribed to $topic")
                            }

                            override fun onFailure(exception: Throwable?) {
                                Timber.e(exception, "Subscription to $topic failed")
                            }
                        }
                    ) { _, data ->
                        val message = String(data!!, StandardCharsets.UTF_8)
                        // The payload is decoded as UTF-8 JSON carrying "task", "status" and an
                        // optional "payload" object. Null message data throws at the decode above.
                        val json: JsonObject = AppUtils.fromJson(message)

                        // A missing key yields null. A null status skips its handler through let,
                        // and a null or unknown task only reaches the else branch, which logs it.
                        val task = json["task"]?.asString
                        val statusOfTask = json["status"]?.asString
                        Timber.d("%s: %s", task, statusOfTask)
                        // The status text and the step handlers update the adapter and views, so
                        // they are posted to the UI thread.
                        ThreadUtils.runOnUiThread {
                            binding.tvInfo.text =
                                getString(R.string.task_st_status_st, task, statusOfTask)
                            when (task) {
                                "fallback" -> statusOfTask?.let { fallback(it) }
                                "checking" -> statusOfTask?.let { checking(it, json) }
                                "coldest" -> {
                                    statusOfTask?.let {
                                        // getAsJsonObject gives null when "payload" is absent.
                                        // Then the temperature is null, and coldest marks the row
                                        // complete without setting a message.
                                        val payload = json.getAsJsonObject("payload")
                                        val learnedMinTemp = payload?.get("learnedMinTemp")
                                        coldest(it, learnedMinTemp?.asDouble)
                                    }
                                }

                                "hottest" -> {
                                    statusOfTask?.let {
                                        val payload = json.getAsJsonObject("payload")
                                        val learnedMaxTemp = payload?.get("learnedMaxTemp")
                                        hottest(it, learnedMaxTemp?.asDouble)
                                    }
                                }

                                "dispense" -> statusOfTask?.let { dispense(it) }
                                "firmware" -> statusOfTask?.let { firmware(it) }
                                else -> Timber.e(task)
                            }
                        }
                    }
                }
                else -> Timber.e("")
            }
        }
    }

    /**
     * Uses the fragment's lifecycleScope rather than the view's, and writes through _binding?, so
     * a status that arrives after onDestroyView is dropped instead of throwing.
     */
    private fun updateStatusText(connectionStatus: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) { _binding?.tvStatus?.text = connectionStatus }
        }
    }

    /**
     * Clearing progress here means the next visit starts with no saved row. The execution ARN in
     * the activity's preferences is left in place, so the next connection resumes that execution
     * instead of starting a new one.
     */
    override fun onDestroy() {
        Timber.e("ON DESTROY")
        MainScope().launch {
            clearProgress()
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Stores the new execution's ARN under the same preferences key that onResume and
     * stopLearnYourHome read. If the response has no executionArn, null is written, and
     * SharedPreferences treats putString with null as removing the key.
     */
    internal fun startLearnYourHome() {
        val preferences =
            activity?.getPreferences(android.content.Context.MODE_PRIVATE)
        val liveData = viewModel.start()
        liveData.observe(viewLifecycleOwner) { result ->
            if (result is NetworkResult.Success) {
                // Remember the execution so it can be resumed or stopped later
                val executionArn = result.data?.get("executionArn")?.asString
                preferences?.edit()?.putString("PREFS_LAST_EXECUTION_KEY", executionArn)?.apply()
            } else {
                Timber.e(result.toString())
            }
        }
    }

    /**
     * Restores the row state of a running execution from its step list, then clears the stored ARN
     * when the lookup returns an error so the next connection starts fresh.
     */
    internal fun retrieveLearnYourHomeStatus(arn: String) {
        val preferences = activity?.getPreferences(android.content.Context.MODE_PRIVATE)
        viewModel.getLearnYourHomeStatus(arn).observe(viewLifecycleOwner) {
            if (it is NetworkResult.Success) {
                val learnYourHomeStatus = it.data!!
                // Uses the second-to-last step. For example, with five steps it reads index 3.
                // With fewer than two steps the index is negative, getOrNull gives null, and
                // nothing is updated.
                val step = learnYourHomeStatus.steps.getOrNull(learnYourHomeStatus.steps.size - 2)
                    ?: return@observe
                val task = step.type
                val status = step.status
                binding.tvInfo.text =
                    getString(R.string.task_st_status_st, task, status)
                // Here checking gets no JSON, so both failure flags default to false. A
                // non-running checking step found this way is therefore marked complete and clears
                // the stored ARN.
                ThreadUtils.runOnUiThread {
                    when (step.type) {
                        "fallback" -> fallback(status)
                        "checking" -> checking(status)
                        "coldest" -> coldest(status, step.output?.learnedMinTemp)
                        "hottest" -> hottest(status, step.output?.learnedMaxTemp)
                        "dispense" -> dispense(status)
                        "firmware" -> firmware(status)
                        else -> Timber.e(task)
                    }
                }
            } else if (it is NetworkResult.Error) {
                Timber.e(it.toString())
                val editor = preferences?.edit()
                editor?.putString("PREFS_LAST_EXECUTION_KEY", null)
                editor?.apply()
            } else {
                Timber.e(it.toString())
            }
        }
    }

    /**
     * With no stored ARN it exits at once. Otherwise the stop result is not checked: any value the
     * stop LiveData emits clears the key and exits.
     */
    private fun stopLearnYourHome() {
        val preferences =
            activity?.getPreferences(android.content.Context.MODE_PRIVATE)
        val arn = preferences?.getString("PREFS_LAST_EXECUTION_KEY", null)
        if (arn === null) {
            exitLearnYourHome()
            return
        }
        viewModel.stop(arn).observe(viewLifecycleOwner) { result ->
            Timber.d(result.toString())
            preferences?.edit()?.putString("PREFS_LAST_EXECUTION_KEY", null)?.apply()
            exitLearnYourHome()
        }
    }

    /**
     * From settings it pops learnYourHome1Fragment, including it. From provisioning it returns to
     * baseProvisioningFragment, which stays on the stack.
     */
    internal fun exitLearnYourHome() {
        if (viewModel.destination=="settings") {
            findNavController().popBackStack(R.id.learnYourHome1Fragment, true)
        } else {
            findNavController().popBackStack(R.id.baseProvisioningFragment, false)
        }

    }

    /**
     * Only "upgrading" counts as in progress. Any other status is treated as finished for row 0.
     */
    private fun firmware(status: String) {
        Timber.e("firmware - $status")
        if (status == "upgrading") {
            taskAdapter.setInProgress(0)
        } else {
            markStepRangeAsComplete(0)
        }
    }

    /**
     * Only "running" counts as in progress. Any other status is treated as finished for row 1.
     */
    private fun dispense(status: String) {
        Timber.e("dispense - $status")
        if (status == "running") {
            taskAdapter.setInProgress(1)
        } else {
            markStepRangeAsComplete(1)
        }
    }

    /**
     * After marking row 2, the message is set in a coroutine because getTemperatureText suspends
     * while reading the unit from DataStore. The text therefore arrives after the row state has
     * already changed.
     */
    private fun coldest(status: String, learnedMinTemp: Double?) {
        Timber.e("coldest - $status")
        val running = status == "running"
        if (running) {
            taskAdapter.setInProgress(2)
        } else {
            markStepRangeAsComplete(2)
            if (learnedMinTemp === null) return
            MainScope().launch {
                tasks[2].message =
                    getString(
                        R.string.lyh_coldest_temperature,
                        getTemperatureText(learnedMinTemp)
                    )
            }
        }
    }

    /**
     * Same flow as coldest, but for row 3, the hottest temperature and its message string.
     */
    private fun hottest(status: String, learnedMaxTemp: Double?) {
        val running = status == "running"
        if (running) {
            taskAdapter.setInProgress(3)
        } else {
            markStepRangeAsComplete(3)
            if (learnedMaxTemp === null) return
            MainScope().launch {
                tasks[3].message =
                    getString(
                        R.string.lyh_hottest_temperature,
                        getTemperatureText(learnedMaxTemp)
                    )
            }
        }
    }

    /**
     * The json is present only for MQTT messages. Without it, a finished check counts as a
     * success.
     */
    private fun checking(status: String, json: JsonObject? = null) {
        Timber.d("checking => status => $status")
        val running = status == "running"
        if (running) {
            taskAdapter.setInProgress(4)
        } else {
            val payload = json?.getAsJsonObject("payload")
            // A missing payload or flag counts as false.
            val reversed = payload?.get("reversed")?.asBoolean ?: false
            val depleted = payload?.get("depleted")?.asBoolean ?: false
            // Reversed is tested before depleted, so a payload with both flags set shows only the
            // reversed dialog. Every finished outcome enables Next, but only success clears the
            // stored ARN.
            if (reversed) {
                markStepRangeAsFailed(4)
                binding.btnNext.isEnabled = true
                showReversedDialog()
            } else if (depleted) {
                markStepRangeAsFailed(4)
                binding.btnNext.isEnabled = true
                showDepletedDialog()
            } else {
                markStepRangeAsComplete(4)
                binding.btnNext.isEnabled = true
                Timber.e("Completed!")
                val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
                val editor = preferences?.edit()
                editor?.putString("PREFS_LAST_EXECUTION_KEY", null)
                editor?.apply()
            }
        }
    }

    private fun fallback(status: String) {
        Timber.e("fallback")
        // Clears the in-progress flag on rows 0–3 directly and leaves row 4 untouched.
        for (i in 0..3) {
            tasks[i].inProgress = false
        }
        binding.btnNext.isEnabled = true
    }

    /**
     * Passes the index straight to setCompleted. How many rows that affects is decided by
     * TaskAdapter.
     */
    private fun markStepRangeAsComplete(endIndex: Int) {
        taskAdapter.setCompleted(endIndex)
    }

    private fun markStepRangeAsFailed(endIndex: Int) {
        taskAdapter.setFailed(endIndex)
    }

    /**
     * The input is treated as Celsius and converted only for the "imperial" unit. For example,
     * 48.6 with any other unit rounds to 49 and formats as "49°C".
     */
    private suspend fun getTemperatureText(temperature: Double): String {
        val unit = dataStore.getUnit()
        return if (unit == "imperial") {
            String.format(
                Locale.getDefault(),
                "%s%sF",
                temperature.toFahrenheit().roundToInt(),
                '\u00B0'
            )
        } else {
            String.format(
                Locale.getDefault(),
                "%s%sC",
                temperature.roundToInt(),
                '\u00B0'
            )
        }
    }

    /**
     * "Got it" clears the saved progress and starts a new execution. The new ARN replaces the old
     * one under the same preferences key.
     */
    private fun showReversedDialog() {
        val dialog = MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.plumbing_error_title))
            .message(getString(R.string.plumbing_error_message))
            .primary(getString(R.string.got_it)) {
                lifecycleScope.launch { restartLearnYourHome() }
            }
            .displayCloseButton(true)
            .build()
        dialog.show(childFragmentManager, "reversed-dialog")
    }

    private fun showDepletedDialog() {
        // launchWhenResumed holds the dialog until the fragment is resumed, so a depleted result
        // that arrives while paused is shown on return.
        lifecycleScope.launchWhenResumed {
            // The title gets 100 for imperial and 40 for any other unit setting.
            val temperature = if (dataStore.getUnit() == "imperial") 100 else 40
            val title = getString(R.string.hot_water_depleted_title, temperature)
            val dialog = MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                .title(title)
                .message(getString(R.string.hot_water_depleted_message))
                .primary(getString(R.string.got_it))
                .displayCloseButton(true)
                .build()
            dialog.show(childFragmentManager, "depleted-dialog")
        }
    }

    /**
     * Stored under "lyh_progress". getProgress and clearProgress use the same key.
     */
    private suspend fun saveProgress(progress: Int) {
        dataStore.edit { preferences ->
            preferences[intPreferencesKey("lyh_progress")] = progress
        }
    }

    /**
     * Reads a single snapshot of the preferences and returns 0 when nothing is saved.
     */
    private suspend fun getProgress(): Int {
        return dataStore.data.map { preferences ->
            preferences[intPreferencesKey("lyh_progress")]
        }.first() ?: 0
    }

    /**
     * The primary action stops the stored execution and leaves the flow. The secondary action only
     * dismisses the dialog.
     */
    private fun displayCancelDialog() {
        val dialog = MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.cancel_fine_tuning))
            .message(getString(R.string.cancel_fine_tuning_message))
            .primary(getString(R.string.yes_cancel_fine_tuning)) { stopLearnYourHome() }
            .secondary(
                getString(R.string.no_cancel_fine_tuning)
            ) { it.dismiss() }
            .displayCloseButton(true)
            .build()
        dialog.show(childFragmentManager, "cancel-lyh")
    }

    /**
     * Removes the saved row first, then resets the adapter. Because the adapter call follows a
     * suspend point, it runs after the DataStore edit has finished.
     */
    private suspend fun clearProgress() {
        Timber.e("clearProgress")
        dataStore.edit { preferences ->
            preferences.remove(intPreferencesKey("lyh_progress"))
        }
        taskAdapter.clearProgress()
    }

    /**
     * Clearing comes first so the new execution starts from a clean list instead of the old
     * execution's rows.
     */
    internal suspend fun restartLearnYourHome() {
        clearProgress()
        startLearnYourHome()
    }

    /**
     * Set on the activity's window while this fragment is resumed and cleared in onPause.
     */
    private fun keepScreenAwake() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun clearKeepScreenAwake() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Builds nine tutorial pages. The first page's animation follows themeConfig, and the others
     * follow isDarkMode. Titles and descriptions switch to their temperature-only versions for
     * MODE_ONE.
     */
    private fun createMotionObjects(
        gestureMode: GestureModeSelection,
        isDarkMode: Boolean
    ): VakGestureModeWrapper {
        val list = arrayListOf(
            VakGestureMode(
                1,
                getString(R.string.tutorial_overview),
                when (themeConfig) {
                    // This `when` is an expression with no else branch, so these four branches
                    // cover every ThemeConfig value.
                    ThemeConfig.ENGLISH_LIGHT -> R.raw.temperature_and_flow_control
                    ThemeConfig.ENGLISH_DARK -> R.raw.temperature_and_flow_control_dark
                    ThemeConfig.FRENCH_LIGHT -> R.raw.temperature_and_flow_control_french
                    ThemeConfig.FRENCH_DARK -> R.raw.temperature_and_flow_control_dark_french
                },
                if (gestureMode == GestureModeSelection.MODE_ONE) getString(R.string.how_to_use_temperature_only) else getString(
                    R.string.how_to_use_temperature_and_flow
                ),
                if (gestureMode == GestureModeSelection.MODE_ONE) getString(R.string.tutorial_overview_temperature_only) else getString(
                    R.string.tutorial_overview_temperature_and_flow
                )
            ),
            VakGestureMode(
                2,
                getString(R.string.gesture_tips),
                if (!isDarkMode) R.raw.swipe_left_for_hot else R.raw.swipe_left_for_hot_dark,
                getString(R.string.general_tips), ""
            ),

            VakGestureMode(
                3,
                getString(R.string.cold_water),
                if (!isDarkMode) R.raw.swipe_right_for_cold else R.raw.swipe_right_for_cold_dark,
                getString(R.string.swipe_right_for_cold_water), if (gestureMode == GestureModeSelection.MODE_ONE) getString(
                    R.string.cold_water_temperature_only
                ) else getString(R.string.cold_water_temperature_and_flow)
            ),
            VakGestureMode(
                4,
                getString(R.string.change_cold_water_flow),
                if (!isDarkMode) R.raw.swipe_right_twice_for_cold_flow else R.raw.swipe_right_twice_for_cold_flow_dark,
                getString(R.string.swipe_right_again_to_adjust_cold_water_flow),
                getString(R.string.cold_water_flow_descriptionLine1), isFlowControlOnly = true
            ),

            VakGestureMode(
                5, getString(R.string.hot_water),
                if (!isDarkMode) R.raw.swipe_left_for_hot else R.raw.swipe_left_for_hot_dark,
                getString(R.string.swipe_left_for_hot_water), if (gestureMode == GestureModeSelection.MODE_ONE) getString(
                    R.string.hot_water_temperature_only
                ) else getString(R.string.hot_water_temperature_and_flow)
            ),

            VakGestureMode(
                6, getString(R.string.change_hot_water_flow),
                if (!isDarkMode) R.raw.swipe_left_twice_for_hot_flow else R.raw.swipe_left_twice_for_hot_flow_dark,
                getString(R.string.swipe_left_again_to_adjust_hot_water_flow),
                getString(R.string.hot_water_flow_descriptionLine1), isFlowControlOnly = true
            ),
            VakGestureMode(
                7, getString(R.string.warm_water),
                if (!isDarkMode) R.raw.swipe_down_for_warm else R.raw.swipe_down_for_warm_dark,
                getString(R.string.swipe_down_for_warm_water), if (gestureMode == GestureModeSelection.MODE_ONE) getString(
                    R.string.warm_water_temperature_only
                ) else getString(R.string.warm_water_temperature_and_flow)
            ),

            VakGestureMode(
                8, getString(R.string.change_warm_water_flow),
                if (!isDarkMode) R.raw.swipe_down_twice_for_warm_flow else R.raw.swipe_down_twice_for_warm_flow_dark,
                getString(R.string.swipe_down_again_to_adjust_warm_water_flow),
                getString(R.string.warm_water_flow_descriptionLine1), isFlowControlOnly = true
            ),

            VakGestureMode(
                9, getString(R.string.on_and_off),
                if (!isDarkMode) R.raw.push_in_to_stop else R.raw.push_in_to_stop_dark,
                getString(R.string.push_in_for_on_Off), getString(R.string.on_and_off_descriptionLine1)
            ),
        )

        // SIMPLE keeps only the final on/off page. MODE_ONE drops the three flow-only pages,
        // leaving six of nine. MODE_TWO keeps all nine.
        val filteredList = when (gestureMode) {
            GestureModeSelection.SIMPLE -> arrayListOf(list.last())
            GestureModeSelection.MODE_ONE -> list.filter { !it.isFlowControlOnly }
            GestureModeSelection.MODE_TWO -> list
        }

        return VakGestureModeWrapper(filteredList, true)
    }

    /**
     * The first four strings match names of AWSIotMqttClientStatus values, the same names
     * updateStatusText receives.
     */
    companion object {
        const val CONNECTED = "Connected"
        const val CONNECTING = "Connecting"
        const val RECONNECTING = "Reconnecting"
        const val CONNECTION_LOST = "ConnectionLost"
        const val DEVICE_UPGRADING = "Device is Upgrading"
    }
}
