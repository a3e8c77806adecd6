/*
 * Shows the auto-shutoff rules for one device during provisioning and lets the user switch each
 * rule on or off. The fragment shares FloProvisioningViewModel with the other destinations of the
 * prov_flo_nav graph. onViewCreated creates the adapter first, then registers observers, then asks
 * the view model for rules for args.serialNumber. Each actionRules emission is mapped by
 * getShutoffUiList and handed to the adapter. Item clicks go back to the view model through
 * turnOnOffAutoShutoff, and Next opens the custom alert screen.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentFloAutoShutoffBinding
import com.brasaren.smartwater.ui.provisioning.flo.adapters.FloAutoShutoffListAdapter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
class FloAutoShutoffFragment : Hilt_FloAutoShutoffFragment() {

    /**
     * Scoped to the prov_flo_nav back-stack entry, so this instance is shared with that graph's
     * other screens and is cleared only when the graph is popped.
     */
    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav)

    private lateinit var shutoffListAdapter: FloAutoShutoffListAdapter
    /**
     * Forwards the clicked item unchanged to the view model; in this fragment the list is redrawn
     * only through the actionRules observer.
     */
    private val shutoffListener = FloAutoShutoffListAdapter.ItemClickListener { item ->
        Timber.d("Auto-shutoff clicked: $item")
        floProvViewModel.turnOnOffAutoShutoff(item)
    }


    private var _binding: FragmentFloAutoShutoffBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val args: FloAutoShutoffFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentFloAutoShutoffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment can outlive its view while on the back
        // stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // uiInitialization must run before setupObservers, since the actionRules observer uses the
        // lateinit adapter and would throw UninitializedPropertyAccessException if it were not set
        // yet.
        uiInitialization()
        setupObservers()
        setupListeners()
    }

    private fun uiInitialization() {
        shutoffListAdapter = FloAutoShutoffListAdapter(arrayListOf(), shutoffListener)
        binding.rvAutoShutoffList.adapter = shutoffListAdapter
        binding.layoutStepper.pbSegment.setSegments(getSegments())
        binding.layoutStepper.pbSegment.setProgress(83)
        binding.layoutStepper.btnBack.isEnabled = false
    }

    private fun setupObservers() {
        // viewLifecycleOwner removes these observers when the view is destroyed, so a recreated
        // view does not collect duplicates.
        floProvViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it
        }

        floProvViewModel.actionRules.observe(viewLifecycleOwner) { list ->
            val dataList = floProvViewModel.getShutoffUiList(list)
            Timber.d("Shutoff list: $dataList")
            shutoffListAdapter.updateData(dataList)
        }

        // Called after both observers are registered so the result reaches the adapter; it runs
        // again each time the view is recreated.
        floProvViewModel.getActionRules(args.serialNumber)
    }

    private fun setupListeners() {
        binding.layoutStepper.btnNext.setOnClickListener {
            // Passes the same serial number forward with isFromAutoShutoff set to true.
            val action = FloAutoShutoffFragmentDirections.actionFloAutoShutoffFragmentToFloCustomAlert(
                args.serialNumber, isFromAutoShutoff = true
            )
            findNavController().navigate(action)
        }
    }
}
