/*
 * Groups a document's id, name and instruction with its entered field values.
 */
package com.seldevex.dap.mobile.network.entity.profile

data class NetworkDocumentFieldsData(
    val id: Int? = 0,
    val name: String? = "",
    val instruction: String? = "",
    val fieldsDocuments: List<NetworkDocumentField>? = listOf(),
)
