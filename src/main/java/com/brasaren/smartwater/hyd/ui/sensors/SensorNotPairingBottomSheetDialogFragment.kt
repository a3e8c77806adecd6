/*
 * Shows a bottom sheet for a sensor that fails to pair, listing three numbered fixes with detail
 * text and a link that opens a guide page in the web view screen. The close icon and the "got it"
 * button both post a "restart-provision" navigation result and dismiss the sheet. Dependencies are
 * injected in onCreate from an application-level entry point before the base class is created. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.hyd.ui.sensors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetSensorNotPairingBinding
import dagger.hilt.android.EntryPointAccessors

class SensorNotPairingBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSensorNotPairingBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the component from the application's DfmModuleDependencies entry point and
        // injects this fragment before super.onCreate runs.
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSensorNotPairingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three items reuse one row layout, so each row gets its bullet label here and its
        // detail text below.
        binding.item1.bulletFirst.text = getString(R.string.solution_guide_item_1)
        binding.item2.bulletFirst.text = getString(R.string.solution_guide_item_2)
        binding.item3.bulletFirst.text = getString(R.string.solution_guide_item_3)

        binding.item1.bulletFirstText.text = getString(R.string.solution_guide_item_1_detail)
        binding.item2.bulletFirstText.text = getString(R.string.solution_guide_item_2_detail)
        binding.item3.bulletFirstText.text = getString(R.string.solution_guide_item_3_detail)

        binding.tvSolutionGuide.setOnClickListener {
            // The guide URL comes from string resources and is passed as the web view's navigation
            // argument.
            val url = getString(R.string.solution_guide_soil_sensor_not_pairing_url)
            findNavController().safeNavigate(WebViewFragmentDirections.actionGlobalWebViewFragment(url))
        }
        binding.ivClose.setOnClickListener {
            restartAndClose()
        }
        binding.btnGotIt.setOnClickListener {
            restartAndClose()
        }
    }

    // Tells the caller to restart provisioning, then closes the sheet
    private fun restartAndClose() {
        // The value is empty, so only the key carries meaning, and it must match the key the
        // caller listens for.
        setNavigationResult("restart-provision", "")
        dismiss()
    }

}
