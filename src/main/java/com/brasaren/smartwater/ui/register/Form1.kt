package com.brasaren.smartwater.ui.register

/**
 * Username and password error codes, with validity false by default.
 */
data class Form1(
    val usernameError : Int? = null,
    val passwordError : Int? = null,
    val isDataValid : Boolean = false
)
