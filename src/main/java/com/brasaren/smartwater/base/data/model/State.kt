/*
 * Gson enum naming sixteen state strings, each combining four two-way flags: inactive or active,
 * unlack or lack, unrack or rack, and unsuppressed or suppressed.
 */
package com.brasaren.smartwater.base.data.model

import com.google.gson.annotations.SerializedName

/**
 * Constants run like a four-bit count with active as the lowest bit, then lack, rack and
 * suppressed, so ACTIVE_LACK_UNRACK_UNSUPPRESSED is ordinal 3 (1 + 2) and
 * INACTIVE_UNLACK_UNRACK_SUPPRESSED is ordinal 8. Each wire string is the constant name in lower
 * case, and Gson yields null for strings not listed.
 */
enum class State {

    @SerializedName("inactive_unlack_unrack_unsuppressed")
    INACTIVE_UNLACK_UNRACK_UNSUPPRESSED ,

    @SerializedName("active_unlack_unrack_unsuppressed")
    ACTIVE_UNLACK_UNRACK_UNSUPPRESSED ,

    @SerializedName("inactive_lack_unrack_unsuppressed")
    INACTIVE_LACK_UNRACK_UNSUPPRESSED ,

    @SerializedName("active_lack_unrack_unsuppressed")
    ACTIVE_LACK_UNRACK_UNSUPPRESSED ,

    @SerializedName("inactive_unlack_rack_unsuppressed")
    INACTIVE_UNLACK_RACK_UNSUPPRESSED ,

    @SerializedName("active_unlack_rack_unsuppressed")
    ACTIVE_UNLACK_RACK_UNSUPPRESSED ,

    @SerializedName("inactive_lack_rack_unsuppressed")
    INACTIVE_LACK_RACK_UNSUPPRESSED ,

    @SerializedName("active_lack_rack_unsuppressed")
    ACTIVE_LACK_RACK_UNSUPPRESSED ,

    @SerializedName("inactive_unlack_unrack_suppressed")
    INACTIVE_UNLACK_UNRACK_SUPPRESSED ,

    @SerializedName("active_unlack_unrack_suppressed")
    ACTIVE_UNLACK_UNRACK_SUPPRESSED ,

    @SerializedName("inactive_lack_unrack_suppressed")
    INACTIVE_LACK_UNRACK_SUPPRESSED ,

    @SerializedName("active_lack_unrack_suppressed")
    ACTIVE_LACK_UNRACK_SUPPRESSED ,

    @SerializedName("inactive_unlack_rack_suppressed")
    INACTIVE_UNLACK_RACK_SUPPRESSED ,

    @SerializedName("active_unlack_rack_suppressed")
    ACTIVE_UNLACK_RACK_SUPPRESSED ,

    @SerializedName("inactive_lack_rack_suppressed")
    INACTIVE_LACK_RACK_SUPPRESSED ,

    @SerializedName("active_lack_rack_suppressed")
    ACTIVE_LACK_RACK_SUPPRESSED
}
