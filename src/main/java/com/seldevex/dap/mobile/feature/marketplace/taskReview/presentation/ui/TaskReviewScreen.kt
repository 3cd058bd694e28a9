/*
 * Draws the task review screen from two state flows of the view model. One flow carries the task
 * model: position, date, time and action blocks. The other carries screen texts: title, body and
 * calendar button. A fixed navigation bar with a close icon sits above a scrolling column. In that
 * column come the centred texts, then one block per model entry, then the calendar button. All
 * navigation is hoisted into the three callbacks. Both the close icon and the system back press
 * call navigationBack.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.data.TaskReviewScreenViewModelItem
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.viewModel.TaskReviewScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.taskReview.blocks.TaskReviewBlockContent
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewBlockItem
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewBlockType
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TaskReviewScreen(
    viewModel: TaskReviewScreenViewModel,
    navigationBack: () -> Unit,
    navigationCalendar: (TaskReviewItem) -> Unit,
    navigationAction: (TaskReviewBlockItem) -> Unit,
) {

    // collectAsState with no initial value reads the flow's current value. Each emission
    // recomposes the parts that read .value.
    val itemState = viewModel.itemState.collectAsState()

    val itemScreenState = viewModel.itemScreenState.collectAsState()

    // Resource colours are resolved as ARGB ints through the current context and wrapped in Color
    // where Compose needs one.
    val colorWhiteSolid = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    val colorBlack = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)

    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(colorWhiteSolid))
            .testTag("TaskReviewScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        NavigationBar(
            itemState = NavigationBarState.DefaultEmpty,
            menuActionList = listOf(
                MenuAction(R.drawable.bxs_close_sheet) { navigationBack() },
            ),
            titleColor = Color(colorBlack),
        )

        // Because of weight(1f), the content takes only the height left below the navigation bar,
        // so the bar stays put while the content scrolls.
        TaskReviewContent(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            item = itemScreenState.value,
            itemModel = itemState.value,
            navigationCalendar = navigationCalendar,
            navigationAction = navigationAction,
        )

    }

    // With enabled set to true, every system back press is intercepted and routed to
    // navigationBack, just like the close icon.
    BackHandler(true, navigationBack)

}

@Composable
private fun TaskReviewContent(
    modifier: Modifier,
    item: TaskReviewScreenViewModelItem,
    itemModel: TaskReviewItem,
    navigationCalendar: (TaskReviewItem) -> Unit,
    navigationAction: (TaskReviewBlockItem) -> Unit,
) {

    // paddingCenter serves as the horizontal inset, the gap above the body text and the bottom
    // margin under the time and the button. The other three constants space the title and the
    // smaller lines.
    val paddingCenter = ComposeConstants.Value16.value.dp

    val paddingTopTitle = ComposeConstants.Value24.value.dp

    val paddingTop = ComposeConstants.Value8.value.dp

    val paddingSubTop = ComposeConstants.Value4.value.dp

    // This solid black differs from the color_black_100 used for the bar title.
    val colorBlackSolid = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)

    // Horizontal padding is applied before verticalScroll, so the inset stays fixed while the
    // content scrolls inside it.
    Column(
        modifier = modifier
            .padding(horizontal = paddingCenter)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = paddingTopTitle,
                ),
            itemState = TextState.H3,
            alignState = AlignState.Center,
            text = item.title,
            color = colorBlackSolid,
        )

        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = paddingCenter,
                ),
            itemState = TextState.Default,
            alignState = AlignState.Center,
            text = item.text,
            color = colorBlackSolid,
        )

        // From here on the texts come from the task model, not the screen strings: position, then
        // date, then time. The time line also adds the bottom gap before the blocks.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = paddingSubTop,
                ),
            itemState = TextState.DefaultMedium,
            alignState = AlignState.Center,
            text = itemModel.position,
            color = colorBlackSolid,
        )

        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = paddingSubTop,
                ),
            itemState = TextState.Default,
            alignState = AlignState.Center,
            text = itemModel.date,
            color = colorBlackSolid,
        )

        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = paddingTop,
                    bottom = paddingCenter,
                ),
            itemState = TextState.Default,
            alignState = AlignState.Center,
            text = itemModel.time,
            color = colorBlackSolid,
        )

        Spacer(
            modifier = Modifier.weight(1f),
        )

        // Blocks are drawn in list order, and an empty list draws none. Because when is used as an
        // expression, it must cover every TaskReviewBlockType. A new type therefore fails to
        // compile until it gets its own test tag.
        itemModel.blocks.forEach { block ->

            TaskReviewBlockContent(
                modifier = when (block.type) {
                    TaskReviewBlockType.SelfEmployment -> {
                        Modifier.testTag("TaskReviewScreenSelfBlock")
                    }
                    TaskReviewBlockType.Withdraw -> {
                        Modifier.testTag("TaskReviewScreenWalletBlock")
                    }
                },
                item = block,
                action = { navigationAction(block) },
            )

        }

        BorderlessButton(
            modifier = Modifier
                .padding(
                    bottom = paddingCenter,
                ),
            item = item.calendarButton,
            itemState = ButtonState.Normal,
            navigationAction = { navigationCalendar(itemModel) },
        )

    }

}
