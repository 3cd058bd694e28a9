/*
 * Project-loading failure state carrying a message and the HTTP error kind.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.domain.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class GetProjectError(val message : String, val type : HttpError) : GetProjectState()
