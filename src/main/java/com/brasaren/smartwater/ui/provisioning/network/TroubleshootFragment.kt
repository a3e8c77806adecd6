/*
 * Explains a failed provisioning step to the user. The status argument picks one entry from each
 * of two parallel string arrays, problems and help, and both are formatted into one message. The
 * deviceType argument picks the red device illustration. status is also recorded as a Crashlytics
 * custom key so crash reports carry it, and the next button goes to the network list screen.
 */
package com.brasaren.smartwater.ui.provisioning.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brasaren.smartwater.R
import com.brasaren.smartwater.databinding.FragmentTroubleshootBinding

class TroubleshootFragment : Fragment() {
    private var _binding: FragmentTroubleshootBinding? = null
    private val binding get() = _binding!!
    private val args: TroubleshootFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTroubleshootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before the array lookups, so the key is already recorded if the indexing
        // below throws.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "troubleshoot_status_code", args.status)
        val problems = resources.getStringArray(R.array.troubleshooting_problems)
        val help = resources.getStringArray(R.array.troubleshooting_help)
        // status must be a valid index into both troubleshooting_problems and
        // troubleshooting_help. For example, status 2 shows problems[2] with help[2], and a value
        // outside either array throws ArrayIndexOutOfBoundsException.
        binding.textView39.text = getString(
            R.string.troubleshoot_help_text,
            problems[args.status],
            help[args.status]
        )
        // Any deviceType other than "nab" or "hyd" leaves imageView13 with whatever image the
        // layout set.
        when (args.deviceType) {
            "nab" -> binding.imageView13
                .setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_control_box_red, null
                    )
                )
            "hyd" -> binding.imageView13
                .setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_controller_red, null
                    )
                )
        }
        binding.fabNext.setOnClickListener {
            findNavController()
                .navigate(R.id.action_troubleshootFragment_to_networkListFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
