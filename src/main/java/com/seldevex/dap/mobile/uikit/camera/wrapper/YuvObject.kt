package com.seldevex.dap.mobile.uikit.camera.wrapper

import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

/**
 * A YUV_420_888 frame of CameraX copied into one buffer in NV21 order: the full Y plane, then V
 * and U interleaved at half resolution. Row and pixel strides of the planes are dropped.
 */
class YuvObject private constructor(val buffer: ByteBuffer) {

    companion object {

        /**
         * Copies [image] into [reuse] when it is large enough, else into a new buffer. The
         * returned buffer is positioned at 0 with its limit at the frame size.
         */
        fun toBuffer(image: ImageProxy, reuse: ByteBuffer?): YuvObject {
            val width = image.width
            val height = image.height
            val ySize = width * height
            val size = ySize + 2 * ((width / 2) * (height / 2))
            val out = reuse?.takeIf { it.capacity() >= size }?.apply { clear() }
                ?: ByteBuffer.allocateDirect(size)

            val yPlane = image.planes[0]
            val yBuffer = yPlane.buffer
            for (row in 0 until height) {
                var position = row * yPlane.rowStride
                for (col in 0 until width) {
                    out.put(yBuffer.get(position))
                    position += yPlane.pixelStride
                }
            }

            val uPlane = image.planes[1]
            val vPlane = image.planes[2]
            for (row in 0 until height / 2) {
                for (col in 0 until width / 2) {
                    out.put(vPlane.buffer.get(row * vPlane.rowStride + col * vPlane.pixelStride))
                    out.put(uPlane.buffer.get(row * uPlane.rowStride + col * uPlane.pixelStride))
                }
            }
            out.flip()
            return YuvObject(out)
        }
    }
}
