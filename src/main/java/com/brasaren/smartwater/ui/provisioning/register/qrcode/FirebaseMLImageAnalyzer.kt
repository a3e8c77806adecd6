/*
 * A CameraX analyzer that passes each frame as an ML Kit InputImage to every registered listener
 * and closes the frame once all listener tasks finish. It also keeps a sliding window of recent
 * frame times to estimate the frame rate. With no listener, frames are closed at once and the rate
 * is not updated.
 */
package com.brasaren.smartwater.ui.provisioning.register.qrcode

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber

class FirebaseMLImageAnalyzer(listener: ((image: InputImage)->Task<*>)? = null) : ImageAnalysis.Analyzer {
    /**
     * The rate stays -1.0 until a frame arrives while a listener is registered. The first such
     * frame gives a zero time span, so the first computed value is infinite.
     */
    var framesPerSecond: Double = -1.0
        private set
    private var lastAnalyzedTimestamp = 0L
    private val frameRateWindow = 8
    private val frameTimestamps = ArrayDeque<Long>(5)
    private val listeners = mutableListOf<(image: InputImage)->Task<*>>()

    @androidx.camera.core.ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        Timber.e("analyze")
        if( listeners.isEmpty() ) {
            imageProxy.close()
            return
        }
        val currentTime = System.currentTimeMillis()
        // Newest timestamp first, oldest last
        frameTimestamps.addFirst(currentTime)
        // At most frameRateWindow - 1, which is 7, timestamps are kept.
        while( frameTimestamps.size >= frameRateWindow ) frameTimestamps.removeLast()
        // The rate equals count × 1000 / span in ms. For example, 7 timestamps spanning 210 ms
        // give 1 / (210 / 7) × 1000 ≈ 33.3 fps.
        framesPerSecond = 1.0 / ((frameTimestamps.first() - frameTimestamps.last()).toDouble() / frameTimestamps.size.coerceAtLeast(1)) * 1000.0
        lastAnalyzedTimestamp = frameTimestamps.first()
        try {
            val planes = imageProxy.planes
            val buffer = planes[0].buffer
            val image = InputImage.fromMediaImage(imageProxy.image!!, imageProxy.imageInfo.rotationDegrees)
            // The image is read while the listeners' tasks run, so the frame is closed only once
            // they all complete.
            Tasks.whenAllComplete(listeners.map { it(image) }).addOnCompleteListener { imageProxy.close() }
        } catch (e: Exception) {
            // The frame is closed before rethrowing, so a failed frame is still returned and
            // CameraX can deliver later ones.
            imageProxy.close()
            throw e
        }
    }

    init {
        // This block runs after the property initializers above, so listeners already exists here.
        // Without a listener, the list stays empty.
        listener?.let {listeners.add(it) }
    }
}
