/*
 * Data-free singleton state; equality and hashing go by type alone.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

data object ShowHelpDialog: ProjectsViewModelState()
