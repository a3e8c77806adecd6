package com.brasaren.smartwater.ui.register

/**
 * An optional code error, with validity false by default.
 */
data class Form3(
    val codeError : Int? = null,
    val isDataValid : Boolean = false
)
