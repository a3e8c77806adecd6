package com.brasaren.smartwater.ui.provisioning.lyh

import androidx.fragment.app.Fragment
abstract class Hilt_LearnYourHome2Fragment : Fragment()
