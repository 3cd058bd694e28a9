package com.seldevex.dap.mobile.ratingview.rate.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingError
import com.seldevex.dap.mobile.ratingview.comment.domain.entity.AppRatingSuccess
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingInteractor
import com.seldevex.dap.mobile.ratingview.rate.presentation.provider.AppRatingStringProvider

import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The star rating dialog: sends the grade, then a top grade goes on to the store review and a
 * lower one to the comment screen.
 */
class AppRatingViewModel @Inject constructor(
    private val interactor: IAppRatingInteractor,
    private val stringProvider: AppRatingStringProvider
) : ViewModel() {

    private val _state = MutableLiveData<AppRatingViewModelState>(EmptyAppRatingViewModelState)
    val state: LiveData<AppRatingViewModelState>
        get() = _state

    /** No stars chosen shows the empty-rating error; any grade is sent. */
    fun checkRating(grade: Int, isActivity: Boolean) {
        if (grade <= 0) {
            _state.value = ShowError(stringProvider.emptyError())
            return
        }
        viewModelScope.launch {
            when (val result = interactor.rate(grade)) {
                is AppRatingError -> _state.value = ShowError(result.message)
                AppRatingSuccess -> {
                    _state.value = CloseDialog
                    if (grade >= STORE_GRADE) {
                        interactor.goToStore(isActivity)
                    } else {
                        interactor.goToComment(isActivity)
                    }
                }
            }
        }
    }

    /** The user closed the dialog without rating. */
    fun cancelAppRating(isActivity: Boolean) {
        interactor.goBack(isActivity)
    }

    private companion object {
        const val STORE_GRADE = 5
    }
}
