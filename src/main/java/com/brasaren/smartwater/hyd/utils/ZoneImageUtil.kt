package com.brasaren.smartwater.hyd.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Returns null when decoding fails. The bitmap is stored as JPEG at quality 100, and
 * Base64.DEFAULT wraps the output with line breaks.
 */
fun encode(context: Context, imageUri: Uri): String? {
    val bitmap: Bitmap? = handleSamplingAndRotationBitmap(context, imageUri)
    val outputStream = ByteArrayOutputStream()
    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    return bitmap?.let {
        Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
    }
}

/**
 * Decoding takes two passes. A bounds-only pass reads the size without allocating pixels, then a
 * sampled decode follows. Any exception gives null.
 */
private fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap? {
    try {
        val MAX_HEIGHT = 1024
        val MAX_WIDTH = 1024

        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var imageStream = context.contentResolver.openInputStream(selectedImage)
        BitmapFactory.decodeStream(imageStream, null, options)
        imageStream?.close()
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        // The stream is reopened because the bounds pass consumed the first one.
        imageStream = context.contentResolver.openInputStream(selectedImage)
        val img = imageStream.use { BitmapFactory.decodeStream(it, null, options) }
        return rotateImageIfRequired(context , img, selectedImage)
    } catch (e : Exception) {
        Timber.e("Error in decoding image")
    }
    return  null
}

/**
 * Example with a 1024 cap: 4000x3000 gives ratios of 3.9 and 2.9, which round to 4 and 3. It
 * starts at 3, and 12,000,000 / 9 ≈ 1.33M is within the 2,097,152 cap, so the result is 3. Images
 * within bounds keep 1.
 */
private fun calculateInSampleSize(option: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val height = option.outHeight
    val width = option.outWidth
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {
        val halfHeight = (height.toFloat() / reqHeight).roundToInt()
        val halfWidth = (width.toFloat() / reqWidth).roundToInt()
        // Start from the smaller of the rounded height and width ratios.
        inSampleSize = if (halfHeight < halfWidth) halfHeight else halfWidth
        // This offers some additional logic in case the image has a strange
        // aspect ratio. For example, a panorama may have a much larger
        // width than height. In these cases the total pixels might still
        // end up being too large to fit into the memory of the GPU, which
        // has a set maximum.
        val totalPixels = (width * height).toFloat()
        // Keep sampling down while more than 2x the requested pixels remain
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
        // Raises the factor until the sampled pixel count is at most twice the requested area.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }
    }
    return inSampleSize
}

@Throws(IOException::class)
private fun rotateImageIfRequired(
        context: Context, img: Bitmap?, selectedImage: Uri
): Bitmap? {
    // EXIF is read from a third stream. If that stream can't be opened, the result is null even
    // though the decode succeeded.
    val input: InputStream? = context.contentResolver.openInputStream(selectedImage)
    var image = img
    return if (input != null) {
        var ei: ExifInterface? = input.use { ExifInterface(it) }
        val orientation: Int =
                ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        // Only the 90, 180 and 270 rotations are applied. Flipped orientations are returned as
        // decoded.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> image = image?.let { rotateImage(it, 90) }
            ExifInterface.ORIENTATION_ROTATE_180 -> image = image?.let { rotateImage(it, 180) }
            ExifInterface.ORIENTATION_ROTATE_270 -> image = image?.let { rotateImage(it, 270) }
        }
        image
    } else {
        null
    }
}

private fun rotateImage(img: Bitmap, degree: Int): Bitmap? {
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    val rotatedImg: Bitmap =
            Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    // The source bitmap is recycled, so callers must use only the returned one.
    img.recycle()
    return rotatedImg
}
