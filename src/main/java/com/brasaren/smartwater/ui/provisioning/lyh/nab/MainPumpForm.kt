/*
 * Form state holding one validity flag; a form built without arguments counts as valid.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab

data class MainPumpForm(
    val isDataValid: Boolean = true
)
