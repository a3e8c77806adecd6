package com.brasaren.smartwater.ui.provisioning.data

/**
 * selected and completed are var because StepAdapter changes them in place.
 */
data class Step(
    val id: Int,
    val title: String,
    val text: String,
    var selected: Boolean,
    var completed: Boolean,
    val canSkipAlreadyInstalled: Boolean,
    val canSkipStep: Boolean
)
