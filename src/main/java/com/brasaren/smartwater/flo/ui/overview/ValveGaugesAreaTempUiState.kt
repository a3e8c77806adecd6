/*
 * Holds the gauges area's temperature, loading flag and error text.
 */
package com.brasaren.smartwater.flo.ui.overview

data class ValveGaugesAreaTempUiState(
    val tempF: Double? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
