/*
 * Which detection the camera applies; the view model starts with Nothing.
 */
package com.seldevex.dap.mobile.uikit.screens.camera.data

enum class MLDetectionType {
    FaceDetection,
    TextDetection,
    Nothing
}
