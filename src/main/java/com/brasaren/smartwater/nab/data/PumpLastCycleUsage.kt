/*
 * Holds figures for a pump's last incoming and outgoing cycles, whether backup was used, and an
 * estimated next run. It mixes MS-suffixed Long fields with two nullable string fields.
 */
package com.brasaren.smartwater.nab.data

data class PumpLastCycleUsage(val lastIncomeVolume: Long,
                              val lastIncomeTimeMS: Long,
                              val lastOutgoVolume: Long,
                              val lastOutgoTimeMS: Long,
                              val lastOutgoTime: String?,
                              val estimatedNextRun: String?,
                              val backupUsed: Boolean,
                              val estimatedNextRunMS: Long,
                              val estimatedTimeUntilNextRunMS: Long
)
