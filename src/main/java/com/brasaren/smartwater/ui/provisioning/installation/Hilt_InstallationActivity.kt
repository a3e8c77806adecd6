package com.brasaren.smartwater.ui.provisioning.installation

import androidx.appcompat.app.AppCompatActivity
abstract class Hilt_InstallationActivity : AppCompatActivity()
