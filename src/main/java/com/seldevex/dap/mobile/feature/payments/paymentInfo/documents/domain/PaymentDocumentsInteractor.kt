/*
 * Domain facade that forwards each call to one injected collaborator: network calls go to the
 * documents repository, image work to the images repository, stored performer data to
 * StorageManager and navigation to the router. Both network calls first read the token from
 * StorageManager and send it as the user identifier. The check upload also turns the file into a
 * multipart part before sending it. No state is kept here beyond the injected dependencies.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.IPaymentDocumentsInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.IPaymentDocumentsRepository
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.IPaymentDocumentsRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager

import java.io.File

import okhttp3.MultipartBody
import javax.inject.Inject

class PaymentDocumentsInteractor @Inject constructor(
    private val repository: IPaymentDocumentsRepository,
    private val imagesRepository: IImagesRepository,
    private val multipartRepository: IMultipartRepository,
    private val router: IPaymentDocumentsRouter,
    private val storageManager: StorageManager,
) : IPaymentDocumentsInteractor {

    /**
     * Sends the stored token with the form data and returns whatever UserRegisterPerformerEntity
     * case the repository builds.
     */
    override suspend fun registerPerformer(data: PerformerRegistrationData): UserRegisterPerformerEntity {
        return repository.registerPerformer(getUuid(), data)
    }

    /**
     * The multipart repository wraps the file first, then the part is uploaded with the token,
     * giving success or error-load.
     */
    override suspend fun uploadCheck(file: File): UserUploadCheckEntity {
        val body: MultipartBody.Part = multipartRepository.prepareBody(file)
        return repository.uploadPerformerCheck(getUuid(), body)
    }

    /**
     * Keeps the data locally through StorageManager, with no network call, so getPerformer can
     * restore it later.
     */
    override fun savePerformer(data: PerformerRegistrationData) {
        return storageManager.savePerformer(data)
    }

    override fun getPerformer(): PerformerRegistrationData {
        return storageManager.getPerformer()
    }

    override suspend fun getSavedImage(imageKey: String): File? {
        return imagesRepository.getSavedImage(imageKey)
    }

    override suspend fun getBitmapFromFile(key: String): Bitmap? {
        return imagesRepository.bitmapFromFile(key)
    }

    /**
     * The completed callback is passed through unchanged and may be null.
     */
    override suspend fun saveBitmapLocal(bitmap: Bitmap, imageName: String, completed: (() -> Unit)?) {
        imagesRepository.saveImageBitmapLocal(bitmap, imageName, completed)
    }

    override fun getImage(uri: Uri): Bitmap? {
        return imagesRepository.getBitmap(uri)
    }

    override fun goBack() {
        return router.routBack()
    }

    override fun goToGallery(result: ActivityResultLauncher<Intent>) {
        return router.routGallery(result)
    }

    /**
     * Reads the token on every call, so each request uses whatever StorageManager holds at that
     * moment.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
