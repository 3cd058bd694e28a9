/*
 * Shows a modal bottom sheet with a title, a close button and a list of categories, only while
 * show is true. CategoryInfoModalSheet hosts a BottomSheetScaffold whose sheet starts collapsed
 * and is then expanded by a launched effect. The sheet's body is CategoryInfoSheetContent, which
 * draws a header and a lazy list of CategoryInfoItem rows. The close button and the system back
 * press both only call closeAction; the sheet leaves the screen only when the caller passes show
 * as false.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun CategoryInfoModalSheet(title: String, categories: List<CategoryItem>, show: Boolean, closeAction: () -> Unit) {
    val radius: Dp = ComposeConstants.Value24.value.dp
    // Used as both the background and the content color of the scaffold, so the empty scaffold
    // body paints the dimmed area behind the sheet.
    val scrimColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)

    val density = LocalDensity.current
    // Keying remember on show builds a new Collapsed state each time show changes, so every
    // reopening starts hidden and animates up again instead of reusing an already expanded state.
    val bottomSheetScaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember(show) {
            BottomSheetState(
                BottomSheetValue.Collapsed,
                density
            )
        }
    )
    // When show is false nothing below is composed, so the scaffold, the expand effect and the
    // back handler all leave composition together.
    if (show) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Gestures are off, so the user cannot drag the sheet closed. With a zero peek height
            // the collapsed sheet is fully hidden until expand runs.
            BottomSheetScaffold(
                sheetContent = {
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Limit the sheet to 92% of the available height
                        CategoryInfoSheetContent(
                            modifier = Modifier.heightIn(max = maxHeight * 0.92f),
                            title = title,
                            categories = categories,
                            closeAction = closeAction
                        )
                    }
                },
                scaffoldState = bottomSheetScaffoldState,
                sheetGesturesEnabled = false,
                sheetShape = RoundedCornerShape(
                    topStart = radius,
                    topEnd = radius
                ),
                sheetPeekHeight = ComposeConstants.Value0.value.dp,
                sheetBackgroundColor = Color.White,
                backgroundColor = Color(scrimColor),
                contentColor = Color(scrimColor),
                content = {},
            )
        }
        // Runs once the sheet is first composed, animating the freshly created collapsed state up
        // to expanded.
        LaunchedEffect(show) {
            if (show) {
                bottomSheetScaffoldState.bottomSheetState.expand()
            } else {
                bottomSheetScaffoldState.bottomSheetState.collapse()
            }
        }
        // While the sheet is shown, a back press is consumed here and routed to closeAction
        // instead of reaching the activity or navigation.
        BackHandler(enabled = true, onBack = { closeAction() })
    }
}

@Composable
private fun CategoryInfoSheetContent(modifier: Modifier, title: String, categories: List<CategoryItem>, closeAction: () -> Unit) {
    val horizontalPadding: Dp = ComposeConstants.Value16.value.dp
    val paddingSmall: Dp = ComposeConstants.Value8.value.dp
    val bottomPadding: Dp = ComposeConstants.Value24.value.dp
    val dividerColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val titleColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val textColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    // The incoming modifier carries the 92% height cap. wrapContentHeight lets the sheet shrink to
    // short content.
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = paddingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                ButtonClose(
                    Modifier,
                    closeAction = closeAction
                )
            }
            TextContent(
                modifier = Modifier.align(Alignment.Start),
                textState = TextState.H3,
                text = title,
                textColor = titleColor
            )
        }
        // weight(1f, false) gives the list the space left under the header without forcing it to
        // fill. A short list keeps the sheet short, while a long list scrolls within the cap, e.g.
        // 736dp when maxHeight is 800dp.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f, false).padding(horizontal = horizontalPadding)) {
            itemsIndexed(categories) { index, item ->
                CategoryInfoItem(item, titleColor, textColor)
                // Dividers go only between rows. For example, three categories get dividers after
                // indices 0 and 1, so two dividers. Because background comes after padding, only
                // the 1dp line is colored inside 17dp of height.
                if (index < categories.lastIndex) {
                    Spacer(
                        modifier = Modifier.fillMaxWidth()
                            .padding(vertical = paddingSmall)
                            .height(ComposeConstants.Value1.value.dp)
                            .background(Color(dividerColor))
                    )
                }
            }
            // Keeps the last row off the bottom edge. It is appended even when categories is
            // empty.
            item { Spacer(modifier = Modifier.height(bottomPadding)) }
        }
    }
}

/**
 * Renders one category as a bold line of text with 24dp of vertical padding, optionally followed
 * by its description.
 */
@Composable
private fun CategoryInfoItem(item: CategoryItem, titleColor: Int, textColor: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ComposeConstants.Value24.value.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextContent(
            modifier = Modifier.fillMaxWidth(),
            textState = TextState.H5,
            text = item.text,
            textColor = titleColor
        )
        // An empty description is skipped entirely, so no 8dp gap is left under the title.
        if (item.description.isNotEmpty()) {
            TextContent(
                modifier = Modifier.fillMaxWidth().padding(top = ComposeConstants.Value8.value.dp),
                textState = TextState.Small,
                text = item.description,
                textColor = textColor
            )
        }
    }
}
