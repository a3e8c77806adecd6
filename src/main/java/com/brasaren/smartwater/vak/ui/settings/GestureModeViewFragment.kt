/*
 * Shows the gesture-mode settings screen, which offers three chips for SIMPLE, MODE_ONE and
 * MODE_TWO, and can open a tutorial for the stored mode. A chip click sends the chosen mode to the
 * shared VakViewModel as a shadow update. Only a SUCCESS result stores the mode and redraws the
 * description, the Lottie animation, the bold labels and which chips can be clicked. The tutorial
 * link builds a list of VakGestureMode steps for the stored mode and navigates to the tutorial
 * overview with it. Between onResume and onPause the injected MQTT manager is connected and
 * requests the device shadow over the thing's shadow topics.
 */
package com.brasaren.smartwater.vak.ui.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.vak.VakGestureMode
import com.brasaren.smartwater.base.data.model.vak.VakGestureModeWrapper
import com.brasaren.smartwater.base.utils.GestureModeSelection
import com.brasaren.smartwater.base.utils.ThemeConfig
import com.brasaren.smartwater.base.utils.getThemeconfig
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.extensions.startFadeInAnimation
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentGestureModeViewBinding
import dagger.hilt.android.EntryPointAccessors
import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class GestureModeViewFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null before and
     * after, because the fragment instance can outlive its view.
     */
    private var _binding: FragmentGestureModeViewBinding? = null

    /**
     * The !! makes any access outside the view lifecycle throw a NullPointerException, so callers
     * must run only while a view exists.
     */
    private val binding get() = _binding!!

    /**
     * Set in onViewCreated from the dark-mode flag and from whether the default locale language is
     * English; getBaseAnimation reads it, so that method must not run before onViewCreated.
     */
    private lateinit var themeConfig: ThemeConfig

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    @Inject
    lateinit var mqttManager: AWSIotMqttManager // AWS IoT MQTT Client

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    /**
     * Scoped to vak_nav_graph, so every fragment in that graph shares one VakViewModel, including
     * its selectedGestureMode; the factory lambda is evaluated lazily on first access, after
     * injection has run.
     */
    private val viewModel by navGraphViewModels<VakViewModel>(com.brasaren.smartwater.vak.R.id.vak_nav_graph) {
        vakViewModelFactory
    }

    /**
     * Builds the feature module's Dagger component from the DfmModuleDependencies entry point of
     * the application. Injection runs before super.onCreate so that the injected fields are set
     * before the framework continues the lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentGestureModeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recomputed each time the view is created, so a change of theme or language picks new
        // animation resources the next time the view is built.
        themeConfig = getThemeconfig(binding.root.isDarkMode(), Locale.getDefault().language == Locale.ENGLISH.language)
        // Restores the screen from the mode kept in the shared ViewModel; when none is stored, no
        // chip is checked here and the description keeps its layout text.
        viewModel.selectedGestureMode.value?.let { gestureMode ->
            updateUI(gestureMode)
        }

        // The chip clicks map as follows: temperature-and-flow to MODE_TWO, temperature-only to
        // MODE_ONE, on/off wave to SIMPLE. The screen only redraws after the shadow update reports
        // SUCCESS.
        binding.mrbTempAndFlow.setOnClickListener {
            updateShadow(GestureModeSelection.MODE_TWO)
        }
        binding.mrbTempOnly.setOnClickListener {
            updateShadow(GestureModeSelection.MODE_ONE)
        }
        binding.mrbOnOffWave.setOnClickListener {
            updateShadow(GestureModeSelection.SIMPLE)
        }
        binding.tvSeeTutorial.setOnClickListener {
            val selectedGestureMode = viewModel.selectedGestureMode.value
            // The tutorial content and the gestureMode argument both fall back to SIMPLE when no
            // mode is stored.
            val gestureMode = selectedGestureMode ?: GestureModeSelection.SIMPLE
            // The dark-mode flag read from the view here only chooses the swipe step animations;
            // the base animation follows themeConfig.
            val gestureModeWrapped = createMotionObjects(gestureMode, binding.root.isDarkMode())
            // Both branches of createMotionObjects build at least one step, and the MODE_ONE
            // filter keeps step 1, so the header is the first step's header.
            val header = gestureModeWrapped.list.firstOrNull()?.header ?: ""
            // pageNumber 0 opens the tutorial at its first step, and the mode travels as the enum
            // constant's name from toString.
            findNavController().navigate(
                GestureModeViewFragmentDirections.actionGestureModeViewFragmentToTutorialOverviewFragment(
                    pageNumber = 0, information = gestureModeWrapped, header = header, gestureMode = gestureMode.toString()
                )
            )
        }
    }
    override fun onResume() {
        super.onResume()

        // Substituted for the CLIENT_ID placeholder in every shadow topic. For example, a client
        // id "abc" gives "$aws/things/abc/shadow/get/accepted"; the backslash before $ stops
        // Kotlin treating it as a string template.
        val CLIENT_ID = viewModel.clientId

        // The callback runs on each connection status change and logs its name; only Connected
        // starts the shadow requests, and every other status is ignored.
        mqttManager.connect(cognitoCachingCredentialsProvider) { status, throwable ->
            Timber.d(status.name)
            when (status) {
                AWSIotMqttClientStatus.Connected -> {
                    val GET_ACCEPT_TOPIC = "\$aws/things/CLIENT_ID/shadow/get/accepted"
                        .replace("CLIENT_ID", CLIENT_ID)

                    // The accepted topic is subscribed first, and the get request is published
                    // only in onSuccess, so the reply cannot arrive before a listener exists.
                    mqttManager.subscribeToTopic(
                        GET_ACCEPT_TOPIC,
                        AWSIotMqttQos.QOS1,
                        object : AWSIotMqttSubscriptionStatusCallback {
                            override fun onSuccess() {
                                val GET_TOPIC = "\$aws/things/CLIENT_ID/shadow/get"
                                    .replace("CLIENT_ID", CLIENT_ID)
                                // An empty message on the shadow get topic asks AWS IoT for the
                                // current shadow document, which is then delivered on
                                // get/accepted.
                                mqttManager.publishString("", GET_TOPIC, AWSIotMqttQos.QOS1)
                            }

                            override fun onFailure(exception: Throwable) {
                                Timber.d("Failed to subscribe to $GET_ACCEPT_TOPIC")
                            }
                        }, { topic, data ->
                            val message = String(data, StandardCharsets.UTF_8)
                            val gson = Gson()
                            val inputJsonObj =
                                gson.fromJson<JsonObject>(
                                    message,
                                    object : TypeToken<JsonObject>() {}.type
                                )
                            val jsonObject = inputJsonObj.getAsJsonObject("state")
                                .getAsJsonObject("reported")
                            Timber.d("GET ACCEPTED MESSAGE")



                            // The update/accepted subscription is made from inside the
                            // get/accepted handler, so it is set up only after a get response has
                            // arrived, and again for each later one.
                            val UPDATE_ACCEPT_TOPIC = "\$aws/things/CLIENT_ID/shadow/update/accepted"
                                .replace("CLIENT_ID", CLIENT_ID)
                            mqttManager.subscribeToTopic(
                                UPDATE_ACCEPT_TOPIC,
                                AWSIotMqttQos.QOS1,
                                object : AWSIotMqttSubscriptionStatusCallback {
                                    override fun onSuccess() {
                                        Timber.e("Successfully subscribed to $UPDATE_ACCEPT_TOPIC")
                                    }

                                    override fun onFailure(exception: Throwable) {
                                        Timber.e("Failed to subscribe to $UPDATE_ACCEPT_TOPIC")
                                    }
                                }, { topic, data ->
                                    val message = String(data, StandardCharsets.UTF_8)
                                    val gson = Gson()
                                    val inputJsonObj =
                                        gson.fromJson<JsonObject>(
                                            message,
                                            object : TypeToken<JsonObject>() {}.type
                                        )
                                    // The safe calls let a message without state or reported yield
                                    // null, and then isConnected and state are null too, instead
                                    // of throwing.
                                    val jsonObject = inputJsonObj.getAsJsonObject("state")
                                        ?.getAsJsonObject("reported")
                                    val isConnected =
                                        jsonObject?.get("connected")?.asBoolean
                                    val state = jsonObject?.get("state")?.asString
                                    when (state) {
                                        "idle" -> {
                                        }
                                        "upgrading", "running" -> {
                                        }
                                    }
                                }
                            )
                        }
                    )
                }
                else -> {

                }
            }
        }

        // Reapplies the bold labels from the chips' current checked state every time the fragment
        // resumes.
        handleSelectionColor()
    }

    override fun onPause() {
        // Pairs with the connect in onResume, so the MQTT connection exists only while the
        // fragment is resumed.
        mqttManager.disconnect()
        super.onPause()
    }

    /**
     * Applies a mode to the whole screen: clickability first, then the animation for themeConfig
     * and mode, the bold labels, the fading description text, and finally a checked chip if the
     * group has none.
     */
    private fun updateUI(value: GestureModeSelection) {
        // Reads the checked state as it stands on entry, before the check block at the end of
        // updateUI can change it.
        handleIsClickable()
        handleLottieImage(getBaseAnimation(value))
        handleSelectionColor()
        when (value) {
            GestureModeSelection.SIMPLE -> changeText(getString(R.string.any_motion_selection))
            GestureModeSelection.MODE_ONE -> changeText(getString(R.string.temperature_only_selection))
            GestureModeSelection.MODE_TWO -> changeText(getString(R.string.temperature_and_flow_selection))
        }

        // checkedChipId is View.NO_ID only when the group has no checked chip, so a chip the user
        // has already checked is left alone, and only an empty group is set to match the stored
        // mode.
        if (binding.rgContainer.checkedChipId == View.NO_ID) {
            when (value) {
                GestureModeSelection.SIMPLE -> {
                    binding.mrbOnOffWave.isChecked = true
                }
                GestureModeSelection.MODE_ONE -> {
                    binding.mrbTempOnly.isChecked = true
                }
                GestureModeSelection.MODE_TWO -> {
                    binding.mrbTempAndFlow.isChecked = true
                }
            }
        }
    }


    /**
     * Starts the fade on the description and then swaps in the new text.
     */
    private fun changeText(string: String) {
        binding.tvDescription.startFadeInAnimation()
        binding.tvDescription.text = string
    }

    /**
     * Bolds each checked chip and resets each unchecked one to the default typeface, so exactly
     * the checked labels stand out.
     */
    private fun handleSelectionColor() {
        setViewToBoldWhenChecked(binding.mrbTempAndFlow.isChecked, binding.mrbTempAndFlow)
        setViewToBoldWhenChecked(binding.mrbTempOnly.isChecked, binding.mrbTempOnly)
        setViewToBoldWhenChecked(binding.mrbOnOffWave.isChecked, binding.mrbOnOffWave)
    }

    /**
     * Loads the raw animation resource into the Lottie view and plays it from the start.
     */
    private fun handleLottieImage(imageId: Int) {
        binding.layoutContainer.ivLottie.setAnimation(imageId)
        binding.layoutContainer.ivLottie.playAnimation()
    }

    /**
     * A chip is clickable only while one of the other two is checked. For example, with
     * temperature-only checked, that chip gets false and the other two get true, so the current
     * mode cannot be sent again.
     */
    private fun handleIsClickable() {
        binding.mrbTempAndFlow.isClickable = binding.mrbTempOnly.isChecked || binding.mrbOnOffWave.isChecked
        binding.mrbTempOnly.isClickable = binding.mrbTempAndFlow.isChecked || binding.mrbOnOffWave.isChecked
        binding.mrbOnOffWave.isClickable = binding.mrbTempAndFlow.isChecked || binding.mrbTempOnly.isChecked
    }


    /**
     * Picks one of twelve raw animations by themeConfig and mode; for example, FRENCH_DARK with
     * MODE_ONE gives temperature_control_dark_french. Both when expressions cover every enum
     * constant without else, so a new ThemeConfig or GestureModeSelection constant will not
     * compile until it gets a branch here.
     */
    private fun getBaseAnimation(gestureMode: GestureModeSelection): Int {
        return when (themeConfig) {
            ThemeConfig.ENGLISH_DARK -> {
                when (gestureMode) {
                    GestureModeSelection.SIMPLE -> {
                        R.raw.on_off_dark
                    }
                    GestureModeSelection.MODE_ONE -> {
                        R.raw.temperature_control_dark
                    }
                    GestureModeSelection.MODE_TWO -> {
                        R.raw.temperature_and_flow_control_dark
                    }
                }
            }
            ThemeConfig.ENGLISH_LIGHT -> {
                when (gestureMode) {
                    GestureModeSelection.SIMPLE -> {
                        R.raw.on_off
                    }
                    GestureModeSelection.MODE_ONE -> {
                        R.raw.temperature_control
                    }
                    GestureModeSelection.MODE_TWO -> {
                        R.raw.temperature_and_flow_control
                    }
                }
            }
            ThemeConfig.FRENCH_DARK -> {
                when (gestureMode) {
                    GestureModeSelection.SIMPLE -> {
                        R.raw.on_off_dark_french
                    }
                    GestureModeSelection.MODE_ONE -> {
                        R.raw.temperature_control_dark_french
                    }
                    GestureModeSelection.MODE_TWO -> {
                        R.raw.temperature_and_flow_control_dark_french
                    }
                }
            }
            ThemeConfig.FRENCH_LIGHT -> {
                when (gestureMode) {
                    GestureModeSelection.SIMPLE -> {
                        R.raw.on_off_french
                    }
                    GestureModeSelection.MODE_ONE -> {
                        R.raw.temperature_control_french
                    }
                    GestureModeSelection.MODE_TWO -> {
                        R.raw.temperature_and_flow_control_french
                    }
                }
            }
        }
    }

    private fun setViewToBoldWhenChecked(
        isChecked: Boolean,
        view: TextView
    ) {
        view.typeface = if (isChecked) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }

    /**
     * Sends {"gestureMode": mode name} through viewModel.updateShadow. It observes the returned
     * LiveData for the view's lifetime: LOADING shows the progress bar, SUCCESS hides it, stores
     * the mode and redraws, and ERROR hides it and only logs, leaving the screen as it was.
     */
    private fun updateShadow(gestureMode: GestureModeSelection) {
        val payload = hashMapOf(
            "gestureMode" to gestureMode.toString()
        )
        Timber.d("Sending payload => $payload")
        val observable = viewModel.updateShadow(payload)
        // Each click creates and observes a new LiveData. Tying it to viewLifecycleOwner removes
        // the observer when the view is destroyed, so the binding is not touched afterwards.
        observable.observe(viewLifecycleOwner) { resourceState ->
            when (resourceState.status) {
                Status.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    Timber.d("Successfully updated the shadow with $gestureMode")
                    viewModel.setSelectedGestureMode(gestureMode)
                    updateUI(gestureMode)
                }
                Status.LOADING -> {
                    binding.progress.visibility = View.VISIBLE
                    Timber.d("Loading...")
                }
                Status.ERROR -> {
                    binding.progress.visibility = View.GONE
                    Timber.d("There was an error updating the shadow ${resourceState.message}")
                }
            }
        }
    }

    /**
     * Builds the tutorial steps. SIMPLE with the on/off chip checked gives a single step. Any
     * other case gives nine steps, and each text choice tests only for MODE_ONE, so MODE_TWO, or
     * SIMPLE with that chip unchecked, gets the temperature-and-flow texts.
     */
    private fun createMotionObjects(gestureMode: GestureModeSelection, isDarkMode: Boolean): VakGestureModeWrapper {
        // Both conditions are needed: the mode argument comes from the stored value, while the
        // chip state comes from the view.
        val gestureModeList = if (binding.mrbOnOffWave.isChecked && gestureMode == GestureModeSelection.SIMPLE) {
            arrayListOf(
                //on off
                VakGestureMode(
                    stepNumber = 1,
                    header = getString(R.string.any_motion_tutorial_header),
                    image = getBaseAnimation(GestureModeSelection.SIMPLE),
                    title = getString(R.string.any_motion_tutorial_title),
                    subTitle = getString(R.string.any_motion_tutorial_descriptionLine1)
                ),
            )
        } else {
            // Steps 1 and 2 use the base animation, which follows themeConfig. The swipe and push
            // steps choose light or dark by isDarkMode alone, so they are the same in English and
            // French.
            arrayListOf(
                //overview
                VakGestureMode(
                    stepNumber = 1,
                    header = getString(R.string.tutorial_overview),
                    image = getBaseAnimation(gestureMode),
                    title = if (gestureMode == GestureModeSelection.MODE_ONE) getString(R.string.how_to_use_temperature_only) else getString(
                        R.string.how_to_use_temperature_and_flow
                    ),
                    subTitle = if (gestureMode == GestureModeSelection.MODE_ONE) getString(R.string.tutorial_overview_temperature_only) else getString(
                        R.string.tutorial_overview_temperature_and_flow
                    ),
                ),

                //gesture tips
                VakGestureMode(
                    stepNumber = 2,
                    header = getString(R.string.gesture_tips),
                    image = getBaseAnimation(gestureMode),
                    title = getString(R.string.general_tips),
                    subTitle = "",
                ),

                //swipe right for cold
                VakGestureMode(
                    stepNumber = 3,
                    header = getString(R.string.cold_water),
                    image = if (!isDarkMode) {
                        R.raw.swipe_right_for_cold
                    } else {
                        R.raw.swipe_right_for_cold_dark
                    },
                    title = getString(R.string.swipe_right_for_cold_water),
                    subTitle = if (gestureMode == GestureModeSelection.MODE_ONE) getString(R.string.cold_water_temperature_only) else getString(
                        R.string.cold_water_temperature_and_flow
                    )
                ),

                //change cold flow
                VakGestureMode(
                    stepNumber = 4,
                    header = getString(R.string.change_cold_water_flow),
                    image = if (!isDarkMode) {
                        R.raw.swipe_right_twice_for_cold_flow
                    } else {
                        R.raw.swipe_right_twice_for_cold_flow_dark
                    },
                    title = getString(R.string.swipe_right_again_to_adjust_cold_water_flow),
                    subTitle = getString(R.string.cold_water_flow_descriptionLine1),
                    isFlowControlOnly = true
                ),

                // hot water
                VakGestureMode(
                    stepNumber = 5,
                    header = getString(R.string.hot_water),
                    image = if (!isDarkMode) {
                        R.raw.swipe_left_for_hot
                    } else {
                        R.raw.swipe_left_for_hot_dark
                    },
                    title = getString(R.string.swipe_left_for_hot_water),
                    subTitle = if (gestureMode == GestureModeSelection.MODE_ONE) getString(R.string.hot_water_temperature_only) else getString(
                        R.string.hot_water_temperature_and_flow
                    )
                ),

                //change hot flow
                VakGestureMode(
                    stepNumber = 6,
                    header = getString(R.string.change_hot_water_flow),
                    image = if (!isDarkMode) {
                        R.raw.swipe_left_twice_for_hot_flow
                    } else {
                        R.raw.swipe_left_twice_for_hot_flow_dark
                    },
                    title = getString(R.string.swipe_left_again_to_adjust_hot_water_flow),
                    subTitle = getString(R.string.hot_water_flow_descriptionLine1),
                    isFlowControlOnly = true
                ),

                //swipe down for warm
                VakGestureMode(
                    stepNumber = 7,
                    header = getString(R.string.warm_water),
                    image = if (!isDarkMode) {
                        R.raw.swipe_down_for_warm
                    } else {
                        R.raw.swipe_down_for_warm_dark
                    },
                    title = getString(R.string.swipe_down_for_warm_water),
                    subTitle = if (gestureMode == GestureModeSelection.MODE_ONE) getString(R.string.warm_water_temperature_only) else getString(
                        R.string.warm_water_temperature_and_flow
                    )
                ),

                //change warm flow
                VakGestureMode(
                    stepNumber = 8,
                    header = getString(R.string.change_warm_water_flow),
                    image = if (!isDarkMode) {
                        R.raw.swipe_down_twice_for_warm_flow
                    } else {
                        R.raw.swipe_down_twice_for_warm_flow_dark
                    },
                    title = getString(R.string.swipe_down_again_to_adjust_warm_water_flow),
                    subTitle = getString(R.string.warm_water_flow_descriptionLine1),
                    isFlowControlOnly = true
                ),

                //on and off
                VakGestureMode(
                    stepNumber = 9,
                    header = getString(R.string.on_and_off),
                    image = if (!isDarkMode) {
                        R.raw.push_in_to_stop
                    } else {
                        R.raw.push_in_to_stop_dark
                    },
                    title = getString(R.string.push_in_for_on_Off),
                    subTitle = getString(R.string.on_and_off_descriptionLine1),
                ),
            )
        }

        // MODE_ONE drops the three flow-only steps, leaving six whose stepNumber values are 1, 2,
        // 3, 5, 7 and 9, since they are not renumbered; every other mode keeps the list unchanged,
        // for example nine steps for MODE_TWO.
        val list = if (gestureMode == GestureModeSelection.MODE_ONE) {
            gestureModeList.filterNot { it.isFlowControlOnly }
        } else {
            gestureModeList
        }
        return VakGestureModeWrapper(list)
    }

    /**
     * Clears the binding after the view is destroyed so the fragment holds no views while it has
     * none.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
