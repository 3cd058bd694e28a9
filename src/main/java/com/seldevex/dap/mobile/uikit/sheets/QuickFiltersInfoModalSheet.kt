/*
 * Shows a list of quick filters as a modal bottom sheet with a header (close button and title) and
 * one block per filter. QuickFiltersInfoModalSheet hosts a BottomSheetScaffold whose sheet starts
 * collapsed at zero peek height, then a launched effect expands it, so the sheet slides up after
 * the first composition. QuickFiltersInfoSheetContent builds the header and the scrolling list,
 * and QuickFilterInfoItem draws each filter. Closing is left to the caller: the close button and
 * the system back press both call closeAction, and nothing here collapses the sheet.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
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
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun QuickFiltersInfoModalSheet(title: String, filters: List<QuickFilterItem>, closeAction: (() -> Unit)) {

    // With a peek height of zero the collapsed sheet is fully hidden, so the sheet only becomes
    // visible once it is expanded.
    val communicationSheetHeight = ComposeConstants.Value0.value.dp

    val radius = ComposeConstants.Value24.value.dp
    val baseColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)

    val density = LocalDensity.current
    // remember keeps one BottomSheetState across recompositions, so the expand call below acts on
    // the same state the scaffold is reading.
    val uiBottomSheetsState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember { BottomSheetState(BottomSheetValue.Collapsed, density) }
    )

    val sheetShape = RoundedCornerShape(topStart = radius, topEnd = radius)

    // Gestures are disabled, so the sheet cannot be dragged down. The scaffold body is empty on a
    // transparent background, so only the sheet is drawn.
    BottomSheetScaffold(
        sheetContent = { QuickFiltersInfoSheetContent(title, filters, closeAction) },
        modifier = Modifier,
        scaffoldState = uiBottomSheetsState,
        sheetGesturesEnabled = false,
        sheetShape = sheetShape,
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = communicationSheetHeight,
        backgroundColor = Color.Transparent,
        contentColor = Color(baseColor),
        content = { }
    )

    // The sheet starts collapsed and is expanded once shown
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once when this composable enters composition; expand suspends
        // while the sheet animates open.
        uiBottomSheetsState.bottomSheetState.expand()
    }

    // While this composable is in composition, a back press calls closeAction instead of the
    // default back behaviour.
    BackHandler(enabled = true) {
        closeAction()
    }
}

@Composable
private fun QuickFiltersInfoSheetContent(
    title: String, filters: List<QuickFilterItem>,
    closeAction: (() -> Unit)
) {
    val paddingDp = ComposeConstants.Value16.value.dp
    val paddingV1Dp = ComposeConstants.Value8.value.dp
    val espacingDp = ComposeConstants.Value24.value.dp

    val backgroundColor = Color.White
    val dividerColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    // The column wraps its height, so a short filter list gives a short sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = paddingDp, vertical = paddingV1Dp),
            contentAlignment = Alignment.TopStart
        ) {
            ButtonClose(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                onClick = closeAction
            )
            TextContent(
                modifier = Modifier
                    .align(Alignment.Center),
                textState = TextState.H4,
                text = title,
                textColor = titleColor
            )
        }
        // weight(1f, false) caps the list at the height left after the header without forcing it
        // to fill that space. A long list scrolls below a header that stays in place.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false)
                .padding(horizontal = paddingDp),
        ) {
            itemsIndexed(filters) { index: Int, item: QuickFilterItem ->
                QuickFilterInfoItem(item, titleColor, textColor)

                // Dividers go only between items. With three filters, dividers follow index 0 and
                // 1 but not index 2. An empty list draws no items and no dividers, only the
                // trailing spacer.
                val isLastItem = (index == filters.lastIndex)
                if (isLastItem.not()) {
                    // Vertical padding comes before height and background, so the divider takes 8
                    // + 1 + 8 = 17dp and only the middle 1dp is coloured.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = paddingV1Dp)
                            .height(ComposeConstants.Value1.value.dp)
                            .background(Color(dividerColor))
                    )
                }
            }
            // Adds 24dp of empty space after the last filter, inside the scrolling area.
            item {
                Spacer(modifier = Modifier.height(espacingDp))
            }
        }
    }
}


/**
 * Draws one filter: its name as a heading, with its description underneath when there is one.
 */
@Composable
private fun QuickFilterInfoItem(
    item: QuickFilterItem,
    titleColor: Int, textColor: Int
) {
    val paddingV1Dp = ComposeConstants.Value8.value.dp
    val paddingV2Dp = ComposeConstants.Value24.value.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = paddingV2Dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextContent(
            modifier = Modifier.fillMaxWidth(),
            textState = TextState.H5,
            text = item.name,
            textColor = titleColor
        )
        // An empty description is skipped entirely, so its 8dp top padding does not leave a gap
        // under the name.
        if (item.descriptionText.isNotEmpty()) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = paddingV1Dp),
                textState = TextState.Small,
                text = item.descriptionText,
                textColor = textColor
            )
        }
    }
}
