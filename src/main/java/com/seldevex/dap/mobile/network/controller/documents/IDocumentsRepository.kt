/*
 * Retrofit declaration of the document endpoints. Each method returns the raw Response, so callers
 * check the status and read the error body themselves. A null uuid, which is the default, means
 * the uuid header is not sent.
 */
package com.seldevex.dap.mobile.network.controller.documents

import com.seldevex.dap.mobile.network.entity.NetworkDocumentInfo
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface IDocumentsRepository {
    @DELETE("/api/executor/documents/{documentId}/images/{imageId}")
    suspend fun deleteDocumentImage(
        @Header("uuid") uuid: String? = null,
        @Path("documentId") documentId: Int,
        @Path("imageId") imageId: Int
    ): Response<NetworkSimpleData>

    /**
     * The document id is a Long here but an Int for the delete and banner-shown endpoints.
     */
    @GET("/api/v3/executor/documents/{documentId}")
    suspend fun getDocument(
        @Header("uuid") uuid: String? = null,
        @Path("documentId") documentId: Long
    ): Response<NetworkDocumentInfo>

    @PUT("/api/v2/executor/documents/banner-shown/{documentId}")
    suspend fun sendRejectDocumentShown(
        @Header("uuid") uuid: String? = null,
        @Path("documentId") documentId: Int
    ): Response<NetworkSimpleData>
}
