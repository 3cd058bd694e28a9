/*
 * Data-side contract for uploading multipart photo parts plus a metadata string for one workflow
 * step, returning a SendPhotoEntity.
 */
package com.seldevex.dap.mobile.feature.photo.check

import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendPhotoEntity
import okhttp3.MultipartBody
import java.util.ArrayList

interface IPhotoCheckRepository {
    suspend fun sendPhoto(workflowId: Int, step: Int, fileData: ArrayList<MultipartBody.Part>, dataMetaInfo: String): SendPhotoEntity
}
