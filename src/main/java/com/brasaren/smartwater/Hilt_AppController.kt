package com.brasaren.smartwater

import android.app.Application
abstract class Hilt_AppController : Application()
