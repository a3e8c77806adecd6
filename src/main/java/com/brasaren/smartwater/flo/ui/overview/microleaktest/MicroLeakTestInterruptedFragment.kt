/*
 * Shows a "test interrupted" message whose title and description come from navigation arguments,
 * so the caller decides the wording. An underlined troubleshooting link opens the URL from string
 * resources through an ACTION_VIEW intent. OK returns to the previous destination.
 */
package com.brasaren.smartwater.flo.ui.overview.microleaktest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.extensions.underline
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.databinding.FragmentMicroLeakTestInterruptedBinding

class MicroLeakTestInterruptedFragment: Fragment() {
    private var _binding: FragmentMicroLeakTestInterruptedBinding? = null
    private val binding get() = _binding!!


    /**
     * Generated from the navigation graph's arguments and read lazily from the fragment's
     * arguments bundle.
     */
    private val args: MicroLeakTestInterruptedFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMicroLeakTestInterruptedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text is set again from the arguments each time the view is recreated, so it survives
        // configuration changes.
        binding.tvMicroLeakTestErrorTitle.text = args.title
        binding.tvMicroLeakTestErrorDescription.text = args.description

        binding.tvTroubleshoot.setOnClickListener {
            val url = getString(R.string.troubleshooting_url)
            // ACTION_VIEW on the parsed URL lets the system choose an app, usually a browser, to
            // show the page.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            this.startActivity(intent)
        }
        binding.tvTroubleshoot.underline()

        binding.btnOk.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }
}
