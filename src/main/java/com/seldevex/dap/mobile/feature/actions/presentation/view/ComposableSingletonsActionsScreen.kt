/*
 * Keeps the actions-list item content and two preview screens as stored composable lambdas.
 * shimmerItemsLambda draws an ActionShimmerBlock, and progressItemLambda draws one
 * CircularProgress. Each preview first fills an ActionsViewModelScreen through its setters. It
 * then hands that to ActionsScreen with no-op callbacks, so what the preview shows depends only on
 * that state.
 */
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
     * The Int parameter is the item index. It is never read, so every placeholder row is the same
     * ActionShimmerBlock whatever its position.
     */
    internal val shimmerItemsLambda: @Composable LazyItemScope.(Int) -> Unit = {

        ActionShimmerBlock()
    }

    /**
     * This lambda has no index parameter, so it fits a single-item slot in a lazy list rather than
     * a counted range.
     */
    internal val progressItemLambda: @Composable LazyItemScope.() -> Unit = {

        CircularProgress()
    }

    /**
     * Preview of the loaded state: a title, three segments with the first marked selected,
     * shimmers off and three action cards. The SegmentItem calls without a second argument rely on
     * its default value.
     */
    private val previewLambda: @Composable () -> Unit = {

        val screen = ActionsViewModelScreen().apply {
            this.setScreenItem(ActionsScreenItem("Акции"))
            this.setSegmentPickerItems(listOf(
                SegmentItem("Активные", true),
                SegmentItem("Завершенные"),
                SegmentItem("В архиве"),
            ))
            // Turning shimmers off is one of the two state differences from previewShimmersLambda.
            // The other is the setItems call below.
            this.setShowShimmers(false)
            // The third item leaves titleAdditional at its default, so the preview covers a card
            // without that value.
            this.setItems(listOf(
                ActionViewItem(
                    statusColor = R.color.color_green,
                    statusText = "Активная",
                    date = "21.06.2024",
                    title = "Получи",
                    titleBold = "500 ₽",
                    titleAdditional = "за друга",
                    backgroundColor = "#FF6B00"
                ),
                ActionViewItem(
                    statusColor = R.color.color_green,
                    statusText = "Активная",
                    date = "21.06.2024",
                    title = "Ну очень",
                    titleBold = "Большой",
                    titleAdditional = "бонус",
                    backgroundColor = "#4ABA05",
                ),
                ActionViewItem(
                    statusColor = R.color.color_green,
                    statusText = "Активная",
                    date = "21.06.2024",
                    title = "Бонус",
                    titleBold = "до 3 500 ₽",
                    backgroundColor = "#5BC3F5",
                ),
            ))
        }

        ActionsScreen(
            viewModel = screen,
            onReload = {},
            onLoadMore = {},
            onActionClick = {},
            segmentSelected = {},
            navigationBack = {},
        )
    }

    /**
     * Preview of the loading state. It uses the same title and segments as previewLambda but sets
     * setShowShimmers(true) and never calls setItems. The items therefore stay at whatever
     * ActionsViewModelScreen starts with.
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
            onReload = {},
            onLoadMore = {},
            onActionClick = {},
            segmentSelected = {},
            navigationBack = {},
        )
    }
}
