/*
 * Shows the details of one watering history entry received as a navigation argument: a date and
 * time subtitle, a skipped banner or weather and water-saved cards, and a zone list. onCreate
 * injects the view-model factories, and the two view models shared across the hydFragment graph
 * supply the unit preference and the zone list. onViewCreated then fills each card from the
 * argument, with the SKIPPED status deciding which cards show. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.brasaren.smartwater.hyd.ui.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.brasaren.smartwater.hyd.R
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.data.model.hyd.Summary.ScheduleStatus
import com.brasaren.smartwater.base.data.model.hyd.getTime
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.HydViewModel
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.databinding.FragmentWateringHistoryItemDetailsBinding
import com.brasaren.smartwater.hyd.utils.setWeatherLottieAnimation
import com.brasaren.smartwater.hyd.utils.skipReason
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class WateringHistoryItemDetailsFragment : Fragment() {

    /**
     * Backing field for binding; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentWateringHistoryItemDetailsBinding? = null
    /**
     * Assigned only in configureZoneCard, so it must not be read before onViewCreated runs.
     */
    private lateinit var wateringZoneAdapter: WateringZoneListAdapter

    /**
     * Supplies UsageSessionDataViewModel the first time that view model is created in the
     * hydFragment graph.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UsageSessionDataViewModel>

    @Inject
    lateinit var hydViewModelFactory: ViewModelFactory<HydViewModel>

    /**
     * Scoped to the hydFragment back stack entry, so this instance is shared with other
     * fragments in that graph and outlives this fragment. The factory is only used when the
     * instance is first created.
     */
    private val hydViewModel: HydViewModel by navGraphViewModels(R.id.hydFragment) {
        hydViewModelFactory
    }

    /**
     * Shares the hydFragment graph scope, so unitPreference here is the same instance other
     * fragments in that graph see.
     */
    private val usageSessionDataViewModel: UsageSessionDataViewModel by navGraphViewModels(R.id.hydFragment) {
        viewModelFactory
    }
    /**
     * The watering history entry passed by navigation; every card reads its summary or zones.
     */
    private val args: WateringHistoryItemDetailsFragmentArgs by navArgs()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both factories are set before the view-model
        // delegates first read them in onViewCreated.
        DaggerDfmDaggerComponent.factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWateringHistoryItemDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subtitle joins the start date and the start and end times, for example "date • start
        // - end". It is skipped when there is no activity or no support action bar.
        val summary = args.waterHistory.summary
        (activity as AppCompatActivity?)?.supportActionBar?.subtitle =
            "${summary.startDate()} • ${getTime(summary.startDate)} - ${getTime(summary.endDate)}"

        configureSkippedBannerCard()
        configureWeatherCard()
        configureWaterDataCard()
        configureZoneCard()
    }

    private fun configureSkippedBannerCard() {
        // If schedule was skipped, this is a summary card instead of a full weather card
        binding.cardSkipped.visibility = if (args.waterHistory.summary.status == ScheduleStatus.SKIPPED)
            View.VISIBLE else View.GONE
        // Show the skip reason of the first zone's first session, if there is one
        val firstZone = args.waterHistory.zones.firstOrNull()
        // Null when there are no zones, the first zone has no sessions, or that session has no
        // skip reason; each case falls back to the generic subtitle.
        val clf = firstZone?.sprinklerSession?.firstOrNull()?.skipReason
        if (clf != null) {
            binding.tvSkippedReason.text =
                getString(R.string.watering_skipped_subtitle_with_clf, skipReason(context, clf))
        } else {
            binding.tvSkippedReason.text = getString(R.string.watering_skipped_subtitle)
        }
    }

    private fun configureWeatherCard() {
        // The card is hidden for skipped schedules, but its fields are still filled below.
        binding.layoutWeatherCard.cardWeather.visibility =
            if (args.waterHistory.summary.status != ScheduleStatus.SKIPPED) View.VISIBLE else View.GONE
        // Only the first weather item is shown.
        val weatherSummary = args.waterHistory.summary.weather.items[0]
        val conditions = weatherSummary.conditions
        val weatherType = conditions?.type
        setWeatherLottieAnimation(weatherType,
            binding.layoutWeatherCard.ivLottieWeather)
        // Only the exact value "metric" picks metric labels; any other value goes to the imperial
        // branch. Both branches show the same numbers and switch only the unit strings.
        if (usageSessionDataViewModel.unitPreference == "metric") {
            // toInt truncates toward zero, so 21.8 shows as "21" and -3.7 as "-3".
            binding.layoutWeatherCard.tvTempAvg.text = getString(
                com.brasaren.smartwater.R.string.celsius_with_degree_symbol,
                weatherSummary.temp.avg.toInt().toString()
            )
            binding.layoutWeatherCard.tvWindData.text = getString(
                R.string.wind_speed_scheduled_kmh,
                weatherSummary.wind.speed.avg.toInt().toString()
            )
            binding.layoutWeatherCard.tvPrecipitationData.text = getString(
                R.string.precipitation_scheduled_mm,
                weatherSummary.precipitation.total.toDouble().round(2).toString()
            )
        } else {
            binding.layoutWeatherCard.tvTempAvg.text = getString(
                com.brasaren.smartwater.R.string.fahrenheit_with_degree_symbol,
                weatherSummary.temp.avg.toInt().toString()
            )
            binding.layoutWeatherCard.tvWindData.text = getString(
                R.string.wind_speed_scheduled_mph,
                weatherSummary.wind.speed.avg.toInt().toString()
            )
            binding.layoutWeatherCard.tvPrecipitationData.text = getString(
                R.string.precipitation_scheduled_in,
                weatherSummary.precipitation.total.toDouble().round(2).toString()
            )
        }
        // When the conditions or their type are null, the unknown-weather label takes the place of
        // the type name.
        binding.layoutWeatherCard.tvTypeTempHighLow.text = getString(
            R.string.weather_type_temp_high_low_lbl,
            weatherType?.type ?: getString(R.string.weather_type_unknown_lbl),
            weatherSummary.temp.max.toInt().toString(),
            weatherSummary.temp.min.toInt().toString()
        )
        // Precipitation data
        binding.layoutWeatherCard.tvSchedulePrecipitation.text =
            getString(R.string.watering_precipitation_scheduled)
    }

    private fun configureWaterDataCard() {
        // Card summary
        binding.layoutWaterDataCard.cardWaterData.visibility =
            if (args.waterHistory.summary.status != ScheduleStatus.SKIPPED) View.VISIBLE else View.GONE
        binding.layoutWaterDataCard.tvGallonsSaved.text =
            getString(R.string.watering_gallons_saved)
        // Metric shows totalWateringSavedML and imperial shows totalWateringSavedGallon, each
        // truncated by toInt, so 12.9 shows as "12".
        if (usageSessionDataViewModel.unitPreference == "metric") {
            binding.layoutWaterDataCard.tvWateringAmount.text =
                getString(
                    R.string.watering_zone_watering_time_result,
                    args.waterHistory.summary.totalWateringSavedML.toInt()
                        .toString()
                )
        } else {
            binding.layoutWaterDataCard.tvWateringAmount.text =
                getString(
                    R.string.watering_zone_watering_time_result_gal,
                    args.waterHistory.summary.totalWateringSavedGallon.toInt()
                        .toString()
                )
        }
        // Watering time comes straight from the summary, whatever the unit preference.
        binding.layoutWaterDataCard.tvWateringTime.text =
            args.waterHistory.summary.wateringTime()
    }

    private fun configureZoneCard() {
        // A fresh binding is created on each view creation, so this divider is added once per
        // view.
        binding.wateringZoneList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // isCompletelySkipped follows the same SKIPPED test as the banner's visibility, so both stay
        // in step.
        wateringZoneAdapter = WateringZoneListAdapter(
            zoneList = hydViewModel.getZoneList(),
            isCompletelySkipped = args.waterHistory.summary.status == ScheduleStatus.SKIPPED,
            unitPreference = usageSessionDataViewModel.unitPreference
        )
        // The adapter receives the full zone list from the shared HydViewModel, while the rows
        // come from this entry's zones.
        binding.wateringZoneList.adapter = wateringZoneAdapter
        // sortedBy returns a new list in ascending start-date order and leaves the argument's list
        // unchanged.
        wateringZoneAdapter.submitList(args.waterHistory.zones.sortedBy{ it.startDate })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any read of binding after this throws because of the !! in
        // its getter.
        _binding = null
    }
}
