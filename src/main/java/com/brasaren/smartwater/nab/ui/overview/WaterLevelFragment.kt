/*
 * Shows a water-level card whose content follows the `shadow` LiveData of the `NabViewModel`
 * shared across the navigation graph. `onCreate` injects the dependencies through a Dagger
 * component built from the Hilt application entry point. The view model factory later reads those
 * injected fields. On each shadow emission, a connected shadow sets the drop image, trend text and
 * flood-risk label and colour, then enables the card. A disconnected shadow dims the card and
 * disables it. Tapping an enabled card navigates to the water-level details screen.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.model.Droplet
import com.brasaren.smartwater.base.data.model.FloodRisk
import com.brasaren.smartwater.base.data.model.Trend
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.nab.NabFragmentDirections
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.databinding.FragmentWaterLevelBinding
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class WaterLevelFragment : Fragment() {

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var deviceDao: DeviceDao

    @Inject
    lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService

    @Inject
    lateinit var dataStore: DataStore<Preferences>

    private var _binding: FragmentWaterLevelBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * The view model is scoped to `nab_nav_graph`, so fragments in that graph share one instance.
     * The factory lambda runs only on first access, which comes after `onCreate` has filled the
     * `lateinit` fields it reads.
     */
    private val viewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(DeviceOverviewRepository(appExecutors, lambdaDeviceOverviewService, deviceDao), dataStore)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate`, so every `lateinit` field is set before any
        // later lifecycle step can reach the view model factory.
        DaggerDfmDaggerComponent.factory().create(
            EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWaterLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with `viewLifecycleOwner` removes the observer at `onDestroyView`. Without
        // that, the callback could run after `_binding` is cleared, and `binding` would throw.
        viewModel.shadow.observe(viewLifecycleOwner) { shadow ->
            if (shadow.connected) updateWaterLevelCard(shadow.droplet)
            else updateWaterLevelCardForOffline()
        }

        // Open up water Level detail view if user taps on Water Level card.
        binding.layoutWaterLevel.setOnClickListener {
            val direction = NabFragmentDirections.actionNabFragmentToWaterLevelDetailsFragment()

            findNavController().safeNavigate(direction)

        }
    }

    /**
     * A null droplet takes the fallbacks. Level -1 gives the offline image, `Trend.UNKNOWN` gives
     * empty trend text, and `FloodRisk.UNKNOWN` gives the not-updating label in orange. The card
     * is still enabled in that case.
     */
    private fun updateWaterLevelCard(droplet: Droplet?) {
        // Update water drop level.
        val crockLevel: Int = droplet?.level ?: -1
        updateCrockLevel(crockLevel)

        // Update trend.
        val trend: Trend = droplet?.trend ?: Trend.UNKNOWN
        updateWaterLevelStatus(trend)

        // Update Flood Risk.
        val floodRisk: FloodRisk = droplet?.floodRisk ?: FloodRisk.UNKNOWN
        updateFloodRiskStatus(floodRisk)

        // Clickable card.
        binding.layoutWaterLevel.alpha = 1f
        binding.layoutWaterLevel.isEnabled = true
        binding.layoutWaterLevel.isClickable = true
    }

    private fun updateWaterLevelCardForOffline() {
        // Update water drop level.
        binding.waterDropImage.setImageResource(R.drawable.ic_water_level_offline_64)

        // Clear trend status,
        binding.waterLevelStatus.text = ""

        // Flood risk for offline and set flood risk text color.
        binding.floodRiskStatus.text = getString(R.string.unknown)
        // Passing null as the theme resolves the colour without theme attributes. The offline path
        // uses `black_or_white` with the "unknown" label, which differs from the
        // connected-but-unknown case.
        binding.floodRiskStatus.setTextColor(
            resources.getColor(
                com.brasaren.smartwater.R.color.black_or_white,
                null
            )
        )

        // Set card view for offline.
        binding.layoutWaterLevel.alpha = 0.5f
        binding.layoutWaterLevel.isEnabled = false
        binding.layoutWaterLevel.isClickable = false
    }

    /**
     * Only levels 1 to 10 pick a level image, for example 7 gives `ic_water_level_7_64` and 10
     * gives `ic_water_level_full`. Any other value, such as -1, 0, 11 or null, falls back to the
     * offline image.
     */
    private fun updateCrockLevel(crockLevel: Int?) {
        binding.waterDropImage.setImageResource(
            when (crockLevel) {
                1 -> R.drawable.ic_water_level_1_64
                2 -> R.drawable.ic_water_level_2_64
                3 -> R.drawable.ic_water_level_3_64
                4 -> R.drawable.ic_water_level_4_64
                5 -> R.drawable.ic_water_level_5_64
                6 -> R.drawable.ic_water_level_6_64
                7 -> R.drawable.ic_water_level_7_64
                8 -> R.drawable.ic_water_level_8_64
                9 -> R.drawable.ic_water_level_9_64
                10 -> R.drawable.ic_water_level_full
                else -> R.drawable.ic_water_level_offline_64
            }
        )
    }

    private fun updateWaterLevelStatus(trend: Trend?) {
        // Any trend other than stable, rising or receding, including `UNKNOWN` and null, clears
        // the status text, which matches the offline card.
        var trendText = when (trend) {
            Trend.STABLE -> getString(R.string.stable)
            Trend.RISING -> getString(R.string.rising)
            Trend.RECEDING -> getString(R.string.receding)
            else -> ""
        }

        // Update trend status.
        binding.waterLevelStatus.text = trendText
    }

    private fun updateFloodRiskStatus(floodRisk: FloodRisk?) {
        // Update flood risk status and set flood risk text color.
        when (floodRisk) {
            FloodRisk.NORMAL -> {
                binding.floodRiskStatus.text = getString(R.string.normal)
                binding.floodRiskStatus.setTextColor(resources.getColor(com.brasaren.smartwater.R.color.green, null))
            }
            FloodRisk.CAUTION -> {
                binding.floodRiskStatus.text = getString(R.string.watch)
                binding.floodRiskStatus.setTextColor(resources.getColor(com.brasaren.smartwater.R.color.yellow, null))
            }
            FloodRisk.MODERATE -> {
                binding.floodRiskStatus.text = getString(R.string.warning)
                binding.floodRiskStatus.setTextColor(resources.getColor(com.brasaren.smartwater.R.color.orange, null))
            }
            FloodRisk.HIGH -> {
                binding.floodRiskStatus.text = getString(R.string.flood_warning)
                binding.floodRiskStatus.setTextColor(resources.getColor(com.brasaren.smartwater.R.color.red, null))
            }
            // `UNKNOWN` and null share a branch, so the `when` covers every case and a null risk
            // still sets both text and colour.
            FloodRisk.UNKNOWN, null -> {
                binding.floodRiskStatus.text = getString(R.string.not_updating)
                binding.floodRiskStatus.setTextColor(resources.getColor(com.brasaren.smartwater.R.color.orange, null))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree when the view is destroyed while the
        // fragment itself lives on. Any later `binding` access throws.
        _binding = null
    }

}
