/*
 * Stages of the camera screen; the view model starts in Default.
 */
package com.seldevex.dap.mobile.uikit.screens.camera.data

enum class CameraState {
    Default,
    TakePhoto,
    Preview
}
