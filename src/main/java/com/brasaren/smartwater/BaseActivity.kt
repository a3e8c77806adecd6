package com.brasaren.smartwater

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's hosting activities (AuthActivity); they use only AppCompatActivity members.
 */
abstract class BaseActivity : AppCompatActivity()
