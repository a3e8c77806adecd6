package com.brasaren.smartwater

abstract class Hilt_AuthActivity : BaseActivity()
