/*
 * Pairs each command constant with the short string token kept in crockCommand.
 */
package com.brasaren.smartwater.nab.utils

enum class CrockCommand(val crockCommand: String) {
    RESET("reset"),
    RESET_PRIMARY_STATE("rst_primary"),
    RESET_BACKUP_STATE("rst_backup"),
    DROP_UPDATES_ON("drop_on"),
    SENSOR_UPDATES_ON("sens_on"),
    UPDATES_OFF("updates_off")
}
