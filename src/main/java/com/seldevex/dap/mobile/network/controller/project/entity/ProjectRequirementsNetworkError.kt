/*
 * Requirements failure pairing an HttpError category with a message string; data-class equality
 * compares both.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class ProjectRequirementsNetworkError(val type: HttpError, val message: String) : ProjectRequirementsNetworkEntity()
