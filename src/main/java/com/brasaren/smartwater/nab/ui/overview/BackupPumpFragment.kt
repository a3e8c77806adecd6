/*
 * Shows the backup pump card on the NAB overview and keeps it in step with the device shadow
 * published by the shared NabViewModel. onCreate fills the injected fields, and the view model is
 * built lazily from them the first time it is read. onViewCreated observes the shadow, and each
 * emission re-runs updateUI, which sets the status text, the text colour and whether the card can
 * be tapped. Tapping an enabled card opens the backup pump details screen. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.BackupState
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabFragmentDirections
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentBackupPumpBinding

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

class BackupPumpFragment : Fragment() {

    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView, so
     * it is only used from view-lifecycle callbacks.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBackupPumpBinding? = null

    // Scoped to the nav graph so the view model is shared with the other NAB screens
    private val viewModel: NabViewModel by navGraphViewModels(com.brasaren.smartwater.nab.R.id.nab_nav_graph) {
        // This lambda runs on the first read of viewModel and uses the lateinit fields below, so
        // viewModel must not be touched before inject(this) in onCreate, or an
        // UninitializedPropertyAccessException follows.
        NabModelFactory(
            DeviceOverviewRepository(appExecutors, lambdaDeviceOverviewService, deviceDao),
            dataStore
        )
    }

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first in onCreate, so all four @Inject fields are set before the view
        // model can be created in onViewCreated.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBackupPumpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // updateUI never runs against a null binding; the !! throws if the shadow emits null.
        viewModel.shadow.observe(viewLifecycleOwner) {
            updateUI(it!!)
        }

        binding.layoutBackupPump.setOnClickListener {
            findNavController().navigate(
                NabFragmentDirections.actionNabFragmentToBackupPumpDetailsFragment()
            )
        }
    }

    private fun updateUI(data: NabShadow) {
        // A shadow with no droplet is treated as UNKNOWN, which falls through to the not-available
        // text below.
        val backupPumpState = data.droplet?.backupState ?: BackupState.UNKNOWN

        binding.backupPumpStatus.text = when (backupPumpState) {
            BackupState.OPERATIONAL -> getString(R.string.nab_last_test)
            BackupState.FAILED -> getString(R.string.nab_test_failed)
            BackupState.LAGGING -> getString(R.string.nab_no_test_last_24_hours)
            BackupState.OVERWHELMED -> getString(R.string.nab_more_than_six_failures)
            else -> getString(R.string.nab_not_available)
        }

        // A disconnected device dims the card to half opacity and disables it, so taps do not
        // reach the navigation listener; reconnecting restores full opacity and clicks.
        if (!data.connected) {
            binding.layoutBackupPump.alpha = 0.5f
            binding.layoutBackupPump.isEnabled = false
            binding.layoutBackupPump.isClickable = false
        } else {
            binding.layoutBackupPump.alpha = 1.0f
            binding.layoutBackupPump.isEnabled = true
            binding.layoutBackupPump.isClickable = true
        }

        // Only FAILED is shown in red; every other state, including UNKNOWN, uses the neutral
        // colour.
        if (backupPumpState == BackupState.FAILED) {
            binding.backupPumpStatus.setTextColor(resources.getColor(com.brasaren.smartwater.R.color.red, null))
        } else {
            binding.backupPumpStatus.setTextColor(resources.getColor(com.brasaren.smartwater.R.color.gray_8_or_white_65, null))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
