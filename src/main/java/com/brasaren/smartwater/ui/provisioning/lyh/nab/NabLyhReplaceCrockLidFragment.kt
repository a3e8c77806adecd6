/*
 * Shows the crock lid step and, when continue is tapped, navigates to the sump pump step through
 * the generated action. The view binding exists only between onCreateView and onDestroyView, and
 * both listener and navigation rely on it being set.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brasaren.smartwater.databinding.FragmentNabLyhReplaceCrockLidBinding

class NabLyhReplaceCrockLidFragment : Fragment() {
    private var _binding: FragmentNabLyhReplaceCrockLidBinding? = null
    /**
     * The non-null assertion throws if this is read outside that window, for example from a
     * callback that runs after the view is gone.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNabLyhReplaceCrockLidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setOnClickListener {
            val action =
                NabLyhReplaceCrockLidFragmentDirections.actionNabLyhReplaceCrockLidFragmentToNabLyhSumpPumpFragment()
            findNavController().navigate(action)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this lets the destroyed view hierarchy be collected while the fragment instance
        // stays on the back stack.
        _binding = null
    }
}
