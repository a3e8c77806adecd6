/*
 * Extension helpers that attach validation, trimming, counters and input limits to text fields,
 * and adjust view visibility, styling, dialogs and click handling. The focus helpers each save the
 * current focus listener and install a wrapper that calls it first, so calling several of them on
 * one view stacks their effects in call order. The validators attach a TextWatcher that recomputes
 * an error on every edit, shows it on the TextInputLayout (null clears it) and passes it to
 * onValidated. Each validator returns its watcher, or null when the layout has no EditText, so it
 * can be detached later with removeValidator.
 */
package com.brasaren.smartwater.extensions

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.utils.AppUtils

fun TextInputLayout.attachOnFocusNameValidation(
    @StringRes blankErrorId: Int = R.string.please_enter_a_nick_name,
    @StringRes notLettersErrorId: Int = R.string.nick_name_alpha_only,
    onValidated: (CharSequence?) -> Unit = {},
) = editText?.run {
    // Trimming is installed before the counter wrapper, so on focus loss the text is trimmed
    // first; the setText this causes fires the watcher below and re-validates the trimmed text.
    trimAfterFocus()
    autoCounterOnFocus()
    val isPuck = false
    val maxLength = context.resources.getInteger(R.integer.flo_device_name_max_length)
    val maxLengthLabel = this@attachOnFocusNameValidation.context.resources.getString(R.string.device_letters_only)
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val nameError = when {
                // Non-blank text is scanned character by character; blank or whitespace-only text
                // takes the blankErrorId message instead.
                AppUtils.toString(s).isNotBlank() -> {
                    // With isPuck false, only characters that are neither a letter or digit nor
                    // whitespace are rejected, so "Tank 2" passes while "Tank_2" gets the
                    // notLettersErrorId message.
                    if (AppUtils.toString(s).any { c ->
                            if (isPuck) !c.toString().isAlphanumeric() else !c.isLetterOrDigit() && !c.isWhitespace()
                        }) {
                        context.getString(notLettersErrorId)
                    } else if (
                        isPuck && AppUtils.toString(s).length > maxLength
                    ) {
                        maxLengthLabel
                    } else null
                }

                else -> context.getString(blankErrorId)
            }
            // The layout shows the message, or clears its error when the result is null.
            this@attachOnFocusNameValidation.error = nameError
            onValidated(nameError)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit
    }.also { addTextChangedListener(it) }
}


fun TextInputLayout.attachOnFocusNameValidationForPUK(
    @StringRes blankErrorId: Int = R.string.please_enter_a_name,
    @StringRes notLettersErrorId: Int = R.string.put_device_name_max_length,
    onValidated: (CharSequence?) -> Unit = {},
) = editText?.run {
    trimAfterFocus()
    autoCounterOnFocus()
    val isPuck = true
    // The local maxLength shadows the TextView.maxLength extension and is the limit compared in
    // the length check below.
    val maxLength = context.resources.getInteger(R.integer.device_max_length)
    val maxLengthLabel = context.resources.getString(R.string.put_device_name_max_length)
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val nameError = when {
                AppUtils.toString(s).isNotBlank() -> {
                    // Each character is checked against isAlphanumeric alone, so only ASCII
                    // letters, digits, hyphens and whitespace pass: "Tank-2" passes, "Tank_2" or
                    // "Tänk" is rejected.
                    if (AppUtils.toString(s).any { c ->
                            if (isPuck) !c.toString().isAlphanumeric() else !c.isLetterOrDigit() && !c.isWhitespace()
                        }) {
                        context.getString(notLettersErrorId)
                    } else if (
                        isPuck && AppUtils.toString(s).length > maxLength
                    ) {
                        maxLengthLabel
                    } else null
                }

                else -> context.getString(blankErrorId)
            }
            this@attachOnFocusNameValidationForPUK.error = nameError
            onValidated(nameError)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit
    }.also { addTextChangedListener(it) }
}

/**
 * Works only if the EditText already has a LengthFilter; without one, neither the counter limit
 * nor the focus wrapper is set.
 */
fun TextInputLayout.autoCounterOnFocus() {
    editText?.run {
        val counterLength = maxLength
        if (counterLength != null) {
            counterMaxLength = counterLength
            val exOnFocusChangeListener = onFocusChangeListener
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                exOnFocusChangeListener?.onFocusChange(v, hasFocus)
                // The counter is shown only while the field has focus and is hidden when focus
                // leaves.
                isCounterEnabled = hasFocus
            }
        }
    }
}

fun <T : View> T.addOnFocusChangeListener(onFocusChange: (T, Boolean) -> Unit) {
    val exOnFocusChangeListener = onFocusChangeListener
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        exOnFocusChangeListener?.onFocusChange(v, hasFocus)
        // Passes the typed receiver rather than the plain View from the listener, so callers get T
        // without casting.
        onFocusChange(this, hasFocus)
    }
}

fun EditText.trimAfterFocus() {
    val exOnFocusChangeListener = onFocusChangeListener
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        exOnFocusChangeListener?.onFocusChange(v, hasFocus)
        // Runs only on focus loss; setText fires all attached TextWatchers, so validators see the
        // trimmed value.
        if (!hasFocus) setText(text?.trim())
    }
}

fun TextInputLayout.addValidator(
    onValidated: (CharSequence?) -> Unit = {},
    validator: (Editable?) -> CharSequence?,
) = editText?.run {
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The validator's result is both shown on the layout and forwarded, so null means
            // valid and clears the error.
            val validationError = validator(s)
            this@addValidator.error = validationError
            onValidated(validationError)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit
    }.also { addTextChangedListener(it) }
}

/**
 * Expects the watcher returned by addValidator or one of the name validators.
 */
fun TextInputLayout.removeValidator(textWatcher: TextWatcher) = editText?.removeTextChangedListener(textWatcher)

/**
 * Same rules as the two focus-based name validators, but the messages come from lambdas evaluated
 * on each edit, and no trimming or counter is attached.
 */
fun TextInputLayout.addNameValidator(
    blankError: () -> CharSequence,
    notLettersError: () -> CharSequence,
    onValidated: (CharSequence?) -> Unit = {},
    isPuck: Boolean = false,
    maxLength: Int = context.resources.getInteger(R.integer.flo_device_name_max_length),
    maxLengthError: String = context.resources.getString(R.string.device_letters_only),
) = editText?.run {
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val nameError = when {
                AppUtils.toString(s).isNotBlank() -> {
                    if (AppUtils.toString(s).any { c ->
                            if (isPuck) !c.toString().isAlphanumeric() else !c.isLetterOrDigit() && !c.isWhitespace()
                        }) {
                        notLettersError()
                    } else if (
                        isPuck && AppUtils.toString(s).length > maxLength
                    ) {
                        maxLengthError
                    } else null
                }

                else -> blankError()
            }
            this@addNameValidator.error = nameError
            onValidated(nameError)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit
    }.also { addTextChangedListener(it) }
}

/**
 * Replaces the whole filters array, so any LengthFilter set earlier is dropped and maxLength reads
 * null afterwards.
 */
fun TextInputEditText.addRangeFilter(mMin: Float, mMax: Float, precisionLength: Int = 0) {
    filters = arrayOf<InputFilter>(object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            return try {
                // Builds the text the field would hold after this edit so it can be parsed as a
                // whole: a deletion removes dstart..dend from dest, otherwise source is spliced in
                // at the edit position.
                val input: CharSequence =
                    if (source.isEmpty() && dest.isNotEmpty()) dest.removeRange(dstart, dend) else when {
                        dest.isNotEmpty() -> when {
                            //Adding values to end of dest
                            dest.length == dstart -> "" + dest + source
                            //Adding values to start of dest
                            dstart == 0 && dend == 0 -> "" + source + dest
                            //Adding values to middle of the dest
                            else -> {
                                val prefix = dest.substring(0 until dstart)
                                val suffix = dest.substring(dend)
                                prefix + source + suffix
                            }
                        }

                        else -> source.toString()
                    }
                // Parsing "" or "." throws, and the catch returns "" to reject the edit.
                val newNum = input.toString().toFloat()
                val precisionMatches = isPrecisionMatches(input.toString(), precisionLength)
                // Returning null keeps the edit and "" drops it; since a deletion's source is
                // already empty, returning "" still lets deletions through. With min 0, max 100
                // and precision 1, typing "3" after "12" gives 123 and is rejected, while ".5"
                // gives 12.5 and is kept.
                if ((isInRange(mMin, mMax, newNum) && precisionMatches) || isValidInput(
                        input.toString(), newNum
                    )
                ) null else ""
            } catch (nfe: Exception) {
                nfe.stackTrace
                ""
            }
        }

        private fun isPrecisionMatches(value: String, noOfPrecision: Int): Boolean {
            // A trailing dot such as "5." counts as matching, so the user can type the dot before
            // any decimals.
            if (value.indexOf(".") != -1 && value.indexOf(".") != value.length - 1) {
                val precisionValue = value.substring(value.indexOf(".") + 1)
                // With precision 0, "5.2" fails because one decimal exceeds zero.
                return precisionValue.length <= noOfPrecision
            }
            return true
        }

        private fun isValidInput(inputStr: String, inputValue: Float): Boolean {
            // Lets a value below the minimum through while it still has fewer decimals than
            // allowed, so it can still grow into range: with min 0.5 and precision 2, "0.1" is
            // kept, but "0.12" is out of range with two decimals and is rejected.
            if (precisionLength != 0 && inputValue < mMin) {
                val precisionNum = getNoPrecisionInInput(inputStr)
                return precisionNum in 0..<precisionLength
            }
            return false
        }

        private fun getNoPrecisionInInput(value: String): Int {
            var noPrecision = 0
            if (value.hasDigit()) {
                // When the value has no dot, indexOf gives -1 and the substring is the whole
                // string, so its full length is counted.
                val precisionStr = value.substring(value.indexOf(".") + 1)
                noPrecision = precisionStr.length
            }
            return noPrecision
        }

        private fun isInRange(min: Float, max: Float, input: Float): Boolean {
            return input in min..max
        }
    })
}

var TextView.lengthFilter: InputFilter.LengthFilter?
    inline get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()
    set(new) {
        // If any LengthFilter is present, all LengthFilters are removed and the new one appended;
        // a null new value just removes them.
        filters.forEach { filter ->
            if (filter is InputFilter.LengthFilter) {
                filters =
                    (filters.filterNot { it is InputFilter.LengthFilter } + new)
                        .filterNotNull().toTypedArray()
                return
            }
        }
        // Reached only when no LengthFilter exists yet; a null value then leaves the filters
        // unchanged.
        if (new != null) {
            filters = filters.plus(new)
        }
    }

var TextView.maxLength: Int?
    inline get() = lengthFilter?.max
    inline set(value) {
        // Setting null removes the length limit; a number installs a fresh LengthFilter in place
        // of any existing one.
        lengthFilter = value?.let { InputFilter.LengthFilter(it) }
    }

var View.invisible: Boolean
    /**
     * A GONE view reads as false here, and setting false makes the view VISIBLE, never GONE.
     */
    inline get() = visibility == View.INVISIBLE
    inline set(newValue) {
        visibility = if (newValue) View.INVISIBLE else View.VISIBLE
    }

fun View.invisible() {
    invisible = true
}

fun TextView.startFadeInAnimation(duration: Long = 1500) {
    val fadeIn = AlphaAnimation(0f, 1f).apply {
        interpolator = DecelerateInterpolator()
        setDuration(duration)
    }
    // AnimationSet(false) lets the fade keep its own decelerate interpolator instead of sharing
    // the set's.
    this.animation = AnimationSet(false).apply {
        addAnimation(fadeIn)
    }
}

fun Chip.setToBoldWhenChecked() {
    // Reads the checked state once, so this must be called again whenever the chip's checked state
    // changes.
    this.typeface = if (this.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

fun Snackbar.setIcon(drawable: Drawable): Snackbar {
    // The single-space action makes the Snackbar create its action view, which is then reused to
    // show the icon with its text cleared.
    setAction(" ") {}
    this.view.run {
        // The !! throws if the Snackbar layout has no view with that id.
        val textView: TextView = findViewById<TextView>(R.id.snackbar_action)!!
        textView.text = ""
        drawable.setTintMode(PorterDuff.Mode.SRC_ATOP)
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
    return this
}

fun BottomSheetDialogFragment.setFullScreen(context: Context, theme: Int): Dialog {
    return BottomSheetDialog(
        context, theme
    ).apply {
        // The sheet view exists only once the dialog is shown, so sizing is done in the show
        // listener.
        setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = it.layoutParams
                // Stretching the sheet to MATCH_PARENT and forcing the expanded state makes it
                // open at full height rather than peeking.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}

fun View.isDarkMode(): Boolean {
    // Masking keeps only the night-mode bits of uiMode; a null configuration gives null, which
    // reads as not dark.
    val currentNightMode = this.resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun View.shouldEnableView(shouldEnable: Boolean) {
    // A Button only has its enabled state changed; any other view is also dimmed to half opacity
    // and has its clickability toggled.
    if (this is Button) this.isEnabled = shouldEnable else {
        alpha = if (shouldEnable) 1f else 0.5f
        isEnabled = shouldEnable
        isClickable = shouldEnable
    }
}

fun String.isAlphanumeric(): Boolean {
    // Needs at least one character, so an empty string fails; the hyphen after 0-9 is a literal,
    // so ASCII letters, digits, hyphens and whitespace match.
    return this.matches(Regex("^[a-zA-Z0-9-\\s]+\$"))
}

fun View.setDebounceClickListener(debounceIntervalMs: Long = 1000L, listener: (View) -> Unit) {
    // Each call keeps its own timestamp in the closure, starting at 0 so the first tap always goes
    // through.
    var lastTapTimestamp = 0L
    setOnClickListener { view ->
        val currentTimestamp = System.currentTimeMillis()
        // With the 1000 ms default, a tap at t fires, a tap at t+400 is ignored without resetting
        // the timer, and a tap at t+1001 fires.
        if (currentTimestamp - lastTapTimestamp > debounceIntervalMs) {
            // 🔹 Update lastTapTimestamp inside setOnClickListener
            lastTapTimestamp = currentTimestamp
            listener(view)
        }
    }
}

/**
 * set focus listener on view
 * */
fun <T : View> T.onFocused(focus: (T) -> Unit) {
    val exOnFocusChangeListener = onFocusChangeListener
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        exOnFocusChangeListener?.onFocusChange(v, hasFocus)
        // The earlier listener runs on every focus change, but the callback only runs when focus
        // is gained.
        if (hasFocus) focus(this)
    }
}

/**
 * set focus listener on view
 * */
fun <T : View> T.onUnfocused(unfocus: (T) -> Unit) {
    val exOnFocusChangeListener = onFocusChangeListener
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        exOnFocusChangeListener?.onFocusChange(v, hasFocus)
        // The callback runs only on focus loss, after any earlier listener.
        if (!hasFocus) unfocus(this)
    }
}
