/*
 * Shows a bottom sheet of actions for one weather station passed in through navigation arguments.
 * Choosing connect hands the station back to the previous screen as a navigation result under
 * SELECTED_STATION and then closes the sheet. Choosing the website opens a web view screen with
 * the station URL. Choosing close only dismisses the sheet.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.dagger.DfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.BottomSheetWeatherStationOptionsBinding
import dagger.hilt.android.EntryPointAccessors

class StationOptionsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: BottomSheetWeatherStationOptionsBinding? = null
    /**
     * Valid only between onCreateView and the reset to null; reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val args: StationOptionsBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Dagger component is built from the application's Hilt entry point and injects this
        // fragment before super.onCreate runs.
        DaggerDfmDaggerComponent.factory().create(
            
            EntryPointAccessors.fromApplication(
                requireContext(),
                DfmModuleDependencies::class.java
            )
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetWeatherStationOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the sheet is opened from a connected station, the connect option is hidden, leaving
        // only the website and close actions.
        if (args.isFromConnected) {
            binding.tvConnectToStation.visibility = View.GONE
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.tvConnectToStation.setOnClickListener {
            setNavigationResult(
                "SELECTED_STATION",
                args.item
            )
            dismiss()
        }

        binding.tvVisitWebsite.setOnClickListener {
            // If stationURL is null, the tap does nothing and the sheet stays open.
            args.item.stationURL?.let {
                findNavController().safeNavigate(
                    WebViewFragmentDirections.actionGlobalWebViewFragment(
                        it
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
