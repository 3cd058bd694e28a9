/*
 * Wraps the shared CameraScreen for the pass photo flow and passes the caller's callbacks through.
 * It adds two behaviours: after a retake it switches the camera view model back to
 * CameraState.TakePhoto, and it swallows the system back button. An empty onFrameChanged turns
 * frame analysis off.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.view

import android.net.Uri

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

import com.seldevex.dap.mobile.uikit.screens.camera.CameraScreen
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraState
import com.seldevex.dap.mobile.uikit.screens.camera.viewModel.CameraScreenViewModel

import java.io.File
import java.util.concurrent.Executor

@Composable
internal fun PassPhotoCameraScreen(
    viewModel: CameraScreenViewModel,
    outputDirectory: File,
    cameraExecutor: Executor,
    actionRetake: (Uri, String) -> Unit,
    actionCancel: () -> Unit,
    actionTake: (Uri, String) -> Unit,
    actionNext: () -> Unit,
    actionError: () -> Unit,
) {
    // The retake wrapper runs the caller's callback first and then resets the camera state.
    CameraScreen(
        viewModel = viewModel,
        outputDirectory = outputDirectory,
        cameraExecutor = cameraExecutor,
        actionRetake = { uri, imageName ->
            actionRetake(uri, imageName)
            viewModel.setCameraState(CameraState.TakePhoto)
        },
        actionCancel = actionCancel,
        actionTake = { uri, imageName -> actionTake(uri, imageName) },
        actionNext = actionNext,
        actionError = { actionError() },
        onFrameChanged = { _, _, _ -> }, // no image analysis
    )
    // Enabled is fixed to true, so back is intercepted whenever this screen is composed.
    BackHandler(true) {
        // Back presses are consumed and ignored on this screen.
    }
}
