/*
 * Declares what the payment-documents screen relies on: suspending calls that upload a check file
 * and register a performer, synchronous read and write of stored performer data, saving and
 * loading images by key, and decoding an image from a Uri. It also covers navigation to the
 * gallery through a caller-supplied launcher, or back. The suspend members must be called from a
 * coroutine.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckEntity

import java.io.File

interface IPaymentDocumentsInteractor {
    suspend fun uploadCheck(file: File): UserUploadCheckEntity
    suspend fun registerPerformer(data: PerformerRegistrationData): UserRegisterPerformerEntity
    fun getPerformer(): PerformerRegistrationData
    fun savePerformer(data: PerformerRegistrationData)
    suspend fun getSavedImage(imageKey: String): File?
    suspend fun getBitmapFromFile(key: String): Bitmap?
    suspend fun saveBitmapLocal(bitmap: Bitmap, imageName: String, completed: (() -> Unit)? = null)
    fun getImage(uri: Uri): Bitmap?
    fun goToGallery(result: ActivityResultLauncher<Intent>)
    fun goBack()
}
