package com.brasaren.smartwater.ui.assistants

import androidx.fragment.app.Fragment
abstract class Hilt_VoiceAssistantUnlinkingFragment : Fragment()
