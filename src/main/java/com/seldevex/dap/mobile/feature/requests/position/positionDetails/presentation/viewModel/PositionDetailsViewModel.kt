/*
 * Maps a Position into a display state for the details screen and forwards selection to the
 * interactor. The fragment calls setupPosition to publish that state through LiveData and calls
 * selectPosition when the user confirms.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.IPositionDetailsInteractor
import javax.inject.Inject

class PositionDetailsViewModel @Inject constructor(
    private val interactor: IPositionDetailsInteractor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<PositionDetailsViewModelState>()
    /**
     * Read-only view, so only this class can change the state.
     */
    val state: LiveData<PositionDetailsViewModelState> get() = mutableState

    fun selectPosition(position: Position) {
        interactor.selectPosition(position)
    }

    fun setupPosition(position: Position) {
        // Replaces any earlier state; the short description is always empty, and a null category
        // description becomes an empty string.
        mutableState.value = SetupPosition(
            name = position.name,
            shortDescription = "",
            longDescription = position.categoryItem.description ?: ""
        )
    }
}
