/*
 * Runs one step of a preset wizard: while resumed, the screen opens an MQTT connection and listens
 * for the device's update messages. It waits for the first message that reports the "idle" state,
 * then stores its temperature or volume in the shared preset builder. Next it navigates either
 * straight to preset editing or to a choice screen. Injection in onCreate has to happen before the
 * graph-scoped view model is first read. Each onResume starts at most one connection, and onPause
 * disconnects and clears the subscribed flag so the next resume reconnects. The instructions text
 * follows the handleless flag parsed from the view model's shadow JSON.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.data.model.vak.VakPreset
import com.brasaren.smartwater.base.extensions.ulToOunces
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentPresetWizardMqttBinding
import com.brasaren.smartwater.vak.extensions.MoenMqtt

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PresetWizardMqttFragment : Fragment() {

    private var _binding: FragmentPresetWizardMqttBinding? = null
    /**
     * Throws once _binding is null, after onDestroyView or before onCreateView, so background
     * callbacks use _binding?. instead.
     */
    private val binding get() = _binding!!
    private val args: PresetWizardMqttFragmentArgs by navArgs()
    /**
     * Scoped to vak_nav_graph, so every wizard fragment in that graph shares one view model and
     * its presetBuilder. The factory is read lazily on first access, after onCreate has injected
     * it.
     */
    private val viewModel: PresetWizardViewModel by navGraphViewModels(R.id.vak_nav_graph) {
        viewModelFactory
    }
    /**
     * Set in onViewCreated; updateUI and navigateToDestination read it, so reading it earlier
     * would throw.
     */
    private lateinit var argsType: String
    /**
     * Guards onResume against a second concurrent connection. It is set true when the coroutine
     * starts and reset in its finally block and in onPause.
     */
    internal var subscribed = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PresetWizardViewModel>

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider
    @Inject
    lateinit var mqttManager: AWSIotMqttManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are filled before any
        // lifecycle code can reach them.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPresetWizardMqttBinding.inflate(inflater, container, false)
        // The menu provider is bound to viewLifecycleOwner, so it must be added after the view
        // exists.
        setupMenu()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only SUCCESS with non-null data updates the text; other statuses are ignored. Malformed
        // JSON falls back to the regular, non-handleless instructions.
        viewModel.shadow().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { data ->
                        try {
                            val shadowResponse =
                                Gson().fromJson(data, VakShadowResponse::class.java)
                            updateUI(shadowResponse.state.isHandlelessFaucet)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            Timber.e(e, "JsonSyntaxException: ${e.message}")
                            updateUI(false)
                        }
                    }
                }

                else -> {}
            }
        }
        // With no type argument the step behaves as a temperature step.
        argsType = args.type ?: getString(R.string.type_temperature)
        Timber.d("$argsType ${args.skip}")
    }

    private fun setupMenu() {
        // The menu appears only while the view is RESUMED and is removed with the view. Cancel
        // pops this step, and every other item is also reported as handled.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.top_bar_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                R.id.top_bar_menu_cancel -> {
                    findNavController().popBackStack()
                    true
                }

                else -> true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun updateUI(isHandlelessFaucet: Boolean) {
        binding.tvInstructionsLabel.text =
            if (isHandlelessFaucet) getString(R.string.instructions_label_handleless, argsType)
            else getString(R.string.instructions_label, argsType)
    }

    /**
     * Called from the IO coroutine, so it hops to Main before touching the view model, resources
     * and navigation.
     */
    private suspend fun navigateToDestination(
        volume: Int,
        temperature: Int,
        temperatureGoal: String?,
    ) {
        return withContext(Dispatchers.Main) {
            // If fragment is not currently attached to an activity return.
            if (!isAdded) return@withContext
            // Only the two resource strings write to the builder; any other argsType leaves it
            // unchanged.
            when (argsType) {
                getString(R.string.type_temperature) -> viewModel.presetBuilder.temperature(temperature.toString())
                getString(R.string.type_amount) -> {
                    val ounces = volume.ulToOunces()
                    // The value is stored in ounces alongside a rounded label, e.g. 8.6 ounces
                    // gives "9".
                    val amount = VakPreset.Amount(ounces, "ounces", ounces.roundToInt().toString())
                    viewModel.presetBuilder.amount(amount)
                }

            }
            // Skip choice fragment generated preset and go straight to preset edit
            if (args.skip) {
                val title: String = getString(R.string.title_generated_preset)
                val action =
                    PresetWizardMqttFragmentDirections.actionPresetWizardMqttFragmentToPresetFragment(
                        title = title,
                        preset = viewModel.presetBuilder.build().toPreset(null)
                    )
                findNavController().safeNavigate(action)
                return@withContext
            }
            // Picks what the choice screen offers next. A temperature step whose goal is null or
            // empty offers amount. Otherwise a temperature step offers temperature, and every
            // other type also offers temperature.
            val type = when (argsType) {
                getString(R.string.type_temperature) -> {
                    if (temperatureGoal.isNullOrEmpty()) getString(R.string.type_amount)
                    else getString(R.string.type_temperature)
                }

                else -> getString(R.string.type_temperature)
            }
            val action =
                PresetWizardMqttFragmentDirections.actionPresetWizardMqttFragmentToPresetWizardChoiceFragment(
                    type = type,
                    value = if (argsType == getString(R.string.type_amount)) volume else temperature,
                    goal = temperatureGoal,
                )
            findNavController().safeNavigate(action)
        }
    }

    override fun onResume() {
        super.onResume()
        // If already subscribed, just return.
        if (subscribed) return
        // Runs on IO under the view lifecycle, so destroying the view cancels the wait.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            subscribed = true
            // The result is the idle message returned by the block, or null when the connection or
            // subscription throws.
            val result = try {
                MoenMqtt(mqttManager).inConnection(
                    credentialsProvider = cognitoCachingCredentialsProvider,
                    onConnectionChanged = { status ->
                        Timber.d(status.toString())
                        when (status) {
                            // Reconnecting and Connecting show the same text. Callbacks may arrive
                            // off the main thread, so each update is posted to the UI thread.
                            AWSIotMqttClientStatus.Reconnecting -> {
                                ThreadUtils.runOnUiThread {
                                    _binding?.tvStatus?.text = getString(
                                        R.string.status_connecting
                                    )
                                }
                            }

                            AWSIotMqttClientStatus.Connecting -> {
                                ThreadUtils.runOnUiThread {
                                    _binding?.tvStatus?.text = getString(
                                        R.string.status_connecting
                                    )
                                }
                            }

                            AWSIotMqttClientStatus.ConnectionLost -> {
                                ThreadUtils.runOnUiThread {
                                    _binding?.tvStatus?.text = getString(
                                        com.brasaren.smartwater.R.string.make_sure_network_is_connected_to_internet
                                    )
                                }
                            }

                            else -> Unit
                        }
                    },
                    block = {
                        ThreadUtils.runOnUiThread {
                            // Reaching the block means the connection is up.
                            _binding?.tvStatus?.text = getString(R.string.status_ready)
                        }
                        // Wait for the first shadow update reporting the idle state.
                        getUpdateAccepteds(
                            clientId = viewModel.clientId,
                            onSubscribed = {
                                Timber.d("onSubscribed")
                                subscribed = true
                            },
                        ).onEach { result ->
                            if (result.get("state")?.asString == "running") {
                                ThreadUtils.runOnUiThread {
                                    _binding?.progressBar?.visibility = View.GONE
                                    _binding?.tvStatus?.text =
                                        getString(R.string.status_complete)
                                }
                            }
                        }
                            .filter { result -> result.get("state")?.asString == "idle" }
                            .firstOrNull()
                    }
                )
            } catch (e: Exception) {
                Timber.e(e)
                null
            } finally {
                // Runs on success, failure and cancellation alike, so a later onResume can connect
                // again.
                subscribed = false
            }
            // Result necessary to continue.
            result ?: return@launch
            // Handle result
            val volume = result.get("volume")?.asInt ?: 0
            // A missing volume or temperatureLast becomes 0. temperatureLast is truncated, not
            // rounded, e.g. 38.7 becomes 38.
            val temperatureLast = result["temperatureLast"]?.asDouble ?: 0.0
            // Goal could be null.
            val temperatureGoal = result.get("temperatureGoal")?.asString
            Timber.d("Temperature Last: $temperatureLast")
            Timber.d("Temperature Goal: $temperatureGoal")
            // navigateToDestination returns early if the fragment has been detached in the
            // meantime.
            navigateToDestination(volume, temperatureLast.toInt(), temperatureGoal)
        }
    }

    /**
     * Leaving the foreground drops the connection, and clearing the flag lets the next onResume
     * start a new one.
     */
    override fun onPause() {
        // Disconnect when no longer in foreground.
        mqttManager.disconnect()
        // Consider connection closed.
        subscribed = false
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on in the back stack.
        _binding = null
    }

}
