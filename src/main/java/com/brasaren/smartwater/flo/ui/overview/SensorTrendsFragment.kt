/*
 * Shows a device's sensor history as charts, switching between a 24-hour, a 7-day and a real-time
 * view chosen from a chip group. Valves get flow-rate, pressure and area-temperature charts, and
 * pucks get humidity and room-temperature charts. A chip change or a newly loaded device runs
 * setCurrentTrends, which works out the data and label windows and passes them to
 * getMetricsForDevice. That method either plots the device's current telemetry or requests metrics
 * through FloViewModel and routes the reply to setSensorMetrics or setWaterMetrics. In real time,
 * each deviceStatus update appends to rolling lists that the historical water path also uses, so
 * those lists are cleared on every chip change.
 */
package com.brasaren.smartwater.flo.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.brasaren.smartwater.base.ViewModelFactory
import com.brasaren.smartwater.base.api.ApiErrorResponse
import com.brasaren.smartwater.base.api.ApiSuccessResponse
import com.brasaren.smartwater.base.data.model.flo.FloDevice
import com.brasaren.smartwater.base.data.model.flo.Metrics
import com.brasaren.smartwater.base.extensions.convertToLocalDateTime
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.gpmTolpm
import com.brasaren.smartwater.base.extensions.psiTokPa
import com.brasaren.smartwater.base.extensions.toCelsius
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.flo.FloViewModel
import com.brasaren.smartwater.flo.R
import com.brasaren.smartwater.flo.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.flo.data.SensorData
import com.brasaren.smartwater.flo.databinding.FragmentSensorTrendsBinding
import com.brasaren.smartwater.flo.views.FloChartCard
import dagger.hilt.android.EntryPointAccessors
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fragment containing collections of charts for displaying different types of sensor data
 */
class SensorTrendsFragment : Fragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and reset to null in
     * onDestroyView so the fragment does not hold on to a destroyed view.
     */
    private var _binding: FragmentSensorTrendsBinding? = null

    /**
     * This property is only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * DataStore object to store user preference data
     */
    @Inject
    lateinit var dataStore: DataStore<Preferences>

    /**
     * View model factory used to initialize the FloViewModel
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FloViewModel>

    /**
     * View model factory used to initialize the ValveGaugesViewModel
     */
    @Inject
    lateinit var viewModelFactoryGauges: ViewModelFactory<ValveGaugesViewModel>

    /**
     * Main FloViewModel for this screen
     */
    private val parentViewModel: FloViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactory }

    /**
     * Supplementary ValveGaugesViewModel used for the current area temperature
     */
    private val valveGaugesViewModel: ValveGaugesViewModel by navGraphViewModels(R.id.floFragment) { viewModelFactoryGauges }

    /**
     * Dagger component  used to perform dependency injection
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dataStore and both factories are set before
        // anything can use them, including the navGraphViewModels delegates that read the
        // factories.
        DaggerDfmDaggerComponent.factory()
            .create(EntryPointAccessors.fromApplication(requireContext(), DfmModuleDependencies::class.java)).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSensorTrendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The unit preference is read from DataStore in a coroutine tied to the view lifecycle.
        // Until the read completes, unitPreference keeps its "metric" default, and a missing
        // preference also counts as metric.
        viewLifecycleOwner.lifecycleScope.launch {
            unitPreference = dataStore.getUnit() ?: "metric"
            // Only the metric case relabels the cards; for any other value they keep the units
            // they already carry. The humidity card gets no unit here.
            if (unitPreference == "metric") {
                binding.chartFlowRate.unit = "lpm"
                binding.chartPressure.unit = "kPa"
                binding.chartAreaTemp.unit = "\u00baC"
                binding.chartRoomTemp.unit = "\u00baC"
            }
        }

        // The valve lists must be cleared before reloading because setRealTimeMetrics seeds a
        // fresh window only when a list is empty. Without this step, switching into real time
        // would append live readings to the historical points.
        binding.chipGroupTimeFrame.setOnCheckedChangeListener { _, checkedId ->
            selectedChipId = checkedId

            flowRates.clear()
            pressures.clear()
            areaTemps.clear()

            setCurrentTrends(selectedChipId)
        }

        // The real-time chip and the three water charts are shown for valves only. A device that
        // is neither a valve nor a puck shows no charts at all.
        binding.chipChoiceRealtime.visibility =
            if (parentViewModel.isValve()) View.VISIBLE else View.GONE

        binding.chartFlowRate.visibility =
            if (parentViewModel.isValve()) View.VISIBLE else View.GONE
        binding.chartPressure.visibility =
            if (parentViewModel.isValve()) View.VISIBLE else View.GONE
        binding.chartAreaTemp.visibility =
            if (parentViewModel.isValve()) View.VISIBLE else View.GONE

        binding.chartHumidity.visibility =
            if (parentViewModel.isPuck()) View.VISIBLE else View.GONE
        binding.chartRoomTemp.visibility =
            if (parentViewModel.isPuck()) View.VISIBLE else View.GONE

        // deviceStatus updates feed the real-time charts only while the real-time chip is
        // selected. A new Telemetry is built from the reported temperature, pressure and flow,
        // with Date() as its update time, so every status counts as a reading taken when it
        // arrives.
        parentViewModel.deviceStatus.observe(viewLifecycleOwner) {
            if (selectedChipId == R.id.chip_choice_realtime) it.telemetry?.current?.let { current ->
                setRealTimeMetrics(
                    FloDevice.Telemetry(
                        FloDevice.Telemetry.Current(
                            0.0,
                            current.tempF,
                            Date(),
                            current.psi,
                            current.gpm
                        )
                    )
                )
            }
        }

        // Every non-null device load reloads the selected time frame. Until a device is known,
        // setCurrentTrends returns early and the charts stay empty.
        parentViewModel.device.observe(viewLifecycleOwner) {
            if (it != null) {
                Timber.d("FloDevice loaded:: $it")
                setCurrentTrends(selectedChipId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Derives the data window (startDate to endDate) and the label window for the chosen time
     * frame. An id that matches no chip does nothing, and so does a null device.
     */
    private fun setCurrentTrends(checkedId: Int) {
        val endDate =
            LocalDateTime.now()

        when (checkedId) {
            R.id.chip_choice_24h -> {
                val device = parentViewModel.device.value ?: return

                // For 24h, data spans exactly one day back from now while labels snap to whole
                // hours. For example, at 14:37 data starts at 14:37 a day earlier, and labels run
                // from 14:00 a day earlier to 14:00 today.
                val startDate =
                    endDate.minusDays(1)
                val startDateLabels =
                    endDate.truncatedTo(ChronoUnit.HOURS).minusDays(1)
                val endDateLabels =
                    LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)

                getMetricsForDevice(
                    startDate,
                    endDate,
                    startDateLabels,
                    endDateLabels,
                    device
                )
            }
            R.id.chip_choice_7d -> {
                val device = parentViewModel.device.value ?: return

                // Valves label by the hour, other devices by the minute
                val maxDate = if (device.isValve()) {
                    LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)
                } else {
                    LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
                }

                // The label start always snaps to the hour, even for minute-aligned devices. For
                // example, at 09:42 a puck gets labels from 09:00 seven days back to 09:42 now,
                // while a valve gets labels from 09:00 to 09:00.
                val startDateLabels = maxDate.minusDays(7).truncatedTo(ChronoUnit.HOURS)
                val startDate = endDate.minusDays(7)
                val endDateLabels = maxDate

                getMetricsForDevice(
                    startDate,
                    endDate,
                    startDateLabels,
                    endDateLabels,
                    device
                )
            }
            R.id.chip_choice_realtime -> {
                val device = parentViewModel.device.value ?: return
                // Real time uses a two-hour window for both data and labels, but
                // getMetricsForDevice plots telemetry rather than requesting this range.
                val startDate = endDate.minusHours(2)

                getMetricsForDevice(
                    startDate,
                    endDate,
                    startDate,
                    endDate,
                    device,
                    true
                )
            }
        }
    }

    /**
     * Either plots the device's current telemetry at once (real time) or requests metrics for the
     * window and sends the reply to the sensor or water path, depending on the device type.
     */
    private fun getMetricsForDevice(
        startDate: LocalDateTime,
        endDate: LocalDateTime,
        startDateLabels: LocalDateTime,
        endDateLabels: LocalDateTime,
        device: FloDevice,
        isRealTime: Boolean = false
    ) {
        // The counter advances on every call, real time included, so a historical response that is
        // still pending is dropped once the user picks another time frame.
        val requestId = ++metricsRequestId
        if (isRealTime) {
            device.telemetry?.let {
                setRealTimeMetrics(it)
            }
        } else {
            val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // Pucks are queried as "sensors" and every other device as "water".
            val type = if (device.isPuck()) "sensors" else "water"
            val deviceId = device.macAddress
            // Local times are shifted to the same instant in UTC and written with millisecond
            // precision and a literal Z. For example, 14:30:05.123 local at UTC+2 becomes
            // 12:30:05.123Z in the time part.
            val start = startDate.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC")).format(outputFormatter)
            val end = endDate.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("UTC")).format(outputFormatter)
            val metricsLiveData =
                parentViewModel.getMetrics(type, deviceId, start, end, "1h")

            // Each request observes a new LiveData, so the id check is what stops an older reply
            // from overwriting the charts of a newer time frame.
            metricsLiveData.observe(viewLifecycleOwner) { apiResponse ->
                // Responses for a request that has since been superseded are ignored.
                if (requestId != metricsRequestId) return@observe
                when (apiResponse) {
                    is ApiSuccessResponse -> {
                        if (device.isPuck()) {
                            setSensorMetrics(
                                apiResponse.body,
                                startDate,
                                endDate,
                                startDateLabels,
                                endDateLabels
                            )
                        } else {
                            setWaterMetrics(
                                apiResponse.body,
                                startDate,
                                endDate,
                                startDateLabels,
                                endDateLabels
                            )
                        }
                    }
                    is ApiErrorResponse -> {
                        // Errors are only logged, and the charts keep their previous data.
                        Timber.e(apiResponse.errorMessage)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Starts on the 7-day view. It is read by getChartTimeIntervalType and by the deviceStatus
     * observer, which applies real-time updates only when this is the real-time chip.
     */
    private var selectedChipId = R.id.chip_choice_7d

    /**
     * Identifies the latest metrics request, so only its response updates the charts.
     */
    private var metricsRequestId = 0

    /**
     * Valve series shared by the historical water path and real time. They are var because real
     * time replaces an empty list with a seeded window.
     */
    private var flowRates: MutableList<SensorData> = mutableListOf()
    private var pressures: MutableList<SensorData> = mutableListOf()
    private var areaTemps: MutableList<SensorData> = mutableListOf()

    /**
     * Puck series, rebuilt from scratch on each sensor response.
     */
    private val humidities: MutableList<SensorData> = mutableListOf()
    private val roomTemps: MutableList<SensorData> = mutableListOf()

    private var liveFlowRates: MutableList<SensorData> = mutableListOf()
    private var livePressures: MutableList<SensorData> = mutableListOf()
    private var liveAreaTemps: MutableList<SensorData> = mutableListOf()

    /**
     * Holds "metric" or whatever DataStore returns; each conversion below checks for exactly
     * "metric".
     */
    private var unitPreference = "metric"

    internal fun setSensorMetrics(
        metrics: Metrics,
        startDate: LocalDateTime,
        endDate: LocalDateTime,
        startDateLabels: LocalDateTime,
        endDateLabels: LocalDateTime
    ) {
        // Both lists are cleared first because addHumidity and addRoomTemp append only points
        // later than the last one, so leftover data would block the new series.
        humidities.clear()
        roomTemps.clear()

        // An item that is not later than the last point is dropped by the add helpers, so only
        // ascending dates survive. An item without a date is placed at the current time.
        // unitSystem is set on each item before its averages are read.
        metrics.items?.forEach { metricsItem ->
            metricsItem.unitSystem = unitPreference
            // humidity and roomTemp from the Metrics object as averages between the dates
            addHumidity(metricsItem.date ?: Date(), metricsItem.averageHumidity)
            addRoomTemp(metricsItem.date ?: Date(), metricsItem.averageTemperature)
        }

        // Both puck charts use the interval type of the selected chip and share the same data and
        // label windows.
        binding.chartHumidity.setData(
            humidities,
            getChartTimeIntervalType(),
            startDate,
            endDate,
            startDateLabels,
            endDateLabels
        )
        binding.chartRoomTemp.setData(
            roomTemps,
            getChartTimeIntervalType(),
            startDate,
            endDate,
            startDateLabels,
            endDateLabels
        )
    }

    internal fun setWaterMetrics(
        metrics: Metrics,
        startDate: LocalDateTime,
        endDate: LocalDateTime,
        startDateLabels: LocalDateTime,
        endDateLabels: LocalDateTime
    ) {
        // These lists are cleared here as well as on chip change, so a response always replaces
        // the series rather than extending it.
        flowRates.clear()
        pressures.clear()
        areaTemps.clear()

        metrics.items?.forEach { metricsItem ->
            val itemDate = metricsItem.date
            var datetime: LocalDateTime? = null
            if (itemDate != null) {
                datetime = itemDate.convertToLocalDateTime()
            }

            // Items whose date is missing or cannot be converted are skipped. The sensor path, by
            // contrast, places such items at the current time.
            if (datetime != null) {
                metricsItem.unitSystem = unitPreference
                // flowRate, pressure, and weatherAreaTemp from the Metrics object as averages between the dates
                flowRates.add(SensorData(datetime, metricsItem.averageVolume))
                pressures.add(SensorData(datetime, metricsItem.averagePressure))
                areaTemps.add(
                    SensorData(
                        datetime,
                        metricsItem.averageWeatherTemperature
                    )
                )
            }
        }

        binding.chartFlowRate.setData(
            flowRates,
            getChartTimeIntervalType(true),
            startDate,
            endDate,
            startDateLabels,
            endDateLabels
        )
        binding.chartPressure.setData(
            pressures,
            getChartTimeIntervalType(true),
            startDate,
            endDate,
            startDateLabels,
            endDateLabels
        )
        binding.chartAreaTemp.setData(
            areaTemps,
            getChartTimeIntervalType(true),
            startDate,
            endDate,
            startDateLabels,
            endDateLabels
        )
    }

    /**
     * Appends one reading to each valve series and redraws the three charts in real-time mode.
     * Nothing happens if the telemetry has no update time or that time cannot be converted.
     */
    private fun setRealTimeMetrics(telemetry: FloDevice.Telemetry) {
        telemetry.current?.updated?.let {
            val datetime =
                it.convertToLocalDateTime() ?: return

            Timber.d("setRealTimeMetrics():: New values found, updating...")

            // flowRate
            val flowRateInLpm = if (unitPreference == "metric") {
                // Missing flow becomes 0.0. In metric it is converted from gpm with gpmTolpm;
                // otherwise it is plotted as gpm.
                telemetry.current?.gpm?.let { flowRateInGpm -> flowRateInGpm.gpmTolpm() } ?: 0.0
            } else {
                telemetry.current?.gpm ?: 0.0
            }

            // An empty list is seeded with REAL_TIME_MAXIMUM_VALUES + 1 copies of the current
            // value instead of storing this reading, so the chart starts full.
            if (flowRates.isEmpty()) {
                flowRates = getInitialRealTimeData(flowRateInLpm)
            } else {
                // remove first (oldest) value first before we add another
                if (flowRates.size > REAL_TIME_MAXIMUM_VALUES) {
                    flowRates.removeAt(0)
                }

                flowRates += SensorData(datetime, flowRateInLpm)
            }

            // pressure
            val pressureInkPa = if (unitPreference == "metric") {
                // Missing pressure becomes 0.0. In metric it is converted from psi with psiTokPa;
                // otherwise it is plotted as psi.
                telemetry.current?.psi?.let { pressureInPsi -> pressureInPsi.psiTokPa() } ?: 0.0
            } else {
                telemetry.current?.psi ?: 0.0
            }

            if (pressures.isEmpty()) {
                pressures = getInitialRealTimeData(pressureInkPa)
            } else {
                // remove first (oldest) value first before we add another
                if (pressures.size > REAL_TIME_MAXIMUM_VALUES) {
                    pressures.removeAt(0)
                }

                pressures += SensorData(datetime, pressureInkPa)
            }

            // areaTemp
            val value = valveGaugesViewModel.uiState.value
            val areaTemp = value?.tempF?.toDouble()
                ?.let { tempInFahrenheit -> if (unitPreference == "metric") tempInFahrenheit.toCelsius() else tempInFahrenheit } ?: 0.0

            if (areaTemps.isEmpty()) {
                areaTemps = getInitialRealTimeData(areaTemp)
            } else {
                // remove first (oldest) value first before we add another
                if (areaTemps.size > REAL_TIME_MAXIMUM_VALUES) {
                    areaTemps.removeAt(0)
                }

                areaTemps += SensorData(datetime, areaTemp)
            }

            Timber.d("setRealTimeMetrics():: Flow Rate: $flowRates")
            Timber.d("setRealTimeMetrics():: Pressure: $pressures")
            Timber.d("setRealTimeMetrics():: Temp: $areaTemps")

            // Real-time charts get only the series and the interval type, with no explicit date
            // windows.
            binding.chartFlowRate.setData(
                flowRates,
                FloChartCard.Companion.RealTime
            )
            binding.chartPressure.setData(
                pressures,
                FloChartCard.Companion.RealTime
            )
            binding.chartAreaTemp.setData(
                areaTemps,
                FloChartCard.Companion.RealTime
            )
        }
    }

    /**
     * Appends a humidity point and pads gaps with null points every two hours. For example, with a
     * last point at 10:00 and a new one at 16:00, null points go in at 12:00 and 14:00 before the
     * 16:00 value. A date that does not convert, or is not later than the last point, is dropped.
     */
    private fun addHumidity(date: Date, humidityValue: Double?) {
        val datetime = date.convertToLocalDateTime()

        if (datetime != null) {
            if (humidities.isEmpty()) {
                humidities.add(
                    SensorData(
                        datetime,
                        humidityValue
                    )
                )
            } else {
                val latestDate = humidities.lastOrNull()?.date

                if (latestDate == null || datetime.isAfter(latestDate)) {
                    // fill in any gaps
                    var fillDate = latestDate?.plusHours(2) ?: datetime
                    // The loop stops before reaching datetime, so a gap of exactly two hours adds
                    // no filler point.
                    while (fillDate.isBefore(datetime)) {
                        humidities.add(SensorData(fillDate, null))
                        fillDate = fillDate.plusHours(2)
                    }

                    humidities.add(SensorData(datetime, humidityValue))
                }
            }
        }
    }

    /**
     * Applies the same gap-filling rule as addHumidity to room temperature, in two-hour steps with
     * null filler points.
     */
    private fun addRoomTemp(date: Date, roomTempValue: Double?) {
        val datetime = date.convertToLocalDateTime()

        if (datetime != null) {
            if (roomTemps.isEmpty()) {
                roomTemps.add(
                    SensorData(
                        datetime,
                        roomTempValue
                    )
                )
            } else {
                val latestDate = roomTemps.lastOrNull()?.date

                if (latestDate == null || datetime.isAfter(latestDate)) {
                    // fill in any gaps
                    var fillDate = latestDate?.plusHours(2) ?: datetime
                    while (fillDate.isBefore(datetime)) {
                        roomTemps.add(SensorData(fillDate, null))
                        fillDate = fillDate.plusHours(2)
                    }

                    roomTemps.add(SensorData(datetime, roomTempValue))
                }
            }
        }
    }

    /**
     * Maps the selected chip to the chart's interval type, falling back to the 7-day type for an
     * unknown id.
     */
    private fun getChartTimeIntervalType(isValve: Boolean = false): FloChartCard.Companion.ChartTimeInterval =
        when (selectedChipId) {
            R.id.chip_choice_24h -> FloChartCard.Companion.LastTwentyFourHours
            R.id.chip_choice_7d -> FloChartCard.Companion.LastSevenDays()
            R.id.chip_choice_realtime -> FloChartCard.Companion.RealTime
            else -> FloChartCard.Companion.LastSevenDays()
        }

    /**
     * Fills a real-time chart with one point per second, from REAL_TIME_MAXIMUM_VALUES seconds ago up to now
     */
    private fun getInitialRealTimeData(value: Double): MutableList<SensorData> {
        Timber.d("getInitialRealTimeData():: Initial value: $value")

        val datetime =
            LocalDateTime.now()
        // downTo includes both ends, so the list holds 341 points, oldest first, ending at the
        // current time.
        return (REAL_TIME_MAXIMUM_VALUES.toLong() downTo 0L)
            .map { seconds ->
                SensorData(
                    datetime.minusSeconds(seconds),
                    value
                )
            }
            .toMutableList()
    }

    companion object {
        /**
         * Cap on a real-time series before trimming. Seeding produces this number plus one point,
         * and trimming keeps the series at that size.
         */
        private const val REAL_TIME_MAXIMUM_VALUES = 340
    }
}
