/*
 * Shows the devices of types "VAK" and "UBM" in a RecyclerView, fed by the HomeViewModel shared
 * with the parent fragment. onCreateView inflates the binding, onViewCreated attaches the adapter
 * and subscribes to the device list, and onDestroyView drops the binding.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.utils.hasInternetConnection
import com.brasaren.smartwater.databinding.FragmentQuickPresetBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class QuickPresetFragment : Hilt_QuickPresetFragment() {
    /**
     * Scoped to the parent fragment, so this fragment reads the same devices LiveData as the
     * parent.
     */
    private val viewModel: HomeViewModel by viewModels({ requireParentFragment() })
    private var _binding: FragmentQuickPresetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuickPresetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.rvDevices
        val mQuickPresetVerticalAdapter = QuickPresetVerticalAdapter(arrayListOf(), this, viewModel)
        recyclerView.adapter = mQuickPresetVerticalAdapter
        // Connectivity is checked once; if offline, no observer is registered and the list stays
        // empty until the view is recreated.
        if (requireContext().hasInternetConnection()) {
            viewModel.devices.observe(viewLifecycleOwner) { resourceDevices ->
                when (resourceDevices.status) {
                    Status.SUCCESS -> {
                        resourceDevices.data?.let { devices ->
                            mQuickPresetVerticalAdapter.setData(devices.filter { it.deviceType in listOf("VAK", "UBM") })
                        }
                    }
                    else -> {
                        // Any status other than SUCCESS is only logged, so the adapter keeps
                        // whatever list it last received.
                        Timber.e(resourceDevices.status.name)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
