package com.brasaren.smartwater.ui.settings.flo

import androidx.fragment.app.Fragment
abstract class Hilt_FloLinkCreateAccountFragment : Fragment()
