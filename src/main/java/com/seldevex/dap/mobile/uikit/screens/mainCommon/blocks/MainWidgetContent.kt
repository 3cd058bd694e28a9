/*
 * Draws the main screen's top widget panel: a purple box with rounded bottom corners, a triangle
 * image pinned to its top-end corner, and the widget itself, which is drawn by WidgetBlock.
 * MainWidgetContent passes every callback and the expansion flag straight through to WidgetBlock,
 * so this file handles only layout. The triangle's height comes from the widget area's measured
 * size, which is stored in the shared triangleSize state and read back on the next composition.
 * MainWidgetShimmerContent is the loading placeholder: it has the same outer shape, with an inner
 * card of four shimmer bars in place of real content.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

//region Content

@Composable
fun MainWidgetContent(
    widget: WidgetItem,
    onWidgetClick: (WidgetItem) -> Unit,
    onWidgetClose: (WidgetItem) -> Unit,
    onWidgetAdditionalClick: (WidgetItem) -> Unit,
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    onTextClick: (String) -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onItemClick: (WidgetItem) -> Unit = {},
    onItemLongClick: (WidgetItem) -> Unit = {},
) {

    //region Dimens and Padding

    val density = LocalDensity.current

    // Spacing comes from the ComposeConstants entries, read as dp, so both screens share one
    // scale.
    val size24 = ComposeConstants.Value24.value.dp
    val size8 = ComposeConstants.Value8.value.dp

    // Status-bar inset, so the widget starts below the system bar even when the panel is drawn
    // behind it.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Pulls the content up by size8 into the inset, but never to a negative padding. If size8 were
    // 8.dp, a 24.dp inset gives 16.dp, while a 0.dp inset gives -8.dp, which is below zero, so the
    // 0.dp inset is kept.
    val paddingTopItem = (topPadding - size8).let { if (it < 0.dp) topPadding else it }

    //endregion

    //region States

    var triangleSize by remember {
        // Starts at zero, so on the first frame the triangle's wrapper has no height. The
        // onSizeChanged callback below fills it in, and the triangle appears on the recomposition
        // that follows.
        mutableStateOf(
            DpSize.Zero
        )
    }

    //endregion

    //region Body

    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(bottom = size8)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(
                color = colorResource(id = R.color.color_purple),
                shape = RoundedCornerShape(
                    bottomStart = size24,
                    bottomEnd = size24,
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) {

        //region Background Triangle

        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .height(triangleSize.height),
            contentAlignment = Alignment.TopStart
        ) {
            // ContentScale.None draws the vector at its own size without stretching it, anchored
            // to the top-end corner of a wrapper whose height tracks the widget area.
            Image(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentSize(),
                imageVector = ImageVector.vectorResource(id = R.drawable.bxs_triangle),
                contentDescription = "",
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.None,
            )
        }

        //endregion

        //region Widget Content

        Box(
            modifier = Modifier
                .padding(top = paddingTopItem)
                .fillMaxWidth()
                .onSizeChanged(remember(density) {
                    { size ->
                        triangleSize = with(density) { size.toSize().toDpSize() }
                    }
                }),
            contentAlignment = Alignment.TopStart
        ) {
            // The generic callbacks are renamed to WidgetBlock's own parameters. onTextClick feeds
            // onSnilsInput, onPrimaryClick and onSecondaryClick feed onSnilsAction and
            // onSnilsCancel, and onItemClick and onItemLongClick feed onTaskClick and
            // onTaskDismiss. When the caller gives no state, a flag remembered here with the value
            // false is used.
            WidgetBlock(
                widget = widget,
                onWidgetClick = onWidgetClick,
                onWidgetClose = onWidgetClose,
                onWidgetAction = onWidgetAdditionalClick,
                state = state,
                onSnilsInput = onTextClick,
                onSnilsAction = onPrimaryClick,
                onSnilsCancel = onSecondaryClick,
                onTaskClick = onItemClick,
                onTaskDismiss = onItemLongClick
            )
        }

        //endregion

    }

    //endregion

}

//endregion

//region Shimmer Content

@Composable
fun MainWidgetShimmerContent() {

    //region Dimens and padding

    val size24 = ComposeConstants.Value24.value.dp
    // The sizes below are used only inside the placeholder. They set its paddings, bar heights and
    // corner radii.
    val size12 = ComposeConstants.Value12.value.dp
    val size44 = ComposeConstants.Value44.value.dp
    val size16 = ComposeConstants.Value16.value.dp
    val size8 = ComposeConstants.Value8.value.dp
    val size36 = ComposeConstants.Value36.value.dp
    val size14 = ComposeConstants.Value14.value.dp
    val size4 = ComposeConstants.Value4.value.dp


    //endregion

    //region Colors

    val containerColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_10)
    // ContextCompat.getColor returns a packed ARGB int, so each use wraps it in Color(...).
    val itemColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    //endregion

    //region Body

    Box(
        modifier = Modifier
            .padding(bottom = size8)
            .fillMaxWidth()
            .background(
                color = Color(containerColor),
                shape = RoundedCornerShape(
                    bottomStart = size24,
                    bottomEnd = size24,
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) {

        // An inner card, inset on all sides and with extra room at the top, drawn in itemColor
        // over the containerColor panel. The bars inside reuse containerColor, so they look like
        // the panel showing through the card.
        Box(
            modifier = Modifier
                .padding(
                    start = size16,
                    top = size36,
                    end = size16,
                    bottom = size16,
                )
                .fillMaxWidth()
                .background(
                    color = Color(itemColor),
                    shape = RoundedCornerShape(size16)
                )
            ,
            contentAlignment = Alignment.TopStart,
        ) {
            // Stacks the bars from the top-left inside a size16 inner padding, and the paddings on
            // the bars set the gaps between them.
            Column(
                modifier = Modifier.padding(size16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The widest line of text, at 60% of the card width and size24 tall, stands in for
                // a title.
                ShimmerItemView(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(size24)
                        .clip(RoundedCornerShape(size4))
                    ,
                    color = Color(containerColor)
                )
                // Two thinner lines at 80% and then 70% of the width stand in for body text. They
                // are spaced apart by their top paddings.
                ShimmerItemView(
                    modifier = Modifier
                        .padding(top = size16)
                        .fillMaxWidth(0.8f)
                        .height(size12)
                        .clip(RoundedCornerShape(size4))
                    ,
                    color = Color(containerColor)
                )
                ShimmerItemView(
                    modifier = Modifier
                        .padding(top = size8)
                        .fillMaxWidth(0.7f)
                        .height(size12)
                        .clip(RoundedCornerShape(size4))
                    ,
                    color = Color(containerColor)
                )
                // A full-width, size44-tall bar with a larger size14 corner radius, shaped like a
                // button.
                ShimmerItemView(
                    modifier = Modifier
                        .padding(top = size16)
                        .fillMaxWidth()
                        .height(size44)
                        .clip(RoundedCornerShape(size14))
                    ,
                    color = Color(containerColor)
                )
            }
        }
    }

    //endregion

}

//endregion
