/*
 * Inflates a small widget view and, when its discover button is tapped, navigates from the home
 * destination to the water sense details screen through safeNavigate. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.databinding.FragmentWaterSenseWidgetBinding
import com.brasaren.smartwater.extensions.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class WaterSenseWidgetFragment : Hilt_WaterSenseWidgetFragment() {

    /**
     * Nullable backing field lets onDestroyView drop the view hierarchy while the fragment lives
     * on; binding throws if read outside that window.
     */
    private var _binding: FragmentWaterSenseWidgetBinding? = null
    private val binding: FragmentWaterSenseWidgetBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root to container itself.
        _binding = FragmentWaterSenseWidgetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDiscoverNow.setOnClickListener {
            findNavController().safeNavigate(
                HomeFragmentDirections.actionNavigationHomeToWaterSenseDetailsFragment()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
