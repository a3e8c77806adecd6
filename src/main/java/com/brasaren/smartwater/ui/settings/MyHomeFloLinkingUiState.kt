/*
 * Holds screen state for account linking; a null username or error message means none.
 */
package com.brasaren.smartwater.ui.settings

data class MyHomeFloLinkingUiState(
    val isLoading: Boolean = false,
    val floUsername: String? = null,
    val errorMessage: String? = null,
    val isUnlinking: Boolean = false
)
