/*
 * Switches the device torch on or off and reports whether the request reached the camera service.
 * It returns false without touching the camera when no flash feature is reported.
 */
package com.brasaren.smartwater.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager

fun Context.toggleFlash(status: Boolean) : Boolean {
    var result = false

    if (!applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
        return result
    }

    val camManager: CameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
    try {
        // The torch request goes only to the first camera id the system lists.
        val cameraId = camManager.cameraIdList[0]
        camManager.setTorchMode(cameraId, status)
        result = true
    } catch (e: CameraAccessException) {
        // On a CameraAccessException, result stays false, so callers learn of the failure only
        // through the return value.
        e.printStackTrace()
    }

    return result
}
