/*
 * A MainViewModelState variant carrying a list of NewsItem; equality compares the two lists
 * element by element.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem

data class MainNewsState(
    val news: List<NewsItem>,
) : MainViewModelState()
