package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

/** Represents possible units by which flow can be measured on a device. */
enum class FlowMeterUnits {
  /**
   * Gson matches these JSON strings, not the constant names, when reading flow units.
   */
  @SerializedName("kFactor")
  K_FACTOR,

  @SerializedName("galPerPulse")
  GAL_PER_PULSE,

  @SerializedName("lPerPulse")
  LITERS_PER_PULSE,

  @SerializedName("mLPerPulse")
  MILLILITERS_PER_PULSE
}
