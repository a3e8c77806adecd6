/*
 * Shows a micro-leak test confirmation screen whose only action, the done button, returns to the
 * previous destination on the navigation back stack. The binding is created in onCreateView. The
 * click listener is attached in onViewCreated, after the binding exists, and the binding is
 * cleared when the view is destroyed.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.brasaren.smartwater.flo.databinding.FragmentMicroLeakTestConfirmationBinding

class MicroLeakTestSuccessFragment : Fragment() {

    private var _binding: FragmentMicroLeakTestConfirmationBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
      ): View {
      // Passing the container with attachToParent false gives the root its parent's layout params
      // and leaves attaching the view to the fragment manager.
      _binding = FragmentMicroLeakTestConfirmationBinding.inflate(inflater, container, false)
      return binding.root
    }
  
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      binding.btnDone.setOnClickListener {
        // Removes this destination so the one beneath it shows; when there is nothing to pop it
        // returns false and the screen stays.
        findNavController().popBackStack()
      }
    }
  
    override fun onDestroyView() {
      super.onDestroyView()
      // Dropping the reference keeps the destroyed view hierarchy from being held while the
      // fragment instance lives on.
      _binding = null
    }
  
    override fun onDestroy() {
      super.onDestroy()
      _binding = null
    }
}
