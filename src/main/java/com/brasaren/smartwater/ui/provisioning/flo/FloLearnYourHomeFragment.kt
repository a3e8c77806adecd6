/*
 * Runs a page-by-page questionnaire about the user's home inside one fragment, swapping between a
 * title card, a home-type card picker, a list picker and a number slider as the user steps through
 * eight pages. Answers are stored on a view model scoped to the provisioning navigation graph, so
 * they survive page changes and view recreation. In provisioning mode the last page sends every
 * answer in one partial location update and then opens the water-goal screen. In the home-traits
 * mode (when the argument says it is not during provisioning), pressing system back sends only the
 * current page's answer and then leaves the screen. List pages fetch their options by group name
 * through the view model and mark earlier answers as selected.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloList.Item
import com.brasaren.smartwater.base.data.model.flo.FloLocationResponse
import com.brasaren.smartwater.base.data.remote.flo.FloLocationPartialUpdateRequest
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.base.utils.AppUtils.hideKeyboard
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentFloLearnYourHomeBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.safePopBackStack
import com.brasaren.smartwater.ui.provisioning.flo.adapters.FloLyhListAdapter
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import com.brasaren.smartwater.utils.KeyboardEventListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(FloBaseProvisioningFragment::class)
class FloLearnYourHomeFragment : Hilt_FloLearnYourHomeFragment() {
    /**
     * Keys stored in lyhHomeType by the home-type cards and floor keys offered on the floors page;
     * floor keys are sent as integers through lyhHomeFloors.toInt(), so "4" also stands for the
     * "4+" option.
     */
    companion object {
        private const val KEY_HOME = "sfh"
        private const val KEY_CONDO = "condo"
        private const val KEY_APARTMENT = "apartment"
        const val KEY_OTHER = "other"

        private const val KEY_FLOOR_1 = "1"
        private const val KEY_FLOOR_2 = "2"
        private const val KEY_FLOOR_3 = "3"
        private const val KEY_FLOOR_4 = "4"
    }
    /**
     * Declaration order matches the integer page argument decoded by toPageType, 0 for TITLE
     * through 7 for APPLIANCES.
     */
    private enum class Page {
        TITLE, TYPE, USE, SIZE, HOUSEHOLD, FLOORS, BATHROOMS, APPLIANCES
    }
    /**
     * Shared with the other screens of the prov_flo_nav graph, so answers given here stay readable
     * by later steps and by this fragment after its view is rebuilt.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) { defaultViewModelProviderFactory }
    private val args: FloLearnYourHomeFragmentArgs by navArgs()

    private var _binding: FragmentFloLearnYourHomeBinding? = null
    internal val binding get() = _binding!!

    /**
     * Set once in onViewCreated from the navigation argument and afterwards only by setPage; it
     * outlives the view, so a rebuilt view returns to the page the user was on.
     */
    private lateinit var currentPage: Page

    internal lateinit var floLyhListAdapter: FloLyhListAdapter

    /**
     * Becomes true when the user drags the slider or types an in-range value; the home-traits back
     * press on the bathrooms page sends an update only when it is true.
     */
    internal var didUserChangeValue = false

    private var textWatcher: TextWatcher? = null
    private var sliderChangeListener: Slider.OnChangeListener? = null

    /**
     * Only French or US English is ever used; it is sent as the "lang" query parameter and stamped
     * on the locally built floor items.
     */
    private var mLang = Locale.US.language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later branch that chooses between the two modes reads this flag from the view
        // model rather than the argument.
        floProvViewModel.isFromHomeTraitsFlow = !args.isDuringProvisioning
        updateToolbarButton()

        if (floProvViewModel.isFromHomeTraitsFlow)
            // Registered with this fragment as lifecycle owner, so it only intercepts back while
            // the fragment is at least started; the provisioning mode keeps the default back
            // behaviour.
            requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloLearnYourHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against resetting the page when the view is recreated but the fragment instance
        // is kept, for example on returning from the back stack.
        if (!this::currentPage.isInitialized)
            currentPage = toPageType(args.page)

        binding.layoutStepper.root.isVisible = args.isDuringProvisioning

        // In home-traits mode the location arrives as a JSON string argument and is parsed with
        // Gson before the view model receives it.
        if (floProvViewModel.isFromHomeTraitsFlow)
            floProvViewModel.updateCurrentFloLocation(
                Gson().fromJson(args.floLocationData, FloLocationResponse::class.java)
            )

        setLang()
        setAdapter()
        setPage(currentPage)

        binding.layoutStepper.apply {
            btnNext.setOnClickListener {
                onNextCall()
            }
            btnBack.setOnClickListener {
                onBackCall()
            }
        }

        // Clearing focus when the keyboard closes fires the focus listener set up in
        // handleInputSlider, which rewrites the text from the slider value and enables Next.
        KeyboardEventListener(viewLifecycleOwner, requireActivity(), binding.root) {
            Timber.d("Keyboard open: $it")

            if (!it) {
                binding.lySlider.inputText.clearFocus()
            }
        }

        floProvViewModel.getMatchingFloLocation()
    }

    override fun onResume() {
        super.onResume()

        setLang()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this the binding getter throws, so code running once the view is gone must not
        // touch binding.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropped here rather than in onDestroyView so handleInputSlider can still remove them
        // from a view it rebinds while the fragment lives.
        textWatcher = null
        sliderChangeListener = null
    }

    /**
     * Replaces the stepper's back navigation in home-traits mode: instead of moving to the
     * previous page it saves the current page and leaves.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                updateFromHomeTraits()
            }
        }

    /**
     * Example: a French device locale yields "fr"; German or Spanish fall back to "en".
     */
    private fun setLang() {
        mLang = if (Locale.getDefault().language == Locale.FRENCH.language) {
            Locale.getDefault().language
        } else {
            Locale.US.language
        }
    }

    /**
     * A fresh adapter is built for every new view, since the old RecyclerView is gone; it starts
     * empty and single-selection.
     */
    private fun setAdapter() {
        floLyhListAdapter = FloLyhListAdapter(ArrayList(), itemClickListener, false)

        binding.lyList.rvLyhContainer.apply {
            adapter = floLyhListAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun resetListAdapter() {
        floLyhListAdapter.updateData(mutableListOf())
    }

    /**
     * Single-choice pages copy the tapped item's key into the view model right away; the
     * appliances page does not, since its multi-selection is read from the adapter in
     * storeAllAppliancesSelected.
     */
    private val itemClickListener = FloLyhListAdapter.ItemClickListener { selectedCategory ->
        when (currentPage) {
            Page.USE        -> floProvViewModel.lyhHomeUse = selectedCategory.key
            Page.SIZE       -> floProvViewModel.lyhHomeSize = selectedCategory.key
            Page.FLOORS     -> floProvViewModel.lyhHomeFloors = selectedCategory.key
            else -> {}
        }

        // Any tap enables Next, because a single-choice list always leaves one item chosen after a
        // tap.
        binding.layoutStepper.btnNext.isEnabled = true
    }

    /**
     * Mirrors onNextCall: slider pages copy their value to the view model and the appliances page
     * saves the adapter's selection before moving back, so returning to a page shows the latest
     * answer.
     */
    private fun onBackCall() {
        when (currentPage) {
            Page.TITLE -> {}
            Page.TYPE -> setPage(Page.TITLE)
            Page.USE -> setPage(Page.TYPE)
            Page.SIZE -> setPage(Page.USE)
            Page.HOUSEHOLD -> {
                // Typed text wins when it parses as a number; otherwise the slider value is used,
                // e.g. empty text with the slider on 3 stores 3.0.
                floProvViewModel.lyhNumPeople = AppUtils.toString(binding.lySlider.inputText.text).toFloatOrNull() ?: binding.lySlider.sliderCustom.value
                setPage(Page.SIZE)
            }
            Page.FLOORS -> setPage(Page.HOUSEHOLD)
            Page.BATHROOMS -> {
                // The slider holds a scaled index, so it is converted back: slider 4 becomes 2.5
                // bathrooms, while typed "2.5" is stored directly.
                floProvViewModel.lyhNumBathrooms = AppUtils.toString(binding.lySlider.inputText.text).toFloatOrNull() ?: revertSliderScaleToDecimal(binding.lySlider.sliderCustom.value).toFloat()
                setPage(Page.FLOORS)
            }
            Page.APPLIANCES -> {
                storeAllAppliancesSelected()
                setPage(Page.BATHROOMS)
            }
            else -> safePopBackStack()
        }
    }

    /**
     * Each step forward first saves slider answers to the view model, because setPage then
     * reconfigures the shared slider and text field for the next page.
     */
    private fun onNextCall() {
        when (currentPage) {
            Page.TITLE -> setPage(Page.TYPE)
            Page.TYPE -> setPage(Page.USE)
            Page.USE -> setPage(Page.SIZE)
            Page.SIZE -> setPage(Page.HOUSEHOLD)
            Page.HOUSEHOLD -> {
                floProvViewModel.lyhNumPeople = AppUtils.toString(binding.lySlider.inputText.text).toFloatOrNull() ?: binding.lySlider.sliderCustom.value
                setPage(Page.FLOORS)
            }
            Page.FLOORS -> setPage(Page.BATHROOMS)
            Page.BATHROOMS -> {
                floProvViewModel.lyhNumBathrooms = AppUtils.toString(binding.lySlider.inputText.text).toFloatOrNull() ?: revertSliderScaleToDecimal(binding.lySlider.sliderCustom.value).toFloat()
                setPage(Page.APPLIANCES)
            }
            Page.APPLIANCES -> {
                // The selection is read from the adapter before saveLyhSettings builds the
                // request, since the request reads lyhAppliances.
                lifecycleScope.launch {
                    storeAllAppliancesSelected()
                    saveLyhSettings()
                }
            }
            else -> {}
        }
    }

    /**
     * Every page change goes through here, so the item click listener and the page check in
     * loadListInformation always see the page now on screen.
     */
    private fun setPage(page: Page) {
        // Must be set before the segments and page views are built, since both the list loaders
        // and click handling read currentPage.
        currentPage = page
        binding.layoutStepper.pbSegment.setSegments(getSegments())

        // Each branch shows exactly one of the four layouts (title, type cards, list, slider);
        // list and slider layouts are reused by several pages and refilled by the page setup call.
        with(binding) {
            when (page) {
                Page.TITLE -> {
                    lyTitle.root.visibility = View.VISIBLE
                    lyType.root.visibility = View.GONE
                    lyList.root.visibility = View.GONE
                    lySlider.root.visibility = View.GONE

                    setTitlePage()
                }

                Page.TYPE -> {
                    lyTitle.root.visibility = View.GONE
                    lyType.root.visibility = View.VISIBLE
                    lyList.root.visibility = View.GONE
                    lySlider.root.visibility = View.GONE

                    setHomeTypePage()
                }

                Page.USE -> {
                    lyTitle.root.visibility = View.GONE
                    lyType.root.visibility = View.GONE
                    lyList.root.visibility = View.VISIBLE
                    lySlider.root.visibility = View.GONE

                    setHomeUsePage()
                }

                Page.SIZE -> {
                    lyTitle.root.visibility = View.GONE
                    lyType.root.visibility = View.GONE
                    lyList.root.visibility = View.VISIBLE
                    lySlider.root.visibility = View.GONE

                    setHomeSize()
                }

                Page.HOUSEHOLD -> {
                    lyTitle.root.visibility = View.GONE
                    lyType.root.visibility = View.GONE
                    lyList.root.visibility = View.GONE
                    lySlider.root.visibility = View.VISIBLE

                    setHouseHold()
                }

                Page.FLOORS -> {
                    lyTitle.root.visibility = View.GONE
                    lyType.root.visibility = View.GONE
                    lyList.root.visibility = View.VISIBLE
                    lySlider.root.visibility = View.GONE

                    setFloors()
                }

                Page.BATHROOMS -> {
                    lyTitle.root.visibility = View.GONE
                    lyType.root.visibility = View.GONE
                    lyList.root.visibility = View.GONE
                    lySlider.root.visibility = View.VISIBLE

                    setBathrooms()
                }

                Page.APPLIANCES -> {
                    lyTitle.root.visibility = View.GONE
                    lyType.root.visibility = View.GONE
                    lyList.root.visibility = View.VISIBLE
                    lySlider.root.visibility = View.GONE

                    setAppliances()
                }

                else -> {}
            }
        }
    }

    /**
     * Home-traits back press: sends only the field edited on the current page, and partialUpdate
     * pops the screen on success; pages without a branch send nothing.
     */
    private fun updateFromHomeTraits() {
        when (currentPage) {
            Page.TYPE -> {
                partialUpdate(
                    FloLocationPartialUpdateRequest(
                        locationType = floProvViewModel.lyhHomeType
                    )
                )
            }

            Page.USE -> {
                partialUpdate(
                    FloLocationPartialUpdateRequest(
                        residenceType = floProvViewModel.lyhHomeUse
                    )
                )
            }

            Page.SIZE -> {
                partialUpdate(
                    FloLocationPartialUpdateRequest(
                        locationSize = floProvViewModel.lyhHomeSize
                    )
                )
            }

            Page.HOUSEHOLD -> {
                partialUpdate(
                    FloLocationPartialUpdateRequest(
                        occupants = floProvViewModel.lyhNumPeople.toInt()
                    )
                )
            }

            Page.FLOORS -> {
                partialUpdate(
                    FloLocationPartialUpdateRequest(
                        stories = floProvViewModel.lyhHomeFloors.toInt()
                    )
                )
            }

            // Unchanged bathroom values skip the network call and simply leave the screen.
            Page.BATHROOMS -> {
                if (didUserChangeValue) {
                    val bathroomCount = floProvViewModel.lyhNumBathrooms.toInt()
                    // Half bathrooms add one toilet: 2.5 gives 2 showers or baths and 3 toilets,
                    // while 2.0 gives 2 and 2.
                    val halfBathrooms: Int = if (floProvViewModel.lyhNumBathrooms.toString().endsWith(".5"))
                        bathroomCount + 1
                    else bathroomCount

                    partialUpdate(
                        FloLocationPartialUpdateRequest(
                            showerBathCount = bathroomCount,
                            toiletCount = halfBathrooms
                        )
                    )
                } else {
                    safePopBackStack()
                }
            }

            // The adapter's current selection is stored first, then split into three key lists by
            // the group each item came from.
            Page.APPLIANCES -> {
                storeAllAppliancesSelected()

                val fixtureIndoor = floProvViewModel.lyhAppliances.filter {
                    it.group == "fixture_indoor" && it.isSelected
                }.map { it.key }
                val fixtureOutdoor = floProvViewModel.lyhAppliances.filter {
                    it.group == "fixture_outdoor" && it.isSelected
                }.map { it.key }
                val homeAppliances = floProvViewModel.lyhAppliances.filter {
                    it.group == "home_appliance" && it.isSelected
                }.map { it.key }

                partialUpdate(
                    FloLocationPartialUpdateRequest(
                        indoorAmenities = fixtureIndoor,
                        outdoorAmenities = fixtureOutdoor,
                        plumbingAppliances = homeAppliances
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Provisioning mode's single save after the appliances page, combining every answer into one
     * request using the same bathroom and group rules as the home-traits branches.
     */
    private fun saveLyhSettings() {
        val bathroomCount = floProvViewModel.lyhNumBathrooms.toInt()
        val halfBathrooms: Int = if (floProvViewModel.lyhNumBathrooms.toString().endsWith(".5"))
            bathroomCount + 1
        else bathroomCount

        val fixtureIndoor = floProvViewModel.lyhAppliances.filter {
            it.group == "fixture_indoor" && it.isSelected
        }.map { it.key }
        val fixtureOutdoor = floProvViewModel.lyhAppliances.filter {
            it.group == "fixture_outdoor" && it.isSelected
        }.map { it.key }
        val homeAppliances = floProvViewModel.lyhAppliances.filter {
            it.group == "home_appliance" && it.isSelected
        }.map { it.key }

        partialUpdate(
            FloLocationPartialUpdateRequest(
                locationType = floProvViewModel.lyhHomeType,
                residenceType = floProvViewModel.lyhHomeUse,
                locationSize = floProvViewModel.lyhHomeSize,
                occupants = floProvViewModel.lyhNumPeople.toInt(),
                stories = floProvViewModel.lyhHomeFloors.toInt(),
                showerBathCount = bathroomCount,
                toiletCount = halfBathrooms,
                indoorAmenities = fixtureIndoor,
                outdoorAmenities = fixtureOutdoor,
                plumbingAppliances = homeAppliances
            )
        )
    }

    // region - Network calls to update location or home traits
    private fun partialUpdate(request: FloLocationPartialUpdateRequest) {
        // A second tap while a request is still LOADING is ignored, so only one request runs at a
        // time.
        if (isUpdateFLOLocationInProgress()) return

        // Observers from an earlier call are dropped so a status change is handled once and not by
        // stacked observers.
        floProvViewModel.updateFLOLocation.removeObservers(viewLifecycleOwner)
        // The value left by an earlier request is replayed during observe and is skipped.
        var isReplay = true
        floProvViewModel.updateFLOLocation.observe(viewLifecycleOwner) { status ->
            if (isReplay) return@observe
            // The progress bar tracks this request's LOADING status, hidden again on SUCCESS or
            // ERROR.
            binding.progressBar.isVisible = status == FloProvisioningViewModel.LocationStatus.LOADING

            when(status) {
                FloProvisioningViewModel.LocationStatus.SUCCESS -> {
                    if (floProvViewModel.isFromHomeTraitsFlow) {
                        safePopBackStack()
                    } else {
                        openWaterGoalFragment()
                    }
                }
                FloProvisioningViewModel.LocationStatus.ERROR -> {
                    defaultSnackbar(
                        getString(R.string.error_something_went_wrong),
                        binding.root
                    )

                    // In home-traits mode an error with no network connection also leaves the
                    // screen, after the snackbar is shown.
                    if (floProvViewModel.isFromHomeTraitsFlow && !requireContext().hasInternetConnection())
                        safePopBackStack()
                }
                else -> {}
            }
        }
        // From here on every new status, starting with LOADING, reaches the handler above.
        isReplay = false

        // Home-traits mode and provisioning mode go through different view model calls, both
        // reporting through updateFLOLocation.
        if (floProvViewModel.isFromHomeTraitsFlow) {
            floProvViewModel.updateFloHomeTraits(request)
        } else {
            floProvViewModel.updateFloLocation(request)
        }
    }

    private fun isUpdateFLOLocationInProgress(): Boolean {
        return floProvViewModel.updateFLOLocation.value == FloProvisioningViewModel.LocationStatus.LOADING
    }

    /**
     * Picks the goal passed to the next screen: the stored waterGoal if present, otherwise 80 per
     * occupant, e.g. 3 occupants gives "240".
     */
    private fun openWaterGoalFragment() {
        val isMetric = floProvViewModel.isMetric()
        val occupants = floProvViewModel.lyhNumPeople.toInt()

        val goal = floProvViewModel.waterGoal
        val waterGoal = goal.ifEmpty {
            (occupants * 80).toString()
        }
        // Parsing through Double lets a stored goal such as "240.0" pass as 240; a stored value
        // that is not numeric would throw here.
        val waterGoalInt = waterGoal.toDouble().toInt()

        val action = FloLearnYourHomeFragmentDirections.actionFloLearnYourHomeFragmentToFloWaterGoalFragment(
            isMetric, waterGoalInt.toString(), occupants
        )
        safeNavigate(action)
    }
    // endregion


    // region - Home page Views
    private fun setTitlePage() {
        // The shared description line is hidden only on the title page; every other page sets its
        // text and shows it.
        binding.tvDesc.isVisible = false
        with(binding.lyTitle) {
            ivProgressIcon.setImageResource(R.drawable.ic_home_card)
            tvProgressTitle.text = getString(R.string.prov_flo_lyh_progress_title)
            tvProgressDesc.text = getString(R.string.prov_flo_lyh_progress_desc)

            pbProgressConnect.isVisible = false
            tvProgressRetry.isVisible = false
        }

        setToolbarTitle(getString(R.string.learn_your_home))

        with(binding.layoutStepper) {
            btnNext.text = getString(R.string.action_continue)
            btnNext.isEnabled = true
            btnBack.isEnabled = false
            // Progress values rise by two per page, from 64 on the title to 78 on appliances.
            pbSegment.setProgress(64)
        }
    }
    // endregion


    // region - Home Type page Views
    private fun setHomeTypePage() {
        setToolbarTitle(getString(R.string.prov_flo_lyh_type_title))
        binding.tvDesc.text = getString(R.string.prov_flo_lyh_type_desc)
        binding.tvDesc.isVisible = true

        with(binding.layoutStepper) {
            btnNext.text = getString(R.string.action_continue)
            // Next stays disabled until a home type has been stored, either earlier or by tapping
            // a card.
            btnNext.isEnabled = floProvViewModel.lyhHomeType.isNotEmpty()
            btnBack.isEnabled = true
            pbSegment.setProgress(66)
        }

        // Restores the card highlight from the stored answer; an unknown or empty value selects
        // none.
        when (floProvViewModel.lyhHomeType) {
            KEY_HOME -> binding.lyType.cvHome.isSelected = true
            KEY_CONDO -> binding.lyType.cvCondo.isSelected = true
            KEY_OTHER -> binding.lyType.cvOther.isSelected = true
            KEY_APARTMENT -> binding.lyType.cvApartment.isSelected = true
            else -> {}
        }

        // The fetched home types are only logged; this page's choices come from the four fixed
        // cards.
        lifecycleScope.launch {
            loadListInformation(arrayListOf("location_type"), returnResult = true) { homeTypes ->
                Timber.d("Home types: ${homeTypes.map { it.key }}")
            }
        }

        // Each card toggles itself and clears the other three, so at most one card is highlighted;
        // the stored type is set on every tap, while Next follows whether the tapped card ended up
        // selected.
        binding.lyType.cvHome.setOnClickListener {
            (it as MaterialCardView).let {
                it.isSelected = !it.isSelected
                binding.lyType.cvCondo.isSelected = false
                binding.lyType.cvApartment.isSelected = false
                binding.lyType.cvOther.isSelected = false

                floProvViewModel.lyhHomeType = KEY_HOME
                binding.layoutStepper.btnNext.isEnabled = it.isSelected
            }
        }

        binding.lyType.cvCondo.setOnClickListener {
            binding.lyType.cvHome.isSelected = false
            (it as MaterialCardView).let {
                it.isSelected = !it.isSelected
                binding.lyType.cvApartment.isSelected = false
                binding.lyType.cvOther.isSelected = false

                floProvViewModel.lyhHomeType = KEY_CONDO
                binding.layoutStepper.btnNext.isEnabled = it.isSelected
            }
        }

        binding.lyType.cvApartment.setOnClickListener {
            binding.lyType.cvHome.isSelected = false
            binding.lyType.cvCondo.isSelected = false
            (it as MaterialCardView).let {
                it.isSelected = !it.isSelected
                binding.lyType.cvOther.isSelected = false

                floProvViewModel.lyhHomeType = KEY_APARTMENT
                binding.layoutStepper.btnNext.isEnabled = it.isSelected
            }
        }

        binding.lyType.cvOther.setOnClickListener {
            binding.lyType.cvHome.isSelected = false
            binding.lyType.cvCondo.isSelected = false
            binding.lyType.cvApartment.isSelected = false
            (it as MaterialCardView).let {
                it.isSelected = !it.isSelected

                floProvViewModel.lyhHomeType = KEY_OTHER
                binding.layoutStepper.btnNext.isEnabled = it.isSelected
            }
        }
    }
    // endregion

    // region - Home Use page Views
    private fun setHomeUsePage() {
        setToolbarTitle(getString(R.string.prov_flo_lyh_use_title))
        binding.tvDesc.text = getString(R.string.prov_flo_lyh_use_desc)
        binding.tvDesc.isVisible = true

        with(binding.layoutStepper) {
            // Next is enabled only if an answer was stored earlier; otherwise it waits for the
            // first list tap.
            btnNext.isEnabled = floProvViewModel.lyhHomeUse.isNotEmpty()
            btnBack.isEnabled = true
            pbSegment.setProgress(68)
        }

        lifecycleScope.launch {
            resetListAdapter()
            floLyhListAdapter.isMultiSelection = false
            loadListInformation(
                arrayListOf("residence_type"),
                arrayListOf(floProvViewModel.lyhHomeUse)
            )
        }
    }
    // endregion

    // region - Home Size page Views
    private fun setHomeSize() {
        setToolbarTitle(getString(R.string.prov_flo_lyh_size_title))
        binding.tvDesc.text = getString(R.string.prov_flo_lyh_size_desc)
        binding.tvDesc.isVisible = true

        with(binding.layoutStepper) {
            btnNext.isEnabled = floProvViewModel.lyhHomeSize.isNotEmpty()
            btnBack.isEnabled = true
            pbSegment.setProgress(70)

        }

        lifecycleScope.launch {
            resetListAdapter()
            floLyhListAdapter.isMultiSelection = false
            // Metric users get the metric size options; the selected key is matched against
            // whichever group is loaded.
            val query = if (floProvViewModel.isMetric())
                "location_size_metric"
            else
                "location_size"

            loadListInformation(
                arrayListOf(query),
                arrayListOf(floProvViewModel.lyhHomeSize)
            )
        }
    }
    // endregion

    // region - Home Household page Views
    private fun setHouseHold() {
        setToolbarTitle(getString(R.string.prov_flo_lyh_household_title))
        binding.tvDesc.text = getString(R.string.prov_flo_lyh_household_desc)
        binding.tvDesc.isVisible = true

        with(binding.layoutStepper) {
            btnNext.isEnabled = true
            btnBack.isEnabled = true
            pbSegment.setProgress(72)
        }

        with(binding.lySlider) {
            inputText.inputType = InputType.TYPE_CLASS_NUMBER
            tvCustomTitle.text = getString(R.string.prov_flo_lyh_household_people)

            sliderCustom.valueFrom = 1f
            sliderCustom.valueTo = 20f
            sliderCustom.stepSize = 1f
            // The stored count is rounded and clamped to the slider's 1 to 20 range, e.g. 0 shows
            // 1 and 25 shows 20.
            val rounded = floProvViewModel.lyhNumPeople.roundToInt().toFloat()
            val view = when {
                rounded > 20f -> 20f
                rounded < 1f -> 1f
                else -> rounded
            }
            sliderCustom.value = view
            sliderCustom.isTickVisible = false

            tvMin.text = sliderCustom.valueFrom.toInt().toString()
            tvMax.text = sliderCustom.valueTo.toInt().toString()

            inputText.setText(view.roundToInt().toString())

            // Only home-traits mode updates the view model on every change, because there back
            // press skips onBackCall and onNextCall, which copy the value in provisioning mode.
            handleInputSlider(inputText, sliderCustom, false) { householdSize ->
                if (floProvViewModel.isFromHomeTraitsFlow) {
                    householdSize.toFloatOrNull()?.also {
                        floProvViewModel.lyhNumPeople = it
                    }
                }
            }
        }
    }
    // endregion

    // region - Home Floors page Views
    private fun setFloors() {
        setToolbarTitle(getString(R.string.prov_flo_lyh_floors_title))
        binding.tvDesc.text = getString(R.string.prov_flo_lyh_floors_desc)
        binding.tvDesc.isVisible = true

        with(binding.layoutStepper) {
            btnNext.isEnabled = floProvViewModel.lyhHomeFloors.isNotEmpty()
            btnBack.isEnabled = true
            pbSegment.setProgress(74)
        }

        // Floor options are built locally rather than fetched; each item carries the current
        // language and a display label, "4+" for the last.
        val options = arrayListOf(
            Item(KEY_FLOOR_1, mLang, KEY_FLOOR_1, KEY_FLOOR_1),
            Item(KEY_FLOOR_2, mLang, KEY_FLOOR_2, KEY_FLOOR_2),
            Item(KEY_FLOOR_3, mLang, KEY_FLOOR_3, KEY_FLOOR_3),
            Item(KEY_FLOOR_4, mLang, KEY_FLOOR_4, "4+")
        )
        // Marks the stored answer as selected so returning to the page shows it; an empty answer
        // selects nothing.
        options.find { it.key == floProvViewModel.lyhHomeFloors }?.isSelected = true

        resetListAdapter()
        floLyhListAdapter.isMultiSelection = false
        floLyhListAdapter.updateData(options)
    }
    // endregion

    // region - Home Bathroom page Views
    private fun setBathrooms() {
        setToolbarTitle(getString(R.string.prov_flo_lyh_bathrooms_title))
        binding.tvDesc.text = getString(R.string.prov_flo_lyh_bathrooms_desc)
        binding.tvDesc.isVisible = true

        with(binding.layoutStepper) {
            btnNext.isEnabled = true
            btnBack.isEnabled = true
            pbSegment.setProgress(76)
        }

        // Bathrooms go onto a 1 to 9 index where each step is half a bathroom: 1.0 maps to 1, 2.5
        // to 4, 5.0 to 9; values outside are clamped.
        val bathrooms = decimalToSliderScale(floProvViewModel.lyhNumBathrooms).roundToInt().toFloat()
        val rounded = when {
            bathrooms > 9f -> 9f
            bathrooms < 1f -> 1f
            else -> bathrooms
        }

        with(binding.lySlider) {
            inputText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            tvCustomTitle.text = getString(R.string.prov_flo_lyh_bathrooms_number)

            sliderCustom.valueFrom = 1f
            sliderCustom.valueTo = 9f
            sliderCustom.stepSize = 1f
            sliderCustom.value = rounded
            sliderCustom.isTickVisible = false

            tvMin.text = sliderCustom.valueFrom.toInt().toString()
            // The top index 9 stands for 5 bathrooms, shown as "5+".
            tvMax.text = "5+"

            // The field shows the decimal count, e.g. index 4 is written as "2.5" and index 3 as
            // "2".
            inputText.setText(sliderScaleToDecimalStr(rounded))

            // The stored count is taken from the slider, not the typed text, so it always lands on
            // a half step.
            handleInputSlider(inputText, sliderCustom, true) { bathroomSize ->
                if (floProvViewModel.isFromHomeTraitsFlow) {
                    bathroomSize.toFloatOrNull()?.also {
                        floProvViewModel.lyhNumBathrooms = revertSliderScaleToDecimal(sliderCustom.value).toFloat()
                    }
                }
            }
        }
    }
    // endregion

    // region - Home Appliances page Views
    private fun setAppliances() {
        setToolbarTitle(getString(R.string.prov_flo_lyh_appliances_title))
        binding.tvDesc.text = getString(R.string.prov_flo_lyh_appliances_desc)
        binding.tvDesc.isVisible = true
        binding.layoutStepper.btnNext.isEnabled = true
        binding.layoutStepper.btnBack.isEnabled = true
        binding.layoutStepper.pbSegment.setProgress(78)

        lifecycleScope.launch {
            resetListAdapter()
            floLyhListAdapter.isMultiSelection = true

            val selectedList = floProvViewModel.lyhAppliances.map { "${it.group}_${it.key}" }

            // Previously saved amenities are prefixed with their group, matching the "group_key"
            // form that loadListInformation checks for selection.
            val fixtureIndoor = floProvViewModel.lyhIndoor.map { "fixture_indoor_$it" }
            val fixtureOutdoor = floProvViewModel.lyhOutdoor.map { "fixture_outdoor_$it" }
            val homeAppliance = floProvViewModel.lyhPlumbingAppliances.map { "home_appliance_$it" }
            val selected = listOf(fixtureIndoor + fixtureOutdoor + homeAppliance).flatten()

            loadListInformation(
                arrayListOf(
                    "fixture_indoor",
                    "fixture_outdoor",
                    "home_appliance"
                ), selected
            )
        }
    }

    /**
     * Only acts on the appliances page, where the list shows appliance items; elsewhere the
     * adapter holds other options and lyhAppliances is kept.
     */
    private fun storeAllAppliancesSelected() {
        if (currentPage == Page.APPLIANCES) {
            val selected = floLyhListAdapter.getData().filter { data -> data.isSelected }
            floProvViewModel.lyhAppliances = selected
        }
    }
    // endregion


    private fun loadListInformation(
        filters: List<String>,
        selectedKey: List<String> = arrayListOf(),
        returnResult: Boolean = false,
        func: (List<Item>) -> Unit = {}
    ) {
        // Several groups are requested at once as a comma-separated q value, e.g.
        // "fixture_indoor,fixture_outdoor,home_appliance".
        val query = filters.joinToString(",")
        // Remembers which page asked, so a late response for a page the user already left does not
        // overwrite the current list.
        val requestPage = currentPage
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and never touches a missing binding.
        viewLifecycleOwner.lifecycleScope.launch {
            floProvViewModel.getList(
                ImmutableMap.of(
                    "lang", mLang,
                    "q", query
                )
            ).collect { response ->
                handleGlobalNetwork(response)

                // Items are gathered group by group in the order of filters; a group missing from
                // the response contributes nothing.
                if (response is NetworkResult.Success && currentPage == requestPage) {
                    // Items of the requested groups, marked as selected by plain key or "group_key"
                    val items = filters.flatMap { filter ->
                        response.data?.getSingleList(filter).orEmpty().onEach { item ->
                            item.isSelected = selectedKey.contains(item.key) ||
                                selectedKey.contains("${filter}_${item.key}")
                        }
                    }

                    // With returnResult the items go only to func and the adapter keeps its
                    // current data.
                    if (returnResult) {
                        func(items)
                    } else {
                        floLyhListAdapter.updateData(items.toMutableList())
                    }
                }
            }
        }
    }

    /**
     * Links the shared text field and slider both ways; scale chooses the bathroom half-step
     * mapping, and func receives the new value as text after each accepted change.
     */
    private fun handleInputSlider(textInput: TextInputEditText, slider: Slider, scale: Boolean,
        func: (String) -> Unit = { data -> }
    ) {
        textInput.apply {
            // The same text field serves the household and bathroom pages, so the earlier watcher
            // is removed before a new one is attached.
            removeTextChangedListener(textWatcher)
            textWatcher = doAfterTextChanged { editable ->
                val value = editable?.toString()?.toFloatOrNull() ?: return@doAfterTextChanged
                val sliderValue = (if (scale) decimalToSliderScale(value) else value).roundToInt().toFloat()
                // Requiring focus keeps the watcher from acting on text the slider itself wrote;
                // values outside the range, e.g. "25" for people, leave the slider as is until
                // focus is lost.
                if (textInput.hasFocus() && sliderValue in slider.valueFrom..slider.valueTo) {
                    didUserChangeValue = true
                    slider.value = sliderValue
                    func(editable.toString())
                }
            }

            // Losing focus replaces whatever was typed with the slider's value, e.g. a typed "2.3"
            // becomes "2.5" on the bathroom page.
            setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    textInput.setText(if (scale) { sliderScaleToDecimalStr(slider.value) } else { slider.value.toInt().toString() })
                    binding.layoutStepper.btnNext.isEnabled = true
                }
            }
        }

        sliderChangeListener?.let {
            slider.removeOnChangeListener(it)
        }
        // Every slider move, by the user or by code, rewrites the text and calls func; only user
        // moves count as a change for didUserChangeValue.
        sliderChangeListener = Slider.OnChangeListener { _, value, fromUser ->
            if (fromUser) didUserChangeValue = true
            val needScaling = if (scale) { sliderScaleToDecimalStr(value) } else "${value.toInt()}"

            func(needScaling)
            textInput.setText(needScaling)
        }
        sliderChangeListener?.let {
            slider.addOnChangeListener(it)
        }

        // The bathroom slider's floating label shows decimal counts such as "2.5", while the
        // household slider uses the default label.
        if (scale) {
            slider.setLabelFormatter { value: Float ->
                sliderScaleToDecimalStr(value)
            }
        } else {
            slider.setLabelFormatter(null)
        }
    }

    private fun onKeyListener(textInput: TextInputEditText) {
        textInput.setOnKeyListener { view, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_UP -> when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        view.hideKeyboard()
                        view.clearFocus()
                        true
                    }
                    else -> false
                }
                else -> false
            }
        }
    }

    /**
     * Inverse of revertSliderScaleToDecimal: 3.0 bathrooms gives index 5.
     */
    internal fun decimalToSliderScale(value: Float): Float {
        return (value / 0.5f) - 1.0f
    }

    /**
     * Turns a slider index into bathrooms: 1 gives 1.0, 4 gives 2.5, 9 gives 5.0.
     */
    private fun revertSliderScaleToDecimal(value: Float): Double {
        return (value * 0.5) + 0.5
    }

    /**
     * Formats with US symbols and at most one decimal, so the dot never becomes a comma and whole
     * numbers drop ".0": index 3 gives "2", index 4 gives "2.5".
     */
    internal fun sliderScaleToDecimalStr(value: Float): String {
        val df = DecimalFormat("#0.#", DecimalFormatSymbols(Locale.US))
        return df.format(revertSliderScaleToDecimal(value))
    }

    /**
     * A null or unknown value opens the title page.
     */
    private fun toPageType(value: Int?): Page {
        return when(value) {
            0 -> Page.TITLE
            1 -> Page.TYPE
            2 -> Page.USE
            3 -> Page.SIZE
            4 -> Page.HOUSEHOLD
            5 -> Page.FLOORS
            6 -> Page.BATHROOMS
            7 -> Page.APPLIANCES
            else -> Page.TITLE
        }
    }

    /**
     * Shared handling for list responses: the progress bar follows Loading and any Error shows a
     * generic snackbar.
     */
    internal fun handleGlobalNetwork(response: NetworkResult<*>) {
        binding.progressBar.isVisible = response is NetworkResult.Loading

        if (response is NetworkResult.Error) {
            defaultSnackbar(getString(R.string.error_something_went_wrong), requireView())
        }
    }
}
