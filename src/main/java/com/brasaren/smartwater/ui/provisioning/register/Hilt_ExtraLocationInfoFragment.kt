package com.brasaren.smartwater.ui.provisioning.register

import androidx.fragment.app.Fragment
abstract class Hilt_ExtraLocationInfoFragment : Fragment()
