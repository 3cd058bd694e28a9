/*
 * Contract for the layer that performs document requests and maps the responses into result
 * entities. DocumentsInteractor implements it, and DocumentsController forwards to it with
 * identical signatures.
 */
package com.seldevex.dap.mobile.network.controller.documents

import com.seldevex.dap.mobile.network.controller.documents.entity.SendRejectDocumentShownEntity
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity

interface IDocumentsInteractor {
    suspend fun deleteDocumentImage(uuid: String, documentId: Int, imageId: Int): UserSimpleNetworkEntity
    suspend fun getDocument(uuid: String, documentId: Long): UserNetworkDocumentInfoEntity
    suspend fun sendRejectDocumentShown(uuid: String, documentId: Int): SendRejectDocumentShownEntity
}
