package com.brasaren.smartwater.ui.provisioning.lyh.nab

import androidx.fragment.app.Fragment
abstract class Hilt_NabLyhUpdateFirmwareFragment : Fragment()
