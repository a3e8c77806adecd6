/*
 * Models a routine's response as an overall status plus a list of steps, each with its own status,
 * type and optional output.
 */
package com.brasaren.smartwater.base.data.remote.vak

data class FineTuneYourDeviceResponse(
    val id: String,
    val routine: String,
    val created: String,
    val modified: String,
    val status: String,
    val steps: List<Step>
) {
    data class Step(
        val status: String,
        val type: String,
        val output: OutPut?
    )

    /**
     * Either learned temperature may be null even when the output itself is present.
     */
    data class OutPut(
        val learnedMinTemp: Double?,
        val learnedMaxTemp: Double?
    )
}
