package com.brasaren.smartwater.base.data.model

/**
 * Only version is nullable; every other field has a non-null type.
 */
data class Inspiration(
    val thumbnail: String,
    val text: String,
    val tagText: String,
    val tagColor: String,
    val tagVisible: Boolean,
    val url: String,
    val version: String?
)
