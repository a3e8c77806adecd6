/*
 * Describes one usage entry: fill and empty volumes with units and times, and whether backup ran.
 */
package com.brasaren.smartwater.nab.data

data class NabUsage(
    val date: String,
    val fillVolume: Double,
    val fillVolumeUnits: String,
    val fillTimeMS: Long,
    val emptyVolume: Double,
    val emptyVolumeUnits: String,
    val emptyTimeMS: Long,
    val backupRan: Boolean,
)
