package com.brasaren.smartwater.ui.alerts

import androidx.fragment.app.Fragment
abstract class Hilt_AlertsCenterFragment : Fragment()
