/*
 * Runs zone diagnostics for the device named by args.duid and lists its active zones, marking
 * those absent from the zones passed in as new and placing them first. onViewCreated records the
 * active zones passed in, builds the adapter, then observes the diagnostics LiveData. A successful
 * result goes through updateZones, which stores the device and hands a filtered, sorted list to
 * submitList; an error shows an empty list. submitList hides the progress bar, writes a status
 * line with a tappable troubleshooting phrase and shows Continue only during setup. Continue
 * navigates only after a successful result has set hydDevice.
 */
package com.brasaren.smartwater.hyd.ui.settings

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.model.hyd.HydDevice
import com.brasaren.smartwater.base.data.model.hyd.Zone
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentZoneConfigureBinding
import com.brasaren.smartwater.hyd.ui.zones.ZoneItemClickListener
import com.brasaren.smartwater.hyd.ui.zones.ZoneListAdapter
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class ZoneConfigurationFragment : Fragment() {

    private val args by navArgs<ZoneConfigurationFragmentArgs>()
    /**
     * Scoped to R.id.hydFragment, so every destination in that graph shares this instance; in the
     * set-up's walkthrough (hydFragment not on the back stack) to this screen.
     */
    private val hydViewModel: HydViewModel by viewModels({
        // When getBackStackEntry throws because hydFragment is not on the back stack, the fragment
        // itself becomes the owner, so the view model then lasts only as long as this screen.
        runCatching { findNavController().getBackStackEntry(R.id.hydFragment) }.getOrElse { this }
    }) { hydViewModelFactory }
    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    private var _binding: FragmentZoneConfigureBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Holds every zone from the last non-null diagnostics result, inactive ones included; the
     * troubleshooting link passes this whole list.
     */
    private var zones: List<Zone> = emptyList()

    private lateinit var zoneListAdapter: ZoneListAdapter
    /**
     * Stays null when args.zones is null, and then no zone's isNew flag is changed.
     */
    private var preAuditZones: List<Zone>? = null
    /**
     * Null until diagnostics return a device; it is set back to null when a Success carries no
     * device.
     */
    private var hydDevice: HydDevice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills hydViewModelFactory, which the hydViewModel delegate reads on its first access in
        // runZoneDiagnostics.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZoneConfigureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only zones that were active count as known, so a zone that turns active during
        // diagnostics is flagged new.
        preAuditZones = args.zones?.toList()?.filter { it.isActive }
        initializeAdapter()
        runZoneDiagnostics()
        binding.buttonContinue.setOnClickListener {
            // A tap before a result with a device arrives does nothing.
            hydDevice?.let { device ->
                findNavController().safeNavigate(
                    ZoneConfigurationFragmentDirections.actionZoneConfigurationFragmentToDeviceSubSettingFragment(
                        device,
                        args.duid,
                        args.destination,
                        args.isSetup
                    )
                )
            }
        }
    }

    private fun initializeAdapter() {
        zoneListAdapter = ZoneListAdapter(ZoneItemClickListener { zone ->
            findNavController().safeNavigate(
                ZoneConfigurationFragmentDirections.actionZoneConfigurationFragmentToZoneFragment(
                    zone.name ?: getString(R.string.zone_counter_title, zone.clientId.toInt()),
                    zone,
                    args.duid,
                    null,
                    true
                )
            )
        }, isConfiguring = true)
        binding.zoneList.adapter = zoneListAdapter
    }

    private fun runZoneDiagnostics() {
        // Loading is ignored, so the progress bar stays visible until a Success or an Error
        // arrives.
        hydViewModel.runZoneDiagnostics(args.duid).observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Loading -> Unit
                is NetworkResult.Success -> updateZones(result.data)
                is NetworkResult.Error -> submitList(emptyList())
            }
        }
    }

    private fun updateZones(result: HydDevice?) {
        hydDevice = result
        if (result != null) {
            zones = result.irrigation?.zones ?: emptyList()
            // Zones missing from the list passed in before diagnostics are flagged as new
            preAuditZones?.let { preAuditZones ->
                zones.forEach { zone ->
                    zone.isNew = preAuditZones.find { it.id == zone.id } == null
                }
            }
            // sortedByDescending on a Boolean puts new zones first. The sort is stable, so within
            // each group the diagnostics order is kept.
            submitList(zones.filter { it.isActive }.sortedByDescending { item -> item.isNew })
        } else {
            // The zones field keeps its previous contents here, so the troubleshooting link still
            // passes the last list.
            submitList(emptyList())
        }
    }

    private fun submitList(zones: List<Zone>) {
        // The count is the size of the list passed in, which holds active zones only.
        binding.tvConfigureZonesStatusText.text = buildSpannableString(
            body = getString(
                R.string.device_zone_subtitle,
                zones.size
            ),
            clickableText = getString(R.string.not_detecting_zones)
        )
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvConfigureZonesStatusText.movementMethod = LinkMovementMethod.getInstance()

        binding.progressBar.visibility = View.GONE
        binding.groupData.visibility = View.VISIBLE
        // Outside setup the Continue button stays hidden.
        binding.buttonContinue.visibility = if (args.isSetup) View.VISIBLE else View.GONE
        zoneListAdapter.submitList(zones)
    }

    private fun buildSpannableString(body: String, clickableText: String): SpannableString {
        val spannableString = SpannableString(body)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().safeNavigate(
                    ZoneConfigurationFragmentDirections.actionZoneConfigurationFragmentToZoneDetectionTroubleshootBottomSheetDialogFragment(
                        zones.toTypedArray(),
                        args.duid,
                        args.destination,
                        args.isSetup
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Drops the default link underline and draws the phrase in bold.
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }

        // The span covers the first occurrence of clickableText, so the subtitle string must
        // contain that phrase exactly as written.
        spannableString.setSpan(
            clickableSpan,
            body.indexOf(clickableText),
            body.indexOf(clickableText) + clickableText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy. The
        // diagnostics observer is tied to viewLifecycleOwner, so it stops with the view.
        _binding = null
    }
}
