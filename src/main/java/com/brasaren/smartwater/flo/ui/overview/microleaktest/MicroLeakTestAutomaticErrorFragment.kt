/*
 * Shows the error screen for the automatic micro leak test and picks its title and description
 * from the flow returned by the shared FloViewModel's getLocation(). Premium wording is used only
 * when a Success result's data reports an active subscription. The component is injected in
 * onCreate, and the view model is created lazily on first use, so the factory is already set by
 * then. One button simply closes the screen. The other first posts a "disable" flag as a
 * navigation result and then pops back, so the previous destination can act on it.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.databinding.FragmentMicroLeakTestErrorBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch

class MicroLeakTestAutomaticErrorFragment: Fragment() {
    private var _binding: FragmentMicroLeakTestErrorBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>

    /**
     * Scoped to the floFragment navigation graph, so every destination in that graph shares one
     * FloViewModel; the factory lambda reads viewModelFactory only when the model is first
     * created.
     */
    private val viewModel by navGraphViewModels<FloViewModel>(R.id.floFragment) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is filled before anything can
        // resolve viewModel.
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
        _binding = FragmentMicroLeakTestErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs in the view lifecycle scope and is cancelled when the view is destroyed,
        // so it never touches a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getLocation().collect {
                // The spinner is shown on every emission; Success and Error hide it again, while
                // Loading leaves it visible.
                binding.progressBarContentData.isVisible = true
                when (it) {
                    is NetworkResult.Success -> {
                        binding.progressBarContentData.isVisible = false
                        // Comparing to true sends both null data and an inactive subscription to
                        // the non-premium wording.
                        if (it.data?.isActiveSubscription() == true) {
                            binding.tvMicroLeakTestErrorTitle.text = getString(R.string.automatic_leak_test_error_with_premium_title)
                            binding.tvMicroLeakTestErrorDescription.text = getString(R.string.automatic_leak_test_error_with_premium_description)
                        } else {
                            binding.tvMicroLeakTestErrorTitle.text = getString(R.string.automatic_leak_test_error_without_premium_title)
                            binding.tvMicroLeakTestErrorDescription.text = getString(R.string.automatic_leak_test_error_without_premium_description)
                        }
                    }
                    is NetworkResult.Loading -> { }
                    is NetworkResult.Error -> {
                        // A failed request falls back to the same non-premium text as a missing
                        // subscription.
                        binding.tvMicroLeakTestErrorTitle.text = getString(R.string.automatic_leak_test_error_without_premium_title)
                        binding.tvMicroLeakTestErrorDescription.text = getString(R.string.automatic_leak_test_error_without_premium_description)
                        binding.progressBarContentData.isVisible = false
                    }
                }
            }
        }


        binding.btnDiscardChanges.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnDisableAutomaticMicroLeakTest.setOnClickListener {
            // The result is stored before popping, so the destination underneath can read the true
            // value under this key once it resumes.
            setNavigationResult("shouldDisableAutomaticMicroLeakTest", true)
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }
}
