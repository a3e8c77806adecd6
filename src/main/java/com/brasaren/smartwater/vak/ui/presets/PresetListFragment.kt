/*
 * Shows the presets of one device as a list, with pull to refresh, add, delete and reorder hooks
 * wired into PresetListAdapter. Three view models scoped to the vak navigation graph are shared
 * with other screens. The presets LiveData fills the adapter. The parent device LiveData supplies
 * clientId to the list and wizard view models and decides whether adding is allowed. The parent
 * shadow LiveData is parsed from JSON to learn whether the faucet is handleless, and that flag is
 * passed along when navigating. Injection in onCreate must finish before any view model is
 * touched, because each lazy delegate reads an injected factory.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.Preset
import com.brasaren.smartwater.base.data.model.VakShadowResponse
import com.brasaren.smartwater.base.ui.DraggableAdapterCallback
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.tracking.TrackingManager
import com.brasaren.smartwater.tracking.addAction
import com.brasaren.smartwater.vak.VakFragmentDirections
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentPresetListVakBinding
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Timer
import javax.inject.Inject

class PresetListFragment : Fragment() {

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var presetViewModelFactory: ViewModelFactory<PresetListViewModel>

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PresetWizardViewModel>

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    /**
     * The view models are created lazily on first access with the injected factory, so touching
     * one before inject() would throw UninitializedPropertyAccessException. Because they are
     * scoped to vak_nav_graph, other fragments in that graph get the same instances.
     */
    private val viewModel by navGraphViewModels<PresetListViewModel>(R.id.vak_nav_graph) {
        presetViewModelFactory
    }
    private val parentViewModel by navGraphViewModels<VakViewModel>(R.id.vak_nav_graph) {
        vakViewModelFactory
    }

    private val wizardViewModel by navGraphViewModels<PresetWizardViewModel>(R.id.vak_nav_graph) {
        viewModelFactory
    }

    /**
     * This fragment never sets a value, so it stays empty unless the adapter writes to it.
     */
    private val reorderEnabled: MutableLiveData<Boolean> = MutableLiveData()

    private var _binding: FragmentPresetListVakBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Collects copies of presets whose order values were swapped by drag callbacks.
     */
    private val pendingPresets: MutableSet<Preset> = mutableSetOf()
    private var timer: Timer? = null
    /**
     * Stays false until a successful shadow is parsed. The navigation lambdas read it at click
     * time, so a click before the shadow arrives passes false.
     */
    var isHandlelessFaucet = false


    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPresetListVakBinding.inflate(inflater, container, false)

        // Only SUCCESS emissions update the flag; loading and error emissions keep the previous
        // value.
        parentViewModel.shadow.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                lifecycleScope.launch {
                    // The shadow payload is a JSON string; a SUCCESS emission with null data makes
                    // the !! throw.
                    val data = Gson().fromJson<VakShadowResponse>(
                        it.data!!,
                        object : TypeToken<VakShadowResponse>() {}.type
                    )
                    isHandlelessFaucet = data.state.isHandlelessFaucet
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callbacks are positional. Their order (open preset, confirm delete, open preset
        // dialog, stop command, update result, reorder) must match the adapter constructor.
        // isDeviceOnline and isWinterizeEnabled are read once here and are not pushed again later
        // by this fragment.
        val rvAdapter = PresetListAdapter(
            viewLifecycleOwner,
            viewModel,
            reorderEnabled,
            list = mutableListOf(),
            ::navigateToDestination,
            ::showConfirmDeleteDialog,
            {
                // Opens the preset dialog for the item the adapter hands over, along with the
                // faucet flag as it stands now.
                findNavController().safeNavigate(
                    VakFragmentDirections.actionVakFragmentToMoenPresetDialogFragment(
                        getString(R.string.moen_preset_dialog_title),
                        it,
                        isHandlelessFaucet = isHandlelessFaucet
                    )
                )
            },
            {
                // Sends a stop command to the device shadow. It relies on clientId having been
                // filled in by the device observer below, and the observer is registered without a
                // lifecycle owner.
                viewModel.updateShadow(
                    viewModel.clientId!!,
                    hashMapOf("locale" to "en_US", "command" to "stop", "commandSrc" to "app")
                ).observeForever {
                    if (it.status == Status.SUCCESS) {
                        Timber.d("Stop command sent successfully!")
                    }
                }
            },
            {
                // The update result carries a Boolean status; false shows a generic error modal
                // over the activity.
                if (!it.status) {
                    MoenDialogModal.Builder(TYPE.DEFAULT)
                        .title(getString(com.brasaren.smartwater.R.string.error))
                        .message(getString(R.string.preset_updating_error))
                        .primary(getString(com.brasaren.smartwater.R.string.ok))
                        .build()
                        .show(requireActivity().supportFragmentManager, "Preset-Error")
                }
            },
            { fromItem, toItem ->
                // Swap the order values of the two moved presets
                val fromOrder = fromItem.order
                // For example, moving a preset with order 2 onto one with order 5 stores a copy of
                // the first with order 5 and a copy of the second with order 2. fromOrder is
                // captured first so the second copy gets the original value.
                pendingPresets.remove(fromItem)
                pendingPresets.add(
                    fromItem.copy(
                        order = toItem.order
                    )
                )

                pendingPresets.remove(toItem)
                pendingPresets.add(
                    toItem.copy(
                        order = fromOrder
                    )
                )
            },
            onSettingsClick = {
                findNavController().safeNavigate(
                    VakFragmentDirections.actionVakFragmentToPresetsBottomSheetDialogFragment(it, isHandlelessFaucet)
                )
            },
            isDeviceOnline = parentViewModel.device.value?.data?.connected == true,
            isWinterizeEnabled = parentViewModel.isWinterizedSelected
        )

        binding.rvPresetList.adapter = rvAdapter

        viewModel.presets.observe(viewLifecycleOwner) {

            // The spinner stops on every emission, whatever its status, including the one started
            // by delete.
            binding.refresh.isRefreshing = false

            if (it.status == Status.SUCCESS) {
                // Null data leaves the current views unchanged; an empty list swaps in the
                // empty-state container instead of clearing the adapter.
                it.data?.let { data ->
                    if (data.isEmpty()) {
                        binding.clContainer.visibility = View.GONE
                        binding.clEmptyContainer.visibility = View.VISIBLE
                    } else {
                        binding.clContainer.visibility = View.VISIBLE
                        binding.clEmptyContainer.visibility = View.GONE
                        rvAdapter.setData(data)
                    }
                }
            }

        }

        parentViewModel.device.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // clientId goes to both the list and wizard view models so that commands and
                    // new presets target this device.
                    it.data?.let { device ->
                        viewModel.clientId = device.clientId
                        // Creating from the empty state is enabled on any successful device load,
                        // but the add button also needs the device to be connected and winterizing
                        // to be off.
                        binding.emptyLayout.btnCreatePreset.isEnabled = true
                        // Enables the add button only when winterizing is off and the device is
                        // connected, and disables it otherwise.
                        if (!parentViewModel.isWinterizedSelected && parentViewModel.device.value?.data?.connected == true) {
                            binding.btnAdd.isEnabled = true
                        } else {
                            binding.btnAdd.isEnabled = false
                        }
                        wizardViewModel.clientId = device.clientId

                    }
                }
                else -> {}
            }
        }

        binding.refresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // Sets the initial state from whatever device value is already cached, before the observer
        // above delivers its first emission.
        binding.btnAdd.isEnabled =
            !parentViewModel.isWinterizedSelected && parentViewModel.device.value?.data?.connected == true
        binding.btnAdd.setOnClickListener {
            TrackingManager.addAction(it.context, "Add Preset")
            findNavController().safeNavigate(R.id.action_presetsListFragment_to_presetWizardFragment)
        }

        // Has the same tracking label and destination as btnAdd, but it is not gated by winterize
        // or connection state.
        binding.emptyLayout.btnCreatePreset.setOnClickListener {
            TrackingManager.addAction(it.context, "Add Preset")
            findNavController().safeNavigate(R.id.action_presetsListFragment_to_presetWizardFragment)
        }

        // Wraps the adapter in DraggableAdapterCallback so that drag events reach the adapter.
        itemTouchHelper = ItemTouchHelper(
            DraggableAdapterCallback(
                rvAdapter
            )
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
        timer?.cancel()
    }

    private fun navigateToDestination(preset: Preset) {
        findNavController().safeNavigate(
            VakFragmentDirections.actionVakFragmentToPresetFragment(
                preset.nickname, preset, preset.presetId, preset.caseNumber ?: "-1"
            )
        )
    }

    private fun showConfirmDeleteDialog(preset: Preset, position: Int) {
        MoenDialogModal.Builder(TYPE.CONFIRMATION)
            .title(getString(R.string.delete_preset_question))
            .message(getString(R.string.delete_preset_confirmation_message))
            .primary(getString(R.string.btn_delete)) {
                // The spinner shown here is turned off by the presets observer on its next
                // emission.
                binding.refresh.isRefreshing = true
                // The empty observer only keeps the delete LiveData active while the view exists.
                viewModel.delete(preset.presetId).observe(viewLifecycleOwner) {
                }
            }
            .secondary(getString(R.string.btn_cancel)) {
                val adapter = binding.rvPresetList.adapter as PresetListAdapter
                // Cancelling restores the row at the position the adapter reported, undoing its
                // swipe-to-delete state.
                adapter.resetPositionAt(position)
            }
            .build()
            .show(requireActivity().supportFragmentManager, "delete-preset")
    }

}
