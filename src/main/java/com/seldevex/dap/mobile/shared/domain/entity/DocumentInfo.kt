/*
 * Describes one document, with defaults so a bare DocumentInfo() has status Add and type Default;
 * icon is the only mutable field, and rejectReason defaults to an empty string, not null.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class DocumentInfo(
    val documentId: Int = 0,
    val templateId: Int = 0,
    val name: String = "",
    val status: DocumentStatus = DocumentStatus.Add,
    var icon: String = "",
    private val rejectReason: String? = "",
    val bannerShown: Boolean = false,
    private val instruction: String? = null,
    val type: GetDocumentsType = GetDocumentsType.Default,
    private val documentNumber: String? = null
)
