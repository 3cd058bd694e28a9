/*
 * Projects screen state carrying the message of a deeplink error.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

data class ProjectsErrorDeeplinkState(val message: String) : ProjectsViewModelState()
