/*
 * Builds the analytics parameter map for the pass photo screen from stored user data.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.IDocumentPassPhotoInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager

class DocumentPassPhotoInteractor @Inject constructor(
    private val storageManager: StorageManager
) : IDocumentPassPhotoInteractor {

    /**
     * Reads the user id anew on each call and puts its string form under the ExecutorId tag; for
     * example, id 42 becomes that tag mapped to "42".
     */
    override fun getParams(): Map<String, String> {
        val userId = storageManager.getUserData().id
        return mapOf(
            ParameterType.ExecutorId.tag to userId.toString(),
        )
    }
}
