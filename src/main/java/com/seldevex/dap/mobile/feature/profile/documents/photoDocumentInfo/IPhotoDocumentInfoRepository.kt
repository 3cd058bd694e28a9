/*
 * Server-side contract for photo documents: every call takes a uuid string alongside the numeric
 * ids, and the calls load a document, delete an image, and save or validate a document number.
 * Photos go up one at a time as an OkHttp multipart part, so a list of photos needs one call for
 * each photo.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo

import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotoEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.MedbookNumberValidationEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageEntity

import okhttp3.MultipartBody

interface IPhotoDocumentInfoRepository {
	suspend fun loadDocument(uuid: String, documentId: Int): LoadDocumentEntity
	suspend fun uploadDocumentPhoto(
		uuid: String,
		documentId: Int,
		imagePart: MultipartBody.Part,
	): DocumentUploadPhotoEntity
	suspend fun deleteImage(
		uuid: String,
		documentId: Int,
		imageId: Int
	): DeleteImageEntity
	/**
	 * Saving a number returns SnilsAddEntity, the same type used for SNILS adds.
	 */
	suspend fun saveDocumentNumber(uuid: String, id: Int, documentNumber: String): SnilsAddEntity
	suspend fun getDocumentNumberWithValidation(uuid: String, id: Int, documentNumber: String): MedbookNumberValidationEntity
}
