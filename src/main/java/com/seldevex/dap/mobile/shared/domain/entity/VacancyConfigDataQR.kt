/*
 * Pairs a document template id with a QR type, each with a default.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class VacancyConfigDataQR (
    val documentTemplateId: Long = 0,
    private val type: QRType? = QRType.Undefined
)
