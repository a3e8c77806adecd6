/*
 * Shows the details of the last and the upcoming backup pump test, taken entirely from the
 * navigation argument rather than from live data. onViewCreated reads the argument once: the last
 * test's status chooses the icon, the status text and whether the passed/failed group is shown,
 * and the upcoming test's status chooses the schedule line. A chip opens a help page in the app's
 * web view. Injection runs in onCreate before super.onCreate, and the binding lives only between
 * onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.brasaren.smartwater.WebViewFragmentDirections
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.LastStatus
import com.brasaren.smartwater.nab.data.UpcomingStatus
import com.brasaren.smartwater.nab.databinding.FragmentBackupPumpTestDetailsBinding
import com.brasaren.smartwater.nab.utils.setBackupPumpTestIcon

import dagger.hilt.android.EntryPointAccessors

class BackupPumpTestDetailsFragment : Fragment() {

    private val binding get() = _binding!!
    private var _binding: FragmentBackupPumpTestDetailsBinding? = null
    /**
     * Reads the fragment arguments lazily; backupPumpTestStatus must be supplied by the screen
     * that navigates here.
     */
    private val args by navArgs<BackupPumpTestDetailsFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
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
        _binding = FragmentBackupPumpTestDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = args.backupPumpTestStatus
        // The icon depends only on the last status and is set before the matching text below.
        setBackupPumpTestIcon(data.last.status, binding.statusImage)

        when (data.last.status) {
            LastStatus.NONE -> {
                // With no test on record, the passed/failed line is hidden and only the no-tests
                // text shows.
                binding.passedFailedGroup.visibility = View.GONE
                binding.backupPumpTestStatus.text = getString(R.string.nab_no_tests)
            }
            LastStatus.PASS -> {
                binding.passedFailedGroup.visibility = View.VISIBLE
                binding.backupPumpTestPassedFailedStatus.text =
                    getString(R.string.nab_last_test_passed_at, data.last.timestamp)
                binding.backupPumpTestStatus.text =
                    getString(R.string.nab_last_test_status_passed, data.last.timestamp)
            }
            LastStatus.FAIL -> {
                binding.passedFailedGroup.visibility = View.VISIBLE
                // On failure, the passed/failed line has no time, while the status line below
                // still formats the timestamp into its string.
                binding.backupPumpTestPassedFailedStatus.text =
                    getString(R.string.nab_last_test_failed)
                binding.backupPumpTestStatus.text =
                    getString(R.string.nab_last_test_status_failed, data.last.timestamp)
            }
        }

        // Each upcoming status replaces the whole schedule text, and only SCHEDULED formats a
        // timestamp into it.
        when (data.upcoming.status) {
            UpcomingStatus.SCHEDULED -> {
                binding.backupPumpTestNextSchedule.text =
                    getString(R.string.nab_test_begins_at, data.upcoming.timestamp)
            }
            UpcomingStatus.BEGUN -> {
                binding.backupPumpTestNextSchedule.text =
                    getString(R.string.nab_upcoming_test_in_progress)
            }
            UpcomingStatus.DISABLED -> {
                binding.backupPumpTestNextSchedule.text =
                    getString(R.string.nab_no_upcoming_tests_found)
            }
        }

        configureLearnMoreButton()
    }

    private fun configureLearnMoreButton() {
        binding.chipLearnMore.setOnClickListener {
            // The URL is read from the base app module's resources at click time, not from the nab
            // module's R.
            val url = getString(com.brasaren.smartwater.R.string.nab_backup_pump_more_info_url)
            // A global action is used, so the web view can be reached from this screen without a
            // direct route in the graph.
            findNavController().navigate(
                WebViewFragmentDirections.actionGlobalWebViewFragment(url))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so no destroyed views are kept alive.
        _binding = null
    }

}
