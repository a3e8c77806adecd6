/*
 * Asks the user to confirm removing a preset, shown as a bottom sheet. Dependencies are injected
 * in onCreate through a feature-module Dagger component built from application-level entry points.
 * The view model is built lazily from those injected fields, so it must not be touched before
 * injection. Tapping remove swaps the button label for a spinner and observes the delete result:
 * success pops the navigation back stack, and an error restores the button so the user can retry.
 * Closing or keeping the preset just dismisses the sheet.
 */
package com.brasaren.smartwater.vak.ui.presets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaPresetApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.PresetDao
import com.brasaren.smartwater.base.data.repositories.PresetRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.vak.R
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.BottomSheetRemoveConfirmationBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class PresetBottomSheetConfirmationDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    @Inject
    lateinit var presetDao: PresetDao

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var lambdaPresetApiService: LambdaPresetApiService

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    /**
     * Navigation arguments; presetId is the only one read, used as the key passed to delete.
     */
    private val args: PresetBottomSheetConfirmationDialogFragmentArgs by navArgs()

    /**
     * Built on first access, which happens in the remove click handler, well after onCreate has
     * filled the lateinit fields; each build creates a fresh repository.
     */
    private val viewModel: PresetViewModel by viewModels {
        val repository = PresetRepository(appExecutors, presetDao, lambdaPresetApiService, lambdaDeviceOverviewService)
        PresetViewModelFactory(cognitoCachingCredentialsProvider, repository, dataStore)
    }
    
    /**
     * Injection runs before super.onCreate, so the fields are set before the superclass does its
     * own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent
            .factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(fragment = this)

        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int = com.brasaren.smartwater.R.style.CustomAlertFilterBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = BottomSheetRemoveConfirmationBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
        binding.btnKeepPreset.setOnClickListener {
            this.dismiss()
        }
        binding.btnRemovePreset.setOnClickListener {
            binding.btnRemovePreset.text = null
            binding.progress.visibility = View.VISIBLE
            // Every tap starts a new delete and adds another observer, and all of these observers
            // are removed when the view is destroyed.
            viewModel.delete(args.presetId).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Pop back to a fixed destination, keeping that destination on the stack
                        findNavController().popBackStack(-2147286709, false)
                    }
                    Status.ERROR -> {
                        binding.progress.visibility = View.GONE
                        // If the fragment is detached, context is null and the label stays empty.
                        binding.btnRemovePreset.text = context?.getString(R.string.remove_preset_from_device)
                    }
                    else -> {}
                }
            }
        }
        return binding.root
    }
}
