/*
 * Holds nullable document data: id, name, instruction and field list.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.document

data class DocumentFieldsData(
    val id: Int? = 0,
    val name: String? = "",
    val instruction: String? = "",
    val fieldsDocuments: List<DocumentField>? = emptyList()
) {
}
