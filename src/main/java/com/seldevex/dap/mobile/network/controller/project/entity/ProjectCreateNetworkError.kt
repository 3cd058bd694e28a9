/*
 * Creation failure holding only a message string, with no HttpError category.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

data class ProjectCreateNetworkError(val message: String) : ProjectCreateNetworkEntity()
