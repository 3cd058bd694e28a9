/*
 * Holds a document template's id, name, instruction and field definitions, each read from its JSON
 * key by Gson.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties still accept null despite these defaults.
 */
data class NetworkDocumentDescriptionData(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("instruction")
    val instruction: String? = "",
    @SerializedName("templateFieldsDocuments")
    val templateFieldsDocuments: List<NetworkTemplateDocumentField>? = listOf()
)
