package com.brasaren.smartwater.vak.ui.tips

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the fragment's arguments, failing if none were set.
 */
internal fun Fragment.navArgsBundle(): Bundle =
    arguments ?: error("Fragment $this has null arguments")
