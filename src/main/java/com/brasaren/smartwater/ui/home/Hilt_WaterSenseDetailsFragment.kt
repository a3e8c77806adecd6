package com.brasaren.smartwater.ui.home

import androidx.fragment.app.Fragment
abstract class Hilt_WaterSenseDetailsFragment : Fragment()
