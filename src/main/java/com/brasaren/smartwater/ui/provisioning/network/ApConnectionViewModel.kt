/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.brasaren.smartwater.ui.provisioning.network

import androidx.lifecycle.ViewModel

class ApConnectionViewModel : ViewModel()
