/*
 * Payload-free state singleton. As a data object, its toString prints its name.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

data object ProjectsErrorLoadState : ProjectsViewModelState()
