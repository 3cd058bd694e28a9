/*
 * Entry point for passport uploads. Each call is forwarded to the injected interactor with its
 * arguments unchanged, and the interactor's result is returned as is. There is no logic here of
 * its own, so error mapping and uuid handling live in the interactor. Swapping the interactor
 * through injection changes every upload path at once.
 */
package com.seldevex.dap.mobile.network.controller.passport

import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPassportDataEntity
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadPhotosEntity
import com.seldevex.dap.mobile.network.controller.passport.entity.UploadSignatureEntity
import com.seldevex.dap.mobile.network.entity.NetworkPassportData
import java.util.ArrayList
import okhttp3.MultipartBody
import javax.inject.Inject

class PassportController @Inject constructor(
    private val interactor: IPassportInteractor
) : IPassportController {
    override suspend fun uploadPassportData(
        uuid: String,
        data: NetworkPassportData
    ): UploadPassportDataEntity = interactor.uploadPassportData(uuid, data)

    override suspend fun uploadPhotos(
        uuid: String,
        fileTypes: Array<String>,
        files: ArrayList<MultipartBody.Part>
    ): UploadPhotosEntity = interactor.uploadPhotos(uuid, fileTypes, files)

    override suspend fun uploadSignature(
        uuid: String,
        file: MultipartBody.Part
    ): UploadSignatureEntity = interactor.uploadSignature(uuid, file)
}
