/*
 * Holds three optional Eltebex URLs, each null unless supplied.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class EltebexParams(
    val eltebexUrl: String? = null,
    val eltebexUrlApi: String? = null,
    val eltebexUrlToSendFile: String? = null,
)
