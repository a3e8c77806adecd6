/*
 * Shows an email input prefilled from the navigation argument, then reads the stored preferences
 * in a coroutine to pick one of two description texts depending on whether the user signed in
 * through a social login. The view binding exists only between onCreateView and onDestroyView, and
 * the coroutine is tied to the view lifecycle so it stops with that view.
 */
package com.brasaren.smartwater.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.extensions.isSocialLoginUser
import com.brasaren.smartwater.databinding.FragmentEditAccountEmailAddressBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class EditEmailAddressFragment : Hilt_EditEmailAddressFragment() {
    private var _binding: FragmentEditAccountEmailAddressBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    private val args: EditEmailAddressFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEditAccountEmailAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputEmailAddress.setText(args.emailAddress)

        // Launched in the view lifecycle scope, so it is cancelled when the view is destroyed and
        // does not write into a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val isSocial = dataStore.isSocialLoginUser()
            if (isSocial.not()) {
                binding.emailDesc.setText(getString(R.string.edit_account_email_detail_desc))
            } else {
                binding.emailDesc.setText(getString(R.string.edit_social_account_email_detail_desc))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
