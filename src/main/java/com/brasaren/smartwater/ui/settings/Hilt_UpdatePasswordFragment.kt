package com.brasaren.smartwater.ui.settings

import androidx.fragment.app.Fragment
abstract class Hilt_UpdatePasswordFragment : Fragment()
