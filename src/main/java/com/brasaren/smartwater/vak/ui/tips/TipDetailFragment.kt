/*
 * Builds one of nine tip screens, picked by the navigation argument title, each from its own view
 * binding, with illustrations that switch on args.isHandlelessFaucet. Seven of the nine builders
 * start a java.util.Timer that fires at once and then every 8000 ms. Each tick bumps
 * deviceTypeIndex on the timer thread, then launches the screen's run or repeat function on
 * lifecycleScope so the views are touched from the main thread. onDestroyView cancels the timer.
 * onViewCreated fills the top-level step lists with formatted strings, and links inside body text
 * are ClickableSpans made tappable by LinkMovementMethod.
 */
package com.brasaren.smartwater.vak.ui.tips

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.extensions.px
import com.brasaren.smartwater.base.extensions.toBulletedList
import com.brasaren.smartwater.extensions.isDarkMode
import com.brasaren.smartwater.vak.databinding.FragmentTipAmountAndTempBinding
import com.brasaren.smartwater.vak.databinding.FragmentTipGenericTempBinding
import com.brasaren.smartwater.vak.databinding.FragmentTipLedMeaningsBinding
import com.brasaren.smartwater.vak.databinding.FragmentTipPreheatWaterBinding
import com.brasaren.smartwater.vak.databinding.FragmentTipRunUserPresetBinding
import com.brasaren.smartwater.vak.databinding.FragmentTipSpecificAmountBinding
import com.brasaren.smartwater.vak.databinding.FragmentTipSpecificTempBinding
import com.brasaren.smartwater.vak.databinding.FragmentTipUsingMotionControlBinding
import com.brasaren.smartwater.vak.databinding.FragmentTipWaterOnOffBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * Top-level lists, so they are visible outside this class, each holding two localized items.
 * onViewCreated reassigns every one of them each time a view is created, so they always carry the
 * strings of the latest TipDetailFragment. Reading any of them before the first onViewCreated
 * throws UninitializedPropertyAccessException.
 */
lateinit var AMOUNT_TEMPERATURE_STEP_ONE: List<String>
lateinit var AMOUNT_TEMPERATURE_STEP_TWO: List<String>
lateinit var AMOUNT_TEMPERATURE_STEP_FOUR: List<String>
lateinit var TURN_WATER_STEP_ONE: List<String>
lateinit var USER_PRESET_STEP_ONE: List<String>
lateinit var USER_PRESET_STEP_TWO: List<String>
lateinit var USER_PRESET_STEP_THREE: List<String>
lateinit var PREHEAT_WATER_STEP_ONE: List<String>
lateinit var PREHEAT_WATER_STEP_TWO: List<String>
lateinit var REQUEST_GENERIC_STEP_ONE: List<String>
lateinit var REQUEST_GENERIC_STEP_TWO: List<String>
lateinit var REQUEST_GENERIC_STEP_THREE: List<String>
lateinit var REQUEST_SPECIFIC_STEP_ONE: List<String>
lateinit var REQUEST_SPECIFIC_STEP_TWO: List<String>
lateinit var REQUEST_SPECIFIC_AMOUNT_STEP_ONE: List<String>
lateinit var REQUEST_SPECIFIC_AMOUNT_STEP_TWO: List<String>
lateinit var REQUEST_SPECIFIC_AMOUNT_STEP_THREE: List<String>

class TipDetailFragment : Fragment() {
    // Navigation arguments, read lazily from the fragment's arguments bundle. title chooses the
    // layout, isHandlelessFaucet chooses between the two drawable sets, and deviceNickName and
    // tipDegreeDefaultValue are formatted into the step strings.
    internal val args: TipDetailFragmentArgs by navArgs()

    // Counter that each timer task increments just before it launches its repeat function, so the
    // first tick at delay 0 already sees 1.
    var deviceTypeIndex = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The title is compared with localized resource strings, so it must be the exact text of
        // one of these tips in the current locale. Any title that matches none of them, for
        // example one passed in another language, gets the LED meanings layout.
        return when (args.title) {
            getString(R.string.tips_blinking_yellow_light) -> getLedMeaningsLayout(inflater, container)
            getString(R.string.tips_water_onoff_assistant) -> getOnOffLayout(inflater, container)
            getString(R.string.tips_amounts_and_temperatures) -> getAmountTempLayout(inflater, container)
            getString(R.string.tips_launching_ml_noml) -> getRunPreset(inflater, container)
            getString(R.string.tips_preheat_water) -> getPreheatWater(inflater, container)
            getString(R.string.tips_generic_temperature_requests) -> getGenericTemp(inflater, container)
            getString(R.string.tips_specific_temperature_requests) -> getSpecificTemp(inflater, container)
            getString(R.string.tips_specific_amount_requests) -> getSpecificAmount(inflater, container)
            getString(R.string.tips_motion_control) -> getMotionControlLayout(inflater, container)
            else -> getLedMeaningsLayout(inflater, container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placeholders in these resources are filled from args, for example the device nickname in
        // item one and the default degree in item two. Every assignment below runs after
        // onCreateView, so a list is only valid once the view exists.
        AMOUNT_TEMPERATURE_STEP_ONE = listOf(
            getString(R.string.amounts_and_temps_step1_item1, args.deviceNickName),
            getString(R.string.amounts_and_temps_step1_item2, args.tipDegreeDefaultValue)
        )
        AMOUNT_TEMPERATURE_STEP_TWO = listOf(
            getString(R.string.amounts_and_temps_step2_item1),
            getString(R.string.amounts_and_temps_step2_item2)
            )
        AMOUNT_TEMPERATURE_STEP_FOUR = listOf(
            getString(R.string.amounts_and_temps_step4_item1_),
            getString(R.string.amounts_and_temps_step4_item2, args.tipDegreeDefaultValue)
        )

        TURN_WATER_STEP_ONE = listOf(
            getString(R.string.run_onoff_step1_item1, args.deviceNickName),
            getString(R.string.run_onoff_step1_item2)
        )

        USER_PRESET_STEP_ONE = listOf(
            getString(R.string.user_preset_step1_item1, args.deviceNickName),
            getString(R.string.user_preset_step1_item2)
        )
        USER_PRESET_STEP_TWO = listOf(
            getString(R.string.user_preset_step2_item1),
            getString(R.string.user_preset_step2_item2)
        )
        USER_PRESET_STEP_THREE = listOf(
            getString(R.string.user_preset_step3_item1),
            getString(R.string.user_preset_step3_item2)
        )

        PREHEAT_WATER_STEP_ONE = listOf(
            getString(R.string.preheat_step1_item1, args.deviceNickName, args.tipDegreeDefaultValue),
            getString(R.string.prehead_step1_item2, args.tipDegreeDefaultValue)
        )
        PREHEAT_WATER_STEP_TWO = listOf(
            getString(R.string.preheat_step2_item1),
            getString(R.string.preheat_step2_item2)
        )

        REQUEST_GENERIC_STEP_ONE = listOf(
            getString(R.string.generic_temp_step1_item1, args.deviceNickName),
            getString(R.string.generic_temp_step1_item2)
        )

        REQUEST_GENERIC_STEP_TWO = listOf(
            getString(R.string.generic_temp_step2_item1),
            getString(R.string.generic_temp_step2_item2)
        )

        REQUEST_GENERIC_STEP_THREE = listOf(
            getString(R.string.generic_temp_step3_item1),
            getString(R.string.generic_temp_step3_item2)
        )

        REQUEST_SPECIFIC_STEP_ONE = listOf(
            getString(R.string.specific_temp_step1_item1),
            getString(R.string.specific_temp_step1_item2)
        )
        REQUEST_SPECIFIC_STEP_TWO = listOf(
            getString(R.string.specific_temp_step2_item1, args.deviceNickName, args.tipDegreeDefaultValue),
            getString(R.string.specific_temp_step2_item2, args.tipDegreeDefaultValue)
        )

        REQUEST_SPECIFIC_AMOUNT_STEP_ONE = listOf(
            getString(R.string.specific_amount_temp_step1_item1, args.deviceNickName),
            getString(R.string.specific_amount_temp_step1_item2)
        )
        REQUEST_SPECIFIC_AMOUNT_STEP_TWO = listOf(
            getString(R.string.specific_amount_temp_step2_item1),
            getString(R.string.specific_amount_temp_step2_item2)
        )
        REQUEST_SPECIFIC_AMOUNT_STEP_THREE = listOf(
            getString(R.string.specific_amount_temp_step3_item1),
            getString(R.string.specific_amount_temp_step3_item2)
        )
    }

    // Holds only the timer of the screen built for this view, since each builder assigns a fresh
    // Timer here. Cancelling it stops future ticks, but a task that is already running finishes.
    private var timer: Timer? = null
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    private fun buildTextView(): TextView {
        // The four-argument constructor applies the Body1 style as default attributes.
        // TextSwitcher calls this factory for both of its child views, so every switched line is
        // centred.
        return TextView(context, null,0, R.style.TextAppearance_AppCompat_Body1).also {
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }

    private fun getLedMeaningsLayout(inflater: LayoutInflater, container: ViewGroup?): View{
        val binding = FragmentTipLedMeaningsBinding.inflate(inflater, container,false)

        // Three-stop horizontal gradient used as the rounded background of the temperature colour
        // strip. The corner radius comes from 8.px.
        val shape = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#315EE9"), // inicio
                Color.parseColor("#D537E6"), // medio
                Color.parseColor("#FF1717") // final
            )
        )
        shape.cornerRadius = 8.px.toFloat()
        binding.clTempColors.background = shape

        val getSpecificErrors = getString(R.string.see_all_led_errors)
        val doErrorPressSpecific = getString(R.string.blinking_yellow_desc4)
        // Takes the text before the first colon as the lead-in to bold. For "Note: see below",
        // indexOf(':') is 4, so correctText is "Note".
        val correctText = doErrorPressSpecific.substring(0, doErrorPressSpecific.indexOf(':'))
        val spannableString = SpannableString(doErrorPressSpecific)

        val contactUsSpan : ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Opens the shared web view screen through the global action, passing the contact
                // URL string resource.
                val direction = WebViewFragmentDirections.actionGlobalWebViewFragment(getString(R.string.contact_us_url))
                findNavController().navigate(direction)
            }
        }

        val dialSpan : ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                callNumber("1 (555) 010-0100")
            }
        }

        // The link text is looked up inside the description. When it is absent (-1), no span is
        // added and the text stays plain.
        val startIndexOfLink = doErrorPressSpecific.indexOf(getSpecificErrors)
        if(startIndexOfLink!=-1)
            spannableString.setSpan(contactUsSpan, startIndexOfLink, startIndexOfLink + getSpecificErrors.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        val startIndexOfPhoneNumber = doErrorPressSpecific.indexOf("1 (555) 010-0100")
        if(startIndexOfPhoneNumber!=-1)
            spannableString.setSpan(dialSpan, startIndexOfPhoneNumber, startIndexOfPhoneNumber + "1 (555) 010-0100".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Bolds up to and including the colon. With correctText "Note" (length 4) the span covers
        // indexes 0 to 5, that is "Note:". A flags value of 0 gives the span no special behaviour
        // at its edges.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, correctText.length+1, 0)

        binding.tvBlinkingYellow4.text = spannableString
        // Without LinkMovementMethod the ClickableSpans above would be drawn but would never
        // receive taps.
        binding.tvBlinkingYellow4.movementMethod = LinkMovementMethod.getInstance()


        binding.btnTroubleshoot.setOnClickListener {
            val direction = WebViewFragmentDirections.actionGlobalWebViewFragment(getString(R.string.led_errors_url))
            findNavController().navigate(direction)
        }

        // Chooses the dark or the light set of raw animations for all six LED examples, based on
        // isDarkMode of the inflated root.
        if(binding.root.isDarkMode()){
            binding.avBlinkingGeneric.setAnimation(R.raw.led_motioncontrol_g_dark)
            binding.avBlinkingWhite.setAnimation(R.raw.led_motioncontrol_yellow_dark)
            binding.avBlinkingBlueYellow.setAnimation(R.raw.led_motioncontrol_red_blue_dark)
            binding.avBlinkingYellowX2.setAnimation(R.raw.led_motioncontrol_yellow_x2_dark)
            binding.avBlinkingYellowX3.setAnimation(R.raw.led_motioncontrol_yellow_x3_dark)
            binding.avBlinkingYellowX4.setAnimation(R.raw.led_motioncontrol_yellow_x4_dark)
        }else{
            binding.avBlinkingGeneric.setAnimation(R.raw.led_motioncontrol_g)
            binding.avBlinkingWhite.setAnimation(R.raw.led_motioncontrol_yellow)
            binding.avBlinkingBlueYellow.setAnimation(R.raw.led_motioncontrol_red_blue)
            binding.avBlinkingYellowX2.setAnimation(R.raw.led_motioncontrol_yellow_x2)
            binding.avBlinkingYellowX3.setAnimation(R.raw.led_motioncontrol_yellow_x3)
            binding.avBlinkingYellowX4.setAnimation(R.raw.led_motioncontrol_yellow_x4)
        }

        return binding.root
    }

    private fun getOnOffLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentTipWaterOnOffBinding.inflate(inflater,container,false)
        // Handleless faucets get the iso image, others the 0 image; the same choice pattern
        // repeats in the other builders.
        binding.ivIllustration.setImageResource(if(args.isHandlelessFaucet) R.drawable.im_iso_on else R.drawable.im_0_on)
        binding.textSwitcher.setFactory { buildTextView() }

        // Starts with no delay and then repeats at a fixed rate of 8000 ms, so the first example
        // shows as soon as the view appears.
        timer = Timer()
        timer?.scheduleAtFixedRate(object: TimerTask(){
            override fun run() {
                // run() executes on the Timer's own thread. Only the counter update happens there,
                // and the UI update is handed to lifecycleScope, which dispatches to the main
                // thread.
                deviceTypeIndex++
                lifecycleScope.launch {
                    runOnOffLayout(binding)
                }
            }
        },0,8000)

        // Makes the settings phrase inside the not-set-up text open the user settings screen.
        binding.tvNotSetUp.text = buildSpannableString(getString(R.string.not_set_up), getString(R.string.user_assistant_settings))
        binding.tvNotSetUp.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }



    // Makes clickableText in body open the user settings screen
    internal fun buildSpannableString(body: String, clickableText : String) : SpannableString {

        val spannableString = SpannableString(body)

        val clickableSpan : ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Navigates by deep link URI, so the navigation graph must hold a destination that
                // declares this URI.
                findNavController().navigate(Uri.parse("app://user-settings"))
            }
        }
        // Example: for body "Open Settings now" and clickableText "Settings", indexOf returns 5
        // and the span covers indexes 5 to 13. If the phrase is missing, the text is returned
        // without a link.
        val startIndexOfLink = body.indexOf(clickableText)
        if(startIndexOfLink!=-1)
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    private fun getAmountTempLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentTipAmountAndTempBinding.inflate(inflater,container,false)
        // The activate image and the running image each switch on the faucet type independently.
        binding.ivActivateIllustration.setImageResource(if(args.isHandlelessFaucet) R.drawable.im_vav else R.drawable.im_vak)
        binding.ivRunningIllustration.setImageResource(if(args.isHandlelessFaucet) R.drawable.im_iso_on_running else R.drawable.im_0_on_running)

        binding.tsPreciseExample.setFactory { buildTextView() }
        binding.tsGenericExample.setFactory { buildTextView() }
        // Both switchers get their factories before the timer starts, because the repeat function
        // sets their text from the first tick.
        timer = Timer()
        timer?.scheduleAtFixedRate(object: TimerTask(){
            override fun run() {
                deviceTypeIndex++
                lifecycleScope.launch {
                    runAmountTempLayout(binding)
                }
            }
        },0,8000)

        binding.tvPersonalizeTemps.text = buildSpannableString(getString(R.string.personalize_desc), getString(R.string.user_assistant_settings))
        binding.tvPersonalizeTemps.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    private fun getRunPreset(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentTipRunUserPresetBinding.inflate(inflater,container,false)
        binding.ivIllustration.setImageResource(if(args.isHandlelessFaucet) R.drawable.im_diso else R.drawable.im_0d)

        binding.tsFillExample.setFactory { buildTextView() }
        binding.tsRunExample.setFactory { buildTextView() }


        timer = Timer()
        timer?.scheduleAtFixedRate(object: TimerTask(){
            override fun run() {
                deviceTypeIndex++
                lifecycleScope.launch {
                    runPresetRepeat(binding)
                }
            }
        },0,8000)

        return binding.root
    }

    private fun getPreheatWater(inflater: LayoutInflater, container: ViewGroup?): View{
        val binding = FragmentTipPreheatWaterBinding.inflate(inflater,container,false)
        binding.ivRunningIllustration.setImageResource(if(args.isHandlelessFaucet) R.drawable.im_iso_running else R.drawable.im_0_running)
        binding.ivActivateIllustration.setImageResource(if(args.isHandlelessFaucet) R.drawable.im_vav else R.drawable.im_vak)

        binding.tsPreheatExample.setFactory { buildTextView() }
        // The confirmation switcher uses plain 17 sp TextViews coloured by night mode instead of
        // the Body1 style used for the example switcher.
        binding.tsAssistantWillConfirm.setFactory {
            TextView(requireContext()).also {
                it.textSize = 17f
                it.setTextColor(getColorForTextField())
            }
        }

        timer = Timer()
        timer?.scheduleAtFixedRate(object: TimerTask(){
            override fun run() {
                deviceTypeIndex++
                lifecycleScope.launch {
                    preheatWaterRepeat(binding)
                }
            }
        },0,8000)

        // Reuses the personalize text and settings link in the same way as the amount and
        // temperature screen.
        binding.tvPersonalizeTemps.text = buildSpannableString(getString(R.string.personalize_desc), getString(R.string.user_assistant_settings))
        binding.tvPersonalizeTemps.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    private fun getGenericTemp(inflater: LayoutInflater, container: ViewGroup?): View{
        val binding = FragmentTipGenericTempBinding.inflate(inflater,container,false)
        binding.tsTempExample.setFactory { buildTextView() }
        binding.tsAssistantWillConfirm.setFactory {
            TextView(requireContext()).also {
                it.textSize = 17f
                it.setTextColor(getColorForTextField())
            }
        }

        timer = Timer()
        timer?.scheduleAtFixedRate(object: TimerTask(){
            override fun run() {
                deviceTypeIndex++
                lifecycleScope.launch {
                    runGenericTemp(binding)
                }
            }
        },0,8000)

        binding.tvPersonalizeTemps.text = buildSpannableString(getString(R.string.personalize_desc), getString(R.string.user_assistant_settings))
        binding.tvPersonalizeTemps.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    private fun getSpecificTemp(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentTipSpecificTempBinding.inflate(inflater,container,false)
        // Running and activated illustrations switch on the faucet type independently.
        binding.ivRunningIllustration.setImageResource(if(args.isHandlelessFaucet) R.drawable.im_iso_running else R.drawable.im_0_running)
        binding.ivActivatedIllustration.setImageResource(if(args.isHandlelessFaucet) R.drawable.im_iso_on_running else R.drawable.im_0_on_running)

        binding.tsTempExample.setFactory { buildTextView() }
        binding.tsAssistantWillConfirm.setFactory {
            TextView(requireContext()).also {
                it.textSize = 17f
                it.setTextColor(getColorForTextField())
            }
        }

        timer = Timer()
        timer?.scheduleAtFixedRate(object: TimerTask(){
            override fun run() {
                deviceTypeIndex++
                lifecycleScope.launch {
                    specificTempRepeat(binding)
                }
            }
        },0,8000)


        return binding.root
    }

    private fun getSpecificAmount(inflater: LayoutInflater, container: ViewGroup?): View{
        val binding = FragmentTipSpecificAmountBinding.inflate(inflater,container,false)
        binding.ivRunningIllustration.setImageResource(if(args.isHandlelessFaucet) R.drawable.im_vav else R.drawable.im_vak)

        binding.tsAmountExample.setFactory { buildTextView() }
        binding.tsAssistantWillRespond.setFactory {
            TextView(requireContext()).also {
                // Unlike the other screens, the response line here is 18 sp rather than 17.
                it.textSize = 18f
                it.setTextColor(getColorForTextField())
            }
        }

        timer = Timer()
        timer?.scheduleAtFixedRate(object: TimerTask(){
            override fun run() {
                deviceTypeIndex++
                lifecycleScope.launch {
                    specificAmountRepeat(binding)
                }
            }
        },0,8000)


        return binding.root
    }

    private fun getMotionControlLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentTipUsingMotionControlBinding.inflate(inflater, container, false)
        val steps = listOf(
            getString(R.string.motion_control_desc3),
            getString(R.string.motion_control_desc4),
            getString(R.string.motion_control_desc5)
        )
        // The three description strings are joined into one bulleted text for the second step.
        binding.tvStep2List.text = steps.toBulletedList()
        binding.tvGoToMotionControl.setOnClickListener {
            // Uses a generated Safe Args action with no arguments, so it only works while this
            // fragment is the current destination.
            val directions = TipDetailFragmentDirections.actionTipDetailFragmentToGestureModeViewFragment()
            findNavController().navigate(directions)
        }
        return binding.root
    }

    private fun getColorForTextField(): Int{
        val config = this.resources.configuration
        // Masks uiMode down to its night bits; the safe calls make mode null only if the
        // configuration or uiMode is null.
        val mode = config?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

        // Only UI_MODE_NIGHT_YES gives white. Night-no, undefined, null and any other value all
        // give black.
        return when (mode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                Color.WHITE
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                Color.BLACK
            }
            null -> {
                Color.BLACK
            }else ->{
            Color.BLACK
            }
        }
    }

    private fun callNumber(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // it needs no call permission.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNumber")
        intent.data = data
        // startActivity throws ActivityNotFoundException when no app handles the dial intent.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No dialer on this device; the number stays visible in the text.
        }
    }

}
