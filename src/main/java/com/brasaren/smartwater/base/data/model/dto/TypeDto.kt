/*
 * Wraps optional flags, which stay null when the JSON omits them.
 */
package com.brasaren.smartwater.base.data.model.dto

data class TypeDto(val flags: FlagDto?)
