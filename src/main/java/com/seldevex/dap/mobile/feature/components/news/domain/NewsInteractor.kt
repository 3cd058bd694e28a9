/*
 * Links the news screen to its data: it reads the current role from StorageManager, fetches news
 * through the repository, and reads or writes the per-role shown flag in NewsStorage. The same
 * version literal goes to all three calls, so the fetched news and the shown flag refer to one
 * version.
 */
package com.seldevex.dap.mobile.feature.components.news.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.components.news.INewsInteractor
import com.seldevex.dap.mobile.feature.components.news.INewsRepository
import com.seldevex.dap.mobile.feature.components.news.domain.entity.NewsEntity
import com.seldevex.dap.mobile.storage.data.preferences.NewsStorage
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class NewsInteractor @Inject constructor(
    private val repository: INewsRepository,
    private val newsStorage: NewsStorage,
    private val storageManager: StorageManager,
) : INewsInteractor {
    override suspend fun getNews(userRole: UserRole): NewsEntity {
        return repository.getNews(userRole.value, version = "8.26.1")
    }

    override fun getUserRole(): UserRole {
        // A missing role falls back to UNDEFINED instead of null.
        return storageManager.getUserData().role ?: UserRole.UNDEFINED
    }

    override fun checkNeedShowNewsDialog(userRole: UserRole): Boolean {
        return newsStorage.checkNeedShowNewsDialog(userRole, versionName = "8.26.1")
    }

    override fun saveNewsDialogShowed(userRole: UserRole) {
        newsStorage.saveShowNewsDialog(userRole, versionName = "8.26.1")
    }
}
