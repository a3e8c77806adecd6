/*
 * Relation kinds that Gson reads and writes as controller or agent.
 */
package com.brasaren.smartwater.base.data.model.hyd

import com.google.gson.annotations.SerializedName

enum class RelsType {
    @SerializedName("controller")
    CONTROLLER,

    @SerializedName("agent")
    AGENT;
}
