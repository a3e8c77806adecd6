package com.brasaren.smartwater.ui.inspirations

import androidx.fragment.app.Fragment
abstract class Hilt_InspirationFragment : Fragment()
