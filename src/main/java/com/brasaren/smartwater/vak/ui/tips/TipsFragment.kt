/*
 * Shows a tips screen of cards for one faucet device, each with an icon, a title and, for the
 * voice-command cards, a description that alternates between two phrasings. onCreate injects the
 * view model factory, reads the device nickname argument and takes the default tip temperature
 * from the nav-graph-scoped VakViewModel. onViewCreated fills the file-level phrase lists and
 * observes three LiveData sources: the shadow result, which decides whether the motion-control
 * card is shown; the device result, used for tracking; and the timer index, which picks the
 * phrasing shown. The timer runs only between onResume and onPause and is also cancelled in
 * onDestroyView. Tapping any card logs an analytics event and navigates to the tip detail screen.
 */
package com.brasaren.smartwater.vak.ui.tips

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.databinding.ListItemTipBinding
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.ScreenName
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.deviceViewed
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakFragmentDirections
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentTipsBinding
import com.brasaren.smartwater.vak.ui.settings.TextTimerViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * These lists are top-level, so every TipsFragment instance shares them and each onViewCreated
 * overwrites them. Each list holds two phrasings: index 0 is the form that may include the
 * nickname, and index 1 is the gen4 form.
 */
private var TURN_WATER: List<String> = emptyList()
private var REQUEST_AMOUNT: List<String> = emptyList()
private var USER_PRESET: List<String> = emptyList()
private var PREHEAT_WATER: List<String> = emptyList()
private var GENERIC_TEMPERATURE: List<String> = emptyList()
private var SPECIFIC_TEMPERATURE: List<String> = emptyList()
private var SPECIFIC_AMOUNT: List<String> = emptyList()

class TipsFragment : Fragment() {

    private var _binding: FragmentTipsBinding? = null
    // Valid only between onCreateView and onDestroyView, which sets _binding back to null.
    private val binding get() = _binding!!

    private lateinit var deviceNickName: String

    // Stays false until a successful shadow parse sets it, and is then passed to the detail
    // screen.
    private var isHandleLess = false

    // Used in the preheat and specific-temperature phrases and passed to the detail screen.
    private lateinit var tipDegreeDefaultValue:String

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    // Scoped to vak_nav_graph, so destinations in that graph share one instance, which is built by
    // the injected factory; the factory must therefore be injected before this is first read.
    private val parentViewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) { vakViewModelFactory }
    private val textTimerViewModel: TextTimerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        // newInstance stores the nickname under ARG_DEVICE_NAME; the !! throws if the key is
        // missing from a non-null bundle.
        arguments?.let {
            deviceNickName = it.getString(ARG_DEVICE_NAME)!!
        }
        tipDegreeDefaultValue = parentViewModel.getTipDefaultTemperatureValue()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentViewModel.shadow.observe(viewLifecycleOwner) {
            // SUCCESS parses the JSON string into VakShadowResponse; LOADING leaves the cards as
            // they are; any other status builds the list with both flags false, which hides the
            // motion-control card.
            when (it.status) {
                Status.SUCCESS -> {
                    val gson = Gson()
                    val jsonString = it.data!!
                    val vakShadowResponse =
                        gson.fromJson<VakShadowResponse>(
                            jsonString,
                            object : TypeToken<VakShadowResponse>() {}.type
                        )!!
                    val isHandleLessFaucet = vakShadowResponse.state.isHandlelessFaucet
                    // Either a handleless faucet or gesture mode is enough to show the
                    // motion-control card.
                    val isGestureMode = vakShadowResponse.state.isGestureFaucet()
                    isHandleLess = isHandleLessFaucet
                    initializeList(isHandleLessFaucet, isGestureMode)
                }

                Status.LOADING -> {}
                else -> {
                    initializeList(false, false)
                }
            }
        }
        parentViewModel.device.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                // Tracking fires on every successful device emission; a missing deviceType or
                // clientId is sent as an empty string.
                TrackingManager.deviceViewed(
                    requireContext(),
                    deviceType = resource.data?.deviceType ?: "",
                    serialNumber = resource.data?.clientId ?: "",
                    tab = ScreenName.TIPS
                )
            }
        }

        // Each timer tick rewrites the seven voice-command descriptions from the current index.
        textTimerViewModel.alternatingTextIndex.observe(viewLifecycleOwner){index ->
            updateVoiceCommandDescriptions(index!!)
        }

        // The lists are built here, once views exist, from the nickname and default temperature
        // already read in onCreate.
        TURN_WATER = listOf(
            getString(R.string.turn_off_the_water, deviceNickName),
            getString(R.string.turn_off_the_water_gen4)
        )
        REQUEST_AMOUNT = listOf(
            getString(R.string.give_me_precise_amount),
            getString(R.string.give_me_precise_amount_gen4)
        )
        USER_PRESET = listOf(
            getString(R.string.select_user_1, deviceNickName),
            getString(R.string.select_user_1_gen4)
        )
        PREHEAT_WATER = listOf(
            getString(R.string.preheat_my_water, deviceNickName, tipDegreeDefaultValue),
            getString(R.string.preheat_my_water_gen4, tipDegreeDefaultValue)
        )
        GENERIC_TEMPERATURE = listOf(
            getString(R.string.turn_on_the_water, deviceNickName),
            getString(R.string.turn_on_the_water_gen4)
        )
        SPECIFIC_TEMPERATURE = listOf(
            getString(R.string.give_me_specific_temp_amount, deviceNickName, tipDegreeDefaultValue),
            getString(R.string.give_me_specific_temp_amount_gen4, tipDegreeDefaultValue)
        )
        SPECIFIC_AMOUNT = listOf(
            getString(R.string.set_amount_from, deviceNickName),
            getString(R.string.set_amount_from_gen4)
        )


    }

    override fun onResume() {
        super.onResume()
        // The alternating text runs only while the fragment is resumed.
        textTimerViewModel.startAlternatingTextTimer()
    }

    override fun onPause() {
        super.onPause()
        textTimerViewModel.cancelAlternatingTextTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancelling here as well stops the timer once the view is gone, even if the pause-time
        // cancel was skipped.
        textTimerViewModel.cancelAlternatingTextTimer()
    }

    private fun initializeList(isHandleLessFaucet: Boolean, isGestureMode: Boolean) {

        // Building is skipped when the fragment has no context; the coroutine uses the fragment's
        // lifecycleScope, not the view's.
        if (context != null) {
            lifecycleScope.launch {
                if (isHandleLessFaucet || isGestureMode) {
                    // The visibility is set on every call, so a later shadow result can show or
                    // hide the card again.
                    binding.motionControl.card.isVisible = true
                    createCardView(
                        binding.motionControl,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_motion_control),
                        getString(R.string.move_hand_near),
                        null
                    )
                } else{
                    binding.motionControl.card.isGone = true
                }
                // The cards given null descriptions (light meanings and motion control) hide their
                // description text. The cards given lists have their text filled only by
                // updateVoiceCommandDescriptions.
                createCardView(
                    binding.lightMeanings,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_light_meanings),
                    getString(R.string.light_showing),
                    null
                )
                createCardView(
                    binding.waterOnOff,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_water_on_off),
                    getString(R.string.turn_water_on_off),
                    TURN_WATER
                )
                createCardView(
                    binding.requestAmount,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_request_precise),
                    getString(R.string.precise_amount),
                    REQUEST_AMOUNT
                )
                createCardView(
                    binding.userPreset,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_1_setting),
                    getString(R.string.change_preset),
                    USER_PRESET
                )
                createCardView(
                    binding.preheatWater,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_preheat_water),
                    getString(R.string.preheat_water),
                    PREHEAT_WATER
                )
                createCardView(
                    binding.genericTemp,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_generic_temp),
                    getString(R.string.generic_temperature),
                    GENERIC_TEMPERATURE
                )
                createCardView(
                    binding.specificTemp,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_data_temp),
                    getString(R.string.precise_temperature),
                    SPECIFIC_TEMPERATURE
                )
                createCardView(
                    binding.specificAmount,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_pouring_sheet),
                    getString(R.string.amount_specific_temperature),
                    SPECIFIC_AMOUNT
                )
            }
        }
    }

    private fun createCardView(
        view: ListItemTipBinding,
        image: Drawable?,
        title: String,
        description: List<String>?
    ) {
        // A null drawable leaves whatever image the view already had.
        if (image != null) {
            view.ivImage.setImageDrawable(image)
        }
        view.tvTitle.text = title

        // Only visibility is decided here; the description list itself is not read by this method.
        view.tvDescription.isVisible = description != null

        //set feature activation listeners
        view.card.setOnClickListener {
            // Logs a select-item event with the card title as the item name and "tip" as the
            // content type.
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
                param(FirebaseAnalytics.Param.ITEM_NAME, title)
                param(FirebaseAnalytics.Param.CONTENT_TYPE, TIP)
            }
            navigateToDetails(title)
        }
    }

    // Handle navigation based on feature
    private fun navigateToDetails(title: String) {
        // The title is the only value that tells the detail screen which tip was tapped; the
        // nickname, the default temperature and the handleless flag travel with it.
        val action = VakFragmentDirections.actionVakFragmentToTipDetailFragment(
            title,
            deviceNickName,
            tipDegreeDefaultValue,
            isHandleLess
            )
        findNavController().safeNavigate(action)
    }

    private fun updateVoiceCommandDescriptions(currentIndex: Int) {
        // The index is wrapped to the list length: for example, index 5 gives 5 % 2 = 1, the gen4
        // phrasing, and index 4 gives 0, the nickname phrasing.
        binding.waterOnOff.tvDescription.text = TURN_WATER[currentIndex % VOICE_COMMAND_LIST_SIZE]
        binding.requestAmount.tvDescription.text = REQUEST_AMOUNT[currentIndex % VOICE_COMMAND_LIST_SIZE]
        binding.userPreset.tvDescription.text = USER_PRESET[currentIndex % VOICE_COMMAND_LIST_SIZE]
        binding.preheatWater.tvDescription.text = PREHEAT_WATER[currentIndex % VOICE_COMMAND_LIST_SIZE]
        binding.genericTemp.tvDescription.text = GENERIC_TEMPERATURE[currentIndex % VOICE_COMMAND_LIST_SIZE]
        binding.specificTemp.tvDescription.text = SPECIFIC_TEMPERATURE[currentIndex % VOICE_COMMAND_LIST_SIZE]
        binding.specificAmount.tvDescription.text = SPECIFIC_AMOUNT[currentIndex % VOICE_COMMAND_LIST_SIZE]
    }

    companion object {
        private const val ARG_DEVICE_NAME = "deviceName"
        private const val TIP = "tip"
        /**
         * Matches the two entries that every phrase list is built with in onViewCreated.
         */
        private const val VOICE_COMMAND_LIST_SIZE = 2

        @JvmStatic
        fun newInstance(nickName: String): TipsFragment {
            return TipsFragment().also {
                it.arguments = bundleOf(ARG_DEVICE_NAME to nickName)
            }
        }
    }

}
