/*
 * Holds one document entry. Every property has a default, so DocumentItem() builds one with ids of
 * 0 and empty strings, and only the ids and type are read-only.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.document

import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentType

data class DocumentItem(
    val documentId: Int? = 0,
    val templateId: Int? = 0,
    var name: String? = "",
    var status: DocumentStatus = DocumentStatus.UNDEFINED,
    var icon: String? = "",
    var rejectReason: String? = "",
    var bannerShown: Boolean = false,
    val type: DocumentType = DocumentType.Default
)
