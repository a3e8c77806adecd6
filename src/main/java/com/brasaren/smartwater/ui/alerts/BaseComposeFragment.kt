package com.brasaren.smartwater.ui.alerts

import androidx.fragment.app.Fragment

// Base of the alert screens whose view is a ComposeView built in onCreateView.
abstract class BaseComposeFragment : Fragment()
