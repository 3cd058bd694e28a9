/*
 * Contract for loading the pass-photo state for the current user.
 */
package com.seldevex.dap.mobile.feature.components.documentPassPhoto

import com.seldevex.dap.mobile.feature.components.documentPassPhoto.domain.entity.DocumentPassPhotoState

interface IPassPhotoInteractor {
    suspend fun getDocuments(): DocumentPassPhotoState
}
