/*
 * Screen where the user chooses between linking an existing account and creating a new one. The
 * two cards act as a mutually exclusive pair, and picking either enables Continue. Continue
 * navigates to the link/create account screen with a title and a flag for create mode. Back is
 * intercepted to pop this screen and then open the device type list dialog. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentFloLinkCreateSelectorBinding
import com.brasaren.smartwater.extensions.safeNavigate

class FloLinkCreateSelectorFragment : Fragment() {

    private var _binding: FragmentFloLinkCreateSelectorBinding? = null
    /**
     * Throws if touched outside the view lifecycle, for example after onDestroyView has cleared
     * _binding.
     */
    private val binding: FragmentFloLinkCreateSelectorBinding get() = _binding!!
    private val args: FloLinkCreateSelectorFragmentArgs by navArgs()

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // navigateUp runs first, so the dialog opens on top of the previous destination rather
            // than on this screen.
            findNavController().navigateUp()
            findNavController().navigate(R.id.deviceTypeListDialogFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFloLinkCreateSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isSWS picks which default device name is substituted into the link-account description.
        val defaultDeviceName = if (args.isSWS)
            getString(R.string.prov_flo_device_name_default)
        else
            getString(R.string.prov_puk_device_name_default)
        binding.tvLinkAccountDesc.text = getString(R.string.prov_flo_link_create_account_desc, defaultDeviceName)

        binding.cvLinkAccount.setOnClickListener {
            // Selecting one card deselects the other, so at most one card is ever selected.
            it.isSelected = true
            binding.cvCreateAccount.isSelected = false
            binding.btnContinue.isEnabled = true
        }

        binding.cvCreateAccount.setOnClickListener {
            it.isSelected = true
            binding.cvLinkAccount.isSelected = false
            binding.btnContinue.isEnabled = true
        }

        binding.btnContinue.setOnClickListener {
            // This guard keeps a tap from navigating while neither card is selected.
            if (binding.cvLinkAccount.isSelected || binding.cvCreateAccount.isSelected) {
                val title = if (binding.cvLinkAccount.isSelected)
                    getString(R.string.title_link_accounts) else getString(R.string.prov_flo_create_account_title)

                // The third argument is true exactly when the create card is selected, and the
                // fourth argument is always true.
                val dir: NavDirections = FloLinkCreateSelectorFragmentDirections
                    .actionFloLinkCreateSelectorFragmentToFloLinkCreateAccountFragment(
                        title, args.isSWS, binding.cvCreateAccount.isSelected, true
                    )
                findNavController().safeNavigate(dir)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding on to a destroyed view
        // hierarchy.
        _binding = null
    }
}
