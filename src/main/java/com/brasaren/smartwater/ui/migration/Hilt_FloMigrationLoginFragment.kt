package com.brasaren.smartwater.ui.migration

import androidx.fragment.app.Fragment
abstract class Hilt_FloMigrationLoginFragment : Fragment()
