/*
 * Shows the health protect and burst protect switches for up to three locations and sends each
 * switch change to SettingsViewModel. Locations come from viewModel.locations, each location's
 * device list is observed, and checkForDevicesList records the location's nickname, its id and
 * which switches it supports in four lists that share one index. setUpUi then fills one card per
 * recorded location, and each card requests its current statuses and observes that card's own
 * response LiveData. A switch change goes through the listener built by
 * setStatusOnCheckedChangeListener, which asks for confirmation before turning a switch off and,
 * on the first change per card and switch, registers an observer for the result of the user's
 * request.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.model.Device
import com.brasaren.smartwater.base.data.model.Location
import com.brasaren.smartwater.base.extensions.delayOnUiThread
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.databinding.LayoutSettingsWinterizeItemBinding
import com.brasaren.smartwater.databinding.LayoutSettingsWinterizeProtectBinding
import com.brasaren.smartwater.ui.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * With the Fragment::class argument, Hilt expects the class to extend the generated
 * Hilt_WinterizeProtectFragment, which it does below.
 */
@AndroidEntryPoint(Fragment::class)
class WinterizeProtectFragment : Hilt_WinterizeProtectFragment() {

    /**
     * Scoped to this fragment, so the per-card LiveData it holds outlive a destroyed view and are
     * observed again by the next one.
     */
    internal val viewModel: SettingsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Holds the last non-empty location list received. Its size decides whether every device list
     * has answered, and whether card 1 shows its subtitle.
     */
    var locations: List<Location> = listOf()
    /**
     * locationNickname, locationId, enableHp and enableBp grow together, because
     * checkForDevicesList appends to all four at once. Only the back callback clears them;
     * onDestroyView does not, so a re-created view starts with the entries collected before.
     */
    private val locationNickname = mutableListOf<String>()
    var locationId: MutableList<String> = mutableListOf()

    /**
     * Hold one flag per recorded location. enableHp is true for every recorded location, and
     * enableBp is true only when that location also has a flo device.
     */
    private val enableHp = mutableListOf<Boolean>()
    private val enableBp = mutableListOf<Boolean>()

    private var _binding: LayoutSettingsWinterizeProtectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that span _binding is null and
     * this getter throws.
     */
    internal val binding get() = _binding!!

    /**
     * These flags are set once an observer has been registered for that card and switch type. They
     * are reset when the view is destroyed.
     */
    private var isInitialBPObserved = false
    private var isSecondaryBPObserved = false
    private var isThirdBPObserved = false

    private var isInitialHPObserved = false
    private var isSecondaryHPObserved = false
    private var isThirdHPObserved = false

    /**
     * The locations whose device list has arrived, with devices or with an error, and whether the
     * delay passed before all of them had: the last list to arrive then builds the cards.
     */
    private val answeredLocationIds = mutableSetOf<String>()
    private var isLastListAwaited = false

    /**
     * Empties the four lists before popping, so nothing collected by this instance carries over
     * into a later build of its view.
     */
    private val callback: OnBackPressedCallback =
        object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                locationNickname.clear()
                locationId.clear()
                enableHp.clear()
                enableBp.clear()
                // Handle the back button event
                findNavController().popBackStack()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This callback will only be called when this fragment is at least Started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = LayoutSettingsWinterizeProtectBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view is built in two stages. Device lists are requested for every location, and the
     * cards are filled from what has been collected once the delay has passed and every location's
     * list has arrived.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show ProgressBar
        binding.progressBar.visibility = VISIBLE

        viewModel.fetchLocationsIfEmpty()

        // A null or empty list shows errorTv in place of cards. setUpUi later keeps tvTitle
        // hidden, because errorTv is then visible.
        viewModel.locations.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                locations = it
                for (loc in it) {
                    // One device-list LiveData is observed per location. An emission for a
                    // location that is already listed adds nothing.
                    val list = viewModel.devicesList(loc.locationId)
                    // Every emission goes to checkForDevicesList, LOADING ones included, but only
                    // a non-LOADING emission marks the location as answered. add runs before
                    // isLastListAwaited is tested, so locations that answer before the delay are
                    // still recorded. add returns false for a location that has already answered,
                    // so a repeated emission of the same list never rebuilds the cards.
                    list.observe(viewLifecycleOwner) { resource ->
                        checkForDevicesList(resource.data, loc)
                        // A list arriving after the delay builds the cards once it is the last.
                        if (resource.status != Status.LOADING &&
                            answeredLocationIds.add(loc.locationId) && isLastListAwaited &&
                            answeredLocationIds.size == locations.size
                        ) {
                            // Reset first, so this emission is the only one that builds the cards
                            // after the delay.
                            isLastListAwaited = false
                            setUpUi(locationNickname.size, locationNickname, locationId)
                        }
                    }
                }
            } else {
                binding.progressBar.visibility = GONE
                binding.tvTitle.visibility = GONE
                binding.errorTv.visibility = VISIBLE
            }
        }

        // Build the items once the device lists of all locations have had time to arrive; lists
        // still loading then build them when the last one arrives
        delayOnUiThread(5000) {
            // Example: with 3 locations and 2 answered at 5 s, isLastListAwaited is set, and the
            // third non-LOADING emission brings the size to 3 and builds the cards. If no location
            // list has arrived, both sizes are 0, and setUpUi runs at once with whatever has been
            // recorded, often a count of 0.
            if (answeredLocationIds.size == locations.size) setUpUi(
                locationNickname.size,
                locationNickname,
                locationId,
            ) else isLastListAwaited = true
        }
    }

    /**
     * Records a location at most once, since the locationId check skips any location already held,
     * so repeated emissions or a re-created view add no duplicates. floList and vakList are
     * filtered copies of devicesList, keeping devices whose isFlo or isVak is set. A device with
     * both flags lands in both lists.
     */
    internal fun checkForDevicesList(devicesList: List<Device>?, location: Location) {
        if (!devicesList.isNullOrEmpty() && !locationId.contains(location.locationId)) {
            val floList = devicesList.toMutableList()
            val iterator = floList.listIterator()

            while (iterator.hasNext()) {
                val device = iterator.next()
                if (!device.isFlo) {
                    iterator.remove()
                }
            }

            val vakList = devicesList.toMutableList()
            val iteratorVak = vakList.listIterator()

            while (iteratorVak.hasNext()) {
                val device = iteratorVak.next()
                if (!device.isVak) {
                    iteratorVak.remove()
                }
            }

            // Both kinds present: both switches are enabled and getFlowDevice receives only the
            // flo copy. Only vak devices: health protect alone is enabled. Only flo devices:
            // nothing is recorded, although the log line below still runs. Example: devices [flo
            // A, vak B] append the nickname, the id, true and true.
            if (floList.isNotEmpty() || vakList.isNotEmpty()) {
                if (vakList.isNotEmpty() && floList.isNotEmpty()) {

                    viewModel.getFlowDevice(floList)
                    enableHp.add(true)
                    enableBp.add(true)

                    locationNickname.add(location.nickname)
                    locationId.add(location.locationId)

                } else {
                    if (vakList.isNotEmpty()) {
                        enableHp.add(true)
                        enableBp.add(false)

                        locationNickname.add(location.nickname)
                        locationId.add(location.locationId)
                    }
                }
                Timber.d("****************** has devices - $locationNickname --- $locationId")

            }
        }
    }

    /**
     * The four lists (locationNickname, locationId, enableHp and enableBp) are read by the same
     * index, so entry i of each belongs to one location. Only a count of 1, 2 or 3 fills any card.
     * For 0 or more than 3, no card is touched, and the progress bar is hidden. The title is shown
     * unless the error text is visible.
     */
    private fun setUpUi(
        count: Int,
        locationNickname: MutableList<String>,
        locationId: MutableList<String>,
    ) {

        binding.progressBar.visibility = GONE
        binding.tvTitle.isVisible = !binding.errorTv.isVisible

        when (count) {
            1 -> {
                binding.tvSubtitleItem1.text = locationNickname[0]
                // Card 1 names its location only when more than one location exists, even if just
                // one of them was recorded. Example: 2 locations, only one with devices, gives
                // count 1 with the subtitle shown.
                binding.tvSubtitleItem1.isVisible = locations.size > 1
                binding.item1.cardLayout.visibility = VISIBLE
                displayFirstItem(binding.item1, locationId[0], enableHp[0], enableBp[0])
            }

            2 -> {
                // For 2 or 3 cards every subtitle is shown, with no check on locations.size.
                binding.tvSubtitleItem1.visibility = VISIBLE
                binding.tvSubtitleItem2.visibility = VISIBLE

                binding.item1.cardLayout.visibility = VISIBLE
                binding.item2.cardLayout.visibility = VISIBLE

                binding.tvSubtitleItem1.text = locationNickname[0]
                binding.tvSubtitleItem2.text = locationNickname[1]

                displayFirstItem(binding.item1, locationId[0], enableHp[0], enableBp[0])
                displaySecondaryItem(binding.item2, locationId[1], enableHp[1], enableBp[1])
            }

            3 -> {
                binding.tvSubtitleItem1.visibility = VISIBLE
                binding.tvSubtitleItem2.visibility = VISIBLE
                binding.tvSubtitleItem3.visibility = VISIBLE

                binding.item1.cardLayout.visibility = VISIBLE
                binding.item2.cardLayout.visibility = VISIBLE
                binding.item3.cardLayout.visibility = VISIBLE

                binding.tvSubtitleItem1.text = locationNickname[0]
                binding.tvSubtitleItem2.text = locationNickname[1]
                binding.tvSubtitleItem3.text = locationNickname[2]

                displayFirstItem(binding.item1, locationId[0], enableHp[0], enableBp[0])
                displaySecondaryItem(binding.item2, locationId[1], enableHp[1], enableBp[1])
                displayThirdItem(binding.item3, locationId[2], enableHp[2], enableBp[2])
            }
        }

        // Registered only once the cards are built. setUpUi runs once per view, so each toast
        // observer is added once. Any value other than the exact string "Enabled" shows the
        // disabled message.
        viewModel.healthProtectToastMessage.observe(viewLifecycleOwner) {
            showMessage(
                getString(
                    if (it == "Enabled") R.string.health_protect_enabled_toast else R.string.health_protect_disabled_toast
                )
            )
        }

        viewModel.burstProtectToastMessage.observe(viewLifecycleOwner) {
            showMessage(
                getString(
                    if (it == "Enabled") R.string.burst_protect_enabled_toast else R.string.burst_protect_disabled_toast
                )
            )
        }
    }

    /**
     * Works like displayFirstItem for card 3. It reads the Third status LiveData and passes
     * isThirdItem, so the listener and later observers act on card 3.
     */
    private fun displayThirdItem(
        item: LayoutSettingsWinterizeItemBinding,
        locationId: String,
        enableHp: Boolean,
        enableBp: Boolean,
    ) {
        if (enableBp) {
            setViewToBp(item)
            viewModel.getBurstProtectStatus(locationId, isThirdItem = true)
            viewModel.burstProtectThirdResponse.observe(viewLifecycleOwner) { response ->
                response?.let {
                    item.burstItem.switchStatus.setOnCheckedChangeListener(null)
                    item.burstItem.switchStatus.isChecked = it.burstProtect
                    item.burstItem.switchStatus.setOnCheckedChangeListener(
                        setStatusOnCheckedChangeListener(true, item, locationId, isThirdItem = true)
                    )
                }
            }
        } else {
            item.burstItem.layout_2.visibility = GONE
        }

        if (enableHp) {
            viewModel.getHealthProtectStatus(locationId, isThirdItem = true)
            setViewToHp(item)
            viewModel.healthProtectThirdResponse.observe(viewLifecycleOwner) { response ->
                response?.let {
                    item.healthItem.switchStatus.setOnCheckedChangeListener(null)
                    item.healthItem.switchStatus.isChecked = it.healthProtect
                    item.healthItem.switchStatus.setOnCheckedChangeListener(
                        setStatusOnCheckedChangeListener(false, item, locationId, isThirdItem = true)
                    )
                }
            }
        } else {
            item.healthItem.layout_2.visibility = GONE
        }
    }

    /**
     * Works like displayFirstItem for card 2, using the Secondary status LiveData and
     * isSecondItem.
     */
    private fun displaySecondaryItem(
        item: LayoutSettingsWinterizeItemBinding,
        locationId: String,
        enableHp: Boolean,
        enableBp: Boolean,
    ) {
        if (enableBp) {
            setViewToBp(item)
            viewModel.getBurstProtectStatus(locationId, isSecondItem = true)
            viewModel.burstProtectSecondaryResponse.observe(viewLifecycleOwner) { response ->
                response?.let {
                    item.burstItem.switchStatus.setOnCheckedChangeListener(null)
                    item.burstItem.switchStatus.isChecked = it.burstProtect
                    item.burstItem.switchStatus.setOnCheckedChangeListener(
                        setStatusOnCheckedChangeListener(true, item, locationId, isSecondItem = true)
                    )
                }
            }
        } else {
            item.burstItem.layout_2.visibility = GONE
        }

        if (enableHp) {
            viewModel.getHealthProtectStatus(locationId, isSecondItem = true)
            setViewToHp(item)
            viewModel.healthProtectSecondaryResponse.observe(viewLifecycleOwner) { response ->
                response?.let {
                    item.healthItem.switchStatus.setOnCheckedChangeListener(null)
                    item.healthItem.switchStatus.isChecked = it.healthProtect
                    item.healthItem.switchStatus.setOnCheckedChangeListener(
                        setStatusOnCheckedChangeListener(false, item, locationId, isSecondItem = true)
                    )
                }
            }
        } else {
            item.healthItem.layout_2.visibility = GONE
        }
    }

    /**
     * For each switch the location supports, this sets the icon and texts, requests the current
     * status and observes card 1's response LiveData. Unsupported switches have their layout_2
     * hidden. On each non-null response the listener is detached before isChecked is set and
     * reattached after, so showing the current state is not treated as a user toggle. A null
     * response leaves the switch unchanged.
     */
    private fun displayFirstItem(
        item: LayoutSettingsWinterizeItemBinding,
        locationId: String,
        enableHp: Boolean,
        enableBp: Boolean,
    ) {
        if (enableBp) {
            setViewToBp(item)
            viewModel.getBurstProtectStatus(locationId, true)

            viewModel.burstProtectInitialResponse.observe(viewLifecycleOwner) { response ->
                response?.let {
                    item.burstItem.switchStatus.setOnCheckedChangeListener(null)
                    item.burstItem.switchStatus.isChecked = it.burstProtect
                    item.burstItem.switchStatus.setOnCheckedChangeListener(
                        setStatusOnCheckedChangeListener(true, item, locationId, isFirstItem = true)
                    )
                }
            }

        } else {
            item.burstItem.layout_2.visibility = GONE
        }

        if (enableHp) {
            viewModel.getHealthProtectStatus(locationId, true)
            setViewToHp(item)
            viewModel.healthProtectInitialResponse.observe(viewLifecycleOwner) { response ->
                response?.let {
                    item.healthItem.switchStatus.setOnCheckedChangeListener(null)
                    item.healthItem.switchStatus.isChecked = it.healthProtect
                    item.healthItem.switchStatus.setOnCheckedChangeListener(
                        setStatusOnCheckedChangeListener(false, item, locationId, isFirstItem = true)
                    )
                }
            }
        } else {
            item.healthItem.layout_2.visibility = GONE
        }
    }

    /**
     * Builds the listener for one switch of one card, and the first card flag set picks which view
     * model call and observer are used. With no flag set, the calls go without a card flag and no
     * observer is registered. Turning a switch on sends true at once. Turning it off is held back:
     * the switch is set on again and a sheet asks for confirmation, and only its secondary button
     * sends false. The primary button only closes the sheet.
     */
    internal fun setStatusOnCheckedChangeListener(
        isBurstProtect: Boolean,
        item: LayoutSettingsWinterizeItemBinding,
        locationId: String,
        isFirstItem: Boolean = false,
        isSecondItem: Boolean = false,
        isThirdItem: Boolean = false,
    ): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { btn, isChecked ->
            if (isBurstProtect) {
                if (!isChecked) {
                    // Detached while the switch is forced back on, since otherwise setting
                    // isChecked would run this listener again with true and send an enable
                    // request. Afterwards a new listener with the same arguments is attached.
                    btn.setOnCheckedChangeListener(null)
                    btn.isChecked = true
                    btn.setOnCheckedChangeListener(
                        setStatusOnCheckedChangeListener(isBurstProtect, item, locationId, isFirstItem, isSecondItem, isThirdItem)
                    )

                    // The switch stays on while this sheet is open. It shows off only when the
                    // card's user-response observer receives the new state.
                    MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                        .title(getString(R.string.burst_protect_bottomsheet_title))
                        .displayCloseButton(true)
                        .message(getString(R.string.burst_protect_bottomsheet_desc))
                        .primary(getString(R.string.burst_protect_negative_btn))
                        .secondary(getString(R.string.burst_protect_positive_btn)) {
                            if (isFirstItem)
                                viewModel.setBurstProtect(false, locationId, true)
                            else if (isSecondItem)
                                viewModel.setBurstProtect(false, locationId, isSecondItem = true)
                            else if (isThirdItem)
                                viewModel.setBurstProtect(false, locationId, isThirdItem = true)
                            else
                                viewModel.setBurstProtect(false, locationId)
                        }
                        .cancelable(false)
                        .build()
                        .show(
                            requireActivity().supportFragmentManager,
                            "disableBurstProtect-modal",
                        )
                } else {
                    //toggle ON
                    if (isFirstItem)
                        viewModel.setBurstProtect(
                            true, locationId, true
                        )
                    else
                        if (isSecondItem)
                            viewModel.setBurstProtect(
                                true,
                                locationId,
                                isSecondItem = true,
                            )
                        else
                            if (isThirdItem)
                                viewModel.setBurstProtect(
                                    true,
                                    locationId,
                                    isThirdItem = true,
                                )
                            else
                                viewModel.setBurstProtect(
                                    true,
                                    locationId,
                                )
                }
                // Each flag lets its observer register only once per view. Without the
                // flags, every toggle would add another observer to the same LiveData. A
                // toggle of a burst switch registers only the observer for its own card, using
                // this card's locationId and item.
                if (isFirstItem && !isInitialBPObserved) {
                    // isChecked is the value this toggle reported, so after a turn-off it is false
                    // even though the switch was forced back on. Once registered, the observer
                    // keeps that value.
                    registerForInitialLocationBpObserver(isChecked, locationId, item)
                }
                if (isSecondItem && !isSecondaryBPObserved) {
                    registerForSecondaryLocationBpObserver(isChecked, locationId, item)
                }
                if (isThirdItem && !isThirdBPObserved) {
                    registerForThirdLocationBpObserver(isChecked, locationId, item)
                }
            } else {
                // Health protect is held back the same way as burst protect, using its own sheet
                // strings and setHealthProtect.
                if (!isChecked) {
                    btn.setOnCheckedChangeListener(null)
                    btn.isChecked = true
                    btn.setOnCheckedChangeListener(
                        setStatusOnCheckedChangeListener(isBurstProtect, item, locationId, isFirstItem, isSecondItem, isThirdItem)
                    )

                    MoenBottomSheetDialogFragment.Builder(TYPE.V2)
                        .title(getString(R.string.health_protect_bottomsheet_title))
                        .displayCloseButton(true)
                        .message(getString(R.string.health_protect_bottomsheet_desc))
                        .primary(getString(R.string.health_protect_negative_btn))
                        .secondary(getString(R.string.health_protect_positive_btn)) {
                            if (isFirstItem)
                                viewModel.setHealthProtect(false, locationId, true)
                            else if (isSecondItem)
                                viewModel.setHealthProtect(false, locationId, isSecondItem = true)
                            else if (isThirdItem)
                                viewModel.setHealthProtect(false, locationId, isThirdItem = true)
                            else
                                viewModel.setHealthProtect(false, locationId)
                        }
                        .cancelable(false)
                        .build()
                        .show(
                            requireActivity().supportFragmentManager,
                            "disableHealthProtect-modal",
                        )
                } else {
                    //toggle ON

                    if (isFirstItem)
                        viewModel.setHealthProtect(
                            true,
                            locationId,
                            true,
                        )
                    else
                        if (isSecondItem)
                            viewModel.setHealthProtect(
                                true,
                                locationId,
                                isSecondItem = true,
                            )
                        else
                            if (isThirdItem)
                                viewModel.setHealthProtect(
                                    true,
                                    locationId,
                                    isThirdItem = true,
                                )
                            else
                                viewModel.setHealthProtect(
                                    true,
                                    locationId,
                                )
                }

                // Health protect uses its own three flags. A health toggle on a card
                // registers only the observer for that card.
                if (isFirstItem && !isInitialHPObserved) {
                    registerForInitialLocationHpObserver(item, locationId)
                }
                if (isSecondItem && !isSecondaryHPObserved) {
                    registerForSecondaryLocationHpObserver(item, locationId)
                }
                if (isThirdItem && !isThirdHPObserved) {
                    registerForThirdLocationHpObserver(item, locationId)
                }
            }
        }
    }

    /**
     * Sets the flag before observing, so later toggles of card 1 skip registration. The observer
     * lasts as long as the view, so every later health result for card 1 passes through it, not
     * only the one from this toggle. LiveData hands a new observer its current value at once while
     * the view is started, so a result that is already stored is applied immediately. A null value
     * shows health_protect_error and leaves the switch as it is.
     */
    private fun registerForInitialLocationHpObserver(
        item: LayoutSettingsWinterizeItemBinding,
        locationId: String,
    ) {
        isInitialHPObserved = true
        viewModel.userHealthProtectInitialResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                // binding.item1 is the same binding that setUpUi passed in as item for card 1.
                // item is kept only to rebuild the listener.
                binding.item1.healthItem.switchStatus.setOnCheckedChangeListener(null)
                binding.item1.healthItem.switchStatus.isChecked = it.healthProtect
                binding.item1.healthItem.switchStatus.setOnCheckedChangeListener(
                    setStatusOnCheckedChangeListener(
                        false,
                        item,
                        locationId,
                        isFirstItem = true,
                        isSecondItem = false,
                        isThirdItem = false,
                    )
                )
            } ?: kotlin.run {
                showMessage(getString(R.string.health_protect_error))
            }
        }
    }

    /**
     * Works like registerForInitialLocationHpObserver for card 2, using item2 and the Secondary
     * user-response LiveData.
     */
    private fun registerForSecondaryLocationHpObserver(
        item: LayoutSettingsWinterizeItemBinding,
        locationId: String,
    ) {
        isSecondaryHPObserved = true
        viewModel.userHealthProtectSecondaryResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                binding.item2.healthItem.switchStatus.setOnCheckedChangeListener(null)
                binding.item2.healthItem.switchStatus.isChecked = it.healthProtect
                binding.item2.healthItem.switchStatus.setOnCheckedChangeListener(
                    setStatusOnCheckedChangeListener(
                        false,
                        item,
                        locationId,
                        isFirstItem = false,
                        isSecondItem = true,
                        isThirdItem = false,
                    )
                )
            } ?: kotlin.run {
                showMessage(getString(R.string.health_protect_error))
            }
        }
    }

    /**
     * Works like registerForInitialLocationHpObserver for card 3, using item3 and the Third
     * user-response LiveData.
     */
    private fun registerForThirdLocationHpObserver(
        item: LayoutSettingsWinterizeItemBinding,
        locationId: String,
    ) {
        isThirdHPObserved = true
        viewModel.userHealthProtectThirdResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                binding.item3.healthItem.switchStatus.setOnCheckedChangeListener(null)
                binding.item3.healthItem.switchStatus.isChecked = it.healthProtect
                binding.item3.healthItem.switchStatus.setOnCheckedChangeListener(
                    setStatusOnCheckedChangeListener(
                        false,
                        item,
                        locationId,
                        isFirstItem = false,
                        isSecondItem = false,
                        isThirdItem = true,
                    )
                )
            } ?: kotlin.run {
                showMessage(getString(R.string.health_protect_error))
            }
        }
    }

    /**
     * Like the health version, except that a null response opens the retry sheet, and only when
     * the captured isChecked is true. Because isChecked is fixed by the toggle that registered
     * this observer, a first toggle that was a turn-off means a later null result for card 1 shows
     * nothing, even after a turn-on.
     */
    private fun registerForInitialLocationBpObserver(
        isChecked: Boolean,
        locationId: String,
        item: LayoutSettingsWinterizeItemBinding,
    ) {
        isInitialBPObserved = true
        viewModel.userBurstProtectInitialResponse.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                binding.item1.burstItem.switchStatus.setOnCheckedChangeListener(null)
                binding.item1.burstItem.switchStatus.isChecked = response.burstProtect
                binding.item1.burstItem.switchStatus.setOnCheckedChangeListener(
                    setStatusOnCheckedChangeListener(true, item, locationId, isFirstItem = true)
                )
            } else if (isChecked) {
                showErrorBottomSheet(locationId)
            }
        }
    }

    /**
     * Works like registerForInitialLocationBpObserver for card 3, with item3 and the Third
     * user-response LiveData.
     */
    private fun registerForThirdLocationBpObserver(
        isChecked: Boolean,
        locationId: String,
        item: LayoutSettingsWinterizeItemBinding,
    ) {
        isThirdBPObserved = true
        viewModel.userBurstProtectThirdResponse.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                binding.item3.burstItem.switchStatus.setOnCheckedChangeListener(null)
                binding.item3.burstItem.switchStatus.isChecked = response.burstProtect
                binding.item3.burstItem.switchStatus.setOnCheckedChangeListener(
                    setStatusOnCheckedChangeListener(true, item, locationId, isThirdItem = true)
                )
            } else if (isChecked) {
                showErrorBottomSheet(locationId)
            }
        }
    }

    /**
     * Works like registerForInitialLocationBpObserver for card 2, with item2 and the Secondary
     * user-response LiveData.
     */
    private fun registerForSecondaryLocationBpObserver(
        isChecked: Boolean,
        locationId: String,
        item: LayoutSettingsWinterizeItemBinding,
    ) {
        isSecondaryBPObserved = true
        viewModel.userBurstProtectSecondaryResponse.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                binding.item2.burstItem.switchStatus.setOnCheckedChangeListener(null)
                binding.item2.burstItem.switchStatus.isChecked = response.burstProtect
                binding.item2.burstItem.switchStatus.setOnCheckedChangeListener(
                    setStatusOnCheckedChangeListener(true, item, locationId, isSecondItem = true)
                )
            } else if (isChecked) {
                showErrorBottomSheet(locationId)
            }
        }
    }

    /**
     * Sets only the burst row's icon, title and subtitle. Visibility is left unchanged, so a row
     * hidden earlier stays hidden.
     */
    private fun setViewToBp(item: LayoutSettingsWinterizeItemBinding) {
        item.burstItem.ivIcon.setImageResource(R.drawable.ic_burst_protect)
        item.burstItem.tvTitle.text = getString(R.string.brust_protect)
        item.burstItem.tvSubTitle.text = getString(R.string.brust_protect_desc)
    }

    private fun setViewToHp(item: LayoutSettingsWinterizeItemBinding) {
        item.healthItem.ivIcon.setImageResource(R.drawable.ic_health_protect)
        item.healthItem.tvTitle.text = getString(R.string.health_protect)
        item.healthItem.tvSubTitle.text = getString(R.string.health_protect_desc)
    }

    /**
     * requireView() throws when the fragment has no view. The observers that call this are tied to
     * viewLifecycleOwner, so they stop before that point.
     */
    internal fun showMessage(msg: String) {
        defaultSnackbar(msg, requireView())
    }

    /**
     * Offers a retry after a failed turn-on. The primary button sends setBurstProtect(true,
     * locationId) with no card flag, and the other button only closes the sheet. The switch itself
     * is not changed here.
     */
    internal fun showErrorBottomSheet(locationId: String) {
        MoenBottomSheetDialogFragment.Builder(TYPE.V2)
            .title(getString(R.string.error_bottomsheet_title))
            .displayCloseButton(true)
            .message(getString(R.string.error_bottomsheet_desc))
            .primary(getString(R.string.error_negative_btn)) {
                viewModel.setBurstProtect(
                    true,
                    locationId,
                )
            }
            .secondary(getString(R.string.error_positive_btn)) { }
            .cancelable(false)
            .build()
            .show(
                requireActivity().supportFragmentManager,
                "burstProtect-errorModal",
            )
    }

    /**
     * The observers these flags guarded were bound to the old viewLifecycleOwner and go away with
     * it, so the flags are reset to let a re-created view register them again. The four location
     * lists are kept, so checkForDevicesList will skip the locations they already hold.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        isInitialBPObserved = false
        isSecondaryBPObserved = false
        isThirdBPObserved = false
        isInitialHPObserved = false
        isSecondaryHPObserved = false
        isThirdHPObserved = false
        isLastListAwaited = false
        answeredLocationIds.clear()
    }
}
