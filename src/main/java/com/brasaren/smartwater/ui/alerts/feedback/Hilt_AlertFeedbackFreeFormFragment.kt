package com.brasaren.smartwater.ui.alerts.feedback

import androidx.fragment.app.Fragment
abstract class Hilt_AlertFeedbackFreeFormFragment : Fragment()
