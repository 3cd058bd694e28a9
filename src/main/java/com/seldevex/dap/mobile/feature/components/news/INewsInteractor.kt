/*
 * Contract for fetching role-specific news and tracking, per role, whether the news dialog still
 * needs showing or was already shown.
 */
package com.seldevex.dap.mobile.feature.components.news

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.components.news.domain.entity.NewsEntity

interface INewsInteractor {
    suspend fun getNews(userRole: UserRole): NewsEntity

    fun getUserRole(): UserRole

    fun checkNeedShowNewsDialog(userRole: UserRole): Boolean

    fun saveNewsDialogShowed(userRole: UserRole)
}
