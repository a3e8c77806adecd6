/*
 * Turns an IrrigationRunStatus into a lowercase state word. Java sees this code under the class
 * IrrigationRunMessageKt.
 */
@file:JvmName("IrrigationRunMessageKt")

package com.brasaren.smartwater.base.data.remote.hyd

fun getIrrigationState(status: IrrigationRunStatus) : String {
    // The when has no else branch, so adding an enum constant stops compilation until it is mapped
    // here.
    return when(status){
        IrrigationRunStatus.PAUSED -> "paused"
        IrrigationRunStatus.SOAKING -> "soaking"
        IrrigationRunStatus.COMPLETED -> "stopped"
        IrrigationRunStatus.STARTING -> "starting"
        IrrigationRunStatus.WATERING -> "running"
        IrrigationRunStatus.SKIPPED -> "running"
    }
}
