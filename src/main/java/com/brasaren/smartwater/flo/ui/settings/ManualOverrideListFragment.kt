/*
 * Shows the device's manual overrides in a list the user can drag to reorder, and on back saves
 * the new order by deleting each stored override and adding it again with a new position. Data
 * comes from the device LiveData of a FloViewModel shared across the floFragment nav graph, after
 * AppUtils.filterHydraIrrigationEvents is applied to the schedule items. onViewCreated first works
 * out whether the device is usable, which decides if the adapter takes clicks and if dragging is
 * attached. The adapter's move callback records the new name order and sets isSorted, which the
 * back callback reads to choose between leaving and saving. Saving runs deletes and then adds one
 * after another in lifecycleScope, pops after the last add succeeds and gathers failures into one
 * snackbar.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.PesDefaults
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.extensions.toTitledBulletList
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentSettingsManualOverrideListBinding
import com.brasaren.smartwater.flo.ui.settings.list.ManualOverrideAdapter
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ManualOverrideListFragment : Fragment() {
    /**
     * Reset at the start of each save and set by any failed delete or add, so the snackbar is
     * shown once after the whole save rather than once per failure.
     */
    private var hasError = false
    private var _binding: FragmentSettingsManualOverrideListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var pesDefaults: PesDefaults
    /**
     * Replaced on every device emission with the filtered schedule items.
     */
    lateinit var pesItems: List<PesItem>
    /**
     * Item names in the order the adapter reported after the latest drag. Being initialized also
     * tells initializeAdapter to keep the existing adapter, so a recreated view keeps the dragged
     * order.
     */
    private lateinit var namesList: List<String>
    lateinit var manualOverrideAdapter: ManualOverrideAdapter
    /**
     * Set on the first drag and never cleared in this class, so every later back press goes
     * through savePesList.
     */
    private var isSorted: Boolean = false
    private var saveJob: Job? = null
    /**
     * Cancelled before each new launch so only the latest device emission feeds the adapter.
     */
    private var setDataJob: Job? = null

    /**
     * Built in onViewCreated before uiInitialization. It is attached to the add button only while
     * the device is connected.
     */
    private var addManualOverrideClickListener: View.OnClickListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>
    /**
     * The factory lambda runs on first access, so injection in onCreate must finish before
     * anything reads floViewModel.
     */
    private val floViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    /**
     * Leaving unsaved is only possible when nothing was reordered; after a drag, back triggers
     * the save unless one is already running.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSorted) {
                    if (saveJob?.isActive != true) savePesList()
                } else {
                    findNavController().popBackStack()
                }
            }
        }

    /** Reorders the manual override list by dragging items */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Drag directions are up and down, and swipe directions are 0, so items can be reordered but
     * not swiped away.
     */
    private val touchHelperCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The adapter moves the item; returning true tells ItemTouchHelper the move was
            // accepted, so dragging continues from the target position.
            manualOverrideAdapter.onItemMove(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before any lifecycle
        // code can reach floViewModel. The component gets its dependencies from the application's
        // DfmModuleDependencies entry point.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        // Passing the fragment as owner keeps the callback active only while the fragment is
        // started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSettingsManualOverrideListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addManualOverrideClickListener = View.OnClickListener {
            // pesDefaults is set only once an emission carries schedule defaults, so a tap before
            // that does nothing.
            if (this::pesDefaults.isInitialized) {
                openMO(false, emptyList())
            }
        }

        // Must run before initializeAdapter, because its result decides both adapter clickability
        // and whether drag is attached.
        val isEnabled: Boolean = uiInitialization()

        initializeAdapter(isEnabled)


        binding.floSenseDeviceOffline.cvContainer.setOnClickListener {
            val action = ManualOverrideListFragmentDirections
                .actionManualOverrideListFragmentToReconnectDeviceFragment(
                    floViewModel.deviceId, floViewModel.deviceType
                )
            findNavController().safeNavigate(action)
        }
        binding.tvQuestionOne.setOnClickListener {
            MoenBottomSheetDialogFragment.Builder(TYPE.V2).title(getString(R.string.what_are_manual_overrides))
                .displayCloseButton(true).message(
                    getString(
                        R.string.instruction_what_are_manual_overrides
                    )
                ).primary(getString(com.brasaren.smartwater.R.string.got_it)).build()
                .show(requireActivity().supportFragmentManager, "manual overrides modal")
        }

        binding.tvQuestionTwo.setOnClickListener {
            MoenBottomSheetDialogFragment.Builder(TYPE.V2).title(getString(R.string.what_happens_when_manual_overrides_overlap))
                .displayCloseButton(true).message(
                    listOf(
                        getString(R.string.first_instruction),
                        getString(R.string.second_instruction),
                        getString(R.string.third_instruction)
                    ).toTitledBulletList(getString(R.string.when_manual_overrides_overlap))
                ).primary(getString(com.brasaren.smartwater.R.string.got_it)).build()
                .show(requireActivity().supportFragmentManager, "overlapping overrides modal")
        }

        // When the schedule or its defaults are null, the block below is skipped and the list and
        // empty-state views keep their previous state.
        floViewModel.device.observe(viewLifecycleOwner) { floDevice ->
            val pes = floDevice.pes
            val schedule = pes?.schedule
            pesItems = AppUtils.filterHydraIrrigationEvents(schedule?.items)
            schedule?.defaults?.let {
                pesDefaults = it
                // Set up adapter and manage ui state
                if (pesItems.isEmpty().not()) {
                    setDataJob?.cancel()
                    // Tied to the view lifecycle, so the job ends when the view is destroyed.
                    setDataJob = viewLifecycleOwner.lifecycleScope.launch {
                        binding.groupEmptyState.visibility = View.GONE
                        binding.rvManualOverrideList.visibility = View.VISIBLE
                        // Calls setData again each time the view returns to STARTED, reading the
                        // pesItems field as it is at that moment.
                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                            manualOverrideAdapter.setData(pesItems)
                        }
                    }
                } else {
                    lifecycleScope.launch {
                        binding.groupEmptyState.visibility = View.VISIBLE
                        binding.rvManualOverrideList.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, for example after returning from the editor. The device
        // LiveData then emits again and repopulates the list.
        floViewModel.refreshData()
    }

    /**
     * handleOfflineDevice sets the connected or offline state first. When a device value exists,
     * handleFloSenseState overrides the result, and its last branch calls handleOfflineDevice
     * again.
     */
    private fun uiInitialization(): Boolean {
        var areUiComponentsEnabled: Boolean = handleOfflineDevice()
        floViewModel.device.value?.let {
            areUiComponentsEnabled = handleFloSenseState(it)
        }
        return areUiComponentsEnabled
    }

    private fun initializeAdapter(isEnabled: Boolean) {
        // namesList is set only by onItemMoved, so a new adapter is built only until the first
        // drag.
        if (!this::namesList.isInitialized) {
            // reordering and clicks are only enabled while the device is usable
            manualOverrideAdapter = ManualOverrideAdapter(
                isEnabled,
                itemClickListener = ManualOverrideAdapter.ItemClickListener { schedules ->
                    openMO(true, schedules)
                }, onItemMoved = {
                    Timber.d("sorted: $it")
                    namesList = it
                    isSorted = true
                }
            )
        }
        // Attached on every view creation because each view has a new RecyclerView.
        binding.rvManualOverrideList.adapter = manualOverrideAdapter
        // Without the touch helper no drag can happen, so onItemMoved never fires and isSorted
        // stays false.
        if (isEnabled) {
            itemTouchHelper = ItemTouchHelper(touchHelperCallback).also {
                it.attachToRecyclerView(binding.rvManualOverrideList)
            }
        }
    }

    /**
     * Back reaches here only after a drag. If there are no items or no recorded order, it shows an
     * error and leaves without saving.
     */
    private fun savePesList() {
        if (!this::pesItems.isInitialized || pesItems.isEmpty() ||
            !this::namesList.isInitialized || namesList.isEmpty()
        ) {
            displayErrorMessage()
            findNavController().popBackStack()
        } else {
            hasError = false
            // The suspend calls inside run one after another, and each collects its flow to
            // completion before the next starts.
            saveJob = lifecycleScope.launch {
                Timber.d("Deleting MO list from cloud...")
                val floDevice = floViewModel.device.value
                val items = floDevice?.pes?.schedule?.items

                // Reads the schedule straight from the device and applies the same filter as
                // pesItems, so hidden events are neither deleted nor re-saved.
                if (items.isNullOrEmpty()) {
                    hasError = true
                    displayErrorMessage()
                } else {
                    // first delete the old mo list; an item whose delete fails stays as stored
                    val deletedItems = AppUtils.filterHydraIrrigationEvents(items).filter { requestDeleteItem(it.id) }
                    Timber.d("Proceeding to save the new MO list...")
                    // then re-save list with new order
                    val list = refactorPesList(deletedItems, namesList)
                    // Only the last item's success refreshes and pops. If the list is empty, no
                    // add runs and the fragment stays on screen.
                    list.forEachIndexed { index, item ->
                        val isLast = list.lastIndex == index
                        Timber.d("Saving PES item: $item")
                        requestSaveItem(item, isLast)
                    }
                    if (hasError) {
                        displayErrorMessage()
                    }
                }
            }
        }
    }

    /**
     * Positions are 1-based and follow namesList order, e.g. names ["B", "A"] give B position 1
     * and A position 2. Each name takes the first not yet used item with that name, and items
     * whose name is not in namesList are dropped.
     */
    private fun refactorPesList(pesItems: List<PesItem>, namesList: List<String>): List<PesItem> {
        val list = mutableListOf<PesItem>()
        // A copy is needed because matched items are removed from it. This way duplicate names
        // take separate items in stored order.
        val remainingItems = pesItems.toMutableList()
        namesList.forEachIndexed { position, name ->
            val matchIndex = remainingItems.indexOfFirst { pesItem -> pesItem.name == name }
            if (matchIndex >= 0) {
                list.add(refactorPesItem(remainingItems.removeAt(matchIndex), position + 1))
            }
        }
        return list
    }

    /**
     * The id is emptied and the position replaced; every other field is copied unchanged.
     */
    private fun refactorPesItem(pesItem: PesItem, newPosition: Int): PesItem {
        return PesItem(
            "",
            pesItem.name,
            pesItem.mode,
            pesItem.startTime,
            pesItem.endTime,
            pesItem.repeat,
            pesItem.eventLimits,
            pesItem.shutoffDisabled,
            pesItem.shutoffDelay,
            newPosition
        )
    }

    /** Returns whether the override was deleted; a failed delete also sets hasError. */
    private suspend fun requestDeleteItem(overrideId: String): Boolean {
        // Starts as true, so a flow that completes without emitting Error counts as a delete.
        var isDeleted = true
        floViewModel.deleteManualOverride(overrideId).collect {
            // Progress stays visible on Success and Loading and hides only on Error, so it carries
            // on into the following request.
            binding.flProgress.visibility =
                if (it !is NetworkResult.Error) View.VISIBLE else View.GONE
            when (it) {
                is NetworkResult.Success -> {
                    Timber.d("$overrideId deleted.")
                }

                is NetworkResult.Loading -> {}
                is NetworkResult.Error -> {
                    Timber.e(it.errorMessage)
                    hasError = true
                    isDeleted = false
                }
            }
        }
        return isDeleted
    }

    private suspend fun requestSaveItem(pesItem: PesItem, isLast: Boolean) {
        // Here progress shows only during Loading and hides on Success or Error.
        floViewModel.addNewManualOverrideItem(pesItem).collect {
            binding.flProgress.visibility =
                if (it is NetworkResult.Loading) View.VISIBLE else View.GONE
            when (it) {
                is NetworkResult.Success -> {
                    Timber.d("${it.data?.name} saved.")
                    // If an earlier item failed but the last one succeeds, the screen still pops.
                    // The snackbar is then shown after that pop.
                    if (isLast) {
                        floViewModel.refreshData()
                        findNavController().popBackStack()
                    }
                }

                is NetworkResult.Loading -> {}
                is NetworkResult.Error -> {
                    Timber.e(it.errorMessage)
                    hasError = true
                }
            }
        }
    }

    /**
     * Edit mode comes from an adapter click with that item's schedules. Add mode comes from the
     * button with an empty list. Both rely on pesDefaults, which the adapter only has items for
     * after it is set.
     */
    private fun openMO(isEdit: Boolean, schedules: List<PesItem>) {
        findNavController().safeNavigate(
            ManualOverrideListFragmentDirections.actionManualOverrideListFragmentToManualOverrideFragment(
                pesDefaults, schedules.toTypedArray(), isEdit
            )
        )
    }

    private fun handleOfflineDevice(): Boolean {
        // A missing device value counts as offline.
        val isNotOffline = floViewModel.device.value?.isConnected == true

        if (isNotOffline.not()) {
            disableView()
        } else {
            binding.btnAddManualOverride.setOnClickListener(addManualOverrideClickListener)
        }

        binding.floSenseDeviceOffline.root.visibility =
            if (isNotOffline) View.GONE else View.VISIBLE
        binding.btnAddManualOverride.setAlphaToView(isNotOffline)

        return isNotOffline
    }

    private fun View.setAlphaToView(isNotOffline: Boolean) {
        // Half transparent when offline, fully opaque when connected.
        alpha = if (isNotOffline) 1f else 0.5f
    }

    /**
     * Greys the texts, swaps the empty-state image, removes the add click and shows
     * listClickBlocker over the list.
     */
    private fun disableView() {
        binding.apply {
            tvManualOverrideInfo.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.font_battery_low
                )
            )
            tvEmptyList.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.font_battery_low
                )
            )
            ivEmptyList.setImageResource(R.drawable.floeclipse)
            btnAddManualOverride.setOnClickListener(null)
            listClickBlocker.visibility = View.VISIBLE
            btnAddManualOverride.setAlphaToView(false)
        }
    }

    private fun displayErrorMessage() {
        defaultSnackbar(
            getString(com.brasaren.smartwater.R.string.error_something_went_wrong),
            requireView()
        )
    }

    private fun handleFloSenseState(floDevice: FloDevice): Boolean {
        // In learning or needs-install mode, an offline device shows the offline banner and a
        // connected one shows the learning-mode banner. Both branches disable the screen and
        // return false; any other mode falls back to the plain connection check.
        return if ((floViewModel.isSWSLearningMode() || floViewModel.isSWSNeedsInstallMode()) && !floDevice.isConnected) {
            binding.floSenseDeviceOffline.root.visibility = View.VISIBLE
            binding.floSenseLearningMode.root.visibility = View.GONE
            binding.btnAddManualOverride.setOnClickListener(null)
            binding.groupEmptyState.isEnabled = false
            disableView()
            binding.tvManualOverrideInfo.isEnabled = false
            binding.rvManualOverrideList.isEnabled = false
            false
        } else if ((floViewModel.isSWSLearningMode() || floViewModel.isSWSNeedsInstallMode()) && floDevice.isConnected) {
            binding.floSenseDeviceOffline.root.visibility = View.GONE
            binding.floSenseLearningMode.root.visibility = View.VISIBLE
            binding.btnAddManualOverride.setOnClickListener(null)
            binding.groupEmptyState.isEnabled = false
            binding.tvManualOverrideInfo.isEnabled = false
            disableView()
            binding.rvManualOverrideList.isEnabled = false
            false
        } else {
            return handleOfflineDevice()
        }
    }
}
