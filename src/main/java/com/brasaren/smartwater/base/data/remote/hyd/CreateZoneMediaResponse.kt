package com.brasaren.smartwater.base.data.remote.hyd

/**
 * Reply to a zone photo upload; callers only check that the upload succeeded.
 */
class CreateZoneMediaResponse
