/*
 * Payload-free state singleton. Unlike ShowBanner, it carries no BannerItem.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel

data object HideBanner : ProjectsViewModelState()
