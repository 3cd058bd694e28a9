/*
 * Decides on each load whether to show news or go on, and posts the choice as LiveData state.
 * loadNews reads the role, fetches news in viewModelScope, then checks the per-role flag, which is
 * saved only after ShowNews is posted.
 */
package com.seldevex.dap.mobile.feature.components.news.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.news.INewsInteractor
import com.seldevex.dap.mobile.feature.components.news.domain.entity.NewsList
import com.seldevex.dap.mobile.uikit.news.newsView.data.NewsItem
import javax.inject.Inject

class NewsViewModel @Inject constructor(
    private val interactor: INewsInteractor,
) : BaseViewModel() {
    private val mutableState = MutableLiveData<NewsViewModelState>()
    val state: LiveData<NewsViewModelState> get() = mutableState

    fun loadNews() {
        val userRole = interactor.getUserRole()
        viewModelScope.launch {
            when (val news = interactor.getNews(userRole)) {
                is NewsList -> checkShowNews(news.items, userRole)
                else -> mutableState.value = ShowMain
            }
        }
    }

    private fun checkShowNews(
        news: List<NewsItem>,
        userRole: UserRole,
    ) {
        // Empty news never shows the dialog and leaves the flag unsaved, so a later non-empty
        // fetch can still show it.
        if (interactor.checkNeedShowNewsDialog(userRole) && news.isNotEmpty()) {
            mutableState.value = ShowNews(news)
            interactor.saveNewsDialogShowed(userRole)
            return
        }

        mutableState.value = ShowMain
    }
}
