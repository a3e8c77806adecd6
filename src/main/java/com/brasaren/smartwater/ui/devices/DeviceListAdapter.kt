package com.brasaren.smartwater.ui.devices

/**
 * Ids of the layout types used for the device list.
 */
const val cardList = 0
/**
 * Values must stay distinct, since each one selects a different layout.
 */
const val simple = 1
const val cardListHorizontal = 2
