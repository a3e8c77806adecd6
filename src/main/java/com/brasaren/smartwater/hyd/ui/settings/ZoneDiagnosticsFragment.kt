/*
 * Lets the user start a diagnostics run for the device whose duid arrives as a navigation
 * argument, then opens the results screen with the zones it returns. Dependencies are injected in
 * onCreate, and the view model comes from the navigation graph scope. A click calls the view
 * model, observes the returned LiveData and maps each NetworkResult state onto the button and
 * navigation. Every failure path goes through handleError.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentZoneDiagnosticsBinding
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class ZoneDiagnosticsFragment : Fragment() {

    /**
     * Set by inject() in onCreate. The hydViewModel delegate reads it lazily, on its first access.
     */
    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>
    /**
     * Scoped to the back-stack entry of the R.id.hydFragment graph, so destinations inside that
     * graph get the same HydViewModel instance.
     */
    private val hydViewModel by navGraphViewModels<HydViewModel>(R.id.hydFragment) { hydViewModelFactory }

    private val args: ZoneDiagnosticsFragmentArgs by navArgs()

    private var _binding: FragmentZoneDiagnosticsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so hydViewModelFactory is set before any later
        // lifecycle step touches hydViewModel.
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
        _binding = FragmentZoneDiagnosticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonRunDiagnostics.setOnClickListener {
            // Every click calls runZoneDiagnostics again and adds an observer tied to
            // viewLifecycleOwner, so updates stop once the view is destroyed.
            hydViewModel.runZoneDiagnostics(args.duid).observe(viewLifecycleOwner) {
                when (it) {
                    is NetworkResult.Loading -> binding.buttonRunDiagnostics.isEnabled = false
                    is NetworkResult.Success -> {
                        val data = it.data
                        if (data != null) {
                            // If irrigation or zones is null, no navigation happens. The button is
                            // still re-enabled below, and no error is shown.
                            data.irrigation?.zones?.let { zones ->
                                findNavController().safeNavigate(
                                    ZoneDiagnosticsFragmentDirections
                                        .actionZoneDiagnosticsFragmentToZoneDiagnosticsResultFragment(
                                            zones.toTypedArray(), args.duid
                                        )
                                )
                            }
                            // Undoes the disable from Loading, so the button works again when the
                            // user comes back to this screen.
                            binding.buttonRunDiagnostics.isEnabled = true
                        } else {
                            handleError()
                        }
                    }
                    is NetworkResult.Error -> handleError()
                }
            }
        }
    }

    /**
     * Reached on Error, and on Success without data. It re-enables the button and shows the shared
     * error string in a snackbar attached to this fragment's root view.
     */
    private fun handleError() {
        binding.buttonRunDiagnostics.isEnabled = true
        defaultSnackbar(
            getString(com.brasaren.smartwater.R.string.error),
            requireView()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed; the fragment itself may live on in the
        // back stack.
        _binding = null
    }
}
