/*
 * Describes one document entry: its document and template ids, status, type, icon, and an optional
 * reject reason and instruction.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentType

/**
 * Status starts as UNDEFINED, bannerShown as false, and type as null.
 */
data class NetworkDocumentItem(
    val documentId: Int = 0,
    val templateId: Int = 0,
    val name: String = "",
    val status: DocumentStatus = DocumentStatus.UNDEFINED,
    val icon: String = "",
    val rejectReason: String? = "",
    val bannerShown: Boolean = false,
    val type: DocumentType? = null,
    val instruction: String? = null,
)
