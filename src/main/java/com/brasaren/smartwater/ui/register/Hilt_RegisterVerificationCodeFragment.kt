package com.brasaren.smartwater.ui.register

import androidx.fragment.app.Fragment
abstract class Hilt_RegisterVerificationCodeFragment : Fragment()
