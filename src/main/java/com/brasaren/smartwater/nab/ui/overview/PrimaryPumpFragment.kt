/*
 * Shows the primary pump's state on the overview screen and opens the pump details screen when its
 * row is tapped. onCreate injects the dependencies through a Dagger component, and the
 * NabViewModel factory then builds its repository from those injected fields. Once the view
 * exists, each emitted NabShadow drives updateUI. updateUI sets the status label and its color,
 * and it dims and disables the row while the device is not connected.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.NabShadow
import com.brasaren.smartwater.base.data.model.PrimaryState
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabFragmentDirections
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentPrimaryPumpBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class PrimaryPumpFragment : Fragment() {

  private var _binding: FragmentPrimaryPumpBinding? = null

  // This property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding!!

  @Inject
  lateinit var appExecutors: AppExecutors

  @Inject
  lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

  @Inject
  lateinit var dataStore: DataStore<Preferences>

  @Inject
  lateinit var deviceDao: DeviceDao

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection has to run before anything reads the lateinit fields. The viewModel factory below
    // uses them on first access, so reading viewModel before this point would throw
    // UninitializedPropertyAccessException.
    DaggerDfmDaggerComponent.factory()
        .create(
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        )
        .inject(this)
    super.onCreate(savedInstanceState)
  }

  /**
   * The view model is created lazily on first access in onViewCreated. It is scoped to
   * nab_nav_graph, so other fragments in that graph receive the same instance.
   */
  private val viewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
    NabModelFactory(
        DeviceOverviewRepository(appExecutors, lambdaDeviceOverviewService, deviceDao),
        dataStore,
    )
  }


  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    _binding = FragmentPrimaryPumpBinding.inflate(inflater, container, false)

    return binding.root

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observing with viewLifecycleOwner stops updates after onDestroyView, so updateUI never reads
    // the nulled binding.
    viewModel.shadow.observe(viewLifecycleOwner) {
      updateUI(it)
    }

    // Taps only reach this listener while the device is connected, because updateUI disables the
    // row otherwise.
    binding.layoutPrimaryPump.setOnClickListener {
      val directions: NavDirections =
          NabFragmentDirections.actionNabFragmentToPrimaryPumpDetailsFragment()
      findNavController().navigate(directions)
    }
  }

  private fun updateUI(data: NabShadow) {

    // A missing droplet or state falls back to UNKNOWN, which lands in the else branch and shows
    // dashes.
    val state = data.droplet?.primaryState ?: PrimaryState.UNKNOWN

    //Set Pump Status Text
    binding.primaryPumpStatus.text = when (state) {
      PrimaryState.OPERATIONAL -> getString(R.string.lbl_operational)
      PrimaryState.FAILED -> getString(R.string.lbl_failed)
      PrimaryState.LAGGING -> getString(R.string.lbl_lagging)
      PrimaryState.OVERWHELMED -> getString(R.string.lbl_overwhelmed)
      PrimaryState.STUCK -> getString(R.string.lbl_stuck)
      PrimaryState.DISABLED -> getString(R.string.lbl_pump_disabled)
      else -> getString(R.string.tv_dashes)
    }

    //Disable Pump Detail listener
    if (!data.connected) {
      //Apply alpha to dim the button
      binding.layoutPrimaryPump.alpha = 0.5f

      //Disable clickable and enabled states
      binding.layoutPrimaryPump.isEnabled = false
      binding.layoutPrimaryPump.isClickable = false
    } else {
      binding.layoutPrimaryPump.alpha = 1f
      binding.layoutPrimaryPump.isEnabled = true
      binding.layoutPrimaryPump.isClickable = true
    }

    // Only FAILED is shown in red. Every other state, including UNKNOWN, resets the label to the
    // neutral color, because the TextView keeps its last color from earlier updates.
    if (state == PrimaryState.FAILED) binding.primaryPumpStatus.setTextColor(
          resources.getColor(com.brasaren.smartwater.R.color.red, null)
      ) else binding.primaryPumpStatus.setTextColor(
          resources.getColor(com.brasaren.smartwater.R.color.gray_8_or_white_65, null)
      )

  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding releases the view hierarchy while the fragment outlives its view. Any
    // later binding access would throw.
    _binding = null
  }


}
