package com.brasaren.smartwater.ui.settings.flo

/**
 * Data validation state of the link Flo account form.
 */
data class LinkFloFormState(
    val form1State: Form1? = null
)
