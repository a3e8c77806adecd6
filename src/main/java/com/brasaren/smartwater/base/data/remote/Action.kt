/*
 * Models a remote action record deserialized with Gson: an action runs a routine as a list of
 * steps, and each step carries its own type, status, optional input, optional output and error
 * text. The enum constants map lowercase wire strings through @SerializedName, so the JSON value
 * "fwUpgrade" becomes FW_UPGRADE.
 */
package com.brasaren.smartwater.base.data.remote

import com.google.gson.annotations.SerializedName

data class Action(
    val id: String,
    val ref: String,
    val routine: Routine,
    val created: String,
    val modified: String?,
    val status: ActionStatus,
    val steps: List<Step>,
    val error: Error?
) {

    enum class StepType {
        @SerializedName("start") START,
        @SerializedName("stop") STOP,
        @SerializedName("audit") AUDIT,
        @SerializedName("fwUpgrade") FW_UPGRADE,
    }

    enum class ActionStatus {
        @SerializedName("waiting") WAITING,
        @SerializedName("running") RUNNING,
        @SerializedName("complete") COMPLETE,
        @SerializedName("error") ERROR,
        @SerializedName("aborted") ABORTED,
    }

    /**
     * Unlike ActionStatus, StepStatus has no ABORTED constant, so a step whose status is "aborted"
     * would match no constant here.
     */
    enum class StepStatus {
        @SerializedName("waiting") WAITING,
        @SerializedName("running") RUNNING,
        @SerializedName("complete") COMPLETE,
        @SerializedName("error") ERROR,
    }
    data class Step(
        val type: StepType,
        val status: StepStatus,
        val timestamp: String?,
        val error: String?,
        val input: Input?,
        val output: Output?
    )

    data class Input(
        val duid: String?,
        val actionId: String?
    )

    data class Output(
        val systemState: String?,
        val upgraded: Boolean?,
        val stateMachineArn: String?,
        val executionArn: String?,
        val startDate: String?,
        val auditCompleted: Boolean?
    )

    data class Error(
        val code: String,
        val message: String?
    )
}
