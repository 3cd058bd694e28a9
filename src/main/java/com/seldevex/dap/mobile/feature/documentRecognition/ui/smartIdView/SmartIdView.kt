package com.seldevex.dap.mobile.feature.documentRecognition.ui.smartIdView

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.widget.FrameLayout
import com.seldevex.dap.mobile.feature.documentRecognition.SmartIDCallback
import com.seldevex.dap.mobile.uikit.camera.SmartIdCameraView
import com.smartengines.common.Image
import com.smartengines.id.DocumentCamera
import com.smartengines.id.IdEngine
import com.smartengines.id.IdSession
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService

/**
 * Drives the recognition engine for the passport scan screens: frames from the camera preview
 * (and from the device camera stand-in) go to the running session on the camera executor, and
 * every callback reaches the screen on the main thread.
 */
class SmartIdView(private val context: Context) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: SmartIDCallback? = null
    private var engine: IdEngine? = null
    private var cameraPreview: SmartIdCameraView? = null
    private var cameraExecutor: ExecutorService? = null
    private var deviceFrames: AutoCloseable? = null

    /** The running session; null while not recognising. Read on the camera executor. */
    @Volatile
    private var session: IdSession? = null

    fun initializeEngine(callback: SmartIDCallback) {
        this.callback = callback
        engine = IdEngine.Create()
        callback.initialized(true)
    }

    /** drawing is the overlay above the preview; the stand-in engine reports no outlines to draw there. */
    fun setSurface(drawing: FrameLayout, cameraPreview: SmartIdCameraView, cameraExecutor: ExecutorService) {
        this.cameraPreview = cameraPreview
        this.cameraExecutor = cameraExecutor
        cameraPreview.setup(cameraExecutor) { nv21, _, width, height ->
            process(Image(toJpegBase64(nv21, width, height)))
        }
    }

    fun startRecognition(mode: String, version: String) {
        if (session != null) return
        val engine = engine ?: return notifyError("engine is not initialized")
        val executor = cameraExecutor ?: return notifyError("camera surface is not set")
        session = engine.SpawnSession(mode, version)
        deviceFrames = DocumentCamera.watch(executor) { process(it) }
        cameraPreview?.updatePreview(true)
        callback?.started()
    }

    /** Ends the running session, if any; frames already in flight are dropped. */
    fun stopRecognition() {
        if (session == null) return
        session = null
        deviceFrames?.close()
        deviceFrames = null
        callback?.stopped()
    }

    fun updatePreview() {
        cameraPreview?.updatePreview(true)
    }

    fun deleteEngine() {
        stopRecognition()
        engine = null
        callback = null
    }

    private fun process(frame: Image) {
        val running = session ?: return
        val result = running.Process(frame)
        mainHandler.post {
            if (session === running) callback?.recognized(result, frame)
        }
    }

    private fun notifyError(message: String) {
        callback?.error(message)
    }

    private fun toJpegBase64(nv21: ByteArray, width: Int, height: Int): String {
        val out = ByteArrayOutputStream()
        YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), JPEG_QUALITY, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private companion object {
        const val JPEG_QUALITY = 90
    }
}
