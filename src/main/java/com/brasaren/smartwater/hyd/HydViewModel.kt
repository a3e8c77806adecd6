package com.brasaren.smartwater.hyd

/**
 * These are top-level constants, so other files in the package use them without a class reference.
 */
const val ERROR_CODE_INVALID_NAME = "invalid_name"
const val ZONE_IMAGE_DATA = "zone-image-data"
