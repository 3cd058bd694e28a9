/*
 * Failed single-project result pairing an HttpError category with a message string.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class ProjectNetworkError(val type: HttpError, val message: String): ProjectNetworkEntity()
