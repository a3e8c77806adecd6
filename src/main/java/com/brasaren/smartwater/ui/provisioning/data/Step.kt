/*
 * Describes one step for StepAdapter; only selected and completed can be changed in place.
 */
package com.brasaren.smartwater.ui.provisioning.data

data class Step(
    val id: Int,
    val title: String,
    val text: String,
    var selected: Boolean = false,
    var completed: Boolean = false,
    val canSkipAlreadyInstalled: Boolean = false,
    val canSkipStep: Boolean = false,
    val available: Boolean = false,
    val openable: Boolean = false
)
