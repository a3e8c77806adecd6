package com.brasaren.smartwater.ui.provisioning.lyh

/** Restarts LYH from the reversed dialog. */
internal suspend fun LearnYourHome2Fragment.restartFromDialog() {
    // Want to restart learn your home.
    restartLearnYourHome()
}
