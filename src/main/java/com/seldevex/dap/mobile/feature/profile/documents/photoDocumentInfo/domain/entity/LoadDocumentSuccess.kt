/*
 * Successful document load result, wrapping the DocumentInfo that was fetched.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo

data class LoadDocumentSuccess(val document: DocumentInfo) : LoadDocumentEntity()
