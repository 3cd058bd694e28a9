/*
 * Exposes document operations to callers by passing each call unchanged to the injected
 * interactor. No request runs here: the interactor performs the network call and turns the
 * response or exception into the returned entity. A new operation therefore has to be added to
 * both interfaces and to the interactor.
 */
package com.seldevex.dap.mobile.network.controller.documents

import com.seldevex.dap.mobile.network.controller.documents.entity.SendRejectDocumentShownEntity
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkEntity
import javax.inject.Inject

class DocumentsController @Inject constructor(
    private val interactor: IDocumentsInteractor
) : IDocumentsController {
    override suspend fun deleteDocumentImage(uuid: String, documentId: Int, imageId: Int): UserSimpleNetworkEntity =
        interactor.deleteDocumentImage(uuid, documentId, imageId)

    override suspend fun getDocument(uuid: String, documentId: Long): UserNetworkDocumentInfoEntity =
        interactor.getDocument(uuid, documentId)

    override suspend fun sendRejectDocumentShown(uuid: String, documentId: Int): SendRejectDocumentShownEntity =
        interactor.sendRejectDocumentShown(uuid, documentId)
}
