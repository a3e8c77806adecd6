/*
 * Lists a device's away-mode manual override schedule items, lets the user drag them into a new
 * order, and writes that order back to the cloud. The device LiveData on the nav-graph-scoped
 * FloViewModel fills pesItems and pesDefaults and drives the list or empty-state layout. A drag
 * goes from touchHelperCallback to the adapter, whose onItemMoved callback stores the new order in
 * pesList and sets isSorted. Saving runs when the user taps save, presses back, or closes the
 * screen with a pending order. It deletes every original item and then re-adds the surviving ones
 * with fresh positions, and it blocks back presses until the requests end.
 */
package com.brasaren.smartwater.flo.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.flo.PesDefaults
import com.brasaren.smartwater.base.data.model.flo.PesItem
import com.brasaren.smartwater.base.data.model.flo.SystemMode
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentSettingsManualOverrideSelectionBinding
import com.brasaren.smartwater.flo.ui.settings.list.ManualOverrideDetailAdapter
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class ManualOverrideSelectionFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding must only be read while a view
     * exists; coroutines that can outlive the view use _binding with safe calls instead.
     */
    private var _binding: FragmentSettingsManualOverrideSelectionBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ManualOverrideSelectionViewModel>
    /**
     * Scoped to the floFragment navigation graph, so every screen in that graph shares this
     * instance and its device data.
     */
    private val floViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }
    private val viewModel: ManualOverrideSelectionViewModel by viewModels { viewModelFactory }
    private val args: ManualOverrideSelectionFragmentArgs by navArgs()
    private lateinit var manualOverrideDetailAdapter: ManualOverrideDetailAdapter

    /**
     * Assigned only by the device observer; holds the away-mode items as they are stored on the
     * device and is the source list for deletes.
     */
    private lateinit var pesItems: List<PesItem>
    private lateinit var pesDefaults: PesDefaults
    /**
     * Null until the first drag; afterwards holds the user's order, which is used to rebuild the
     * saved list.
     */
    private var pesList: List<PesItem>? = null
    private var hasError: Boolean = false
    /**
     * True while a reordered list has not been saved successfully; this decides whether save, back
     * and close must save first.
     */
    private var isSorted: Boolean = false
    /**
     * Set to false while savePesList runs, so back presses during the requests are consumed
     * without any action.
     */
    private var allowBackPress: Boolean = true
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Registered as enabled, so this callback handles every system back press while the fragment
     * is alive, even when allowBackPress makes it do nothing.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (allowBackPress) {
                if (isSorted) {
                    savePesList(NavigationAction.Close)
                } else {
                    navigateBack(NavigationAction.Close)
                }
            }
        }
    }

    /**
     * Close pops the whole app_nav_graph; Back pops a single entry unless the screen runs in the
     * single-device flow.
     */
    sealed class NavigationAction {
        data object Back: NavigationAction()
        data object Close: NavigationAction()
    }

    /**
     * Injection has to come first because viewModelFactory backs both view model delegates; the
     * callback is tied to this fragment's lifecycle and is removed when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
        component.inject(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsManualOverrideSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * If the host activity is not an AppCompatActivity, the cast fails and only the error is
     * logged, leaving the default up indicator.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Display the close icon in the AppBar rather than the back arrow.
        try {
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(com.brasaren.smartwater.R.drawable.ic_close)
        } catch (e: ClassCastException) {
            Timber.e(e)
        }

        // Must run before the device observer is registered, because the observer calls setData on
        // manualOverrideDetailAdapter.
        initializeAdapter()

        // Show or hide the back button
        binding.btnBack.visibility = if (!args.singleDeviceFlow) VISIBLE else GONE

        // An empty schedule list with isEdit false opens the editor to create a new item.
        binding.btnAddManualOverride.setOnClickListener {
            openMO(false, arrayListOf())
        }

        if (args.singleDeviceFlow) {
            binding.btnSaveAwayMode.text = getString(R.string.manual_override_done)
        }

        // In the single-device flow this only updates away mode and closes; otherwise a save runs
        // only when an order is pending.
        binding.btnSaveAwayMode.setOnClickListener {
            if (args.singleDeviceFlow) {
                viewModel.updateAwayMode()
                navigateBack(NavigationAction.Close)
            } else if (isSorted) {
                savePesList()
            } // otherwise there is nothing to save
        }

        binding.titleManualOverride.setOnClickListener {
            manualOverrideInfoModal(requireContext(), requireActivity().supportFragmentManager)
        }

        binding.tvQuestionOne.setOnClickListener {
            multipleManualOverridesModal(requireContext(), requireActivity().supportFragmentManager)
        }

        binding.btnBack.setOnClickListener {
            navigateBack(NavigationAction.Back)
        }

        // The observer fires on each device update while the view is at least started, and again
        // for the current value when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            floViewModel.device.observe(viewLifecycleOwner) { device ->
                val schedulePes = device.pes?.schedule
                // Hydra irrigation events are filtered out first, and then only items whose mode
                // matches SystemMode.AWAY are kept.
                pesItems = AppUtils.filterHydraIrrigationEvents(schedulePes?.items)
                    .filter { it.mode == SystemMode.AWAY.str }
                // When the schedule has no defaults, the observer stops here, so pesItems is
                // updated but the layout stays unchanged.
                pesDefaults = schedulePes?.defaults ?: return@observe

                // A non-empty list shows the recycler and help texts; an empty one shows the
                // empty-state group and hides the list.
                if (pesItems.isNotEmpty()) {
                    lifecycleScope.launch {
                        binding.flProgress.visibility = GONE
                        binding.groupEmptyState.visibility = GONE
                        binding.rvManualOverrideList.visibility = VISIBLE
                        binding.tvHelpTitle.visibility = VISIBLE
                        binding.tvQuestionOne.visibility = VISIBLE
                        binding.titleDescription.visibility = VISIBLE

                        // A pending sorted order is kept on screen instead of the device order.
                        manualOverrideDetailAdapter.setData(if (isSorted) pesList ?: pesItems else pesItems)
                    }
                } else {
                    lifecycleScope.launch {
                        binding.flProgress.visibility = GONE
                        binding.groupEmptyState.visibility = VISIBLE
                        binding.titleDescription.visibility = GONE
                        binding.rvManualOverrideList.visibility = GONE
                        binding.tvHelpTitle.visibility = INVISIBLE
                        binding.tvQuestionOne.visibility = GONE
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * While pesList is null, no reorder has happened and a new adapter is built. Once a drag has
     * happened, a recreated view reuses the existing adapter so it keeps the dragged order. A new
     * ItemTouchHelper is attached to each new RecyclerView.
     */
    private fun initializeAdapter() {
        if (pesList == null) {
            manualOverrideDetailAdapter = ManualOverrideDetailAdapter(
                itemClickListener = ManualOverrideDetailAdapter.ItemClickListener { items ->
                    openMO(true, items)
                },
                onItemMoved = { sortedList ->
                    Timber.d("sorted: $sortedList")
                    pesList = sortedList
                    isSorted = true
                }
            )
        }
        binding.rvManualOverrideList.adapter = manualOverrideDetailAdapter
        itemTouchHelper = ItemTouchHelper(touchHelperCallback)
        itemTouchHelper?.attachToRecyclerView(binding.rvManualOverrideList)
    }

    /**
     * Does nothing until the device observer has set pesDefaults. It passes 0 as the last argument
     * when editing and 2 when adding.
     */
    private fun openMO(isEdit: Boolean, schedules: List<PesItem>) {
        if (this::pesDefaults.isInitialized) {
            findNavController().safeNavigate(
                ManualOverrideSelectionFragmentDirections.actionManualOverrideSelectionFragmentToManualOverrideFragment(
                    pesDefaults,
                    schedules.toTypedArray(),
                    isEdit,
                    if (isEdit) 0 else 2
                )
            )
        }
    }

    /**
     * With nothing loaded or no stored order, it shows an error and still navigates when asked.
     * trySaving is false so navigateBack does not call back into this method.
     */
    private fun savePesList(navigationAction: NavigationAction? = null) {
        if (!this::pesItems.isInitialized || pesItems.isEmpty() || pesList.isNullOrEmpty()) {
            displayErrorMessage()
            if (navigationAction != null) {
                navigateBack(navigationAction, false)
            }
            return
        }

        // disable back presses until these network requests are finished.
        allowBackPress = false
        // Cleared for each save run; any failed delete or save in this run sets it again.
        hasError = false
        // Runs in the fragment's lifecycle scope rather than the view's, so the requests continue
        // if the view is destroyed mid-save.
        lifecycleScope.launch {
            Timber.d("Deleting MO list from cloud...")
//                RULE hub id
//                  - match ALL from pesItems and DELETE
            val originalItems = pesItems
            if (originalItems.isEmpty()) {
                hasError = true
                displayErrorMessage()
                return@launch
            }

            // Each delete suspends until its flow completes, so the deletes run one after another
            // and every save starts only after all of them. An item whose delete fails stays as
            // stored and is not saved again.
            val deletedItems = originalItems.filter { originalItem -> requestDeleteItem(originalItem.id) }

            Timber.d("Proceeding to save the new MO list...")
//                RULE: name
//                  - create the new MO list by matching pesList order with pesItems name to determine a new CORRECT position
            checkNotNull(pesList)
            // For example, originals A, B, C with the dragged order C, B, A and a failed delete of
            // B give C at position 1 and A at position 3. Positions come from indexes in pesList,
            // so skipped items leave gaps.
            val newPesList = refactorPesList(deletedItems, pesList!!)
            // Saves run sequentially in the new order; only a successful save of the last item
            // triggers refreshData, which pushes fresh device data back into the observer.
            newPesList.forEachIndexed { index, pesItem ->
                val isLastItem = newPesList.lastIndex == index
                Timber.d("Saving PES item: $pesItem")
//              - send new MO list to cloud after all delete instances are executed (might be best to pay attention to the order of the list)
                requestSaveItem(pesItem, isLastItem)
            }

            // Any failure keeps isSorted true, so the pending order remains and a later save or
            // back press tries again.
            if (hasError) {
                displayErrorMessage()
            } else {
//                  Success!
                isSorted = false
            }
            allowBackPress = true
            if (navigationAction != null) {
                navigateBack(navigationAction, false)
            }
        }
    }

    /**
     * Duplicate names are matched in order: two originals named X go, in their original order, to
     * the first and second X in namesList.
     */
    private fun refactorPesList(pesItems: List<PesItem>, namesList: List<PesItem>): List<PesItem> {
        val newPesItems = mutableListOf<PesItem>()
        val remainingItems = pesItems.toMutableList()
        namesList.forEachIndexed { index, pesItem ->
            val newId = index + 1
            // Each entry in namesList takes the first not yet used original with the same name.
            // Originals whose name is absent from namesList are left out of the result.
            val matchIndex = remainingItems.indexOfFirst { it.name == pesItem.name }
            if (matchIndex >= 0) {
                val newPesItem = refactorPesItem(remainingItems.removeAt(matchIndex), newId)
                newPesItems.add(newPesItem)
            }
        }
        return newPesItems
    }

    /**
     * Copies every field except the id, which gets a fixed literal, and the position, which gets
     * newPosition.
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

    /** Returns whether the item was deleted; a failed delete also sets hasError. */
    private suspend fun requestDeleteItem(itemId: String): Boolean {
        // Starts true, so a flow that completes without emitting an Error counts as deleted even
        // if no Success arrives.
        var isDeleted = true
        // collect suspends until the flow completes, which is what makes the deletes in
        // savePesList run one after another.
        floViewModel.deleteManualOverride(itemId).collect { networkResult ->
            _binding?.flProgress?.visibility = if (networkResult is NetworkResult.Error) GONE else VISIBLE
            when (networkResult) {
                is NetworkResult.Success -> {
                    Timber.d("$itemId deleted.")
                }
                is NetworkResult.Error -> {
                    Timber.e(networkResult.errorMessage)
                    hasError = true
                    isDeleted = false
                }
                is NetworkResult.Loading -> {
                    // do nothing
                }
                else -> {
                    // Do nothing
                }
            }
        }
        return isDeleted
    }

    private suspend fun requestSaveItem(pesItem: PesItem, isLastItem: Boolean) {
        // Unlike the delete, the spinner shows only during Loading and hides on Success or Error.
        floViewModel.addNewManualOverrideItem(pesItem).collect { networkResult ->
            _binding?.flProgress?.visibility = if (networkResult is NetworkResult.Loading) VISIBLE else GONE
            when (networkResult) {
                is NetworkResult.Success -> {
                    Timber.d("${networkResult.data?.name} saved.")
                    // The refresh is tied to the last item alone, so a failed last save means no
                    // refresh even if earlier saves succeeded.
                    if (isLastItem) {
                        floViewModel.refreshData()
                    }
                }
                is NetworkResult.Error -> {
                    Timber.e(networkResult.errorMessage)
                    hasError = true
                }
                is NetworkResult.Loading -> {
                    // do nothing
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Uses requireView, so it needs a live view when it is called.
     */
    private fun displayErrorMessage() {
        defaultSnackbar(
            getString(com.brasaren.smartwater.R.string.error_something_went_wrong),
            requireView()
        )
    }

    /**
     * A pending order with trySaving true saves first, and savePesList then calls back here with
     * trySaving false to do the actual pop.
     */
    private fun navigateBack(navigationAction: NavigationAction, trySaving: Boolean = true) {
        if (isSorted && trySaving) {
            savePesList(navigationAction)
        } else {
            // Close, or any action in the single-device flow, pops up to and including
            // app_nav_graph; Back otherwise pops only this screen.
            if (navigationAction is NavigationAction.Close || args.singleDeviceFlow) {
                findNavController().popBackStack(R.id.app_nav_graph, true)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Allows dragging up and down only; the swipe direction flags are 0, so swipe-to-dismiss is
     * off.
     */
    private val touchHelperCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The adapter moves the item and reports the resulting order through onItemMoved,
            // which sets pesList and isSorted.
            manualOverrideDetailAdapter.onItemMove(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
            return true
        }
        // Never triggered, because no swipe directions are enabled.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // We don't need this because we're not removing items
        }
    }
}
