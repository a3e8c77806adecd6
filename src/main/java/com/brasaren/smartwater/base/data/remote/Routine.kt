/*
 * Lists the routines as enum constants; Gson reads and writes each one by its SerializedName
 * string, not by its Kotlin constant name.
 */
package com.brasaren.smartwater.base.data.remote

import com.google.gson.annotations.SerializedName

enum class Routine{

  @SerializedName("learnyourhome")
  LEARN_YOUR_HOME,
  @SerializedName("winterize")
  WINTERIZE,
  @SerializedName("unwinterize")
  UNWINTERIZE,
  @SerializedName("burstProtect")
  BURST_PROTECT,
  @SerializedName("unburstProtect")
  UNBURST_PROTECT,
  @SerializedName("healthProtect")
  HEALTH_PROTECT,
}
