package com.seldevex.dap.mobile.feature.actions.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.actions.presentation.view.data.ActionsScreenItem
import com.seldevex.dap.mobile.feature.actions.presentation.view.viewModel.ActionsViewModelScreen
import com.seldevex.dap.mobile.uikit.action.ActionShimmerBlock
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem

/**
 * Holder for Compose lambdas of the actions list items and the ActionsScreen previews
 */
object ComposableSingletonsActionsScreen {

    /**
     * Draws one shimmer placeholder per lazy item; the Int item index is not used.
     */
    internal val shimmerItemsLambda: @Composable LazyItemScope.(Int) -> Unit = {

        ActionShimmerBlock()
    }

    /**
     * Stored as a value, so the same lambda instance is reused on every recomposition.
     */
    internal val progressItemLambda: @Composable LazyItemScope.() -> Unit = {

        CircularProgress()
    }

    /**
     * Preview of the loaded state; every callback is a no-op, so taps do nothing.
     */
    private val previewLambda: @Composable () -> Unit = {

        val screen = ActionsViewModelScreen().apply {
            this.setScreenItem(ActionsScreenItem("Акции"))
            // Only the first segment is marked selected; the others use SegmentItem's default
            // second argument.
            this.setSegmentPickerItems(listOf(
                SegmentItem("Активные", true),
                SegmentItem("Завершенные"),
                SegmentItem("В архиве"),
            ))
            this.setShowShimmers(false)
            // The third item leaves bottomTitle at its default, so the preview covers a card
            // without that value.
            this.setItems(listOf(
                ActionViewItem(
                    titleColor = R.color.color_green,
                    titleLabel = "Активная",
                    dateLabel = "21.06.2024",
                    topTitle = "Получи",
                    topSubtitle = "500 ₽",
                    bottomTitle = "за друга",
                    color = "#FF6B00"
                ),
                ActionViewItem(
                    titleColor = R.color.color_green,
                    titleLabel = "Активная",
                    dateLabel = "21.06.2024",
                    topTitle = "Ну очень",
                    topSubtitle = "Большой",
                    bottomTitle = "бонус",
                    color = "#4ABA05",
                ),
                ActionViewItem(
                    titleColor = R.color.color_green,
                    titleLabel = "Активная",
                    dateLabel = "21.06.2024",
                    topTitle = "Бонус",
                    topSubtitle = "до 3 500 ₽",
                    color = "#5BC3F5",
                ),
            ))
        }

        ActionsScreen(
            viewModel = screen,
            onActionRout = {},
            onActiveStatusRout = {},
            onFinishedStatusRout = {},
            onArchivedStatusRout = {},
            onBackClick = {},
        )
    }

    /**
     * Preview of the loading state: only the shimmer flag is set, and items keep the default of
     * ActionsViewModelScreen.
     */
    private val previewShimmersLambda: @Composable () -> Unit = {

        val screen = ActionsViewModelScreen().apply {
            this.setScreenItem(ActionsScreenItem("Акции"))
            this.setSegmentPickerItems(listOf(
                SegmentItem("Активные", true),
                SegmentItem("Завершенные"),
                SegmentItem("В архиве"),
            ))
            this.setShowShimmers(true)
        }

        ActionsScreen(
            viewModel = screen,
            onActionRout = {},
            onActiveStatusRout = {},
            onFinishedStatusRout = {},
            onArchivedStatusRout = {},
            onBackClick = {},
        )
    }
}
