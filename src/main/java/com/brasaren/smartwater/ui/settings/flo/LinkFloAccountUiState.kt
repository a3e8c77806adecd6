/*
 * Null error fields mean no error, and the loading and success flags both start false.
 */
package com.brasaren.smartwater.ui.settings.flo

data class LinkFloAccountUiState(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val isLinkSuccessful: Boolean = false
)
