/*
 * Tracks one task's progress, optional message and failure in mutable fields.
 */
package com.brasaren.smartwater.ui.provisioning.data

data class Task(
    val id: Int,
    val title: String,
    var message: String? = null,
    var completed: Boolean,
    var inProgress: Boolean,
    var failed: Boolean = false
)
