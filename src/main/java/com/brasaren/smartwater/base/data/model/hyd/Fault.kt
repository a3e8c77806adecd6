package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

/** Represents possible fault states for a device. */
enum class Fault {
  /**
   * Gson maps these JSON strings, not the constant names, to each fault.
   */
  @SerializedName("unknown")
  UNKNOWN,

  @SerializedName("current_low")
  CURRENT_LOW,

  @SerializedName("current_high")
  CURRENT_HIGH
}
