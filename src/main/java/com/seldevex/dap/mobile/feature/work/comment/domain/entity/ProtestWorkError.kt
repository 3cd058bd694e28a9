package com.seldevex.dap.mobile.feature.work.comment.domain.entity

/**
 * The protest was not sent; the message comes from the server.
 */
data class ProtestWorkError(val message: String) : ProtestWorkEntity()
