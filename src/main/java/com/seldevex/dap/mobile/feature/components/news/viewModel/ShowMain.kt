/*
 * Stateless state telling the observer to go on without the news dialog.
 */
package com.seldevex.dap.mobile.feature.components.news.viewModel

data object ShowMain : NewsViewModelState()
