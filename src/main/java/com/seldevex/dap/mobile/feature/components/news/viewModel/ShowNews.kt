/*
 * State carrying the news items for the dialog, which are never empty when posted.
 */
package com.seldevex.dap.mobile.feature.components.news.viewModel

import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem

data class ShowNews(val news: List<NewsItem>) : NewsViewModelState()
