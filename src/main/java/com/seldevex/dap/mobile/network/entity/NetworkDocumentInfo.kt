/*
 * Describes one document for Gson: its name, instruction, images, status, type, rejection reason
 * and document number.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentType

/**
 * Status starts at DocumentStatus.ADD and type at DocumentType.Default, while rejectionReason and
 * documentNumber are nullable even though each defaults to an empty string.
 */
data class NetworkDocumentInfo(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("instruction")
    val instruction: String = "",

    @SerializedName("images")
    val images: List<NetworkDocumentPhotoImage> = emptyList(),

    @SerializedName("status")
    val status: DocumentStatus = DocumentStatus.ADD,

    @SerializedName("rejectionReason")
    val rejectionReason: String? = "",

    @SerializedName("type")
    val type: DocumentType = DocumentType.Default,

    @SerializedName("documentNumber")
    val documentNumber: String? = ""
)
