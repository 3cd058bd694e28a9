/*
 * Navigation contract for the photo document screen: going back, with or without a given
 * NavHostController, and opening the gallery, the camera, a single photo and settings.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentPhotoImage

interface IPhotoDocumentInfoRouter {
	fun routBack()
	fun routBack(hostController: NavHostController)

	fun routGallery(result: ActivityResultLauncher<Intent>)
	/**
	 * Takes the photos as a list of image keys, not view items; the launcher delivers the camera
	 * screen's result to the caller.
	 */
	fun routAddPhotoFromCamera(document: DocumentInfo, imagesKeys: List<String>, result: ActivityResultLauncher<Intent>)
	fun routShowPhoto(
		document: DocumentInfo, image: DocumentPhotoImage,
		result: ActivityResultLauncher<Intent>
	)
	fun routShowPhoto(
		document: DocumentInfo, imageKey: String,
		result: ActivityResultLauncher<Intent>
	)
	fun routSettingsBottomNav()
}
