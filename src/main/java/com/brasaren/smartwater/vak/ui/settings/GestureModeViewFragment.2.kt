package com.brasaren.smartwater.vak.ui.settings

/**
 * Safe Args pairs this fragment with GestureModeViewFragmentArgs and
 * GestureModeViewFragmentDirections.
 */
class GestureModeViewFragment
