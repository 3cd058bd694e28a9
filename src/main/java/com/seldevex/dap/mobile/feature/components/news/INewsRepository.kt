/*
 * Contract for loading news for a role and version, both passed as strings.
 */
package com.seldevex.dap.mobile.feature.components.news

import com.seldevex.dap.mobile.feature.components.news.domain.entity.NewsEntity

interface INewsRepository {
    suspend fun getNews(role: String, version: String): NewsEntity
}
