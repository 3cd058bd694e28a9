/*
 * Uploads photos for a workflow step by forwarding the parts and metadata to the work controller.
 * It then maps the network result to the photo domain result: an error keeps its message as a
 * SendPhotoError, and a success becomes the SendPhotoSuccess object. The injected coroutine
 * context decides where the upload runs.
 */
package com.seldevex.dap.mobile.feature.photo.check.data

import javax.inject.Inject

import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckRepository
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendPhotoEntity
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendPhotoError
import com.seldevex.dap.mobile.feature.photo.check.domain.entity.SendPhotoSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

internal class PhotoCheckRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IWorkController
): IPhotoCheckRepository {

    override suspend fun sendPhoto(
        workflowId: Int,
        step: Int,
        fileData: ArrayList<MultipartBody.Part>,
        dataMetaInfo: String
    ): SendPhotoEntity {
        // The controller call runs on the injected context, and the caller suspends until the
        // mapped result comes back.
        return withContext(coroutinesContext) {
            val res = controller.uploadPhoto(workflowId, step, fileData, dataMetaInfo)

            // This when has no else branch, so it compiles only while these two are the only
            // subtypes of the result type. A new subtype would need its own branch here.
            when (res) {
                is SimpleWorkerNetworkError -> SendPhotoError(res.message)
                is SimpleWorkerNetworkSuccess -> SendPhotoSuccess
            }
        }
    }

}
