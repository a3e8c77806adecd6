package com.brasaren.smartwater.ui.register

/**
 * State of the register form.
 */
data class RegisterFormState(
    val form1State: Form1? = null,
    val form2State: Form2? = null,
    val form3State: Form3? = null,
)
