package com.seldevex.dap.mobile.core.domain.entity.models.document

/** One filled-in field of a document. */
data class DocumentField(
    val id: Int? = 0,
    val value: String? = ""
)
