/*
 * Runs the chat photo camera screen on top of the base camera activity and forwards its events to
 * the view model. Each start asks the view model for a location when either location permission is
 * held; otherwise it may prompt for both, and a grant from that prompt triggers the same request.
 * Captured images are saved with that location and deleted by key. Back and cancel close the
 * screen, and send closes it with a result.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.presentation.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.viewModels

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.ui.BaseCameraActivity
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.viewModel.ChatPhotoViewModel
import com.seldevex.dap.mobile.helpers.PermissionHelper
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraState

class ChatPhotoActivity : BaseCameraActivity() {

    private val viewModel: ChatPhotoViewModel by viewModels { viewModelFactory }

    override fun onStart() {
        super.onStart()

        // onStart runs on each return to the foreground, so the location is fetched again every
        // time.
        getLocations()
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)

        // Either grant is enough, since coarse alone still lets a location be requested.
        if(permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            viewModel.requestLocation()
        }
    }

    override fun onHandleOnBackPressed() {
        viewModel.navigateBack()
    }

    override fun saveLocalImage(uri: Uri, imageKey: String?) {
        // A capture without a key has nothing to be stored under.
        imageKey ?: return
        viewModelScreen.setCameraState(CameraState.Preview)
        viewModel.saveImage(uri, imageKey)
    }

    override fun deleteLocalImage(uri: Uri?, imageKey: String?) {
        // A delete without both a uri and a key is dropped.
        if (uri == null || imageKey == null) return
        viewModel.deleteImage(uri, imageKey)
    }

    override fun sendImage() {
        viewModel.navigateBackWithResult()
    }

    override fun cancel() {
        viewModel.navigateBack()
    }

    //region Private methods
    private fun getLocations() {
        if(isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            viewModel.requestLocation()
        } else {
            // Prompts only when fine location was never asked before; otherwise nothing is
            // requested, and images are saved with the view model's placeholder Location.
            if (PermissionHelper.instance.isFirstTimeAskingPermission(
                    this@ChatPhotoActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                //Requesting permissions from the only one pair
                requestPermissions(
                    RemoteScreenType.CHAT_PHOTO,
                    arrayOf(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                    ))
            }
        }
    }

    //endregion
    companion object {
        /**
         * photoType defaults to ChatPhoto; its value travels as the cameraPhotoKey extra beside
         * the localized photo name.
         */
        fun newIntent(context: Context, photoType: PhotoType = PhotoType.ChatPhoto): Intent {
            val intent = Intent(context, ChatPhotoActivity::class.java)
            intent.putExtra("cameraPhotoName", context.getString(R.string.chat_photo_fragment_photo))
            intent.putExtra("cameraPhotoKey", photoType.value)
            return intent
        }
    }
}
