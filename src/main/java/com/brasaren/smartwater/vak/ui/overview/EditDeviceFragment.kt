/*
 * Fragment that renames a device: it fills the nickname field from navigation arguments, checks
 * each edit and enables the apply button only when the text passes, then sends the trimmed name
 * through the shared view model and shows loading, success or error states. Dagger injection in
 * onCreate must finish before parentViewModel is first read, because its factory is a lateinit
 * field. The view binding exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.vak.ui.overview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.remote.LambdaResponse
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.autoCounterOnFocus
import com.brasaren.smartwater.extensions.isAlphanumeric
import com.brasaren.smartwater.extensions.trimAfterFocus
import com.brasaren.smartwater.vak.VakViewModel
import com.brasaren.smartwater.vak.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.vak.dagger.DfmDaggerComponent
import com.brasaren.smartwater.vak.databinding.FragmentEditDeviceVakBinding
import dagger.hilt.android.EntryPointAccessors
import androidx.fragment.app.Fragment
import javax.inject.Inject

class EditDeviceFragment : Fragment() {

    private var _binding: FragmentEditDeviceVakBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var vakViewModelFactory: ViewModelFactory<VakViewModel>
    /**
     * Scoped to vak_nav_graph, so every destination in that graph shares this instance and sees
     * the name written on success.
     */
    private val parentViewModel: VakViewModel by navGraphViewModels(com.brasaren.smartwater.vak.R.id.vak_nav_graph) { vakViewModelFactory }

    private val args: EditDeviceFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so vakViewModelFactory is set before any later
        // lifecycle code touches parentViewModel.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditDeviceVakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name is set before the watcher is attached, so it is not checked until the user's
        // first edit.
        binding.inputNickname.setText(args.nickname)
        with(binding.inputLayoutNickname) nickname@ {
            (editText?.context ?: return@nickname)
                .let {
                    editText?.trimAfterFocus()
                    autoCounterOnFocus()
                    val maxChar = it.resources.getInteger(R.integer.flo_device_name_max_length)
                    val deviceLettersOnly = context.resources.getString(R.string.device_letters_only)
                    // Because isPuck is false, the length branch is skipped and each character is
                    // checked with isLetterOrDigit or isWhitespace.
                    val isPuck = false
                    editText?.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            // Blank input is checked before bad characters. For example, "   "
                            // gives the enter-a-nickname message and "ab!" gives the alpha-only
                            // message.
                            val error =
                                if (nullIfBlank(s) == null) it.getString(R.string.please_enter_a_nick_name)
                                else if (nullIfNotAlphaNumeric(s) != null) it.getString(R.string.nick_name_alpha_only)
                                else if (isPuck && (AppUtils.toString(s).length > maxChar)) deviceLettersOnly
                                else null
                            setError(error)
                            // The button is enabled exactly when there is no error.
                            binding.btnApply.isEnabled = error == null

                        }

                        private fun nullIfNotAlphaNumeric(s: Editable?): Editable? {
                            // Returns the text when any character fails the check, so a non-null
                            // result means the text is invalid. For example, "Kitchen 2" passes
                            // but "Kitchen-2" fails at '-'.
                            return s?.takeIf {
                                AppUtils.toString(it).any { nickNameCharacter ->
                                    !(if (isPuck) nickNameCharacter.toString().isAlphanumeric()
                                    else nickNameCharacter.isLetterOrDigit() || nickNameCharacter.isWhitespace())
                                }
                            }
                        }

                        private fun nullIfBlank(text: Editable?): Editable? {
                            return text?.takeIf { AppUtils.toString(it).isNotBlank() }
                        }
                    })
                }

        }
        binding.btnApply.setOnClickListener {
            // The name is trimmed so leading and trailing spaces are not sent or stored.
            val nickname = binding.inputNickname.text.toString().trim()
            val updateDevice =
                parentViewModel.updateDevice(args.clientId, nickname)
            // Each click starts a new request and a new observer, tied to the view lifecycle.
            updateDevice.observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        // The name is written to the shared view model before popping, so the
                        // previous destination can read the new name.
                        parentViewModel.name.value = nickname
                        findNavController().popBackStack()
                    }
                    Status.ERROR -> {
                        try {
                            // The message is parsed as JSON to get errorMessage. If parsing
                            // throws, or fromJson returns null and the field access throws, the
                            // catch shows the raw message instead.
                            val errorMessage = Gson().fromJson(response.message, LambdaResponse::class.java).errorMessage
                            showErrorView(errorMessage)
                        } catch (e: Exception) {
                            showErrorView(response.message)
                        }
                    }
                    Status.LOADING -> showLoadingView()
                }
            }
        }
    }

    private fun showErrorView(message: String?) {
        binding.tvErrorMessage.text = message
        binding.tvErrorMessage.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        // Restores the button label that showLoadingView cleared.
        binding.btnApply.text = getString(R.string.action_save)
    }

    private fun showLoadingView() {
        binding.progress.visibility = View.VISIBLE
        // Clears the label while the spinner shows. Any error text shown earlier stays visible.
        binding.btnApply.text = getString(R.string.empty)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive while the fragment lives on in
        // the back stack.
        _binding = null
    }
}
