/*
 * Stores content items with a thumbnail, text and tag fields as Room rows.
 */
package com.brasaren.smartwater.base.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * url is the primary key, so a second item with the same url clashes with the stored row; version
 * may be null.
 */
@Entity(tableName = "inspiration")
data class Inspiration(
    val thumbnail: String,
    val text: String,
    val tagText: String,
    val tagColor: String,
    val tagVisible: Boolean,
    @PrimaryKey val url: String,
    val version: String?
)
