/*
 * Helpers that treat a session whose totalVolUl is exactly 0.0 as empty.
 */
package com.brasaren.smartwater.vak.extensions

import com.brasaren.smartwater.base.data.model.vak.VakSession

fun List<VakSession>.containsValidInstances(): Boolean {
    // True only when some session has nonzero volume; an empty list gives false.
    val session = this.firstOrNull { it.totalVolUl != 0.0 }
    return session != null && this.isNotEmpty()
}

fun List<VakSession>.filterZeroVolumeInstances(): List<VakSession> =
    this.filter { it.totalVolUl != 0.0 }
