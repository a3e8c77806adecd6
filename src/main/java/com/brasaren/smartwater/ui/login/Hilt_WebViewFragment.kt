package com.brasaren.smartwater.ui.login

import androidx.fragment.app.Fragment
abstract class Hilt_WebViewFragment : Fragment()
