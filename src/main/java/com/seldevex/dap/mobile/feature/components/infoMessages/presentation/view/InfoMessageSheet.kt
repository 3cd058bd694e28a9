/*
 * Shows an info message either as a bottom-sheet card or as a full-screen panel, choosing the
 * layout from item.presentation. InfoMessageModalSheet hosts InfoMessageSheetContent inside a
 * BottomSheetScaffold that starts collapsed with zero peek height and then expands itself once it
 * is composed. InfoMessageSheetContent picks the outer container and hands off to SheetContent or
 * FullscreenContent. Both layouts resolve the same background color, draw a close icon wired to
 * actionClose, and route the button block's tap to actionOpen with item.link; the callbacks run
 * only on user taps.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.infoMessages.blocks.ButtonBlock
import com.seldevex.dap.mobile.uikit.infoMessages.blocks.ImageBlock
import com.seldevex.dap.mobile.uikit.infoMessages.blocks.ImageFullBlock
import com.seldevex.dap.mobile.uikit.infoMessages.blocks.TextBlock
import com.seldevex.dap.mobile.uikit.infoMessages.blocks.TitleBlock
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.infoMessages.data.PresentationType
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.launch

/**
 * Picks both the size modifier and the container from item.presentation, so the same item always
 * gets matching sizing and wrapper. The Sheet case wraps its height inside a Card. The Fullscreen
 * case fills the whole screen inside a Box.
 */
@Composable
internal fun InfoMessageSheetContent(
    item: InfoMessageItem,
    actionClose: () -> (Unit),
    actionOpen: (String) -> (Unit)
) {
    val cornerRadius = ComposeConstants.Value24.value.dp
    val context = LocalContext.current
    // Uses the item's color converted with toInt() as a packed ARGB value. When
    // item.colorBackground is null, it falls back to the color_white_solid resource. SheetContent
    // and FullscreenContent repeat this same rule, so a change here must also be made there.
    val colorBackground = item.colorBackground
        ?.let { Color(it.toInt()) }
        ?: Color(ContextCompat.getColor(context, R.color.color_white_solid))

    // This when is used as a value, so it must cover every PresentationType. A new type needs a
    // branch here and in the when below.
    val modifier = when (item.presentation) {
        PresentationType.Sheet -> {
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        }

        PresentationType.Fullscreen -> {
            Modifier.fillMaxSize()
        }
    }
    when (item.presentation) {
        PresentationType.Sheet -> {
            // Elevation is zero, so the card casts no shadow. The rounded top corners come from
            // the background modifier's shape, not from a Card shape argument.
            Card(
                modifier = modifier.background(
                    shape = RoundedCornerShape(
                        topStart = cornerRadius,
                        topEnd = cornerRadius
                    ),
                    color = colorBackground
                ),
                elevation = ComposeConstants.Value0.value.dp
            ) {
                SheetContent(
                    item = item,
                    actionClose = actionClose,
                    actionOpen = actionOpen
                )
            }
        }

        PresentationType.Fullscreen -> {
            // Content is anchored top-start; FullscreenContent places its own children inside this
            // full-size box.
            Box(
                modifier = modifier.background(
                    color = colorBackground
                ),
                contentAlignment = Alignment.TopStart
            ) {
                FullscreenContent(
                    item = item,
                    actionClose = actionClose,
                    actionOpen = actionOpen
                )
            }
        }
    }
}

/**
 * Lays out a fixed-height image area with a close button in its top-right corner, followed by the
 * title, text and button blocks in a column. The outer Column repaints the resolved background, so
 * the card's content matches the card color.
 */
@Composable
private fun SheetContent(
    item: InfoMessageItem,
    actionClose: () -> Unit,
    actionOpen: (String) -> Unit
) {
    val paddingDefault = ComposeConstants.Value8.value.dp
    val heightImage = ComposeConstants.Value220.value.dp
    val context = LocalContext.current

    // Remembered so the same interaction source survives recomposition. With indication = null
    // below, a tap on the close button shows no ripple.
    val interactionSourcekClose = remember { MutableInteractionSource() }
    val colorBackground = item.colorBackground
        ?.let { Color(it.toInt()) }
        ?: Color(ContextCompat.getColor(context, R.color.color_white_solid))

    Column(
        modifier = Modifier
            .background(color = colorBackground)
            .padding(paddingDefault),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The image area height is fixed at heightImage, whatever size the image has; ImageBlock
        // and the close row are stacked inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(heightImage),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first in the Box, so the close-button row that follows is layered on top of
            // the image.
            ImageBlock(item = item)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight of 1f takes all width the Row has left, which pushes the close box to
                // the end (right in left-to-right layouts).
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                // clickable comes after padding, so the tap target is only the icon's area inside
                // the padding, not the padded margin around it.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(paddingDefault)
                        .wrapContentSize()
                        .clickable(
                            interactionSource = interactionSourcekClose,
                            indication = null
                        ) { actionClose() },
                    contentAlignment = Alignment.TopStart
                ) {
                    val colorExit = item.colorExit
                    // A non-null colorExit tints the icon with BlendMode.Overlay, which mixes the
                    // tint with the icon's own pixels instead of painting over them flat. A null
                    // colorExit draws the icon in its resource colors.
                    if (colorExit != null) {
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_close_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(CircleShape),
                            colorFilter = ColorFilter.tint(
                                color = Color(colorExit.toInt()),
                                blendMode = BlendMode.Overlay
                            )
                        )
                    } else {
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_close_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(CircleShape)
                        )
                    }
                }
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBlock(item = item)
            TextBlock(item = item)
            // The button hands item.link to actionOpen; this layout has no other path to
            // actionOpen.
            ButtonBlock(item = item, action = { actionOpen(item.link) })
        }
    }
}

/**
 * Stacks a centered full image behind a padded column. That column holds the close row at the top
 * and the title, text and button at the bottom, with a weighted spacer between them taking the
 * free height.
 */
@Composable
private fun FullscreenContent(
    item: InfoMessageItem,
    actionClose: () -> Unit,
    actionOpen: (String) -> Unit
) {
    val paddingDefault = ComposeConstants.Value8.value.dp
    val context = LocalContext.current
    // Same remembered, ripple-free interaction source as in SheetContent, used by the close button
    // below.
    val interactionSourcekClose = remember { MutableInteractionSource() }
    val colorBackground = item.colorBackground
        ?.let { Color(it.toInt()) }
        ?: Color(ContextCompat.getColor(context, R.color.color_white_solid))

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first in the full-screen Box, so the close button and text column are painted over
        // the image; BoxScope align centers the image.
        ImageFullBlock(
            modifier = Modifier.Companion.align(Alignment.Center),
            item = item
        )

        Column(
            modifier = Modifier.padding(paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The extra top padding adds to the column's own padding, so the close button sits
            // lower than the text block's side inset.
            Row(
                modifier = Modifier.padding(top = paddingDefault),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                // Same tap-target rule as in SheetContent: the padding lies outside the clickable
                // area.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(paddingDefault)
                        .wrapContentSize()
                        .clickable(
                            interactionSource = interactionSourcekClose,
                            indication = null
                        ) { actionClose() },
                    contentAlignment = Alignment.TopStart
                ) {
                    val colorExit = item.colorExit
                    if (colorExit != null) {
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_close_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(CircleShape),
                            colorFilter = ColorFilter.tint(
                                color = Color(colorExit.toInt()),
                                blendMode = BlendMode.Overlay
                            )
                        )
                    } else {
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_close_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(CircleShape)
                        )
                    }
                }
            }

            // Inside a column bounded by the full-screen Box, the weight of 1f takes the leftover
            // height and pushes the title, text and button to the bottom edge.
            Spacer(
                Modifier
                    .weight(1f)
                    .fillMaxSize()
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleBlock(item = item)
                TextBlock(item = item)
                // As in SheetContent, only this button passes item.link on to actionOpen.
                ButtonBlock(
                    item = item,
                    action = { actionOpen(item.link) }
                )
            }
        }
    }
}

/**
 * Public entry point. It has no visible state of its own to close the sheet: dragging is turned
 * off, so the sheet is dismissed only by whatever the caller does in actionClose.
 */
@Composable
fun InfoMessageModalSheet(
    item: InfoMessageItem,
    actionClose: () -> (Unit),
    actionOpen: (String) -> (Unit)
) {
    // Used only as the LaunchedEffect key. The remembered scope stays the same across
    // recompositions, so the expand effect runs once each time this composable enters the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val cornerRadius = ComposeConstants.Value24.value.dp
    val context = LocalContext.current
    // Half-transparent black, passed below as the scaffold's contentColor while its background
    // stays transparent.
    val colorOverlay =
        ContextCompat.getColor(context, R.color.color_black_half_transparent)

    val density = LocalDensity.current

    // Remembered without keys, so the sheet's state, including whether it is expanded, survives
    // recomposition. A later density change does not create a new state.
    val bottomSheetState = remember { BottomSheetState(initialValue = BottomSheetValue.Collapsed, density) }

    val infoScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)

    // A peek height of zero makes the collapsed state fully hidden, and with gestures off the user
    // cannot drag the sheet. The scaffold's body is empty, so only the sheet is shown.
    BottomSheetScaffold(
        sheetContent = {
            InfoMessageSheetContent(
                item = item,
                actionClose = actionClose,
                actionOpen = actionOpen

                )
        },
        scaffoldState = infoScaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),

        sheetBackgroundColor = Color.White,
        sheetPeekHeight = ComposeConstants.Value0.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color(color = colorOverlay)
    ) { }

    // The sheet starts collapsed and is expanded once shown
    LaunchedEffect(key1 = coroutineScope) {
        // LaunchedEffect already runs in a coroutine; this inner launch starts a child coroutine
        // that is cancelled with the effect if the composable leaves the composition.
        launch {
            // Suspends while the sheet animates from Collapsed to Expanded, sliding the content up
            // from the bottom edge.
            infoScaffoldState.bottomSheetState.expand()
        }
    }
}
