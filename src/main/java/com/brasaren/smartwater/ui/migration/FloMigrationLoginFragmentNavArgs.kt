/*
 * Supplies the fragment's argument bundle for navigation argument parsing and fails loudly when
 * none were set.
 */
package com.brasaren.smartwater.ui.migration

import android.os.Bundle

import androidx.fragment.app.Fragment

class FloMigrationLoginFragmentNavArgs(val fragment: Fragment) : () -> Bundle {
    /**
     * Null arguments throw IllegalStateException instead of yielding an empty bundle.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
