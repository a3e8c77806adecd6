package com.brasaren.smartwater.base.data.model

/**
 * Data model class for Droplet
 */
data class Droplet(
    /**
     * Return the water level
     */
    val level: Int? = -1,

    /**
     * Return the current trend
     */
    val trend: Trend? = Trend.UNKNOWN,

    /**
     * Return the current flood risk
     */
    val floodRisk: FloodRisk? = FloodRisk.UNKNOWN,

    /**
     * Return the current primary pump state
     */
    val primaryState: PrimaryState? = PrimaryState.UNKNOWN,

    /**
     * Return the current backup pump state
     */
    val backupState: BackupState? = BackupState.UNKNOWN

)
