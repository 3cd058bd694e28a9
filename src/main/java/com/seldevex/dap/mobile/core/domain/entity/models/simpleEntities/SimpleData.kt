package com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities

import sh.JsonName

/**
 * Message is nullable even though it defaults to empty.
 */
data class SimpleData (@field:JsonName("success") val isSuccess: Boolean = false,
                       @field:JsonName("message") val message: String? = "")
