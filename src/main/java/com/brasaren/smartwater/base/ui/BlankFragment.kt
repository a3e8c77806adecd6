package com.brasaren.smartwater.base.ui

/**
 * Keys for values passed in this fragment's arguments bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
