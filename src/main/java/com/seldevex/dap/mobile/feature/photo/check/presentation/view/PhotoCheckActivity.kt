/*
 * A camera screen that takes the photos for one work item and hands every capture, frame, upload
 * and back action to PhotoCheckViewModel. onCreate subscribes to the view model's state, then
 * reads the work item and work type from the intent extras. It picks the ML detection mode from
 * the first report step's shift config and the recognition feature flags. Each SetupPhotoNumber
 * state rebuilds the camera labels, lens and detection for the next photo. On every start the
 * screen asks for location, or requests the permission once if it has none.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.task.TaskFinishResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseCameraActivity
import com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel.ShowSnackbarError
import com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel.PhotoCheckViewModel
import com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel.SetupCamera
import com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel.SetupPhotoNumber
import com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel.SetupPreview
import com.seldevex.dap.mobile.helpers.PermissionHelper
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraItem
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraState
import com.seldevex.dap.mobile.uikit.screens.camera.data.MLDetectionType
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import timber.log.Timber

class PhotoCheckActivity: BaseCameraActivity() {
    override val cancelByPermission: Boolean = true

    /**
     * Created lazily on first access with the base class's viewModelFactory, and scoped to this
     * activity.
     */
    private val viewModel: PhotoCheckViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
        setData()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so location is requested again after each return to the screen.
        getLocations()
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)
        // A when runs at most one branch, so granting both coarse and fine location still requests
        // location only once.
        when {
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                viewModel.requestLocation()
            }
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                viewModel.requestLocation()
            }
        }
    }

    public override fun onHandleOnBackPressed() {
        viewModel.navigateBack()
    }

    override fun saveLocalImage(uri: Uri, imageKey: String?) {
        // A capture without a key has nothing to be stored under.
        imageKey ?: return
        viewModel.saveImage(
            uri = uri,
            key = imageKey
        )
    }

    override fun deleteLocalImage(uri: Uri?, imageKey: String?) {
        // Deleting needs both the file and its key, so a missing one makes the call do nothing.
        if (uri == null || imageKey == null) return
        viewModel.deleteImage(
            uri = uri,
            key = imageKey
        )
    }

    override fun sendImage() {
        viewModel.uploadPhotos()
    }

    override fun onFrameChanged(imageProxy: ImageProxy, isImageFlipped: Boolean, mlDetectionType: MLDetectionType) {
        viewModel.checkFrame(imageProxy, isImageFlipped, mlDetectionType)
    }

    override fun cancel() {
        viewModel.navigateBack()
    }

    private fun observeState() {
        // Maps each view-model state to one screen action. Snackbar errors go to the camera
        // screen's error detection with their own duration.
        viewModel.state.observe(this) { state ->
            when(state) {
                ShowLoader -> showLoader()
                HideLoader -> hideLoader()
                is ShowError -> showError(state.message)
                is ShowSnackbarError -> viewModelScreen.setErrorDetection(
                    error = state.message,
                    duration = state.duration
                )
                is SetupPhotoNumber -> setupPhotoNumber(state.info, state.isFinish, state.type)
                SetupPreview -> viewModelScreen.setCameraState(CameraState.Preview)
                SetupCamera -> viewModelScreen.setCameraState(CameraState.TakePhoto)
            }
        }
    }

    private fun setData() {
        // These keys must match the ones newIntent writes, or the item and work type cannot be
        // read back.
        val item = getExtra(intent.extras, "workItem", WorkItem::class.java)
        val workType = WorkType.getValue(intent.getExtraString("work_type"))
        viewModel.setupParams(item, workType)

        // Recognition counts as on when either the face flag or the text flag is on.
        val isRecognitionEnabled = viewModel.isFeatureFaceRecognitionEnabled() ||
                viewModel.isFeatureTextRecognitionEnabled()
        viewModelScreen.setFeatureRecognitionEnabled(isRecognitionEnabled)

        // The chain falls back to WITHOUT_PHOTO when the item has no config, no steps or a step
        // with no shift config. For example, a first step set to PHOTO_EXECUTOR gives
        // FaceDetection below, whatever the feature flags say.
        val type = item.vacancyConfigParameter
            ?.reportSteps
            ?.firstOrNull()
            ?.projectShiftConfig ?: ShiftConfigPhotoType.WITHOUT_PHOTO
        viewModelScreen.setMlDetectionType(
            when (type) {
                ShiftConfigPhotoType.WITHOUT_PHOTO -> MLDetectionType.Nothing
                ShiftConfigPhotoType.PHOTO_EXECUTOR -> MLDetectionType.FaceDetection
                ShiftConfigPhotoType.PHOTO_WITH_NAME -> MLDetectionType.TextDetection
            }
        )
    }

    private fun setupPhotoNumber(
        info: String,
        finishMode: Boolean,
        type: ShiftConfigPhotoType
    ) {
        val resource = TaskFinishResource()
        // The photo name is shown only in the photo flow, as the selfie text for PHOTO_EXECUTOR
        // and the document text for PHOTO_WITH_NAME, and is empty otherwise.
        val faceName = when {
            viewModel.isFeaturePhotoFlow() &&
                    type == ShiftConfigPhotoType.PHOTO_EXECUTOR -> resource.getTextSelfieCheck()
            viewModel.isFeaturePhotoFlow() &&
                    type == ShiftConfigPhotoType.PHOTO_WITH_NAME -> resource.getTextDocCheck()
            else -> ""
        }
        val cancel = getString(R.string.camera_cancel)
        val retake = getString(R.string.camera_retake)
        // In finish mode the confirm button reads as ready instead of next.
        val next = if (finishMode) {
            getString(R.string.fragment_photo_check_ready)
        } else {
            getString(R.string.fragment_photo_check_next)
        }
        setCameraItem(
            cameraItem = CameraItem(
                photoText = info,
                photoName = faceName,
                cancelText = cancel,
                retakeText = retake,
                readyText = next,
                imageKey = viewModel.getImageKey()
            )
        )
        setCameraState(CameraState.TakePhoto)
        // Only the executor photo is a selfie taken with the front lens; the other types use the
        // back lens.
        setCameraLens(if (type == ShiftConfigPhotoType.PHOTO_EXECUTOR) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            CameraSelector.LENS_FACING_BACK
        })
        // When the matching flag is off, this block leaves the detection type unchanged.
        when(type) {
            ShiftConfigPhotoType.WITHOUT_PHOTO -> {
                Timber.d("no need action")
            }
            ShiftConfigPhotoType.PHOTO_EXECUTOR -> if (viewModel.isFeatureFaceRecognitionEnabled()) {
                setupMLDetection(type)
            }
            ShiftConfigPhotoType.PHOTO_WITH_NAME -> if (viewModel.isFeatureTextRecognitionEnabled()) {
                setupMLDetection(type)
            }
        }
        // With the face flag on, this runs again for PHOTO_EXECUTOR with the same result. For
        // WITHOUT_PHOTO it resets detection to Nothing; PHOTO_WITH_NAME depends only on the text
        // flag.
        if (type != ShiftConfigPhotoType.PHOTO_WITH_NAME && viewModel.isFeatureFaceRecognitionEnabled()) {
            setupMLDetection(type)
        }
    }

    /**
     * Maps a shift type to its detection mode, with any other type meaning no detection.
     */
    private fun setupMLDetection(type: ShiftConfigPhotoType) {
        when (type) {
            ShiftConfigPhotoType.PHOTO_EXECUTOR -> viewModelScreen.setMlDetectionType(MLDetectionType.FaceDetection)
            ShiftConfigPhotoType.PHOTO_WITH_NAME -> viewModelScreen.setMlDetectionType(MLDetectionType.TextDetection)
            else -> viewModelScreen.setMlDetectionType(MLDetectionType.Nothing)
        }
    }

    private fun getLocations() {
        if (isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            viewModel.requestLocation()
        } else {
            // Asks only the first time fine location is requested, so a user who already declined
            // is not prompted on every start.
            if (PermissionHelper.getInstance().isFirstTimeAskingPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(
                    type = RemoteScreenType.PHOTO_CHECK,
                    localPermissions = arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            } else {
                Timber.d("Do nothing because no permissions granted")
            }
        }
    }

    companion object {
        /**
         * Builds the launch intent with the extras setData expects. The work type travels as its
         * value and is mapped back by WorkType.getValue.
         */
        fun newIntent(context: Context, workItem: WorkItem, workType: WorkType): Intent {
            val intent = Intent(context, PhotoCheckActivity::class.java)
            intent.putExtra("workItem", workItem)
            intent.putExtra("work_type", workType.value)
            return intent
        }
    }

}
