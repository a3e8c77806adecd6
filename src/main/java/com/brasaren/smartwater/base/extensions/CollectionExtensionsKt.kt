/*
 * Helpers for collections and string lists: a set-based membership test, splitting a list into
 * runs of elements that agree on a predicate, and building Android SpannableStrings with bullets,
 * bold or gray text. The span builders join the items with newlines and use foldIndexed to carry
 * each item's start offset. Each span therefore covers one item plus its trailing newline, with no
 * newline after the last item. The titled variants shift those offsets past the title and its
 * separator.
 */
package com.brasaren.smartwater.base.extensions

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.brasaren.smartwater.base.R
import com.brasaren.smartwater.base.views.CustomBulletSpan

/**
 * Returns `true` if the collection contains any of the [elements].
 */
fun <T> Collection<T>.containsAny(vararg elements: T): Boolean = containsAny(elements.toSet())

/**
 * Returns `true` if the collection contains at least one of the specified [elements].
 */
fun <T> Collection<T>.containsAny(elements: Collection<T>): Boolean {
    // Converting to a set first means each lookup is a set membership test rather than a scan of
    // elements for every item.
    val set = if (elements is Set<T>) elements else elements.toSet()

    return if (this.isEmpty()) {
        false
    } else {
        this.any { set.contains(it) }
    }
}

/**
 * Runs alternate between null and non-null values, so checking the first pair of a run is enough.
 * For example, [(a,1),(b,null),(c,2),(d,3)] splits into three runs and keeps [(a,1)] and
 * [(c,2),(d,3)].
 */
fun <K, V> List<Pair<K, V?>>.splitByNull() =
    splitBy { it.second == null }.filter { it.firstOrNull()?.second != null }

fun <T> List<T>.splitBy(test: (T) -> Boolean): List<List<T>> =
    if (this.isEmpty()) {
        emptyList()
    } else {
        // Starting with one empty run keeps last() defined. An element stays in the current run
        // while test agrees with the run's last element, and otherwise opens a new run.
        with(mutableListOf(mutableListOf<T>())) {
            this@splitBy.forEach {
                if (last().isEmpty()) last().add(it)
                else if (test(last().last()) != test(it)) add(mutableListOf(it))
                else last().add(it)
            }
            this
        }
    }

fun List<String>.toBulletedList(gapWidth: Int = 32, boldText: List<String> = emptyList()): CharSequence =
    SpannableString(joinToString("\n")).apply {
        // The accumulator is the start of the next item. For example, ["ab","c"] gives span 0..3
        // for "ab\n" and span 3..4 for "c".
        this@toBulletedList.foldIndexed(0) { index, previousLength, string ->
            val length = string.length + previousLength + if (index != size - 1) 1 else 0
            setSpan(
                BulletSpan(gapWidth),
                previousLength,
                length,
                0
            )
            length
        }

        @Suppress("ReplaceNotNullAssertionWithElvisReturn", "KotlinConstantConditions")
        boldText.forEach { string ->
            val start = indexOf(string)
            // indexOf finds only the first occurrence, so text that appears twice is bolded once;
            // empty strings are skipped.
            if (string!!.isNotEmpty() && start > -1) {
                setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    start,
                    start + string.length,
                    0
                )
            }
        }
    }

fun List<String>.toTitledBulletList(
    title: String
): SpannableString {
    val uiMode = Resources.getSystem().configuration.uiMode
    val currentNightMode = uiMode and Configuration.UI_MODE_NIGHT_MASK
    // The color is read from the system-wide configuration, not from an app context, and is white
    // only in night mode.
    val color = when (currentNightMode) {
        Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_TYPE_UNDEFINED -> Color.BLACK
        Configuration.UI_MODE_NIGHT_YES -> Color.WHITE
        else -> Color.BLACK
    }

    val spannable = title
        .plus("\n")
        .plus(joinToString("\n"))
        .run { SpannableString(this) }

    foldIndexed(0) { index, previousLength, string ->
        val length = string.length + previousLength +
                if (index != size - 1) 1 else 0
        // Adding title.length + 1 skips the title and the single newline after it.
        spannable.setSpan(
            CustomBulletSpan(circleColor = color),
            previousLength + (title.length + 1),
            length + (title.length + 1),
            0
        )
        length
    }

    return spannable
}

fun List<String>.toParagraphWithSpace(
    title: String,
    context: Context
): SpannableString = title.plus("\n\n").plus(joinToString("\n")).run {
    val spannable = SpannableString(this)
    // Offsets skip the title and the two line breaks after it
    this@toParagraphWithSpace.foldIndexed(0) { index, previousLength, string ->
        val length = string.length + previousLength +
                if (index != size - 1) 1 else 0
        spannable.setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.gray_8_or_white_65)
            ),
            previousLength + (title.length + 2),
            length + (title.length + 2),
            0
        )
        length
    }

    spannable
}
