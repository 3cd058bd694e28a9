/*
 * Performs the passport uploads against the Retrofit repository and folds every outcome into a
 * result entity, so thrown Exceptions do not reach callers. Each method follows the same path:
 * make the call, and return the success object when the status is 2xx. On any other status, the
 * error body text and status code are passed to the error factory. If the call throws, the
 * exception goes to the factory instead. Only the factory's errorMessage is kept in the error
 * entity.
 */
package com.seldevex.dap.mobile.network.controller.passport

import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPassportDataEntity
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPassportDataError
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPassportDataSuccess
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPhotosEntity
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPhotosError
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPhotosSuccess
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadSignatureEntity
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadSignatureError
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadSignatureSuccess
import com.seldevex.dap.mobile.network.entity.NetworkPassportData
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory
import java.util.ArrayList
import okhttp3.MultipartBody
import javax.inject.Inject

class PassportInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IPassportNetworkRepository
) : IPassportInteractor {

    override suspend fun uploadPassportData(
        uuid: String,
        data: NetworkPassportData
    ): UploadPassportDataEntity = try {
        // An empty uuid becomes null, so no uuid header is sent at all rather than an empty one;
        // this call suspends directly, unlike the two uploads below.
        val response = repository.uploadPassportData(uuid = uuid.ifEmpty { null }, data = data)

        if (response.isSuccessful) {
            UploadPassportDataSuccess
        } else {
            // The error body can be consumed only once; a missing body falls back to empty text,
            // and the status code, e.g. 400, is passed along so the factory can map the two
            // together.
            val networkError = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
            UploadPassportDataError(networkError.errorMessage)
        }
    } catch (e: Exception) {
        // Transport and conversion failures thrown by the call land here; the stack trace is
        // printed, and the factory builds the message from the exception itself.
        e.printStackTrace()
        val networkError = errorFactory.getNetworkError(e)
        UploadPassportDataError(networkError.errorMessage)
    }

    override suspend fun uploadPhotos(
        uuid: String,
        fileTypes: Array<String>,
        files: ArrayList<MultipartBody.Part>
    ): UploadPhotosEntity = try {
        // execute() runs the Call on the current thread and waits for the reply; the uuid is used
        // as the path token, so an empty value is passed as is, unlike the header case above.
        val response = repository.uploadPhotos(token = uuid, fileTypes = fileTypes, files = files).execute()

        if (response.isSuccessful) {
            UploadPhotosSuccess
        } else {
            val networkError = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
            UploadPhotosError(networkError.errorMessage)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val networkError = errorFactory.getNetworkError(e)
        UploadPhotosError(networkError.errorMessage)
    }

    override suspend fun uploadSignature(
        uuid: String,
        file: MultipartBody.Part
    ): UploadSignatureEntity = try {
        // Same flow as the photo upload: the uuid becomes the path token, and execute() waits on
        // the current thread until the server answers.
        val response = repository.uploadSignature(token = uuid, file = file).execute()

        if (response.isSuccessful) {
            UploadSignatureSuccess
        } else {
            val networkError = errorFactory.getNetworkError(response.errorBody()?.string() ?: "", response.code())
            UploadSignatureError(networkError.errorMessage)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val networkError = errorFactory.getNetworkError(e)
        UploadSignatureError(networkError.errorMessage)
    }
}
