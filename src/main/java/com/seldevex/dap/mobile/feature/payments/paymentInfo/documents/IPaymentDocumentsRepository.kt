/*
 * Data-layer contract for payment documents: both calls take a token. One sends the check as a
 * multipart part, and the other sends performer registration data. Each returns a domain result
 * entity rather than throwing on network errors.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents

import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserRegisterPerformerEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity.UserUploadCheckEntity

import okhttp3.MultipartBody

interface IPaymentDocumentsRepository {
    suspend fun uploadPerformerCheck(token: String, file: MultipartBody.Part): UserUploadCheckEntity
    suspend fun registerPerformer(
        token: String,
        data: PerformerRegistrationData
    ): UserRegisterPerformerEntity
}
