// Stand-in for ML Kit face detection (com.google.mlkit.vision.face), not served by a registry.
// It does no face analysis: an image with pixels (non-zero width and height) is reported as one
// face whose box is the whole image, an empty image as no face. Results come back as a completed
// Task, like the real detector's.
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

class Face internal constructor(val boundingBox: Rect)

class FaceDetectorOptions private constructor(val performanceMode: Int) {
    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST

        fun setPerformanceMode(mode: Int): Builder = apply { performanceMode = mode }

        fun build() = FaceDetectorOptions(performanceMode)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val PERFORMANCE_MODE_ACCURATE = 2
    }
}

interface FaceDetector {
    fun process(image: InputImage): Task<List<Face>>
}

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = object : FaceDetector {
        override fun process(image: InputImage): Task<List<Face>> {
            val faces = if (image.width > 0 && image.height > 0) {
                listOf(Face(Rect(0, 0, image.width, image.height)))
            } else {
                emptyList()
            }
            return Tasks.forResult(faces)
        }
    }
}
