/*
 * Shows the create-account status screen through view binding. Its try-again button pops the back
 * stack, so the user returns to the screen that opened it.
 */
package com.brasaren.smartwater.ui.settings.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.brasaren.smartwater.databinding.FragmentFloLinkCreateAccountStatusBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class FloLinkCreateAccountStatusFragment : Hilt_FloLinkCreateAccountStatusFragment() {

  /**
   * Set in onCreateView; binding throws a NullPointerException if it is read before then.
   */
  private var _binding: FragmentFloLinkCreateAccountStatusBinding? = null
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentFloLinkCreateAccountStatusBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // return to the previous screen :
    binding.btnTryAgain.setOnClickListener {
      // Pops only the top entry, which is this status screen, so the previous destination comes
      // back with its state kept.
      findNavController().popBackStack()

    }
  }


}
