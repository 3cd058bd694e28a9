/*
 * Contract for the document operations offered to callers: deleting an image, loading a document
 * and marking the reject banner as shown. DocumentsController implements it.
 */
package com.seldevex.dap.mobile.network.controller.documents

import com.seldevex.dap.mobile.network.controller.documents.entity.SendRejectDocumentShownEntity
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity

interface IDocumentsController {
    suspend fun deleteDocumentImage(uuid: String, documentId: Int, imageId: Int): UserSimpleNetworkEntity
    /**
     * Takes a Long document id, while the other two operations take an Int.
     */
    suspend fun getDocument(uuid: String, documentId: Long): UserNetworkDocumentInfoEntity
    suspend fun sendRejectDocumentShown(uuid: String, documentId: Int): SendRejectDocumentShownEntity
}
