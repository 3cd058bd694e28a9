/*
 * Rating outcomes nested in one sealed class: one error case with a message and six cases that
 * each wrap a SheetItem, so callers choose what to show by matching the subtype.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class ProjectRatingState {
    /**
     * This is the only case without a SheetItem; it holds just a plain message string.
     */
    data class ProjectRatingError(val message: String) : ProjectRatingState()

    data class ProjectRatingFavoriteYes35(val item: SheetItem) : ProjectRatingState()

    data class ProjectRatingFavoriteYes35NoPush(val item: SheetItem) : ProjectRatingState()

    data class ProjectRatingFavoriteYes12(val item: SheetItem) : ProjectRatingState()

    data class ProjectRatingFavoriteYes12NoPush(val item: SheetItem) : ProjectRatingState()

    data class ProjectRatingFavoriteNo35(val item: SheetItem) : ProjectRatingState()

    data class ProjectRatingFavoriteNo12(val item: SheetItem) : ProjectRatingState()
}
