/*
 * Shows a bottom sheet where the user picks a water temperature by scrolling a list that snaps to
 * the item in the middle row. The Builder collects the title, initial value, safety-limit flag,
 * units and callback, and the constructor copies them into fields. onViewCreated sets the list to
 * three rows tall, attaches the snap helper and a listener that recolors the background as the
 * list scrolls, and hooks up both buttons. setupRecyclerView then fills the adapter and posts a
 * ScrollRunnable to bring the initial value into view. Apply reads the centered item, converts it
 * for non-metric units, passes it to the callback and closes the sheet.
 */
package com.brasaren.smartwater.base.ui.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.base.R
import com.brasaren.smartwater.base.databinding.ListItemTemperatureBinding
import com.brasaren.smartwater.base.databinding.TemperaturePickerBinding
import com.brasaren.smartwater.base.extensions.toCelsius
import com.brasaren.smartwater.base.extensions.toFahrenheit
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * The default argument gives the no-argument constructor the framework recreates it with; that
 * instance has lost the caller's builder, so it dismisses itself in onCreate.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class TemperaturePickerModal(builder: Builder = Builder()) : Hilt_TemperaturePickerModal() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds a binding only while the view
     * exists.
     */
    private var _binding: TemperaturePickerBinding? = null
    /**
     * Each of these fields is read from the builder once, at construction; no Bundle is read to
     * set them.
     */
    val title: String? = builder.title
    val initialValue: String? = builder.initialValue
    val isSafetyLimit: Boolean = builder.isSafetyLimit
    val units: String? = builder.units
    private val primaryClick: ((String) -> Unit)? = builder.primaryClick

    /**
     * Each setter stores its value and returns the same builder so calls can be chained before
     * build().
     */
    class Builder {
        var title: String? = null
            private set
        var initialValue: String? = null
            private set
        var isSafetyLimit: Boolean = false
            private set
        var units: String? = null
            private set
        var primaryClick: ((String) -> Unit)? = null
            private set

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * Either "coldest", "hottest" or a temperature in the given units.
         */
        fun initialValue(initialValue: String): Builder {
            this.initialValue = initialValue
            return this
        }

        fun isSafetyLimit(isSafetyLimit: Boolean): Builder {
            this.isSafetyLimit = isSafetyLimit
            return this
        }

        /**
         * "metric" or "imperial".
         */
        fun units(units: String): Builder {
            this.units = units
            return this
        }

        /**
         * Set the primary action of the build.
         */
        fun primary(primaryClick: ((String) -> Unit)? = null): Builder {
            this.primaryClick = primaryClick
            return this
        }

        /**
         * Build the [TemperaturePickerModal]
         *
         * @return [TemperaturePickerModal]
         */
        fun build(): TemperaturePickerModal = TemperaturePickerModal(this@Builder)
    }

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    init {
        // Runs on every construction, including the no-argument one, and logs at error priority.
        Timber.e("initialValue: $initialValue")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the framework recreated the sheet after a configuration change or
        // process death.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TemperaturePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvLabel.text = title
        // Must run before the adapter is set so the list is sized to exactly three rows.
        configureRecyclerViewLayoutParams()

        // LinearSnapHelper settles the item nearest the list's center into the middle row after a
        // fling or drag.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.list)
        binding.list.onFlingListener = snapHelper

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val scroll = binding.list.computeVerticalScrollOffset()
                val max = binding.list.computeVerticalScrollRange()
                // Rescales the scroll offset from 0..range to 0..105, e.g. offset 300 of range 600
                // gives 52, so 0.52 is used as the blend fraction below.
                val percentage = map(
                    scroll,
                    0,
                    max,
                    0,
                    105
                )
                // The Long color literals need toInt() because they exceed Int.MAX_VALUE; fraction
                // 0 gives the first color and 1 the second.
                val color = ArgbEvaluator().evaluate(
                    percentage.toFloat() / 100,
                    0xff49a3e0.toInt(),
                    0xffd50000.toInt()
                ) as Int
                binding.list.setBackgroundColor(color)
            }
        })

        binding.btnApply.setOnClickListener {
            val layoutManager = binding.list.layoutManager
            // findSnapView returns the view closest to the center; if there is none or no layout
            // manager, the click does nothing.
            val centerView = snapHelper.findSnapView(layoutManager)
            if (layoutManager != null && centerView != null) {
                val centerPos = layoutManager.getPosition(centerView)
                var value = (binding.list.adapter as TemperatureAdapter).getItemAt(centerPos)
                // Any units other than "metric" are treated as Fahrenheit and converted, so the
                // callback gets a Double string such as "37.0", while metric values stay integer
                // strings like "38".
                if (value != "hottest" && value != "coldest" && units != "metric") {
                    value = value.toDouble().toCelsius().toString()
                }
                primaryClick?.invoke(value)
                dismiss()
            }
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Throws IllegalStateException when the builder never set units.
        setupRecyclerView(checkNotNull(units))
    }

    private fun configureRecyclerViewLayoutParams() {
        val typedValue = TypedValue()
        val listItemHeight =
            if (requireActivity().theme.resolveAttribute(R.attr.listPreferredItemHeight, typedValue, true)) {
                // Converts the theme's dimension to pixels and triples it, e.g. 64dp at density 2
                // gives 128px per row and 384px in total.
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics) * 3
            } else {
                // If the attribute can't be resolved, the list gets zero height.
                0
            }
        val params = binding.list.layoutParams
        params.height = listItemHeight
        binding.list.layoutParams = params
    }

    private fun setupRecyclerView(units: String) {

        // Imperial ranges are in Fahrenheit and every other unit uses the Celsius ranges; the
        // safety-limit ranges start higher.
        val temperatures = if (units == "imperial") {
            if (isSafetyLimit) {
                80..120
            } else {
                40..120
            }
        } else {
            if (isSafetyLimit) {
                25..49
            } else {
                10..49
            }
        }.toList().map { it.toString() } as ArrayList

        // Replaces the lowest and highest numbers with "coldest" and "hottest", so metric 10..49
        // becomes coldest, 11..48, hottest and keeps 40 items.
        if (!isSafetyLimit) {

            temperatures.removeFirst()
            temperatures.removeLast()

            temperatures.add(0, "coldest")
            temperatures.add("hottest")
        }
        //Add extra padding for scrolling at beginning and end of list. Also allows coldest/hottest to be centered
        temperatures.add(0, "-1")
        temperatures.add(0, "-1")
        temperatures.add("-1")
        temperatures.add("-1")

        binding
            .list
            .also {
                // The adapter is created over the final padded list, so adapter positions equal
                // indices in temperatures.
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = TemperatureAdapter(temperatures)
            }

        // Matching ignores case; a match returns early so the numeric branch below runs only for
        // other values, and a null initial value causes no scroll.
        when (initialValue?.lowercase()) {
            "coldest" -> {
                binding.list.post(
                    ScrollRunnable(
                        pos = 4, // So that the coldest item is the one centered.
                        smoothScroll = true,
                        "coldest"
                    )
                )
                return
            }
            "hottest",
            "" -> {
                // Jumps to the first trailing "-1" row (size - 2), and the runnable then
                // smooth-scrolls one row further; the empty string is treated the same as
                // "hottest".
                binding.list.post(
                    ScrollRunnable(
                        pos = temperatures.size - 2, // So that the hottest item is the one centered.
                        smoothScroll = false,
                        "hottest"
                    )
                )
                return
            }
        }

        initialValue?.let { initialValue ->
            if (initialValue.canBeConvertedToDouble()) {
                // Non-metric values are passed through toFahrenheit, so the initial value is read
                // as Celsius here, the reverse of the toCelsius on apply; decimals are truncated,
                // so "38.7" looks up "38".
                val snapPosition = temperatures.indexOf(
                    if (units == "metric") {
                        initialValue.toDouble().toInt().toString()
                    } else {
                        initialValue.toDouble().toFahrenheit().toInt().toString()
                    }
                ) + 2 // Add 2 for the two extra padding items at beginning of the list.

                // indexOf already runs on the padded list, so metric "38" at index 30 gives
                // position 32; a value not in the list gives -1 + 2 = 1.
                binding.list.post(ScrollRunnable(snapPosition, true, initialValue))
            } else {
                Timber.e("An invalid string **$initialValue** was set as the initialValue")
            }
        }
    }

    /**
     * Linear rescale of x from in_min..in_max to out_min..out_max using Long arithmetic, so the
     * multiplication doesn't overflow Int.
     */
    private fun map(x: Int, `in_min`: Long, in_max: Int, out_min: Long, out_max: Long): Long {
        // With the scroll listener's arguments this equals the scroll range, so an empty range
        // returns 0 instead of dividing by zero.
        val denominator = (in_max - `in_min`) + out_min
        return if (denominator != 0L) {
            (x - `in_min`) * (out_max - out_min) / (in_max - `in_min`) + out_min
        } else {
            0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after its view is destroyed;
        // binding then throws until the next onCreateView.
        _binding = null
    }

    /**
     * Only UI_MODE_NIGHT_YES picks the custom sheet overlay; every other or missing night mode
     * uses the dialog overlay.
     */
    override fun getTheme(): Int =
        when (resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> R.style.ThemeOverlay_MyTheme_CustomBottomSheet
            Configuration.UI_MODE_NIGHT_NO -> R.style.ThemeOverlay_MyTheme_BottomSheetDialog
            Configuration.UI_MODE_NIGHT_UNDEFINED -> R.style.ThemeOverlay_MyTheme_BottomSheetDialog
            else -> R.style.ThemeOverlay_MyTheme_BottomSheetDialog
        }

    /**
     * Inner so that binding can call the fragment's getString.
     */
    private inner class TemperatureAdapter(private val list: ArrayList<String>) : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder =
            ViewHolder(
                ListItemTemperatureBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
            )

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            val item = list[position]
            // The last real item sits at size - 3 because of the two trailing "-1" rows; without
            // the safety limit that is "hottest", which the earlier branch catches first.
            val highestSafetyLimitItem = list[list.size - 3] //don't use .last(), we have extra padding.

            holder.text.apply {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                text = when {
                    item == "coldest" -> (getString(R.string.temperature_picker_only_coldest))
                    item == "hottest" -> (getString(R.string.temperature_picker_only_hottest))
                    // "38" occurs only in the Celsius ranges and "100" only in the Fahrenheit
                    // ones, so each label appears in one unit system.
                    item == "38" || item == "100" -> {
                        "${getString(R.string.temperature_with_degree_symbol, item)} ${getString(R.string.temperature_picker_avg_hand_washing_temp)}"
                    }
                    item == highestSafetyLimitItem -> {
                        "${getString(R.string.temperature_with_degree_symbol, item)} ${getString(R.string.temperature_picker_highest_limit)}"
                    }
                    else -> getString(R.string.temperature_with_degree_symbol, item)
                }
            }

            // Padding rows are bound like numbers but made INVISIBLE, which keeps their height so
            // the ends of the list can reach the middle row.
            holder.text.isInvisible = list[position] == "-1"
        }

        override fun getItemCount(): Int = list.size

        /**
         * Returns the raw string, so callers may receive "coldest", "hottest", a number or the
         * "-1" padding value.
         */
        fun getItemAt(pos: Int): String = list[pos]
    }

    private inner class ViewHolder constructor(viewBinding: ListItemTemperatureBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val text: TextView = viewBinding.text
    }

    /**
     * Posted to the list so it runs after the current pass, once the newly set adapter has had a
     * chance to lay out.
     */
    private inner class ScrollRunnable(
        private val pos: Int,
        private val smoothScroll: Boolean,
        var initialValue: String?
    ) :
        Runnable {
        override fun run() {
            if (smoothScroll) {
                binding.list.smoothScrollToPosition(pos)
            } else {
                // The jump is immediate; the smooth scroll posted below runs about 50 ms later.
                binding.list.scrollToPosition(pos)

                // Follow the jump with a short smooth scroll by one more item.
                if (initialValue == "hottest") {
                    // Creates a new smooth runnable one row further for "hottest"; it doesn't
                    // repeat, because it is created with smoothScroll = true.
                    binding.list.postDelayed(ScrollRunnable(pos + 1, true, initialValue), 50)
                } else {
                    binding.list.postDelayed(ScrollRunnable(pos - 1, true, initialValue), 50)
                }


            }
        }
    }

    companion object {
        fun String.canBeConvertedToDouble(): Boolean {
            return toDoubleOrNull() != null
        }
    }
}
