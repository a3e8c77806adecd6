/*
 * Shows a bottom sheet for a finished session and offers to turn the session's volume and average
 * temperature into a new preset. The close icon only dismisses the sheet. The convert label and
 * the add icon both build the same VakPreset and navigate to the preset screen with the
 * create-preset title, but the add icon first asks for confirmation in a modal. Dagger fills the
 * lateinit fields in onCreate. The view model is built lazily from those fields, so it can only be
 * used after injection.
 */
package com.brasaren.smartwater.vak.ui.overview.session

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaSessionApiService
import com.brasaren.smartwater.base.data.model.vak.VakPreset
import com.brasaren.smartwater.base.data.repositories.SessionRepository
import com.brasaren.smartwater.base.ui.dialog.MoenDialogModal
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentPresetEventActionBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class OverviewPresetBottomSheetDialogFragment :
    BottomSheetDialogFragment() {

    /**
     * Supplies the units setting and the session whose totalVolUl and avgTempC seed the preset.
     */
    val args: OverviewPresetBottomSheetDialogFragmentArgs by navArgs()

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaSessionApiService: LambdaSessionApiService

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * The factory lambda runs on the first read of viewModel, which happens only in click handlers
     * after onCreate. Reading viewModel earlier would hit uninitialized lateinit fields.
     */
    private val viewModel: SessionDataViewModel by viewModels {
        SessionDataViewModelFactory(
            SessionRepository(
                appExecutors,
                lambdaSessionApiService
            ),
            dataStore
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before any base-class setup.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * The dialog is created with this style.
     */
    override fun getTheme(): Int {
        return R.style.CustomAlertFilterBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentPresetEventActionBinding.inflate(inflater, container, false)

        // Only registers a show listener. The sheet's height is measured later, when the dialog
        // appears, not now.
        configureBottomSheetToStartFullHeight(binding.root)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.ivAddAction.setOnClickListener {
            goToPreset()
        }

        binding.tvConvertToPresetAction.setOnClickListener {
            // The view model converts totalVolUl with args.units into the preset's amount. Unlike
            // goToPreset, this path navigates at once, with no confirmation.
            val convertedUnits = viewModel.convertToGreatestUnit(
                args.units,
                args.vakSession.totalVolUl.toLong()
            )

            // The temperature is passed as the text form of avgTempC.
            val presetData = VakPreset
                .Builder()
                .amount(convertedUnits)
                .temperature(args.vakSession.avgTempC.toString())
                .build()
            // The title string and the converted preset travel as arguments to the preset screen.
            val action =
                OverviewPresetBottomSheetDialogFragmentDirections.actionPresetEventBottomSheetToPresetFragment(
                    getString(R.string.create_preset),
                    presetData.toPreset("2a")
                )
            findNavController().navigate(action)
        }

        return binding.root
    }

    private fun goToPreset() {
        // Converted once, before the modal opens. The primary callback reuses this captured value.
        val convertedUnits = viewModel.convertToGreatestUnit(
            args.units,
            args.vakSession.totalVolUl.toLong()
        )

        val dialog =
            MoenDialogModal.Builder(TYPE.CONFIRMATION)
                .title(getString(R.string.create_preset))
                .message(getString(R.string.create_preset_confirmation_message))
                .primary(getString(R.string.create)) {
                    // Runs only when the user presses the primary button. The secondary button
                    // just closes the modal.
                    val presetData = VakPreset
                        .Builder()
                        .amount(convertedUnits)
                        .temperature(args.vakSession.avgTempC.toString())
                        .build()
                    val action =
                        OverviewPresetBottomSheetDialogFragmentDirections.actionPresetEventBottomSheetToPresetFragment(
                            getString(R.string.create_preset),
                            presetData.toPreset("2a")
                        )
                    findNavController().navigate(action)
                }
                .secondary(getString(R.string.cancel))
                .build()
        // The modal is shown on the activity's fragment manager under the tag "create-preset", not
        // as a child of this sheet.
        dialog.show(requireActivity().supportFragmentManager, "create-preset")
    }

    // Sets the sheet's peek height to the content height so it opens fully expanded
    private fun configureBottomSheetToStartFullHeight(view: View) {
        dialog?.apply {
            setOnShowListener { dialogInterface ->
                try {
                    // If the dialog is not a BottomSheetDialog, the cast throws. The exception is
                    // caught and printed, and the default peek height stays.
                    val bottomSheetDialog = dialogInterface as BottomSheetDialog
                    val layout =
                        bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    // If the sheet container is not found, nothing is changed.
                    layout?.apply {
                        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(layout)
                        // view.height is read when the listener fires, after layout, not when it
                        // is registered.
                        behavior.peekHeight = view.height
                    }
                } catch (error: ClassCastException) {
                    error.printStackTrace()
                }
            }
        }
    }
}
