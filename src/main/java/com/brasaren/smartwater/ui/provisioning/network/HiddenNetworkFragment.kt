/*
 * Collects an SSID and a security-type index, writes both into the fields of the
 * BaseProvisioningViewModel shared on prov_navigation, and then branches on the index. The type is
 * chosen in a separate list dialog, which hands back its choice as a navigation result under
 * "type". Next stays disabled while the name is blank. An open network (index 0) goes straight to
 * the connection status screen, and any other index goes to the password screen.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.getNavigationResult
import com.brasaren.smartwater.databinding.FragmentHiddenNetworkBinding
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel

/**
 * A network the device's scan does not list: the user types its name and picks its security type
 * (the position in R.array.sec_type_items, 0 = open), then goes on like a picked network.
 */
class HiddenNetworkFragment : Fragment() {

    private var _binding: FragmentHiddenNetworkBinding? = null
    private val binding get() = _binding!!
    /**
     * This is an index into R.array.sec_type_items. It lives on the fragment, not the view, so a
     * re-created view shows the last pick.
     */
    private var secType = 0

    /**
     * Scoped to prov_navigation, so the later set-up screens read the same fields written here.
     */
    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_navigation) {
        defaultViewModelProviderFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHiddenNetworkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val types = resources.getStringArray(R.array.sec_type_items)
        binding.inputSecType.setText(types[secType])
        // Not focusable, so a tap opens the list dialog instead of the keyboard.
        binding.inputSecType.isFocusable = false
        binding.inputSecType.setOnClickListener {
            findNavController().navigate(R.id.action_hiddenNetworkFragment_to_secTypeListDialogFragment)
        }
        // The returned Int is used directly as an index into types, so it has to lie within the
        // array.
        getNavigationResult<Int>(R.id.hiddenNetworkFragment, "type") {
            secType = it
            binding.inputSecType.setText(types[it])
        }
        // Sets the starting state for text that is already present, since the listener below fires
        // only on later edits.
        binding.fabNext.isEnabled = !binding.inputSsid.text.isNullOrBlank()
        binding.inputSsid.doAfterTextChanged { binding.fabNext.isEnabled = !it.isNullOrBlank() }
        binding.fabNext.setOnClickListener {
            // Trimmed, so " Home " is stored as "Home". A name made only of spaces never gets here
            // because the button is disabled for it.
            baseViewModel.fields.ssid = binding.inputSsid.text.toString().trim()
            baseViewModel.fields.secType = secType
            findNavController().navigate(
                if (secType == 0) R.id.action_hiddenNetworkFragment_to_connectionStatusFragment
                else R.id.action_hiddenNetworkFragment_to_networkCredentialsFragment
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
