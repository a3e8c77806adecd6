package com.brasaren.smartwater.ui.splashscreen

import androidx.fragment.app.Fragment
abstract class Hilt_SplashScreenFragment : Fragment()
