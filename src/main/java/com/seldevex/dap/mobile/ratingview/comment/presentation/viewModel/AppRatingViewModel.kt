/*
 * Collects a user's name and comment for an app rating, checks the comment, then submits both
 * through the interactor and reports the outcome through LiveData. init seeds userName from the
 * interactor and emits SetupUserName. changeName and changeComment only store edits. checkRating
 * either emits ShowError or starts rateApp. Call init before any edits, since it overwrites the
 * stored name.
 */
package com.seldevex.dap.mobile.ratingview.comment.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.ratingview.comment.IAppRatingInteractor
import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingError
import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingSuccess
import com.seldevex.dap.mobile.ratingview.comment.presentation.provider.AppRatingStringProvider

import kotlinx.coroutines.launch
import javax.inject.Inject

class AppRatingViewModel @Inject constructor(
    private val interactor: IAppRatingInteractor,
    private val stringProvider: AppRatingStringProvider
) : ViewModel() {

    private val _state = MutableLiveData<AppRatingViewModelState>()
    private var userName: String = ""
    val state: LiveData<AppRatingViewModelState>
        get() = _state
    private var userComment: String = ""

    private fun rateApp() {
        // Launched in viewModelScope, so the submission is cancelled when the ViewModel is
        // cleared. The outcome lands on the main thread, where _state.value may be set.
        viewModelScope.launch {
            when (val rateResult = interactor.rate(userName, userComment)) {
                is AppRatingError -> _state.value = ShowError(rateResult.message)
                // On success no state is emitted; leaving the screen is the only visible result.
                AppRatingSuccess -> interactor.goBack()
            }
        }
    }

    fun changeComment(comment: String) {
        this.userComment = comment
    }

    fun changeName(name: String) {
        this.userName = name
    }

    fun checkRating() {
        when {
            // Only an empty string is rejected; a comment of spaces passes, because isEmpty does
            // not trim.
            userComment.isEmpty() -> {
                _state.value = ShowError(stringProvider.commentError())
            }
            else -> {
                rateApp()
            }
        }
    }


    fun init() {
        userName = interactor.userName
        _state.value = SetupUserName(userName)
    }

    fun navigateBack() {
        interactor.goBack()
    }
}
