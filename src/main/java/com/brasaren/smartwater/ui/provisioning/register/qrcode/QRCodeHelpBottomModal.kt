/*
 * Shows a bottom sheet that tells the user where to find the QR code on a device, chosen by the
 * deviceType navigation argument. The binding exists only between onCreateView and onDestroyView,
 * and onViewCreated fills it in. The flo and puk types also get a custom title, a visible close
 * icon and a different button label. Each known type gets its own instruction text and image. Both
 * the close icon and the button dismiss the sheet.
 */
package com.brasaren.smartwater.ui.provisioning.register.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.BottomSheetQrCodeHelpBinding

class QRCodeHelpBottomModal : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no reference to
     * views that have been destroyed.
     */
    private var _binding : BottomSheetQrCodeHelpBinding? = null
    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * runs after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Parsed lazily from the fragment arguments on first access, and throws
     * IllegalArgumentException if deviceType is missing or null.
     */
    private val args by navArgs<QRCodeHelpBottomModalArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetQrCodeHelpBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only flo and puk change the title, the close icon and the button label, so every other
        // type keeps what the layout defines.
        if (args.deviceType == FLO_TYPE || args.deviceType == PUK_TYPE){
            binding.btnOk.text = getString(R.string.got_it)
            if (args.deviceType == PUK_TYPE){
                binding.tvTitle.text = getString(R.string.prov_puk_qr_code_title)
            } else {
                binding.tvTitle.text = getString(R.string.prov_flo_qr_code_title)
            }
            binding.tvTitle.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnOk.setOnClickListener {
            dismiss()
        }

        // Matching uses exact, case-sensitive strings, so a value such as "FLO" or any unknown
        // type falls to else and leaves the layout's instruction text and image unchanged. Puk
        // uses the qr_location_swd drawable.
        when(args.deviceType){
            FLO_TYPE -> {
                binding.tvInstructions.setText(R.string.qr_code_location_flo)
                binding.ivLocation.setImageResource(R.drawable.qr_location_flo)
            }
            NAB_TYPE -> {
                binding.tvInstructions.setText(R.string.qr_code_location_nab)
                binding.ivLocation.setImageResource(R.drawable.qr_location_nab)
            }
            PUK_TYPE -> {
                binding.tvInstructions.setText(R.string.qr_code_location_puk)
                binding.ivLocation.setImageResource(R.drawable.qr_location_swd)
            }
            VAK_TYPE -> {
                binding.tvInstructions.setText(R.string.qr_code_location_vak)
                binding.ivLocation.setImageResource(R.drawable.ic_qr_location_vak)
            }
            HYD_TYPE -> {
                binding.tvInstructions.setText(R.string.qr_code_location_hyd)
                binding.ivLocation.setImageResource(R.drawable.qr_location_hyd)
            }
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding field does not outlive the fragment's view.
        _binding = null
    }


    /**
     * The style applied to this sheet's dialog window.
     */
    override fun getTheme(): Int = R.style.CustomAlertFilterBottomSheetDialog

    /**
     * These constants are the exact values that deviceType is compared against in onViewCreated.
     */
    companion object {
        const val NAB_TYPE = "nab"
        const val HYD_TYPE = "hyd"
        const val PUK_TYPE = "puk"
        const val FLO_TYPE = "flo"
        const val VAK_TYPE = "vak"
    }

}
