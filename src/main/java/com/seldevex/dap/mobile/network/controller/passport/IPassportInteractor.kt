/*
 * Declares the same three passport uploads one layer below the controller, which forwards to it
 * unchanged. Implementations turn transport calls into result entities, using the uuid as a header
 * value or as a path token depending on the endpoint.
 */
package com.seldevex.dap.mobile.network.controller.passport

import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPassportDataEntity
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPhotosEntity
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadSignatureEntity
import com.seldevex.dap.mobile.network.entity.NetworkPassportData
import java.util.ArrayList
import okhttp3.MultipartBody

interface IPassportInteractor {

    suspend fun uploadPassportData(uuid: String, data: NetworkPassportData): UploadPassportDataEntity
    suspend fun uploadPhotos(uuid: String, fileTypes: Array<String>, files: ArrayList<MultipartBody.Part>): UploadPhotosEntity
    suspend fun uploadSignature(uuid: String, file: MultipartBody.Part): UploadSignatureEntity
}
