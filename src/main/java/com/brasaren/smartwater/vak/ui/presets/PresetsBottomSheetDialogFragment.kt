/*
 * Shows a bottom sheet of actions for the preset passed in the navigation arguments: run it, edit
 * it, or remove it. Dagger injection in onCreate supplies the view model factories before either
 * nav-graph-scoped view model is first read. The shared device view model feeds the device's
 * clientId into the preset view model. Running a preset observes the returned LiveData and moves
 * to a message dialog on success. Removing a preset goes through a separate confirmation sheet,
 * and editing opens the preset screen with the preset's fields as arguments.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.BottomSheetEditPresetBinding
import dagger.hilt.android.EntryPointAccessors
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import javax.inject.Inject

class PresetsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Carries a nullable preset and the isHandlelessFaucet flag, which is passed on to the
     * post-run dialog.
     */
    private val args: PresetsBottomSheetDialogFragmentArgs by navArgs()
    /**
     * Scoped to vak_nav_graph, so every destination in that graph shares this instance. The
     * factory lambda is only evaluated on first access, after injection has filled
     * vakViewModelFactory.
     */
    private val parentViewModel: VakViewModel by navGraphViewModels(R.id.vak_nav_graph) { vakViewModelFactory }
    private val presetViewModel: PresetListViewModel by navGraphViewModels(R.id.vak_nav_graph) { presetViewModelFactory }

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>

    @Inject
    lateinit var presetViewModelFactory: ViewModelFactory<PresetListViewModel>

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    override fun getTheme(): Int = com.brasaren.smartwater.R.style.CustomAlertFilterBottomSheetDialog

    /**
     * Injection must come before super.onCreate and any view model access, or the lateinit
     * factories would still be unset when the lazy delegates resolve.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val factory = DaggerDfmDaggerComponent.factory()
        val dfmDeps =
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        val myComponent = factory.create(dfmDeps)


        myComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = BottomSheetEditPresetBinding.inflate(inflater, container, false)
        // The dialog already exists by the time onCreateView runs, so the show listener can be
        // attached here. The root's height is read when the sheet is shown, after layout.
        configureBottomSheetToStartFullHeight(binding.root)

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvPresetEdit.setOnClickListener { navigateToEditPreset() }
        binding.ivEditPreset.setOnClickListener { navigateToEditPreset() }
        binding.ivRemovePreset.setOnClickListener { deletePreset() }
        binding.tvRemovePreset.setOnClickListener { deletePreset() }
        binding.tvRunPreset.setOnClickListener { runPreset() }
        binding.ivRunPreset.setOnClickListener { runPreset() }

        // clientId is only updated on a SUCCESS resource with non-null data. Loading or error
        // emissions leave the previous value in place.
        parentViewModel.device.observe(viewLifecycleOwner) { deviceResource ->
            if (deviceResource.status == Status.SUCCESS) {
                deviceResource.data?.let { device ->
                    presetViewModel.clientId = device.clientId
                }
            }
        }
        return binding.root
    }

    private fun runPreset() {
        // The selection is recorded even when args.preset is null; only the run request itself
        // needs a preset.
        presetViewModel.selectedPresetClicked.value = args.preset
        args.preset?.let { preset ->
            val runLiveData = presetViewModel.run(preset.presetId)
            // Each tap creates and observes a new run LiveData. Only a SUCCESS status navigates;
            // other statuses are ignored.
            runLiveData.observe(viewLifecycleOwner) {
                if (it.status == Status.SUCCESS) {
                    val message = getString(R.string.preset_sent_message)
                    val action =
                        PresetsBottomSheetDialogFragmentDirections.actionPresetBottomSheetDialogFragmentToMoenPresetDialogFragment(
                            message,
                            preset,
                            isHandlelessFaucet = args.isHandlelessFaucet
                        )
                    findNavController().safeNavigate(action)
                }
            }
        }
    }

    private fun deletePreset() {
        // A preset id that is null or blank closes the sheet instead. For example, an id of " "
        // pops the back stack without asking for confirmation.
        if (!args.preset?.presetId.isNullOrBlank()) args.preset?.presetId?.let { id -> showConfirmationBottomSheet(id) } else findNavController().popBackStack()
    }

    /**
     * The deletion itself happens in the confirmation sheet, which receives only the id.
     */
    private fun showConfirmationBottomSheet(presetId: String) {
        val bottomSheetAction =
            PresetsBottomSheetDialogFragmentDirections.actionPresetBottomSheetDialogFragmentToMoenPresetRemoveConfirmationBottomSheet(
                presetId
            )
        findNavController().safeNavigate(bottomSheetAction)
    }

    private fun navigateToEditPreset() {
        val preset = args.preset
        preset?.let {
            val action =
                PresetsBottomSheetDialogFragmentDirections.actionPresetsBottomSheetDialogFragmentToPresetFragment(
                    preset.nickname,
                    preset,
                    preset.presetId,
                    if (preset.caseNumber != null) preset.caseNumber!! else "-1"
                )
            findNavController().navigate(action)
        }
    }

    private fun configureBottomSheetToStartFullHeight(view: View) {
        dialog?.let {
            it.setOnShowListener { dialog ->
                try {
                    // If the dialog is not a BottomSheetDialog, the cast throws. The error is
                    // printed and the sheet keeps its default peek height.
                    val bottomSheetDialog = dialog as BottomSheetDialog
                    val bottomSheet =
                        bottomSheetDialog.findViewById<FrameLayout>(com.brasaren.smartwater.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val behaviour = BottomSheetBehavior.from(bottomSheet)
                        // Setting the peek height to the content's full height makes the sheet
                        // open fully expanded, not partly collapsed.
                        behaviour.peekHeight = view.height
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
