package com.brasaren.smartwater.ui.register

/**
 * The values the user enters across the registration screens; each stays null until its screen
 * sets it.
 */
class RegisterFields {
    var email: String? = null
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
}
