package com.brasaren.smartwater

import androidx.appcompat.app.AppCompatActivity
abstract class Hilt_MainActivity : AppCompatActivity()
