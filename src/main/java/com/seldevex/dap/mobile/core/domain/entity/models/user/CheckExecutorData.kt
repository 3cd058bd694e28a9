/*
 * Mutable record of an executor check; status starts as NotExist and all other fields start null,
 * so unfilled details read as absent.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType

data class CheckExecutorData(
    var status: CheckExecutorType = CheckExecutorType.NotExist,
    var name: String? = null,
    var rating: String? = null,
    var image: String? = null,
    var message: String? = null,
    var time: Int? = null,
    val id: Long? = null,
    val phone: String? = null
)
