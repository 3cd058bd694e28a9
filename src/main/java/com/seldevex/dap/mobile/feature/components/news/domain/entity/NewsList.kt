package com.seldevex.dap.mobile.feature.components.news.domain.entity

import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem

/**
 * The news the server lists for the user's role and app version.
 */
data class NewsList(val items: List<NewsItem>) : NewsEntity()
