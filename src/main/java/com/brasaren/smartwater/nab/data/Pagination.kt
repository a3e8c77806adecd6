/*
 * Bundles two strings, duid and sortKey, into one value compared by content.
 */
package com.brasaren.smartwater.nab.data

data class Pagination(val duid: String, val sortKey: String)
