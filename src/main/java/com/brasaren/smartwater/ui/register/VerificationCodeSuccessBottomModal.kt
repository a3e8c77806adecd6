/*
 * Shows a bottom sheet confirming that a verification code was resent, with the email from its
 * navigation arguments in the description. The close icon and the done button both only dismiss
 * it. The view binding exists only between onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.BottomSheetVerificationCodeSuccessBinding

class VerificationCodeSuccessBottomModal : BottomSheetDialogFragment() {

    private var _binding: BottomSheetVerificationCodeSuccessBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!
    private val args by navArgs<VerificationCodeSuccessBottomModalArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetVerificationCodeSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email is substituted into the format placeholder of the string resource.
        binding.tvDesc.text = String.format(getString(R.string.verification_code_resent_to), args.email)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnDone.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int = R.style.CustomAlertFilterBottomSheetDialog

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
