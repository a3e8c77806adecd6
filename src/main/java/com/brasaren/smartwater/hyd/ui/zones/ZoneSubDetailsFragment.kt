/*
 * Edits one attribute of a zone (its name, zone type, sun exposure, soil type, slope, sprinkler
 * head or wired accessories) on a screen chosen by matching the navigation argument title against
 * localized strings. Option screens show labelled radio buttons, and checking one records its
 * label in selectedValue and rebuilds the slider-plus-text-field advanced rows with defaults for
 * that option in the active imperial or metric unit. handleInputSlider keeps each row's slider and
 * text field in step. On back press the matching save method runs only if selectedValue was ever
 * assigned. It reads the text fields, builds a Zone copy and hands it to the graph-scoped view
 * model, then pops back.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.brasaren.smartwater.base.api.HydApiService
import com.brasaren.smartwater.base.data.GenericNetworkFlow
import com.brasaren.smartwater.base.data.model.hyd.Slope
import com.brasaren.smartwater.base.data.model.hyd.SoilType
import com.brasaren.smartwater.base.data.model.hyd.SprinklerHead
import com.brasaren.smartwater.base.data.model.hyd.SunExposure
import com.brasaren.smartwater.base.data.model.hyd.Type
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.base.extensions.strToDouble
import com.brasaren.smartwater.base.extensions.strToFloat
import com.brasaren.smartwater.base.extensions.strToInt
import com.brasaren.smartwater.base.extensions.strToLong
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.addRangeFilter
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.repositories.ZoneRepository
import com.brasaren.smartwater.hyd.databinding.FragmentZoneSubDetailsBinding
import com.brasaren.smartwater.hyd.ui.HydModelFactory
import com.brasaren.smartwater.hyd.utils.isZoneNameInvalid
import dagger.hilt.android.EntryPointAccessors
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

/**
 * Keeps no state beyond the current screen: the chosen option lives in selectedValue, the values
 * being edited live in the views, and results leave only through viewModel.setUpdatedZoneValue
 * before the back stack is popped.
 */
class ZoneSubDetailsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding may only be read between those
     * two calls; reading it outside that window throws because of the non-null assertion in the
     * getter.
     */
    private var _binding: FragmentZoneSubDetailsBinding? = null
    private val binding get() = _binding!!
    /**
     * Supplies the zone to edit, the title that picks which editor is shown, and the two flags
     * that decide whether the rain sensor and flow meter rows appear on the wired-accessories
     * screen.
     */
    private val args: ZoneSubDetailsFragmentArgs by navArgs()
    /**
     * Lazy copy of the argument zone. Every save method except the name one builds the Zone it
     * sends to the view model from this copy, so fields not edited on this screen keep the
     * argument's values rather than those of the zone the view model supplied.
     */
    private val zoneDetailCopy by lazy { args.zone.copy() }
    /**
     * Starts as the zone shown on screen and receives the same edits as each save method builds;
     * only validateAndSaveName passes it to the view model, and it is public so code outside this
     * class can read the edited state.
     */
    var editedZone: Zone? = null
    /**
     * The zone whose values fill the screen. Every configure method compares selectedValue with
     * this zone's saved option to decide whether to show the stored values or the defaults for a
     * newly picked option.
     */
    private lateinit var zone: Zone
    /**
     * Label of the chosen option, or the nickname text on the name screen. The back callback saves
     * only once this has been assigned, so a screen that never assigns it pops without saving
     * anything.
     */
    private lateinit var selectedValue: String

    /**
     * Injected in onCreate and used only to build the repository that the view model factory
     * receives.
     */
    @Inject
    lateinit var hydApiService: HydApiService

    @Inject
    lateinit var genericNetworkFlow: GenericNetworkFlow

    /**
     * Passed to the view model factory alongside the repository; the factory lambda runs only when
     * viewModel is first read, which happens after injection in onCreate.
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * The view model is scoped to the zoneDetailsFragment navigation graph. It is shared with the other
     * destinations in that graph and outlives this fragment after popBackStack, which is how saved
     * values reach the previous screen.
     */
    private val viewModel by navGraphViewModels<ZoneDetailsViewModel>(R.id.zoneDetailsFragment) {
        // Runs once, on the first read of viewModel in onCreateView, so the injected fields must
        // already be set; onCreate guarantees this by injecting before anything else.
        HydModelFactory(ZoneRepository(hydApiService, genericNetworkFlow), dataStore)
    }

    /**
     * Per-option defaults and slider bounds. Defaults are looked up by the localized label in
     * selectedValue, and the bounds reach the sliders through configureSlider, which clamps any
     * stored value that falls outside them.
     */
    companion object {
        /**
         * Crop coefficients are stored as fractions but edited as percentages. Defaults and stored
         * values are multiplied by 100 for display and the saved text is divided by 100, so
         * shrubs' 0.5 shows as 50 and a field reading 50 saves back as 0.5.
         */
        private const val ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_LAWN = 0.7
        private const val ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_FLOWERBED = 0.8
        private const val ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_GARDEN = 0.85
        private const val ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_SHRUBS = 0.5
        private const val ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_TREES = 0.75
        private const val ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_FOUNDATION = 0.5
        private const val ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_POOL = 0.5
        private const val ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_OTHER = 0.6
        /**
         * Percent range of the crop coefficient slider, shown with a trailing percent sign on its
         * min and max labels.
         */
        private const val ZONE_TYPE_CROP_COEFFICIENT_MIN_VALUE = 0
        private const val ZONE_TYPE_CROP_COEFFICIENT_MAX_VALUE = 100

        /**
         * Zone area defaults and bounds, one set for each unit preference. Both minimums are 0, so
         * the slider's lower bound is the same in either unit even though configureZoneArea always
         * passes the imperial one.
         */
        private const val ZONE_TYPE_ZONE_AREA_DEFAULT_VALUE_IMPERIAL = 500
        private const val ZONE_TYPE_ZONE_AREA_MIN_VALUE_IMPERIAL = 0
        private const val ZONE_TYPE_ZONE_AREA_MAX_VALUE_IMPERIAL = 5000
        private const val ZONE_TYPE_ZONE_AREA_DEFAULT_VALUE_METRIC = 46
        private const val ZONE_TYPE_ZONE_AREA_MIN_VALUE_METRIC = 0
        private const val ZONE_TYPE_ZONE_AREA_MAX_VALUE_METRIC = 1524

        /**
         * A single efficiency default for every zone type; like the crop coefficient it is scaled
         * by 100, so 0.75 shows as 75 on a 0–100 percent slider.
         */
        private const val ZONE_TYPE_SYSTEM_EFFICIENCY_DEFAULT_VALUE = 0.75
        private const val ZONE_TYPE_SYSTEM_EFFICIENCY_MIN_VALUE = 0
        private const val ZONE_TYPE_SYSTEM_EFFICIENCY_MAX_VALUE = 100

        /**
         * Root-depth slider steps are tenths in imperial and whole numbers in metric. The per-type
         * defaults below come in inch and millimetre pairs, and the foundation pair also serves as
         * the fallback for labels that match no known type.
         */
        private const val ZONE_TYPE_ROOT_DEPTH_INCH_STEP_SIZE = 0.1
        private const val ZONE_TYPE_ROOT_DEPTH_MM_STEP_SIZE = 1.0
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_LAWN_INCH = 6
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_LAWN_MM = 152
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_SHRUBS_INCH = 15
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_SHRUBS_MM = 381
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FLOWERBED_INCH = 8
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FLOWERBED_MM = 203
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_TREES_INCH = 25
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_TREES_MM = 635
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_GARDEN_INCH = 4
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_GARDEN_MM = 102
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FOUNDATION_INCH = 1
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FOUNDATION_MM = 1
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_POOL_INCH = 1
        private const val ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_POOL_MM = 1

        /**
         * Root-depth bounds. Both minimums are 1, so passing the inch minimum to the slider in
         * metric mode gives the same lower bound.
         */
        private const val ZONE_TYPE_ROOT_DEPTH_INCH_MIN_VALUE = 1
        private const val ZONE_TYPE_ROOT_DEPTH_INCH_MAX_VALUE = 39

        private const val ZONE_TYPE_ROOT_DEPTH_MM_MIN_VALUE = 1
        private const val ZONE_TYPE_ROOT_DEPTH_MM_MAX_VALUE = 990

        /**
         * Managed allowed depletion is a whole-number percentage on a 0–100 slider, defaulting to
         * 50 whenever the zone has no stored value or another type is picked.
         */
        private const val ZONE_TYPE_MAD_DEFAULT_VALUE = 50
        private const val ZONE_TYPE_MAD_MIN_VALUE = 0
        private const val ZONE_TYPE_MAD_MAX_VALUE = 100

        /**
         * Soil AWC defaults on a 0–1 slider. The fallback is an Int while the others are Doubles,
         * which is why configureAWC types its default as Number and converts it with toFloat.
         */
        private const val SOIL_TYPE_AWC_DEFAULT_VALUE_CLAY = 0.15
        private const val SOIL_TYPE_AWC_DEFAULT_VALUE_CLAY_LOAM = 0.2
        private const val SOIL_TYPE_AWC_DEFAULT_VALUE_LOAM = 0.17
        private const val SOIL_TYPE_AWC_DEFAULT_VALUE_LOAMY_SAND = 0.07
        private const val SOIL_TYPE_AWC_DEFAULT_VALUE_SAND = 0.05
        private const val SOIL_TYPE_AWC_DEFAULT_VALUE_SANDY_LOAM = 0.12
        private const val SOIL_TYPE_AWC_DEFAULT_VALUE_SILTY_CLAY = 0.16
        private const val SOIL_TYPE_AWC_DEFAULT_VALUE_SILTY_LOAM = 0.2
        private const val SOIL_TYPE_AWC_DEFAULT_VALUE_OTHER = 1

        private const val SOIL_TYPE_AWC_MIN_VALUE = 0.0
        private const val SOIL_TYPE_AWC_MAX_VALUE = 1.0

        /**
         * Cycle-run defaults are in minutes. The zone stores seconds, so configureCycleRun divides
         * by 60 when reading and saveAndUpdateSoilType multiplies by 60 when writing.
         */
        private const val SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_CLAY = 7
        private const val SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_CLAY_LOAM = 7
        private const val SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_LOAM = 20
        private const val SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_LOAMY_SAND = 1
        private const val SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_SAND = 1
        private const val SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_SANDY_LOAM = 20
        private const val SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_SILTY_CLAY = 7
        private const val SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_SILTY_LOAM = 20
        private const val SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_OTHER = 1

        /**
         * Upper bound of the cycle-run slider in minutes; its lower bound is SOIL_TYPE_MIN_VALUE,
         * which it shares with soak delay.
         */
        private const val SOIL_TYPE_CYCLE_RUN_MAX_VALUE = 30

        /**
         * Soak-delay defaults, also in minutes and converted to and from seconds the same way as
         * cycle run, on a slider from 1 to 60 minutes.
         */
        private const val SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_CLAY = 30
        private const val SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_CLAY_LOAM = 30
        private const val SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_LOAM = 30
        private const val SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_LOAMY_SAND = 1
        private const val SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_SAND = 1
        private const val SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_SANDY_LOAM = 20
        private const val SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_SILTY_CLAY = 30
        private const val SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_SILTY_LOAM = 30
        private const val SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_OTHER = 1
        private const val SOIL_TYPE_SOAK_DELAY_MAX_VALUE = 60

        /**
         * Shared lower bound of the cycle-run and soak-delay sliders, one minute, so neither can
         * be set to zero from the slider.
         */
        private const val SOIL_TYPE_MIN_VALUE = 1

        /**
         * Dripline length bounds and defaults are all multiples of
         * SLIDER_STEP_SIZE_DRIPLINE_LENGTH. Material's Slider expects valueFrom, valueTo and the
         * value to lie on the step grid, so changes here should keep that property.
         */
        private const val HEAD_TYPE_DRIPLINE_LENGTH_MIN_VALUE = 0
        private const val HEAD_TYPE_DRIPLINE_LENGTH_MAX_VALUE_IMPERIAL = 198
        private const val HEAD_TYPE_DRIPLINE_LENGTH_DEFAULT_VALUE_IMPERIAL = 150
        private const val HEAD_TYPE_DRIPLINE_LENGTH_MAX_VALUE_METRIC = 60
        private const val HEAD_TYPE_DRIPLINE_LENGTH_DEFAULT_VALUE_METRIC = 45

        /**
         * Head count slider bounds and default, used for every head type except dripline, with no
         * unit suffix.
         */
        private const val HEAD_TYPE_NUM_OF_HEADS_MIN_VALUE = 1
        private const val HEAD_TYPE_NUM_OF_HEADS_MAX_VALUE = 7
        private const val HEAD_TYPE_NUM_OF_HEADS_DEFAULT_VALUE = 4

        /**
         * Flow-rate bounds per unit: gallons per minute for imperial, litres per minute for
         * metric.
         */
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MAX_VALUE_GPM = 8
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MAX_VALUE_LPM = 30.3
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MIN_VALUE_GPM = 0.01
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MIN_VALUE_LPM = 0.04

        /**
         * Per-head flow-rate defaults in each unit. The dripline values equal the minimum bounds
         * and are also the fallback when the label matches no head type.
         */
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_EMITTER_GPM = 0.11
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_EMITTER_LPM = 0.42
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_BUBBLER_GPM = 1.25
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_BUBBLER_LPM = 4.73
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_MISTER_GPM = 0.5
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_MISTER_LPM = 1.89
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_SPRAY_GPM = 1.25
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_SPRAY_LPM = 4.73
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_SPRAY_ROTARY_GPM = 2.8
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_SPRAY_ROTARY_LPM = 10.6
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_ROTOR_GPM = 3.0
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_ROTOR_LPM = 11.36
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_DRIPLINE_GPM = 0.01
        private const val HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_DRIPLINE_LPM = 0.04

        /**
         * Default step for configureSlider; the other two steps are used only for the imperial
         * flow rate and for dripline length.
         */
        private const val SLIDER_STEP_SIZE: Float = 1.0f
        private const val SLIDER_STEP_SIZE_FLOW_RATE: Float = 0.01f
        private const val SLIDER_STEP_SIZE_DRIPLINE_LENGTH: Float = 3.0f
    }

    /**
     * Injects through the Dagger component built from the application-level entry point, then
     * registers the back callback with this fragment as lifecycle owner so the dispatcher drops it
     * when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit services are set before any
        // lifecycle work can touch viewModel and run its factory.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        // Back presses reach callback instead of the default pop, which lets the screen save
        // before it navigates.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Resolves the zone, then builds exactly one editor chosen by args.title. The zone must be
     * resolved before the get* methods run, because they read it to pre-select options and fill
     * fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZoneSubDetailsBinding.inflate(inflater, container, false)
        // A zone already held by the graph-scoped view model takes priority over the navigation
        // argument, so returning to this screen shows edits saved earlier rather than the original
        // argument.
        zone = viewModel.getSelectedValue() ?: args.zone
        editedZone = zone
        // A title matching none of these strings builds no editor and leaves selectedValue
        // unassigned, so a back press simply pops without saving.
        when {
            args.title == getString(R.string.name) -> {
                getZoneName()
            }

            args.title == getString(R.string.zone_type) -> {
                getZoneType()
            }

            args.title == getString(R.string.exposure) -> {
                getExposure()
            }

            args.title == getString(R.string.soil_type) -> {
                getSoilType()
            }

            args.title == getString(R.string.slope) -> {
                getSlope()
            }

            args.title == getString(R.string.head_type) -> {
                getHeadType()
            }

            args.title == getString(R.string.wired_accessories) -> {
                getWiredAccessories()
            }
        }
        // The expand/collapse toggle is installed for every title; screens without advanced rows
        // hide the whole panel in their own get* method.
        configureAdvancedDetails()
        return binding.root
    }

    /**
     * Enabled from creation, so it handles every back press while the fragment's lifecycle is at
     * least started.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            // The property-reference check avoids reading the lateinit selectedValue before
            // assignment, which would throw; screens where nothing was selected pop without
            // calling any save method.
            if (this@ZoneSubDetailsFragment::selectedValue.isInitialized) {
                // Saving comes before popping so the view model already holds the new zone when
                // the previous destination resumes and reads it.
                saveAndUpdateZone()
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Shows the nickname field in place of the option list and seeds it with the zone's name.
     * selectedValue is assigned at once so that any back press reaches validateAndSaveName.
     */
    private fun getZoneName() {
        binding.inputLayoutNickname.visibility = View.VISIBLE
        binding.linearLayoutZones.visibility = View.GONE
        binding.zoneNickname.setText(zone.name)
        selectedValue = AppUtils.toString(binding.zoneNickname.text)
        // Validates after every edit and stores the message in the layout's error, which
        // validateAndSaveName later treats as its pass or fail flag. The checks run in order, so a
        // blank name reports the blank message rather than the length one.
        binding.zoneNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                binding.inputLayoutNickname.error = when {
                    text.isNullOrBlank() -> getString(
                        R.string.please_name_zone,
                    )

                    // isZoneNameInvalid receives the trimmed text; when it returns true, the
                    // message is formatted with the field's current untrimmed text.
                    isZoneNameInvalid(
                        requireContext(),
                        AppUtils.toString(binding.zoneNickname.text).trim(),
                    ) -> getString(
                        R.string.this_nickname_is_used_by_an_existing_zone,
                        binding.zoneNickname.text,
                    )

                    // The whole string must be 1 to 23 characters that are not line terminators,
                    // so for example a 24-character name sets the length message.
                    !text.matches(Regex("^.{1,23}$")) ->
                        getString(R.string.zone_names_may_not_exceed_23_characters)

                    else -> null
                }
            }
        })
        // On focus loss the field is replaced by its trimmed text; setText triggers
        // afterTextChanged again, so validation reruns on the trimmed value.
        binding.zoneNickname.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.zoneNickname.setText(binding.zoneNickname.text?.trim())
            }
        }
    }

    /**
     * Saves only when the last validation left no error. Otherwise the view model is left
     * unchanged, yet the back press still pops, so an invalid name is discarded.
     */
    private fun validateAndSaveName() {
        if (binding.inputLayoutNickname.error == null) {
            // Unlike the other save methods, this builds on editedZone, which started from the
            // view model's zone or the argument, and sends that same object.
            editedZone = editedZone?.copy(
                name = AppUtils.toString(binding.zoneNickname.text),
            )
            // editedZone is assigned in onCreateView, before any back press can reach here.
            viewModel.setUpdatedZoneValue(editedZone!!)
        }
    }

    /**
     * Fills items 1–7 with zone type labels and hides item 8. setSelectionItem must run before
     * setDefaultValueSelected, since the latter matches on item texts and relies on the check
     * listener to set selectedValue and build the advanced rows.
     */
    private fun getZoneType() {
        binding.inputLayoutNickname.visibility = View.GONE
        binding.linearLayoutZones.visibility = View.VISIBLE
        binding.item8.itemName.visibility = View.GONE

        binding.item1.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.lawn)
            )
        }
        binding.item2.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.flower_bed)
            )
        }
        binding.item3.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.garden)
            )
        }
        binding.item4.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.shrubs)
            )
        }
        binding.item5.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.trees)
            )
        }
        binding.item6.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.pool)
            )
        }
        binding.item7.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.foundation)
            )
        }
        // Checks the item whose label equals the zone's saved type label, or item 1 when the type
        // is null or matches no item.
        setDefaultValueSelected(zone.type?.type?.let { getString(it) })
    }

    /**
     * Zone type uses all five advanced rows, in items 1 to 5: area, crop coefficient, efficiency,
     * root depth and allowed depletion. saveAndUpdateZoneType reads these same items back, so the
     * two orders must stay in step.
     */
    private fun configureZoneTypeAdvancedDetails() {
        configureZoneArea()
        configureZoneCropCoefficient()
        configureZoneSystemEfficiency()
        configureRootDepth()
        configureManageAllowDepletion()
    }

    /**
     * Worked example: metric unit, saved type lawn and stored rootDepth 152.7 gives 152.0 while
     * lawn stays selected; picking trees instead gives the trees default of 635; picking lawn
     * again restores 152.0.
     */
    private fun configureRootDepth() {
        binding.advancedItem4.tvTitle.text = getString(R.string.root_depth)
        // Labels not in the list fall back to the foundation default. The Int result is converted
        // to Double so it shares a type with the stored depth below.
        val defaultValue = when (selectedValue) {
            getString(com.brasaren.smartwater.R.string.lawn) -> {
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_LAWN_INCH
                } else {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_LAWN_MM
                }
            }

            getString(com.brasaren.smartwater.R.string.shrubs) -> {
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_SHRUBS_INCH
                } else {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_SHRUBS_MM
                }
            }

            getString(com.brasaren.smartwater.R.string.flower_bed) -> {
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FLOWERBED_INCH
                } else {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FLOWERBED_MM
                }
            }

            getString(com.brasaren.smartwater.R.string.trees) -> {
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_TREES_INCH
                } else {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_TREES_MM
                }
            }

            getString(com.brasaren.smartwater.R.string.garden) -> {
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_GARDEN_INCH
                } else {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_GARDEN_MM
                }
            }

            getString(com.brasaren.smartwater.R.string.foundation) -> {
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FOUNDATION_INCH
                } else {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FOUNDATION_MM
                }
            }

            getString(com.brasaren.smartwater.R.string.pool) -> {
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_POOL_INCH
                } else {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_POOL_MM
                }
            }

            else -> {
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FOUNDATION_INCH
                } else {
                    ZONE_TYPE_ROOT_DEPTH_DEFAULT_VALUE_FOUNDATION_MM
                }
            }
        }.toDouble()
        // Stored values apply only while the selected label equals the zone's saved type label.
        // Picking another option resets the row to that option's default, and picking the original
        // option again restores the stored value.
        val value = if (selectedValue == zone.type?.type?.let {
                getString(it)
            }
        ) {
            val value = zone.rootDepth?.toDouble()?.let {
                // Metric depths are truncated to whole millimetres, matching the 1.0 metric step;
                // imperial keeps its fraction for the 0.1 step.
                if (viewModel.unitPreference != "imperial") {
                    it.toInt().toDouble()
                } else {
                    it
                }
            } ?: defaultValue
            value
        } else {
            defaultValue
        }

        // US symbols keep "." as the decimal separator, so the formatted string parses back with
        // toFloat. Rounding to at most two decimals trims float noise before the value reaches the
        // slider.
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        val decimalFormat = if (viewModel.unitPreference == "imperial") {
            DecimalFormat("#.##", decimalFormatSymbols)
        } else {
            DecimalFormat("#.##", decimalFormatSymbols)
        }

        // The inch minimum is used for both units; it equals the millimetre minimum of 1.
        binding.advancedItem4.slider.let {
            configureSlider(
                it,
                ZONE_TYPE_ROOT_DEPTH_INCH_MIN_VALUE.toFloat(),
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_INCH_MAX_VALUE.toFloat()
                } else {
                    ZONE_TYPE_ROOT_DEPTH_MM_MAX_VALUE.toFloat()
                },
                decimalFormat.format(value.toFloat()).toFloat(),
                if (viewModel.unitPreference == "imperial") {
                    ZONE_TYPE_ROOT_DEPTH_INCH_STEP_SIZE.toFloat()
                } else {
                    ZONE_TYPE_ROOT_DEPTH_MM_STEP_SIZE.toFloat()
                }
            )
        }
        // Bound labels use the active unit's strings, with the same constants the slider receives.
        binding.advancedItem4.tvMinValue.text = if (viewModel.unitPreference == "imperial") {
            getString(R.string.num_of_inch, "$ZONE_TYPE_ROOT_DEPTH_INCH_MIN_VALUE")
        } else {
            getString(R.string.num_of_mm, "$ZONE_TYPE_ROOT_DEPTH_MM_MIN_VALUE")
        }

        binding.advancedItem4.tvMaxValue.text = if (viewModel.unitPreference == "imperial") {
            getString(R.string.num_of_inch, "$ZONE_TYPE_ROOT_DEPTH_INCH_MAX_VALUE")
        } else {
            getString(R.string.num_of_mm, "$ZONE_TYPE_ROOT_DEPTH_MM_MAX_VALUE")
        }

        binding.advancedItem4.textInputLayout.editText?.setText(binding.advancedItem4.toString())
        // The suffix follows the unit preference so the field and the bound labels agree.
        binding.advancedItem4.textInputLayout.suffixText = if (viewModel.unitPreference == "imperial") {
            getString(R.string.inch)
        } else {
            getString(R.string.millimetre)
        }

        // Imperial shows one decimal to match the 0.1 step, while metric shows whole millimetres.
        handleInputSlider(
            binding.advancedItem4.textInputLayout.editText as TextInputEditText,
            binding.advancedItem4.slider,
            precisionLength = if (viewModel.unitPreference == "imperial") 1 else 0
        )
    }

    /**
     * Shows the stored depletion, truncated to an integer, when the selection is the zone's saved
     * type, and 50 otherwise, on a 0–100 percent slider with the default step of 1.
     */
    private fun configureManageAllowDepletion() {
        binding.advancedItem5.tvTitle.text =
            getString(R.string.managed_allowed_depletion)

        val value = if (selectedValue == zone.type?.type?.let {
                getString(it)
            }
        ) {
            zone.managementAllowedDepletion?.toInt() ?: ZONE_TYPE_MAD_DEFAULT_VALUE
        } else {
            ZONE_TYPE_MAD_DEFAULT_VALUE
        }

        binding.advancedItem5.slider.let {
            configureSlider(
                it,
                ZONE_TYPE_MAD_MIN_VALUE.toFloat(),
                ZONE_TYPE_MAD_MAX_VALUE.toFloat(),
                value.toFloat()
            )
        }
        binding.advancedItem5.tvMinValue.text = "$ZONE_TYPE_MAD_MIN_VALUE %"
        binding.advancedItem5.tvMaxValue.text = "$ZONE_TYPE_MAD_MAX_VALUE %"

        binding.advancedItem5.textInputLayout.editText?.setText(binding.advancedItem5.toString())
        binding.advancedItem5.textInputLayout.suffixText = "%"

        handleInputSlider(
            binding.advancedItem5.textInputLayout.editText as TextInputEditText,
            binding.advancedItem5.slider
        )
    }

    /**
     * The default and maximum depend on the unit preference. For example, imperial with a stored
     * area of 6000 is clamped by configureSlider to 5000, and the field ends up showing 5000
     * because handleInputSlider rewrites it from the slider.
     */
    private fun configureZoneArea() {
        binding.advancedItem1.tvTitle.text = getString(R.string.zone_area)
        val areaDetail = viewModel.unitPreference
        val defaultValue = if (areaDetail == "imperial") {
            ZONE_TYPE_ZONE_AREA_DEFAULT_VALUE_IMPERIAL
        } else {
            ZONE_TYPE_ZONE_AREA_DEFAULT_VALUE_METRIC
        }
        val value = if (selectedValue == zone.type?.type?.let {
                getString(it)
            }
        ) {
            // The stored area is truncated to an integer so it lands on the slider's step of 1.
            zone.area?.toInt() ?: defaultValue
        } else {
            defaultValue
        }

        // Only the upper bound changes with the unit; both minimums are 0.
        val maxValue = if (viewModel.unitPreference == "imperial") {
            ZONE_TYPE_ZONE_AREA_MAX_VALUE_IMPERIAL
        } else {
            ZONE_TYPE_ZONE_AREA_MAX_VALUE_METRIC
        }
        binding.advancedItem1.slider.let {
            configureSlider(
                it,
                ZONE_TYPE_ZONE_AREA_MIN_VALUE_IMPERIAL.toFloat(),
                maxValue.toFloat(),
                value.toFloat()
            )
        }
        binding.advancedItem1.tvMinValue.text = if (viewModel.unitPreference == "imperial") {
            getString(
                R.string.num_of_sq_feet,
                ZONE_TYPE_ZONE_AREA_MIN_VALUE_IMPERIAL
            )
        } else {
            getString(
                R.string.num_of_sq_meters,
                ZONE_TYPE_ZONE_AREA_MIN_VALUE_METRIC
            )
        }
        binding.advancedItem1.tvMaxValue.text = if (viewModel.unitPreference == "imperial") {
            getString(R.string.num_of_sq_feet, maxValue)
        } else {
            getString(R.string.num_of_sq_meters, maxValue)
        }
        binding.advancedItem1.textInputLayout.editText?.setText(value.toString())
        binding.advancedItem1.textInputLayout.suffixText = if (viewModel.unitPreference == "imperial") {
            getString(R.string.square_feet)
        } else {
            getString(R.string.square_metre)
        }
        handleInputSlider(
            binding.advancedItem1.textInputLayout.editText as TextInputEditText,
            binding.advancedItem1.slider
        )
    }

    /**
     * Works in percent. Defaults and the stored coefficient are multiplied by 100, so shrubs' 0.5
     * becomes 50, and saveAndUpdateZoneType divides the field by 100 again. Unmatched labels use
     * the OTHER default.
     */
    private fun configureZoneCropCoefficient() {
        binding.advancedItem2.tvTitle.text = getString(R.string.crop_coefficient)
        val defaultValue = when (selectedValue) {
            getString(com.brasaren.smartwater.R.string.lawn) -> ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_LAWN
            getString(com.brasaren.smartwater.R.string.shrubs) -> ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_SHRUBS
            getString(com.brasaren.smartwater.R.string.flower_bed) -> ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_FLOWERBED
            getString(com.brasaren.smartwater.R.string.trees) -> ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_TREES
            getString(com.brasaren.smartwater.R.string.garden) -> ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_GARDEN
            getString(com.brasaren.smartwater.R.string.foundation) -> ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_FOUNDATION
            getString(com.brasaren.smartwater.R.string.pool) -> ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_POOL
            else -> ZONE_TYPE_CROP_COEFFICIENT_DEFAULT_VALUE_OTHER
        } * 100

        val value = if (selectedValue == zone.type?.type?.let {
                getString(it)
            }
        ) {
            // The stored coefficient is scaled the same way as the defaults, so the slider and
            // field stay on the 0–100 scale whichever source is used.
            zone.cropCoefficient?.times(100) ?: defaultValue
        } else {
            defaultValue
        }
        binding.advancedItem2.slider.let {
            configureSlider(
                it,
                ZONE_TYPE_CROP_COEFFICIENT_MIN_VALUE.toFloat(),
                ZONE_TYPE_CROP_COEFFICIENT_MAX_VALUE.toFloat(),
                value.toFloat()
            )
        }
        binding.advancedItem2.tvMinValue.text = "$ZONE_TYPE_CROP_COEFFICIENT_MIN_VALUE%"
        binding.advancedItem2.tvMaxValue.text = "$ZONE_TYPE_CROP_COEFFICIENT_MAX_VALUE%"
        binding.advancedItem2.textInputLayout.editText?.setText(value.toString())
        binding.advancedItem2.textInputLayout.suffixText = "%"
        handleInputSlider(
            binding.advancedItem2.textInputLayout.editText as TextInputEditText,
            binding.advancedItem2.slider
        )
    }

    /**
     * Uses the same percent scaling as crop coefficient but one default for every type, so an
     * efficiency of 0.75 shows as 75 and saves back as 0.75.
     */
    private fun configureZoneSystemEfficiency() {
        binding.advancedItem3.tvTitle.text = getString(R.string.system_efficiency)
        val value = if (selectedValue == zone.type?.type?.let {
                getString(it)
            }
        ) {
            zone.systemEfficiency?.times(100) ?: ZONE_TYPE_SYSTEM_EFFICIENCY_DEFAULT_VALUE * 100
        } else {
            ZONE_TYPE_SYSTEM_EFFICIENCY_DEFAULT_VALUE * 100
        }

        binding.advancedItem3.slider.let {
            configureSlider(
                it, ZONE_TYPE_SYSTEM_EFFICIENCY_MIN_VALUE.toFloat(), ZONE_TYPE_SYSTEM_EFFICIENCY_MAX_VALUE.toFloat(), value.toFloat()
            )
        }
        binding.advancedItem3.tvMinValue.text = "$ZONE_TYPE_SYSTEM_EFFICIENCY_MIN_VALUE%"
        binding.advancedItem3.tvMaxValue.text = "$ZONE_TYPE_SYSTEM_EFFICIENCY_MAX_VALUE%"
        binding.advancedItem3.textInputLayout.editText?.setText(value.toString())
        binding.advancedItem3.textInputLayout.suffixText = "%"
        handleInputSlider(
            binding.advancedItem3.textInputLayout.editText as TextInputEditText, binding.advancedItem3.slider
        )
    }

    /**
     * Puts three exposure labels in items 1–3 and hides the rest. Exposure has no advanced rows,
     * so the panel is hidden and configureAdvancedDetailsCards does nothing for this title.
     */
    private fun getExposure() {
        binding.inputLayoutNickname.visibility = View.GONE
        binding.linearLayoutZones.visibility = View.VISIBLE
        binding.item4.itemName.visibility = View.GONE
        binding.item5.itemName.visibility = View.GONE
        binding.item6.itemName.visibility = View.GONE
        binding.item7.itemName.visibility = View.GONE
        binding.item8.itemName.visibility = View.GONE
        binding.item1.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.full_sun)
            )
        }
        binding.item2.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.part_sun)
            )
        }
        binding.item3.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.shade)
            )
        }
        // Pre-selecting an option assigns selectedValue through the check listener, which is what
        // lets back press save the exposure.
        setDefaultValueSelected(zone.sunExposure?.type?.let { getString(it) })
        configureExposureAdvancedDetails()
    }

    private fun configureExposureAdvancedDetails() {
        binding.layoutAdvancedDetails.visibility = View.GONE
    }

    /**
     * Uses all eight items for soil labels. saveAndUpdateSoilType maps labels back through
     * SoilType's string resources, so the two must produce matching text.
     */
    private fun getSoilType() {
        binding.inputLayoutNickname.visibility = View.GONE
        binding.linearLayoutZones.visibility = View.VISIBLE

        binding.item1.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.clay)
            )
        }
        binding.item2.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.clay_loam)
            )
        }
        binding.item3.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.loam)
            )
        }
        binding.item4.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.loamy_sand)
            )
        }
        binding.item5.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.sand)
            )
        }
        binding.item6.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.sandy_loam)
            )
        }
        binding.item7.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.silty_clay)
            )
        }
        binding.item8.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.silty_loam)
            )
        }
        setDefaultValueSelected(zone.soilType?.type?.let { getString(it) })
    }

    /**
     * Soil type uses items 1–3 for cycle run, soak delay and AWC. Items 3–5 are hidden first, then
     * configureAWC gives item 3 the visibility of groupData, so it appears only when the advanced
     * panel is expanded.
     */
    private fun configureSoilTypeAdvancedDetails() {
        binding.advancedItem3.layoutSliderSingleInput.visibility = View.GONE
        binding.advancedItem4.layoutSliderSingleInput.visibility = View.GONE
        binding.advancedItem5.layoutSliderSingleInput.visibility = View.GONE
        configureCycleRun()
        configureSoakDelay()
        configureAWC()
    }

    /**
     * The AWC slider runs from 0 to 1 with step 0, meaning continuous values, and the text field
     * is formatted to one decimal place.
     */
    private fun configureAWC() {
        binding.advancedItem3.layoutSliderSingleInput.visibility = binding.groupData.visibility
        binding.advancedItem3.tvTitle.text =

            getString(R.string.allowable_deplete)
        // Typed as Number because the fallback constant is an Int while the other defaults are
        // Doubles.
        val defaultValue: Number = when (selectedValue) {
            getString(com.brasaren.smartwater.R.string.clay) -> SOIL_TYPE_AWC_DEFAULT_VALUE_CLAY
            getString(com.brasaren.smartwater.R.string.clay_loam) -> SOIL_TYPE_AWC_DEFAULT_VALUE_CLAY_LOAM
            getString(com.brasaren.smartwater.R.string.loam) -> SOIL_TYPE_AWC_DEFAULT_VALUE_LOAM
            getString(com.brasaren.smartwater.R.string.loamy_sand) -> SOIL_TYPE_AWC_DEFAULT_VALUE_LOAMY_SAND
            getString(com.brasaren.smartwater.R.string.sand) -> SOIL_TYPE_AWC_DEFAULT_VALUE_SAND
            getString(com.brasaren.smartwater.R.string.sandy_loam) -> SOIL_TYPE_AWC_DEFAULT_VALUE_SANDY_LOAM
            getString(com.brasaren.smartwater.R.string.silty_clay) -> SOIL_TYPE_AWC_DEFAULT_VALUE_SILTY_CLAY
            getString(com.brasaren.smartwater.R.string.silty_loam) -> SOIL_TYPE_AWC_DEFAULT_VALUE_SILTY_LOAM
            else -> SOIL_TYPE_AWC_DEFAULT_VALUE_OTHER
        }

        val value = if (selectedValue == zone.soilType?.type?.let {
                getString(it)
            }
        ) {
            // The stored AWC is used only while the selected label is the zone's saved soil type;
            // any other label gets its own default.
            zone.allowableWaterContent ?: defaultValue
        } else {
            defaultValue
        }

        binding.advancedItem3.slider.let {
            configureSlider(
                it,
                SOIL_TYPE_AWC_MIN_VALUE.toFloat(),
                SOIL_TYPE_AWC_MAX_VALUE.toFloat(),
                value.toFloat(),
                0f
            )
        }
        // The bound labels and suffix use inch or millimetre strings according to the unit
        // preference, while the numbers stay 0.0 and 1.0.
        binding.advancedItem3.tvMinValue.text = if (viewModel.unitPreference == "imperial") {
            getString(R.string.num_of_inch, "$SOIL_TYPE_AWC_MIN_VALUE")
        } else {
            getString(R.string.num_of_mm, "$SOIL_TYPE_AWC_MIN_VALUE")
        }

        binding.advancedItem3.tvMaxValue.text = if (viewModel.unitPreference == "imperial") {
            getString(R.string.num_of_inch, "$SOIL_TYPE_AWC_MAX_VALUE")
        } else {
            getString(R.string.num_of_mm, "$SOIL_TYPE_AWC_MAX_VALUE")
        }
        binding.advancedItem3.textInputLayout.editText?.setText(binding.advancedItem3.toString())
        binding.advancedItem3.textInputLayout.suffixText = if (viewModel.unitPreference == "imperial") {
            getString(R.string.inch)
        } else {
            getString(R.string.millimetre)
        }
        // Precision 1 selects the one-decimal format and is also passed to the range filter.
        handleInputSlider(
            binding.advancedItem3.textInputLayout.editText as TextInputEditText, binding.advancedItem3.slider, 1
        )
    }

    /**
     * Shows minutes on screen while the zone stores seconds. With the saved soil type selected, a
     * stored soakRun of 420 shows as 7, and saving 7 writes 420. Integer division drops leftover
     * seconds, so 450 would show as 7 and save back as 420.
     */
    private fun configureCycleRun() {
        binding.advancedItem1.tvTitle.text =

            getString(R.string.cycle_run)
        val defaultValue = when (selectedValue) {
            getString(com.brasaren.smartwater.R.string.clay) -> SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_CLAY
            getString(com.brasaren.smartwater.R.string.clay_loam) -> SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_CLAY_LOAM
            getString(com.brasaren.smartwater.R.string.loam) -> SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_LOAM
            getString(com.brasaren.smartwater.R.string.loamy_sand) -> SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_LOAMY_SAND
            getString(com.brasaren.smartwater.R.string.sand) -> SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_SAND
            getString(com.brasaren.smartwater.R.string.sandy_loam) -> SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_SANDY_LOAM
            getString(com.brasaren.smartwater.R.string.silty_clay) -> SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_SILTY_CLAY
            getString(com.brasaren.smartwater.R.string.silty_loam) -> SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_SILTY_LOAM
            else -> SOIL_TYPE_CYCLE_RUN_DEFAULT_VALUE_OTHER
        }.toLong()

        // The zone stores seconds, the slider shows minutes
        val value = if (selectedValue == zone.soilType?.type?.let {
                getString(it)
            }
        ) {
            zone.soakRun?.div(60) ?: defaultValue
        } else {
            defaultValue
        }

        // Slider from 1 to 30 minutes with the default step of 1; values outside that range are
        // clamped by configureSlider.
        binding.advancedItem1.slider.let {
            configureSlider(
                it,
                SOIL_TYPE_MIN_VALUE.toFloat(),
                SOIL_TYPE_CYCLE_RUN_MAX_VALUE.toFloat(),
                value.toFloat()
            )
        }
        binding.advancedItem1.tvMinValue.text = getString(R.string.num_of_minutes, SOIL_TYPE_MIN_VALUE)
        binding.advancedItem1.tvMaxValue.text = getString(R.string.num_of_minutes, SOIL_TYPE_CYCLE_RUN_MAX_VALUE)
        binding.advancedItem1.textInputLayout.editText?.setText(value.toString())
        binding.advancedItem1.textInputLayout.suffixText = getString(R.string.minute_short)
        handleInputSlider(
            binding.advancedItem1.textInputLayout.editText as TextInputEditText, binding.advancedItem1.slider
        )
    }

    /**
     * Uses the same minutes-versus-seconds conversion as cycle run, on a 1–60 minute slider; for
     * example, the clay default of 30 minutes is saved as 1800 seconds.
     */
    private fun configureSoakDelay() {
        binding.advancedItem2.tvTitle.text =

            getString(R.string.soak_delay)
        val defaultValue = when (selectedValue) {
            getString(com.brasaren.smartwater.R.string.clay) -> SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_CLAY
            getString(com.brasaren.smartwater.R.string.clay_loam) -> SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_CLAY_LOAM
            getString(com.brasaren.smartwater.R.string.loam) -> SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_LOAM
            getString(com.brasaren.smartwater.R.string.loamy_sand) -> SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_LOAMY_SAND
            getString(com.brasaren.smartwater.R.string.sand) -> SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_SAND
            getString(com.brasaren.smartwater.R.string.sandy_loam) -> SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_SANDY_LOAM
            getString(com.brasaren.smartwater.R.string.silty_clay) -> SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_SILTY_CLAY
            getString(com.brasaren.smartwater.R.string.silty_loam) -> SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_SILTY_LOAM
            else -> SOIL_TYPE_SOAK_DELAY_DEFAULT_VALUE_OTHER
        }.toLong()

        val value = if (selectedValue == zone.soilType?.type?.let {
                getString(it)
            }
        ) {
            // Stored seconds become whole minutes by integer division, matching the slider's step
            // of 1.
            zone.soakDelay?.div(60) ?: defaultValue
        } else {
            defaultValue
        }

        binding.advancedItem2.slider.let {
            configureSlider(
                it,
                SOIL_TYPE_MIN_VALUE.toFloat(),
                SOIL_TYPE_SOAK_DELAY_MAX_VALUE.toFloat(),
                value.toFloat()
            )
        }
        binding.advancedItem2.tvMinValue.text = getString(R.string.num_of_minutes, SOIL_TYPE_MIN_VALUE)
        binding.advancedItem2.tvMaxValue.text = getString(R.string.num_of_minutes, SOIL_TYPE_SOAK_DELAY_MAX_VALUE)
        binding.advancedItem2.textInputLayout.editText?.setText(value.toString())
        binding.advancedItem2.textInputLayout.suffixText = getString(R.string.minute_short)
        handleInputSlider(
            binding.advancedItem2.textInputLayout.editText as TextInputEditText, binding.advancedItem2.slider
        )
    }

    /**
     * Puts four slope labels in items 1–4 and hides the rest. Slope has no advanced rows, so the
     * panel is hidden and only the pre-selection assigns selectedValue.
     */
    private fun getSlope() {
        binding.inputLayoutNickname.visibility = View.GONE
        binding.linearLayoutZones.visibility = View.VISIBLE
        binding.item5.itemName.visibility = View.GONE
        binding.item6.itemName.visibility = View.GONE
        binding.item7.itemName.visibility = View.GONE
        binding.item8.itemName.visibility = View.GONE
        binding.item1.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.flat)
            )
        }
        binding.item2.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.mild)
            )
        }
        binding.item3.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.moderate)
            )
        }
        binding.item4.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.steep)
            )
        }
        setDefaultValueSelected(zone.slope?.type?.let { getString(it) })
        configureSlopeAdvancedDetails()
    }

    private fun configureSlopeAdvancedDetails() {
        binding.layoutAdvancedDetails.visibility = View.GONE
    }

    /**
     * Puts seven head labels in items 1–7 and hides item 8. Pre-selection runs
     * configureHeadTypeAdvancedDetails through the check listener.
     */
    private fun getHeadType() {
        binding.inputLayoutNickname.visibility = View.GONE
        binding.linearLayoutZones.visibility = View.VISIBLE
        binding.item8.itemName.visibility = View.GONE
        binding.item1.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.dripline)
            )
        }
        binding.item2.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.emitter)
            )
        }
        binding.item3.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.bubbler)
            )
        }
        binding.item4.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.mister)
            )
        }
        binding.item5.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.spray)
            )
        }
        binding.item6.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.spray_rotary)
            )
        }
        binding.item7.itemName.let {
            setSelectionItem(
                it, getString(com.brasaren.smartwater.R.string.rotor)
            )
        }
        setDefaultValueSelected(zone.sprinklerHead?.type?.let { getString(it) })
    }

    /**
     * Row 1 depends on the head: dripline edits its length and every other head edits the head
     * count, while row 2 is always the flow rate. saveAndUpdateHeadType branches on the same
     * condition when reading row 1 back.
     */
    private fun configureHeadTypeAdvancedDetails() {
        if (selectedValue == getString(com.brasaren.smartwater.R.string.dripline)) {
            configureDriplineLength()
        } else {
            configureNumberOfHeads()
        }
        configureHeadNozzleFlowRate()
    }

    /**
     * The default depends on the unit, and the stored length, truncated to an integer, applies
     * only while the selection is the zone's saved head. The slider moves in steps of 3.
     */
    private fun configureDriplineLength() {
        binding.advancedItem1.tvTitle.text =

            getString(R.string.dripline_length)
        val defaultValue = if (viewModel.unitPreference == "imperial") {
            HEAD_TYPE_DRIPLINE_LENGTH_DEFAULT_VALUE_IMPERIAL
        } else {
            HEAD_TYPE_DRIPLINE_LENGTH_DEFAULT_VALUE_METRIC
        }
        val value = if (selectedValue == zone.sprinklerHead?.type?.let {
                getString(it)
            }
        ) {
            // Truncation to Int drops any fractional length before it is clamped and shown.
            zone.driplineLength?.toInt() ?: defaultValue
        } else {
            defaultValue
        }
        binding.advancedItem1.slider.let {
            configureSlider(
                it,
                HEAD_TYPE_DRIPLINE_LENGTH_MIN_VALUE.toFloat(),
                if (viewModel.unitPreference == "imperial") HEAD_TYPE_DRIPLINE_LENGTH_MAX_VALUE_IMPERIAL.toFloat() else HEAD_TYPE_DRIPLINE_LENGTH_MAX_VALUE_METRIC.toFloat(),
                value.toFloat(),
                SLIDER_STEP_SIZE_DRIPLINE_LENGTH
            )
        }
        binding.advancedItem1.tvMinValue.text = if (viewModel.unitPreference == "imperial") getString(
            R.string.num_of_feet, HEAD_TYPE_DRIPLINE_LENGTH_MIN_VALUE
        ) else getString(R.string.num_of_meters, HEAD_TYPE_DRIPLINE_LENGTH_MIN_VALUE)

        binding.advancedItem1.tvMaxValue.text = if (viewModel.unitPreference == "imperial") getString(
            R.string.num_of_feet, HEAD_TYPE_DRIPLINE_LENGTH_MAX_VALUE_IMPERIAL
        ) else getString(R.string.num_of_meters, HEAD_TYPE_DRIPLINE_LENGTH_MAX_VALUE_METRIC)
        binding.advancedItem1.textInputLayout.editText?.setText(value.toString())
        binding.advancedItem1.textInputLayout.suffixText = if (viewModel.unitPreference == "imperial") getString(
            R.string.feet
        ) else getString(R.string.metre)
        handleInputSlider(
            binding.advancedItem1.textInputLayout.editText as TextInputEditText, binding.advancedItem1.slider
        )
    }

    /**
     * Reuses row 1, so its title, bounds, labels and suffix all overwrite whatever a previous
     * dripline configuration left there.
     */
    private fun configureNumberOfHeads() {
        binding.advancedItem1.tvTitle.text = getString(R.string.number_of_heads)
        val defaultValue = HEAD_TYPE_NUM_OF_HEADS_DEFAULT_VALUE
        val value = if (selectedValue == zone.sprinklerHead?.type?.let {
                getString(it)
            }
        ) {
            zone.numberHeads ?: defaultValue
        } else {
            defaultValue
        }
        binding.advancedItem1.slider.let {
            configureSlider(
                it,
                HEAD_TYPE_NUM_OF_HEADS_MIN_VALUE.toFloat(),
                HEAD_TYPE_NUM_OF_HEADS_MAX_VALUE.toFloat(),
                value.toFloat()
            )
        }
        binding.advancedItem1.tvMinValue.text = "$HEAD_TYPE_NUM_OF_HEADS_MIN_VALUE"
        binding.advancedItem1.tvMaxValue.text = "$HEAD_TYPE_NUM_OF_HEADS_MAX_VALUE"
        binding.advancedItem1.textInputLayout.editText?.setText(value.toString())
        // The empty suffix clears a length unit left on the same row by a dripline configuration.
        binding.advancedItem1.textInputLayout.suffixText = ""
        handleInputSlider(
            binding.advancedItem1.textInputLayout.editText as TextInputEditText, binding.advancedItem1.slider
        )
    }

    /**
     * Picks a default flow rate per head type and unit, and uses the stored rate only while the
     * selected head is the zone's saved head. It pads the field, sets decimal input and binds it
     * with two-decimal precision.
     */
    private fun configureHeadNozzleFlowRate() {
        // Padding values come from dimension resources and are applied to the row 2 text field
        // before it is filled.
        val end: Int? = context?.resources?.getDimension(R.dimen.item_padding)?.toInt()
        val top: Int? = context?.resources?.getDimension(R.dimen.item_padding_vertical)?.toInt()
        binding.advancedItem2.textInputLayout.editText?.setPadding(end!!, top!!, end, top)
        binding.advancedItem2.tvTitle.text = getString(R.string.sprinkler_head_rate)
        val defaultValue = when (selectedValue) {
            getString(com.brasaren.smartwater.R.string.emitter) -> if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_EMITTER_GPM else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_EMITTER_LPM

            getString(com.brasaren.smartwater.R.string.bubbler) -> if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_BUBBLER_GPM else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_BUBBLER_LPM

            getString(com.brasaren.smartwater.R.string.mister) -> if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_MISTER_GPM else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_MISTER_LPM

            getString(com.brasaren.smartwater.R.string.spray) -> if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_SPRAY_GPM else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_SPRAY_LPM

            getString(com.brasaren.smartwater.R.string.spray_rotary) -> if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_SPRAY_ROTARY_GPM else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_SPRAY_ROTARY_LPM

            getString(com.brasaren.smartwater.R.string.rotor) -> if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_ROTOR_GPM else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_ROTOR_LPM

            getString(com.brasaren.smartwater.R.string.dripline) -> if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_DRIPLINE_GPM else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_DRIPLINE_LPM

            else -> if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_DRIPLINE_GPM else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_DEFAULT_VALUE_DRIPLINE_LPM
        }

        val value = if (selectedValue == zone.sprinklerHead?.type?.let {
                getString(it)
            }
        ) {
            zone.sprinklerHeadRate ?: defaultValue
        } else {
            defaultValue
        }

        // In metric the step 0.04 exceeds the 0.01 threshold, so the slider gets step 0 and moves
        // continuously, while the text field is still formatted to two decimals.
        val sliderStepSize = if (viewModel.unitPreference == "imperial") SLIDER_STEP_SIZE_FLOW_RATE else 0.04f
        binding.advancedItem2.slider.let {
            configureSlider(
                it,
                if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MIN_VALUE_GPM.toFloat() else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MIN_VALUE_LPM.toFloat(),
                if (viewModel.unitPreference == "imperial") HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MAX_VALUE_GPM.toFloat() else HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MAX_VALUE_LPM.toFloat(),
                value.toFloat(),
                if (sliderStepSize > HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MIN_VALUE_GPM) 0F else sliderStepSize
            )
        }
        binding.advancedItem2.tvMinValue.text = if (viewModel.unitPreference == "imperial") getString(
            R.string.num_of_gpm, "$HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MIN_VALUE_GPM"
        ) else getString(
            R.string.num_of_lpm, "$HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MIN_VALUE_LPM"
        )

        binding.advancedItem2.tvMaxValue.text = if (viewModel.unitPreference == "imperial") getString(
            R.string.num_of_gpm, "$HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MAX_VALUE_GPM"
        ) else getString(
            R.string.num_of_lpm, "$HEAD_TYPE_HEAD_NOZZLE_FLOW_RATE_MAX_VALUE_LPM"
        )
        // Allows decimal input, since flow rates are fractional, unlike the integer rows that
        // share the same row layout.
        binding.advancedItem2.textInputLayout.editText?.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.advancedItem2.textInputLayout.editText?.setText(value.toString())
        binding.advancedItem2.textInputLayout.suffixText = if (viewModel.unitPreference == "imperial") getString(
            R.string.gallons_per_minute
        ) else getString(R.string.litres_per_minute)

        // Precision 2 selects the two-decimal format and is also passed to the range filter.
        handleInputSlider(
            binding.advancedItem2.textInputLayout.editText as TextInputEditText, binding.advancedItem2.slider, 2
        )
    }

    /**
     * Shows the sensor layout instead of the option list. selectedValue is taken from the row
     * title before that title is replaced, which only serves to let back press save;
     * saveAndUpdateWiredAccessories never reads it.
     */
    private fun getWiredAccessories() {
        binding.inputLayoutNickname.visibility = View.GONE
        binding.linearLayoutZones.visibility = View.GONE
        binding.linearWiredLayout.visibility = View.VISIBLE
        selectedValue =
            binding.wiredSensorLayout.zoneRainSensorItem.tvTitle.text.toString()
        // The rain and flow-meter sections show only when the matching navigation flag is set, but
        // both sets of fields are still filled and saved.
        binding.wiredSensorLayout.llRainSensor.visibility =
            if (args.isRainSensorEnabled) View.VISIBLE else View.GONE
        binding.wiredSensorLayout.zoneRainSensorItem.ivIcon.setImageResource(com.brasaren.smartwater.R.drawable.ic_power)
        binding.wiredSensorLayout.zoneRainSensorItem.tvTitle.text =
            getString(R.string.rain_hold)
        binding.wiredSensorLayout.zoneRainSensorItem.tvSubTitle.text =
            getString(R.string.enable_disable_zone_rain)
        // A null stored setting shows the switch as off.
        binding.wiredSensorLayout.zoneRainSensorItem.switchStatus.isChecked =
            zone.skipOnRainSensor ?: false
        binding.wiredSensorLayout.llFlowMeter.visibility =
            if (args.isFlowMeterEnabled) View.VISIBLE else View.GONE

        binding.wiredSensorLayout.minThreshold.tvTitle.text =
            getString(R.string.minimum)

        // Minimum threshold on a fixed 0–10 slider with the default step of 1; a null stored value
        // starts at 0.
        val minimumValue = zone.flowMinThresh ?: 0f
        binding.wiredSensorLayout.minThreshold.slider.let {
            configureSlider(
                it,
                0f,
                10f,
                minimumValue
            )
        }
        binding.wiredSensorLayout.minThreshold.tvMinValue.text = if (viewModel.unitPreference == "imperial") {
            getString(R.string.num_of_gpm, "0")
        } else {
            getString(R.string.num_of_lpm, "0")
        }
        binding.wiredSensorLayout.minThreshold.tvMaxValue.text = if (viewModel.unitPreference == "imperial") {
            getString(R.string.num_of_gpm, "10")
        } else {
            getString(R.string.num_of_lpm, "10")
        }
        binding.wiredSensorLayout.minThreshold.textInputLayout.editText?.setText(minimumValue.toString())
        binding.wiredSensorLayout.minThreshold.textInputLayout.suffixText = if (viewModel.unitPreference == "imperial") {
            getString(R.string.gallons_per_minute)
        } else {
            getString(R.string.litres_per_minute)
        }

        // No precision argument, so the field uses the "##.##" format and shows at most two
        // decimals.
        handleInputSlider(
            binding.wiredSensorLayout.minThreshold.textInputLayout.editText as TextInputEditText,
            binding.wiredSensorLayout.minThreshold.slider
        )

        binding.wiredSensorLayout.maxThreshold.tvTitle.text = getString(R.string.maximum)
        // The maximum starts from zone.flowMaxThreshInRange on the same fixed 0–10 slider, and
        // configureSlider clamps any value beyond it.
        val maximumValue = zone.flowMaxThreshInRange
        binding.wiredSensorLayout.maxThreshold.slider.let {
            configureSlider(
                it,
                0f,
                10f,
                maximumValue
            )
        }
        binding.wiredSensorLayout.maxThreshold.tvMinValue.text = if (viewModel.unitPreference == "imperial") {
            getString(R.string.num_of_gpm, "0")
        } else {
            getString(R.string.num_of_lpm, "0")
        }
        binding.wiredSensorLayout.maxThreshold.tvMaxValue.text = if (viewModel.unitPreference == "imperial") {
            getString(R.string.num_of_gpm, "10")
        } else {
            getString(R.string.num_of_lpm, "10")
        }
        binding.wiredSensorLayout.maxThreshold.textInputLayout.editText?.setText(maximumValue.toString())
        binding.wiredSensorLayout.maxThreshold.textInputLayout.suffixText = if (viewModel.unitPreference == "imperial") {
            getString(R.string.gallons_per_minute)
        } else {
            getString(R.string.litres_per_minute)
        }

        handleInputSlider(
            binding.wiredSensorLayout.maxThreshold.textInputLayout.editText as TextInputEditText,
            binding.wiredSensorLayout.maxThreshold.slider
        )
    }

    /**
     * Labels a radio button and attaches the listener that drives the screen. Checking it bolds
     * the label, stores it as selectedValue and rebuilds the advanced rows for the current title;
     * unchecking only restores the normal typeface.
     */
    private fun setSelectionItem(item: MaterialRadioButton, itemName: String) {
        item.text = itemName
        item.setOnCheckedChangeListener { _, isChecked ->
            item.typeface = if (isChecked) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            if (isChecked) {
                selectedValue = itemName
                configureAdvancedDetailsCards()
            }
        }
    }

    /**
     * Checks the first item whose text equals name, or item 1 when none does, including null.
     * Setting isChecked to true fires the check listener only if the button was not already
     * checked.
     */
    private fun setDefaultValueSelected(name: String?) =
        when (name) {
            binding.item1.itemName.text.toString() -> {
                binding.item1.itemName.isChecked = true
            }

            binding.item2.itemName.text.toString() -> {
                binding.item2.itemName.isChecked = true
            }

            binding.item3.itemName.text.toString() -> {
                binding.item3.itemName.isChecked = true
            }

            binding.item4.itemName.text.toString() -> {
                binding.item4.itemName.isChecked = true
            }

            binding.item5.itemName.text.toString() -> {
                binding.item5.itemName.isChecked = true
            }

            binding.item6.itemName.text.toString() -> {
                binding.item6.itemName.isChecked = true
            }

            binding.item7.itemName.text.toString() -> {
                binding.item7.itemName.isChecked = true
            }

            binding.item8.itemName.text.toString() -> {
                binding.item8.itemName.isChecked = true
            }

            else -> {
                binding.item1.itemName.isChecked = true
            }
        }

    /**
     * Toggles the advanced panel by flipping groupData's visibility and swapping the arrow icon
     * between down and up.
     */
    private fun configureAdvancedDetails() {
        binding.advancedDetails.setOnClickListener {
            if (binding.groupData.visibility == View.VISIBLE) {
                binding.advancedDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down_small,
                    0,
                )
                binding.groupData.visibility = View.GONE
            } else {
                binding.advancedDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up_sliding_up_panel,
                    0,
                )
                binding.groupData.visibility = View.VISIBLE
                // After groupData becomes visible, rows the current title does not use are hidden
                // again. Soil type keeps rows 1–3 and head type keeps rows 1–2, while zone type
                // shows all five.
                when (args.title) {
                    getString(R.string.soil_type) -> {
                        binding.advancedItem3.layoutSliderSingleInput.visibility = View.VISIBLE
                        binding.advancedItem4.layoutSliderSingleInput.visibility = View.GONE
                        binding.advancedItem5.layoutSliderSingleInput.visibility = View.GONE
                    }

                    getString(R.string.head_type) -> {
                        binding.advancedItem3.layoutSliderSingleInput.visibility = View.GONE
                        binding.advancedItem4.layoutSliderSingleInput.visibility = View.GONE
                        binding.advancedItem5.layoutSliderSingleInput.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Only zone type, soil type and head type have advanced rows; for other titles a checked
     * option changes selectedValue and nothing else.
     */
    private fun configureAdvancedDetailsCards() {
        when (args.title) {
            getString(R.string.zone_type) -> {
                configureZoneTypeAdvancedDetails()
            }

            getString(R.string.soil_type) -> {
                configureSoilTypeAdvancedDetails()
            }

            getString(R.string.head_type) -> {
                configureHeadTypeAdvancedDetails()
            }
        }
    }

    /**
     * Dispatches on the same title strings as onCreateView, so each screen saves exactly the
     * fields it displayed.
     */
    private fun saveAndUpdateZone() {
        when (args.title) {
            getString(R.string.name) -> validateAndSaveName()
            getString(R.string.zone_type) -> saveAndUpdateZoneType()
            getString(R.string.exposure) -> saveAndUpdateExposure()
            getString(R.string.soil_type) -> saveAndUpdateSoilType()
            getString(R.string.slope) -> saveAndUpdateSlope()
            getString(R.string.head_type) -> saveAndUpdateHeadType()
            getString(R.string.wired_accessories) -> saveAndUpdateWiredAccessories()
        }
    }

    /**
     * Maps the label back to Type through Type's string resources, with unmatched labels giving
     * UNKNOWN. Rows 1–5 are read from the text fields rather than the sliders, and the two percent
     * rows are divided by 100, so a crop field of 85 saves as 0.85.
     */
    private fun saveAndUpdateZoneType() {
        val zoneValue = when (selectedValue) {
            getString(Type.LAWN.type) -> Type.LAWN
            getString(Type.FLOWERBED.type) -> Type.FLOWERBED
            getString(Type.GARDEN.type) -> Type.GARDEN
            getString(Type.SHRUBS.type) -> Type.SHRUBS
            getString(Type.TREES.type) -> Type.TREES
            getString(Type.POOL.type) -> Type.POOL
            getString(Type.FOUNDATION.type) -> Type.FOUNDATION
            else -> Type.UNKNOWN
        }
        // Built from zoneDetailCopy, so fields this screen does not edit keep the navigation
        // argument's values.
        val updatedZone = zoneDetailCopy.copy(
            area = AppUtils.toString(binding.advancedItem1.textInputLayout.editText?.text).strToDouble(),
            type = zoneValue,
            cropCoefficient = AppUtils.toString(binding.advancedItem2.textInputLayout.editText?.text).strToDouble() / 100,
            systemEfficiency = AppUtils.toString(binding.advancedItem3.textInputLayout.editText?.text).strToDouble() / 100,
            rootDepth = AppUtils.toString(binding.advancedItem4.textInputLayout.editText?.text).strToDouble(),
            managementAllowedDepletion = AppUtils.toString(binding.advancedItem5.textInputLayout.editText?.text).strToDouble()
        )

        // editedZone gets the same edits on its own base, kept alongside the value actually sent.
        editedZone = editedZone?.copy(
            area = AppUtils.toString(binding.advancedItem1.textInputLayout.editText?.text).strToDouble(),
            type = zoneValue,
            cropCoefficient = AppUtils.toString(binding.advancedItem2.textInputLayout.editText?.text).strToDouble() / 100,
            systemEfficiency = AppUtils.toString(binding.advancedItem3.textInputLayout.editText?.text).strToDouble() / 100,
            rootDepth = AppUtils.toString(binding.advancedItem4.textInputLayout.editText?.text).strToDouble(),
            managementAllowedDepletion = AppUtils.toString(binding.advancedItem5.textInputLayout.editText?.text).strToDouble()
        )
        // The view model receives the zoneDetailCopy-based zone, not editedZone.
        viewModel.setUpdatedZoneValue(updatedZone)
    }

    private fun saveAndUpdateExposure() {
        val zoneValue = when (selectedValue) {
            getString(SunExposure.FULL.type) -> SunExposure.FULL
            getString(SunExposure.PARTIAL.type) -> SunExposure.PARTIAL
            getString(SunExposure.SHADE.type) -> SunExposure.SHADE
            else -> SunExposure.UNKNOWN
        }
        // This local shadows the property and holds only the new exposure on top of the argument's
        // copy.
        val zoneDetailCopy = zoneDetailCopy.copy(
            sunExposure = zoneValue
        )
        editedZone = editedZone?.copy(
            sunExposure = zoneValue
        )
        viewModel.setUpdatedZoneValue(zoneDetailCopy)
    }

    private fun saveAndUpdateSoilType() {
        val zoneValue = when (selectedValue) {
            getString(SoilType.CLAY.type) -> SoilType.CLAY
            getString(SoilType.CLAYLOAM.type) -> SoilType.CLAYLOAM
            getString(SoilType.LOAM.type) -> SoilType.LOAM
            getString(SoilType.LOAMYSAND.type) -> SoilType.LOAMYSAND
            getString(SoilType.SAND.type) -> SoilType.SAND
            getString(SoilType.SANDYLOAM.type) -> SoilType.SANDYLOAM
            getString(SoilType.SILTYCLAY.type) -> SoilType.SILTYCLAY
            getString(SoilType.SILTLOAM.type) -> SoilType.SILTLOAM
            else -> SoilType.UNKNOWN
        }
        // Cycle-run and soak-delay fields hold minutes and are multiplied by 60 to store seconds,
        // so a field reading 7 saves as 420.
        val updatedZone = zoneDetailCopy.copy(
            allowableWaterContent = AppUtils.toString(binding.advancedItem3.textInputLayout.editText?.text).strToDouble(),
            soakRun = (AppUtils.toString(binding.advancedItem1.textInputLayout.editText?.text)).strToLong() * 60,
            soakDelay = (AppUtils.toString(binding.advancedItem2.textInputLayout.editText?.text)).strToLong() * 60,
            soilType = zoneValue
        )

        editedZone = editedZone?.copy(
            allowableWaterContent = AppUtils.toString(binding.advancedItem3.textInputLayout.editText?.text).strToDouble(),
            soakRun = (AppUtils.toString(binding.advancedItem1.textInputLayout.editText?.text)).strToLong() * 60,
            soakDelay = (AppUtils.toString(binding.advancedItem2.textInputLayout.editText?.text)).strToLong() * 60,
            soilType = zoneValue
        )

        viewModel.setUpdatedZoneValue(updatedZone)
    }

    /**
     * Labels are checked in order, and both the MILD and SLIGHT labels map to Slope.MILD.
     */
    private fun saveAndUpdateSlope() {
        val zoneValue = when (selectedValue) {
            getString(Slope.FLAT.type) -> Slope.FLAT
            getString(Slope.MILD.type) -> Slope.MILD
            getString(Slope.SLIGHT.type) -> Slope.MILD
            getString(Slope.MODERATE.type) -> Slope.MODERATE
            getString(Slope.STEEP.type) -> Slope.STEEP
            else -> Slope.UNKNOWN
        }

        val zoneDetailCopy = zoneDetailCopy.copy(
            slope = zoneValue
        )
        editedZone = editedZone?.copy(
            slope = zoneValue
        )

        viewModel.setUpdatedZoneValue(zoneDetailCopy)
    }

    private fun saveAndUpdateHeadType() {
        val zoneValue = when (selectedValue) {
            getString(SprinklerHead.DRIPLINE.type) -> SprinklerHead.DRIPLINE
            getString(SprinklerHead.EMITTER.type) -> SprinklerHead.EMITTER
            getString(SprinklerHead.BUBBLER.type) -> SprinklerHead.BUBBLER
            getString(SprinklerHead.MISTER.type) -> SprinklerHead.MISTER
            getString(SprinklerHead.SPRAY.type) -> SprinklerHead.SPRAY
            getString(SprinklerHead.ROTARY.type) -> SprinklerHead.ROTARY
            getString(SprinklerHead.ROTOR.type) -> SprinklerHead.ROTOR
            else -> SprinklerHead.UNKNOWN
        }

        // Dripline writes driplineLength and every other head writes numberHeads from row 1. The
        // field not written keeps zoneDetailCopy's value, and the flow rate is written in both
        // cases.
        val zoneDetail = if (zoneValue == SprinklerHead.DRIPLINE) {
            zoneDetailCopy.copy(
                driplineLength = AppUtils.toString(binding.advancedItem1.textInputLayout.editText?.text).strToDouble(),
                sprinklerHead = zoneValue,
                sprinklerHeadRate = AppUtils.toString(binding.advancedItem2.textInputLayout.editText?.text).strToDouble()
            )
        } else {
            zoneDetailCopy.copy(
                numberHeads = (AppUtils.toString(binding.advancedItem1.textInputLayout.editText?.text)).strToInt(),
                sprinklerHead = zoneValue,
                sprinklerHeadRate = AppUtils.toString(binding.advancedItem2.textInputLayout.editText?.text).strToDouble()
            )
        }
        if (zoneValue == SprinklerHead.DRIPLINE) {
            editedZone = editedZone?.copy(
                driplineLength = AppUtils.toString(binding.advancedItem1.textInputLayout.editText?.text).strToDouble(),
                sprinklerHead = zoneValue,
                sprinklerHeadRate = AppUtils.toString(binding.advancedItem2.textInputLayout.editText?.text).strToDouble()
            )
        } else {
            editedZone = editedZone?.copy(
                numberHeads = (AppUtils.toString(binding.advancedItem1.textInputLayout.editText?.text)).strToInt(),
                sprinklerHead = zoneValue,
                sprinklerHeadRate = AppUtils.toString(binding.advancedItem2.textInputLayout.editText?.text).strToDouble()
            )
        }
        viewModel.setUpdatedZoneValue(zoneDetail)
    }

    /**
     * Reads both thresholds from their text fields as floats and the rain setting from the switch,
     * whether or not their sections are visible.
     */
    private fun saveAndUpdateWiredAccessories() {
        val zoneValue = zoneDetailCopy.copy(
            flowMinThresh = (AppUtils.toString(binding.wiredSensorLayout.minThreshold.textInputLayout.editText?.text)).strToFloat(),
            flowMaxThresh = (AppUtils.toString(binding.wiredSensorLayout.maxThreshold.textInputLayout.editText?.text)).strToFloat(),
            skipOnRainSensor = binding.wiredSensorLayout.zoneRainSensorItem.switchStatus.isChecked
        )

        editedZone = editedZone?.copy(
            flowMinThresh = (AppUtils.toString(binding.wiredSensorLayout.minThreshold.textInputLayout.editText?.text)).strToFloat(),
            flowMaxThresh = (AppUtils.toString(binding.wiredSensorLayout.maxThreshold.textInputLayout.editText?.text)).strToFloat(),
            skipOnRainSensor = binding.wiredSensorLayout.zoneRainSensorItem.switchStatus.isChecked
        )

        viewModel.setUpdatedZoneValue(zoneValue)
    }

    /**
     * Clearing the binding releases the view hierarchy; any binding read after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sets the step and range, then clamps sliderValue into range, so 12 on a 0–10 slider becomes
     * 10 and -1 becomes 0. A step of 0 lets the Material slider move continuously.
     */
    private fun configureSlider(
        slider: Slider,
        valueFrom: Float,
        valueTo: Float,
        sliderValue: Float,
        stepSize: Float = SLIDER_STEP_SIZE,
    ) {
        slider.stepSize = stepSize
        // Tick marks stay hidden even when a step size is set.
        slider.isTickVisible = false
        slider.valueFrom = valueFrom
        slider.valueTo = valueTo
        when {
            sliderValue in valueFrom..valueTo -> {
                slider.value = sliderValue
            }

            sliderValue < valueFrom -> {
                slider.value = valueFrom
            }

            else -> {
                slider.value = valueTo
            }
        }
    }

    /**
     * Binds a text field and slider both ways. Typing moves the slider after snapping and
     * clamping, dragging rewrites the text, and losing focus reformats the text from the slider.
     * The slider's range must already be configured, because the filter and the clamping read it.
     */
    private fun handleInputSlider(
        textInput: TextInputEditText,
        slider: Slider,
        precisionLength: Int = 0,
    ) {
        // Precision 1 gives "#0.0" so 3 shows as 3.0, precision 2 gives "#0.00" so 0.5 shows as
        // 0.50, and 0 gives "##.##" so 75.0 shows as 75.
        val decimalFormat = when {
            precisionLength == 1 -> "#0.0"
            precisionLength > 1 -> "#0.00"
            else -> "##.##"
        }
        // Root symbols keep "." as the separator, matching what toFloat parses in the watcher
        // below.
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.ROOT)
        // The filter receives the slider's current bounds and the precision, so it reflects
        // whatever configureSlider set just before.
        textInput.addRangeFilter(
            slider.valueFrom,
            slider.valueTo,
            precisionLength,
        )
        textInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        // Empty text and a lone "." cannot be parsed as numbers, so they leave the
                        // slider where it is while the user is still typing.
                        if (editable.isNotEmpty() && editable.toString() != ".") {
                            val value =
                                findNearestValue(
                                    editable.toString().toFloat(),
                                    slider.stepSize,
                                )
                            // The snapped value is clamped to the slider's range before it is
                            // assigned.
                            if (value in slider.valueFrom..slider.valueTo) {
                                slider.value = value
                            } else if (value > slider.valueTo) {
                                slider.value = slider.valueTo
                            } else {
                                slider.value = slider.valueFrom
                            }
                        }
                    }
                }
            },
        )
        // On focus loss, any partial input is replaced by the formatted slider value, so the text
        // shows the value that will be read when saving.
        textInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                textInput.setText(DecimalFormat(decimalFormat, decimalFormatSymbols).format(slider.value))
            }
        }
        // Initial sync overwrites whatever the configure method wrote earlier, so the field starts
        // as the formatted, clamped slider value.
        textInput.setText(
            DecimalFormat(decimalFormat, decimalFormatSymbols).format(slider.value),
        )
        // Only drags by the user rewrite the text; slider changes made by the text watcher are
        // ignored, which keeps the field from being reformatted while it is being typed into.
        slider.addOnChangeListener { _, _, fromUser ->
            if (fromUser) {
                textInput.setText(
                    DecimalFormat(
                        decimalFormat,
                        decimalFormatSymbols,
                    ).format(slider.value),
                )
            }
        }
    }

    // Snaps the input down to the slider's step grid
    fun findNearestValue(
        input: Float,
        stepSize: Float,
    ): Float {
        // Steps of 0 and 1 pass the input through unchanged; otherwise the remainder from
        // findReminder is subtracted, so input 10 with step 3 has remainder 1 and becomes 9.
        val remainder = findReminder(input, stepSize)
        // A step of 0 makes the remainder NaN, which never reaches the subtraction because this
        // condition returns the input first.
        return if (stepSize == 0.0f || stepSize == 1.0f || remainder == 0f) {
            input
        } else {
            input - remainder
        }
    }

    /**
     * Multiplies both operands by 100 before the float remainder, so steps of 0.1 or 0.01 are
     * handled in hundredths, then scales back. For 0.37 and 0.1 that gives 37 % 10 = 7, or about
     * 0.07, since float results are approximate.
     */
    fun findReminder(
        dividend: Float,
        divisor: Float,
    ): Float {
        val reminder = (dividend * 100) % (divisor * 100)
        // A zero remainder is returned as exactly 0, which findNearestValue treats as already on
        // the grid.
        return if (reminder != 0f) {
            reminder / 100
        } else {
            0F
        }
    }

}
