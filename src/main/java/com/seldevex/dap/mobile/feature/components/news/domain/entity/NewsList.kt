package com.seldevex.dap.mobile.feature.components.news.domain.entity

import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem

data class NewsList(val items: List<NewsItem>) : NewsEntity()
