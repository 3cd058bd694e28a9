/*
 * Fetches news from the information controller on the injected coroutine context and converts the
 * network result into domain entities. A network error becomes NewsError, and a success becomes
 * NewsList, with each item mapped through MapNetworkEntity.
 */
package com.seldevex.dap.mobile.feature.components.news.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.news.INewsRepository
import com.seldevex.dap.mobile.feature.components.news.domain.entity.NewsEntity
import com.seldevex.dap.mobile.feature.components.news.domain.entity.NewsError
import com.seldevex.dap.mobile.feature.components.news.domain.entity.NewsList
import com.seldevex.dap.mobile.network.controller.information.IInformationController
import com.seldevex.dap.mobile.network.controller.information.entity.NewsNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.NewsNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkNewsItem
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

class NewsRepository @Inject constructor(
    private val controller: IInformationController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
) : INewsRepository {
    override suspend fun getNews(role: String, version: String): NewsEntity {
        // Switching context here means the controller call and mapping run on the injected
        // context, not on the caller's dispatcher.
        return withContext(coroutineContext) {
            // This when has no else branch, so it compiles only while these two cases cover every
            // result type the controller can return.
            when (val entity = controller.getNews(role, version)) {
                is NewsNetworkError -> NewsError
                is NewsNetworkSuccess -> NewsList(entity.news.mapItems())
            }
        }
    }

    /**
     * Maps items one to one and keeps their order, so an empty network list gives an empty
     * NewsList.
     */
    private fun List<NetworkNewsItem>.mapItems(): List<NewsItem> {
        return map { mapNetworkEntity.mapNetworkNewsItem(it) }
    }
}
