/*
 * Each keystroke in either name box asks RegisterViewModel to recheck both names. The result comes
 * back through registerFormState, and its form2State enables or disables Continue. On Continue,
 * the trimmed names go into the shared fields. A DataStore edit on the fragment's lifecycleScope
 * then saves the names through the view model, together with the consent checkbox. Navigation to
 * the e-mail step happens at once, without waiting for that write.
 */
package com.brasaren.smartwater.ui.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.RegisterFirstAndLastNameFragmentBinding
import com.brasaren.smartwater.ui.login.setMarketingUpdateConsent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * First registration step: the user's first and last name, and whether they want e-mail updates.
 * The names go into the RegisterViewModel shared on auth_navigation, which the e-mail and password
 * step reads.
 */
@AndroidEntryPoint(Fragment::class)
class RegisterFirstAndLastNameFragment : Hilt_RegisterFirstAndLastNameFragment() {

    private var _binding: RegisterFirstAndLastNameFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled by Hilt when the fragment attaches, so it is ready by onViewCreated.
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Scoped to auth_navigation, so the later registration steps see the fields set here.
     */
    private val viewModel: RegisterViewModel by navGraphViewModels(R.id.auth_navigation) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RegisterFirstAndLastNameFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One watcher serves both inputs because validity depends on both names together. It
        // always reads the two boxes, not just the changed text s.
        val namesWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.toEnableButtonForNamesFragment(
                    binding.inputFirstName.text.toString(),
                    binding.inputLastName.text.toString()
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.inputFirstName.addTextChangedListener(namesWatcher)
        binding.inputLastName.addTextChangedListener(namesWatcher)

        viewModel.registerFormState.observe(viewLifecycleOwner) {
            // A null form2State leaves the button in whatever state it already has.
            it.form2State?.let { state -> binding.btnContinue.isEnabled = state.isDataValid }
        }

        binding.btnContinue.setOnClickListener {
            viewModel.fields.firstName = binding.inputFirstName.text.toString().trim()
            viewModel.fields.lastName = binding.inputLastName.text.toString().trim()
            // Read here on the main thread, because the coroutine may run after navigation has
            // destroyed the view, when binding would throw.
            val emailUpdates = binding.emailUpdatesCheckbox.isChecked
            // lifecycleScope belongs to the fragment rather than its view, so the write can
            // continue after navigation removes this view.
            lifecycleScope.launch {
                // All three values go into a single edit, so DataStore writes them together or not
                // at all.
                dataStore.edit {
                    viewModel.saveFirstName(it)
                    viewModel.saveLastName(it)
                    it.setMarketingUpdateConsent(emailUpdates)
                }
            }
            findNavController().navigate(
                RegisterFirstAndLastNameFragmentDirections.actionNamesFragmentToRegisterEmailFragment()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
