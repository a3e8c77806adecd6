/*
 * Shows a device's last pump cycle: water in, water out, time since the last run and time until
 * the next run. A new clientId from NabViewModel starts a fetch through PumpCycleViewModel. The
 * JSON result is parsed into PumpLastCycleUsage, stored in that view model and drawn by updateUI.
 * The shadow observer dims the card while the device is offline and fetches again when the droplet
 * level falls. A 5-second Timer steps the stored countdown and count-up values and redraws both
 * time labels, and the unit preference read from DataStore chooses liters or gallons.
 */
package com.brasaren.smartwater.nab.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.gson.JsonObject
import com.brasaren.smartwater.base.AppExecutors
import com.brasaren.smartwater.base.api.LambdaDeviceOverviewService
import com.brasaren.smartwater.base.api.LambdaNabApiService
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.base.data.local.DeviceDao
import com.brasaren.smartwater.base.data.repositories.DeviceOverviewRepository
import com.brasaren.smartwater.base.extensions.getUnit
import com.brasaren.smartwater.base.extensions.inDays
import com.brasaren.smartwater.base.extensions.inHours
import com.brasaren.smartwater.base.extensions.inMinutes
import com.brasaren.smartwater.base.extensions.inSeconds
import com.brasaren.smartwater.base.extensions.round
import com.brasaren.smartwater.base.extensions.secondsToMonths
import com.brasaren.smartwater.base.extensions.secondsToWeeks
import com.brasaren.smartwater.base.extensions.secondsToYears
import com.brasaren.smartwater.base.extensions.ulToGallons
import com.brasaren.smartwater.base.extensions.ulToLiters
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.nab.NabModelFactory
import com.brasaren.smartwater.nab.NabViewModel
import com.brasaren.smartwater.nab.R
import com.brasaren.smartwater.nab.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.nab.data.PumpLastCycleUsage
import com.brasaren.smartwater.nab.data.repositories.NabOverviewRepository
import com.brasaren.smartwater.nab.databinding.FragmentPumpCycleBinding
import dagger.hilt.android.EntryPointAccessors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PumpCycleFragment : Fragment() {
    /**
     * These injected fields are filled by the Dagger component in onCreate, and they must be set
     * before either view model is first read, because both factory lambdas use them.
     */
    @Inject lateinit var dataStore: DataStore<Preferences>
    @Inject lateinit var lambdaDeviceOverviewService: LambdaDeviceOverviewService
    @Inject lateinit var lambdaNabApiService: LambdaNabApiService
    @Inject lateinit var appExecutors: AppExecutors
    @Inject lateinit var deviceDao: DeviceDao
    @Inject lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider

    /**
     * The view model is scoped to nab_nav_graph, so other destinations in that graph share the
     * same instance, and the factory lambda runs only on first access.
     */
    private val nabViewModel: NabViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        NabModelFactory(DeviceOverviewRepository(appExecutors, lambdaDeviceOverviewService, deviceDao), dataStore)
    }

    /**
     * Being graph-scoped, the dropletLevel, countdown and count-up values kept here outlive this
     * fragment's view, so a recreated view continues from them.
     */
    internal val pumpCycleViewModel: PumpCycleViewModel by navGraphViewModels(R.id.nab_nav_graph) {
        PumpCycleViewModelFactory(NabOverviewRepository(appExecutors, lambdaNabApiService), cognitoCachingCredentialsProvider, dataStore)
    }

    private var _binding: FragmentPumpCycleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and it throws outside that window; the
     * timer callback reads _binding directly for that reason.
     */
    private val binding get() = _binding!!
    /**
     * Stays "metric" until the DataStore read completes, and any value other than "imperial" shows
     * liters.
     */
    private var unitPreference: String = "metric"

    /**
     * A new Timer is created for each view in onViewCreated and cancelled in onDestroyView.
     */
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before the fragment's own
        // creation work can use them.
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
        _binding = FragmentPumpCycleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MainScope is not tied to this fragment's lifecycle, and the read is asynchronous, so
        // volumes drawn before it finishes use the default "metric".
        MainScope().launch {
            unitPreference = dataStore.getUnit() ?: "metric"
        }

        // Both observers capture this variable, and the shadow observer refetches with the latest
        // value, which is still empty until clientId first emits.
        var clientId = ""

        // Each emitted clientId, including a repeated one, starts a new fetch.
        nabViewModel.clientId.observe(viewLifecycleOwner) {
            clientId = it
            getPumpLastUsageData(clientId)
        }

        nabViewModel.shadow.observe(viewLifecycleOwner) {
            // While offline the card is dimmed and disabled, and the observer returns early, so
            // dropletLevel is not updated while offline.
            if(!it.connected) {
                displayNotAvailableText()
                binding.imageOffline.visibility = View.VISIBLE
                binding.layoutPumpCycle.alpha = 0.5f
                binding.layoutPumpCycle.isEnabled = false
                binding.layoutPumpCycle.isClickable = false
                return@observe
            }

            binding.imageOffline.visibility = View.GONE
            binding.layoutPumpCycle.alpha = 1f
            binding.layoutPumpCycle.isEnabled = true
            binding.layoutPumpCycle.isClickable = true

            // The first level seen only becomes the baseline. After that, a fall such as 80 to 60
            // refetches the cycle, while a rise only replaces the stored level.
            it.droplet?.level?.let { newDropletLevel ->
                if (pumpCycleViewModel.dropletLevel == null) {
                    pumpCycleViewModel.dropletLevel = newDropletLevel
                    return@observe
                }

                // Reload the last cycle whenever the droplet level drops
                if(pumpCycleViewModel.dropletLevel!! > newDropletLevel) {
                    getPumpLastUsageData(clientId)
                }

                pumpCycleViewModel.dropletLevel = newDropletLevel
            }
        }

        // Fires every 5000 ms on the Timer thread, first after one period. The 5000 ms steps below must
        // match this period, or the countdown and count-up drift from real time.
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    ThreadUtils.runOnUiThread {
                        // A null value stays null, so its label is never touched. Otherwise 12000
                        // becomes 7000, then 2000, then -3000. The view-model values are stepped
                        // before the isAdded and binding checks.
                        val estimatedRunMs = pumpCycleViewModel.estimatedTimeUntilNextRunMS?.minus(5000)?.also {
                            pumpCycleViewModel.estimatedTimeUntilNextRunMS = it
                        }

                        val lastRunMs = pumpCycleViewModel.timeSinceLastRunMS?.plus(5000)?.also {
                            pumpCycleViewModel.timeSinceLastRunMS = it
                        }

                        // A runnable posted before the timer was cancelled can still run after
                        // onDestroyView cleared the binding, and these checks make it return
                        // without touching views.
                        if(!isAdded) return@runOnUiThread
                        val b = _binding ?: return@runOnUiThread

                        estimatedRunMs?.let { ms ->
                            b.nextPumpRunEstimate.text = getEstimatedNextRunTime(ms)
                        }
                        lastRunMs?.let { ms ->
                            b.lastPumpRunEstimate.text = getLastRunTime(ms)
                        }
                    }
                }
            }, 5000, 5000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        timer?.cancel()
    }

    /**
     * Each call launches a coroutine that adds another observer, tied to viewLifecycleOwner, on
     * the LiveData the view model returns. Statuses other than SUCCESS are only logged, so the
     * last values drawn stay on screen.
     */
    internal fun getPumpLastUsageData(clientId: String) {
        lifecycleScope.launch {
            pumpCycleViewModel.getPumpLastUsageData(clientId)
                .observe(viewLifecycleOwner) { data ->
                    when(data.status) {
                        Status.SUCCESS -> {
                            if(data.data == null) {
                                displayNotAvailableText()
                                return@observe
                            }

                            Timber.d("GetPumpLastUsageData: ${data.data}")

                            // An empty JSON object means no cycle was recorded and is shown as not
                            // available; the !! fails if fromJson returns null.
                            if(AppUtils.fromJson<JsonObject>(data.data.toString())!!.size() == 0) {
                                displayNotAvailableText()
                            } else {
                                Timber.e(data.data.toString())
                                val usage: PumpLastCycleUsage = AppUtils.fromJson<PumpLastCycleUsage>(data.data.toString())!!

                                // This seeds the countdown with the server's estimate, while
                                // timeSinceLastRunMS is set later in calculateLastRunEstimate.
                                pumpCycleViewModel.latestPumpCycle = usage
                                pumpCycleViewModel.estimatedTimeUntilNextRunMS = usage.estimatedTimeUntilNextRunMS

                                updateUI(usage)
                            }
                        }
                        else -> Timber.e(data.status.name)
                    }
                }
        }
    }

    /**
     * This is the shared fallback for an offline device, null or empty data, and an invalid
     * last-out time.
     */
    internal fun displayNotAvailableText() {
        binding.notAvailableText.visibility = View.VISIBLE
        binding.groupPumpCycleData.visibility = View.GONE
    }

    internal fun updateUI(pumpLastCycleUsage: PumpLastCycleUsage) {
        ThreadUtils.runOnUiThread {
            // A new formatter is built on each call. Its zone is UTC because the trailing Z is
            // matched as literal text, not read as a zone.
            val inSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            // The cycle is drawn only if the last-out time parses and lies in the past; otherwise
            // the whole data group is hidden.
            if (isLastPumpUsageValid(pumpLastCycleUsage.lastOutgoTime, inSimpleDateFormat)) {
                binding.notAvailableText.visibility = View.GONE
                binding.groupPumpCycleData.visibility = View.VISIBLE

                calculateLastIn(pumpLastCycleUsage.lastIncomeVolume)
                calculateNextRunEstimate(pumpLastCycleUsage.estimatedNextRun, inSimpleDateFormat, pumpLastCycleUsage.estimatedTimeUntilNextRunMS)
                calculateLastOut(pumpLastCycleUsage.lastOutgoVolume)
                calculateLastRunEstimate(pumpLastCycleUsage.lastOutgoTime, inSimpleDateFormat)
            } else {
                displayNotAvailableText()
            }
        }
    }


    /**
     * In imperial units, values below 0.1 show "<0.1"; in metric, values below 1 show "<1", so a
     * rounded 0.5 still shows "<1". Values from 1000 drop the decimal, so 1234.6 shows 1235, and
     * values in between keep one decimal, such as 12.3.
     */
    private fun calculateLastIn(lastIncomeVolume: Long) {
        if (unitPreference == "imperial") {
            val galVal = lastIncomeVolume.ulToGallons().round(1)
            binding.waterInValue.text = when {
                galVal < .1 -> "<0.1"
                galVal < 1000 -> galVal.toString()
                else -> galVal.roundToInt().toString()
            }
            binding.waterInValueUnit.text = getString(R.string.gallonsUnitLabelFull)
        } else {
            val literVal = lastIncomeVolume.ulToLiters().round(1)
            binding.waterInValue.text = when {
                literVal < 1 -> "<1"
                literVal < 1000 -> literVal.toString()
                else -> literVal.roundToInt().toString()
            }
            binding.waterInValueUnit.text = getString(R.string.litersUnitLabelFull)
        }
    }

    /**
     * The same thresholds and rounding as calculateLastIn, applied to the outgo volume and the
     * water-out views.
     */
    private fun calculateLastOut(lastOutgoVolume: Long) {
        if (unitPreference == "imperial") {
            val galVal = lastOutgoVolume.ulToGallons().round(1)
            binding.waterOutValue.text = when {
                galVal < .1 -> "<0.1"
                galVal < 1000 -> galVal.toString()
                else -> galVal.roundToInt().toString()
            }
            binding.waterOutValueUnit.text = getString(R.string.gallonsUnitLabelFull)
        } else {
            val literVal = lastOutgoVolume.ulToLiters().round(1)
            binding.waterOutValue.text = when {
                literVal < 1 -> "<1"
                literVal < 1000 -> literVal.toString()
                else -> literVal.roundToInt().toString()
            }
            binding.waterOutValueUnit.text = getString(R.string.litersUnitLabelFull)
        }
    }

    /**
     * The parsed date only decides which branch runs, and the text itself comes from
     * estimatedTimeUntilNextRunMS. A null or "-1" estimate shows lessThanAMinutePref.
     */
    private fun calculateNextRunEstimate(estimatedNextRun: String?, inSimpleDateFormat: SimpleDateFormat, estimatedTimeUntilNextRunMS: Long) {
        val date = if( estimatedNextRun != null && estimatedNextRun != "-1") inSimpleDateFormat.parse(estimatedNextRun) else null

        binding.nextPumpRunEstimate.text = if(date != null) {
            getEstimatedNextRunTime(estimatedTimeUntilNextRunMS)
        } else getString(R.string.lessThanAMinutePref)
    }

    /**
     * Branch order matters. For example, -30 s falls to "almost", -120 s shows minuteOvALsoPref
     * and -4000 s shows hourOvALsoPref. Going up, 45 s shows seconds, 90 s shows minutes, 5 h
     * shows hours, and 12 h or more shows hourOvALsoPref.
     */
    private fun getEstimatedNextRunTime(estimatedTimeUntilNextRunMS: Long): String {
        val seconds = estimatedTimeUntilNextRunMS.inSeconds()
        return when {
            seconds < -3600 -> getString(R.string.hourOvALsoPref)
            seconds < -60 -> getString(R.string.pumpRunEstimate, getString(R.string.minuteOvALsoPref))
            seconds < 1 -> getString(R.string.pumpRunEstimate, getString(R.string.almost))
            seconds < 60 -> getString(R.string.pumpRunEstimate, getString(R.string.secondsPref, seconds))
            seconds < 3_600 -> getString(R.string.pumpRunEstimate, getString(R.string.minutesPref, seconds.inMinutes(TimeUnit.SECONDS)))
            seconds < 43_200 -> getString(R.string.pumpRunEstimate, getString(R.string.hoursPref, seconds.inHours(TimeUnit.SECONDS)))
            seconds >= 43_200 -> getString(R.string.hourOvALsoPref)
            else -> getString(R.string.pumpRunEstimate, getString(R.string.secondsPref, seconds))
        }
    }

    /**
     * Elapsed time is the current time minus the last-out time, so a run 90 000 ms ago gives the
     * minutes label. The value is stored so the timer counts up from it. For null or "-1" nothing
     * changes, and the previous label and count remain.
     */
    private fun calculateLastRunEstimate(lastOutgoTime: String?, inSimpleDateFormat: SimpleDateFormat) {
        if (lastOutgoTime != null && lastOutgoTime != "-1") {
            val date = inSimpleDateFormat.parse(lastOutgoTime)
            val estimate = Date().time - date.time

            binding.lastPumpRunEstimate.text = if(date != null) {
                getLastRunTime(estimate)
            } else ""

            pumpCycleViewModel.timeSinceLastRunMS = estimate
        }
    }

    /**
     * The ranges are: up to 1 s is pumpWasRun, then seconds, then minutes below 3600 s, hours
     * below a day, days below 7 days, weeks below 28 days, months below 365 days, and years after
     * that. For example, 200 000 s, about 2.3 days, uses the days label.
     */
    private fun getLastRunTime(timeSinceLastRunMS: Long): String {
        val seconds = timeSinceLastRunMS.inSeconds()
        return when {
            seconds <= 1 -> getString(R.string.pumpWasRun)
            seconds < 60 -> getString(R.string.pumpRunTimeSeconds, seconds)
            seconds < 3_600 -> getString(R.string.pumpRunTimeMinutes, seconds.inMinutes(TimeUnit.SECONDS))
            seconds < 86_400 -> getString(R.string.pumpRunTimeHours, seconds.inHours(TimeUnit.SECONDS))
            seconds < 604_800 -> getString(R.string.pumpRunTimeDays, seconds.inDays(TimeUnit.SECONDS))
            seconds < 2_419_200 -> getString(R.string.pumpRunTimeWeeks, seconds.secondsToWeeks())
            seconds < 31_536_000 -> getString(R.string.pumpRunTimeMonths, seconds.secondsToMonths())
            seconds >= 31_536_000 -> getString(R.string.pumpRunTimeYears, seconds.secondsToYears())
            else -> ""
        }
    }

    /**
     * Returns true only when the time parses and is strictly before the current moment, so null,
     * "-1" or a future timestamp gives false.
     */
    private fun isLastPumpUsageValid(lastOutgoTime: String?, inSimpleDateFormat: SimpleDateFormat): Boolean {
        val outDate = if(lastOutgoTime != null && lastOutgoTime != "-1")
            inSimpleDateFormat.parse(lastOutgoTime)
        else null

        val now = Calendar.getInstance()

        return if(outDate != null) {
            val last = Calendar.getInstance().apply {
                timeInMillis = outDate.time
            }

            now.after(last)
        } else false
    }
}
