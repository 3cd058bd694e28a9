/*
 * Sealed screen state posted by the news view model: show news or go on.
 */
package com.seldevex.dap.mobile.feature.components.news.viewModel

sealed class NewsViewModelState
