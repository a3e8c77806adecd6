package com.brasaren.smartwater.extensions

import android.util.Patterns

/**
 * An e-mail address as Android's pattern accepts it; blank text is not valid.
 */
fun String.isValidEmail(): Boolean = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * At least eight characters with an upper-case letter, a lower-case letter and a digit.
 */
fun String.isValidPassword(): Boolean =
    length >= 8 && any { it.isUpperCase() } && any { it.isLowerCase() } && any { it.isDigit() }

/**
 * A US zip code is five digits. For any other country [isValidOther] decides, by default any text
 * that is not blank.
 */
fun String.isValidZipCode(countryCode: String, isValidOther: () -> Boolean = { isNotBlank() }): Boolean =
    if (countryCode.equals("US", ignoreCase = true)) matches(Regex("\\d{5}")) else isValidOther()

/**
 * A street, city or state: any text that is not blank.
 */
fun String.isValidAddress(): Boolean = isNotBlank()

/**
 * Drops every letter, e.g. "3.20.0k" gives "3.20.0".
 */
fun String.removeLetters(): String = filterNot { it.isLetter() }

/**
 * True when the number has a decimal part, i.e. contains a decimal point.
 */
fun String.hasDigit(): Boolean = contains(".")
