/*
 * Enumerates three square gauge sizes as a sealed set; each holds dimension resource ids rather
 * than pixel values, with width equal to height.
 */
package com.brasaren.smartwater.flo.views

import androidx.annotation.DimenRes
import com.brasaren.smartwater.R

sealed class MiniGaugeSize(@DimenRes val width: Int, @DimenRes val height: Int) {

    object Small : MiniGaugeSize(R.dimen.dimen_70, R.dimen.dimen_70)

    object Medium : MiniGaugeSize(R.dimen.dimen_84, R.dimen.dimen_84)

    object Large : MiniGaugeSize(R.dimen.dimen_100, R.dimen.dimen_100)


}
