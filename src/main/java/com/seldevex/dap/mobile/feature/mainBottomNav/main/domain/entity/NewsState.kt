/*
 * Session state holding the news list; data class equality compares the lists element by element.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem

data class NewsState(val news: List<NewsItem>) : SessionEntity()
