package com.brasaren.smartwater.ui.usage

import com.github.mikephil.charting.components.MarkerView
abstract class Hilt_ChartMarker(context: android.content.Context, layout: Int) : MarkerView(context, layout)
