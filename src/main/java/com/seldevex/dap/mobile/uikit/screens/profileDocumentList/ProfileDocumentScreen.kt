/*
 * Renders a list of profile documents as an adaptive grid of cards, and can show a shimmer effect
 * while loading. ProfileDocumentListScreen reads three view-model streams (documents, the shimmer
 * flag and the screen item) and passes their current values to DocumentsGrid. DocumentsGrid builds
 * the same GridLayout in both cases and only decides whether to wrap it in a ShimmerView.
 * GridLayout can add an instruction header and picks a composable for each list entry by its type.
 * Document and passport entries both end in the general DocumentView card, and a tap hands the
 * original entry back through the onClick callback.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.bonuses.blocks.TextInfoButtonContent
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.DocumentViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.PassportViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListScreenItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ShimmerViewItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.viewModel.ProfileDocumentListScreenViewModel
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.color
import com.seldevex.dap.mobile.uikit.utils.hasImage
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Entry composable for the screen: the caller supplies the view model and callbacks for the item
 * tap, back navigation and the instruction close and info buttons.
 */
@Composable
fun ProfileDocumentListScreen(
    viewModel: ProfileDocumentListScreenViewModel,
    modifier: Modifier = Modifier,
    onClick: (ProfileDocumentListViewItem) -> Unit,
    navigationAction: () -> Unit,
    navigationInfoInstruction: () -> Unit,
    navigationCloseInstruction: () -> Unit
) {
    // collectAsState subscribes to each stream for as long as this composable stays on screen, and
    // every new emission recomposes the parts that read .value.
    val profileDocumentListState = viewModel.documentsStateData.collectAsState()
    val showShimmers = viewModel.showShimmersStateData.collectAsState()
    val screenItem = viewModel.screenItemData.collectAsState()

    // The test tag lets UI tests find the screen root; the grid below inherits the white
    // background and the top-start alignment.
    Box(
        modifier = modifier
            .statusBars()
            .fillMaxSize()
            .background(colorResource(R.color.color_white_solid))
            .testTag("ProfileDocumentListScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only the left action is wired, so the bar's left button and the system back handler
            // below both go to navigationAction.
            NavigationBar(
                navigationBarState = NavigationBarState.Default,
                title = screenItem.value.title,
                leftAction = navigationAction,
               )
            DocumentsGrid(
                documents = profileDocumentListState.value,
                screenItem = screenItem.value,
                showShimmers = showShimmers.value,
                action = onClick,
                actionCloseInstruction = navigationCloseInstruction,
                actionInfoInstruction = navigationInfoInstruction
            )
        }
    }
    // Intercepts the system back press while this screen is composed, so back leaves through the
    // same callback as the bar's left button and not through the default back behaviour.
    BackHandler {
        navigationAction()
    }
}

/**
 * The flag changes only the wrapper: both branches pass the same arguments to GridLayout, so a
 * change to the grid needs to be made only once, in GridLayout.
 */
@Composable
fun DocumentsGrid(
    documents: List<ProfileDocumentListViewItem>,
    screenItem: ProfileDocumentListScreenItem,
    showShimmers: Boolean,
    action: (ProfileDocumentListViewItem) -> Unit,
    actionCloseInstruction: () -> Unit,
    actionInfoInstruction: () -> Unit
) {
    // While the flag is true, the whole grid, including any header and the real cards, is drawn
    // inside the ShimmerView with the given color and alpha values.
    if (showShimmers) {
        ShimmerView(
            colorId = R.color.color_white_solid,
            alpha = 0.8f,
            alphaFadeOut = 0.3f
        ) {
            GridLayout(
                screenItem = screenItem,
                list = documents,
                action = action,
                actionCloseInstruction = actionCloseInstruction,
                actionInfoInstruction = actionInfoInstruction
            )
        }
    } else {
        GridLayout(
            screenItem = screenItem,
            list = documents,
            action = action,
            actionCloseInstruction = actionCloseInstruction,
            actionInfoInstruction = actionInfoInstruction
        )
    }
}

/**
 * Builds the lazy grid. Item composables are created only for cells that are visible, and each tap
 * is passed through unchanged to action.
 */
@Composable
private fun GridLayout(
    screenItem: ProfileDocumentListScreenItem,
    list: List<ProfileDocumentListViewItem>,
    action: (ProfileDocumentListViewItem) -> Unit,
    actionCloseInstruction: () -> Unit,
    actionInfoInstruction: () -> Unit
) {
    // Adaptive cells fit as many columns as the width allows, each at least the minimum, and share
    // out the rest. For example, a 164 dp minimum in a 344 dp wide area gives two columns of 172
    // dp each.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(ComposeConstants.Value164.value.dp),
        modifier = Modifier.testTag("DocumentsList"),
        contentPadding = PaddingValues(horizontal = ComposeConstants.Value8.value.dp),
    ) {
        // An empty instruction text means no header at all, so the grid starts directly with the
        // first item.
        if (screenItem.instructionText.isNotEmpty()) {
            stickyHeader {
                TextInfoButtonContent(
                    modifier = Modifier.padding(horizontal = ComposeConstants.Value8.value.dp),
                    text = screenItem.instructionText,
                    button = screenItem.instructionButton,
                    onCloseItem = actionCloseInstruction,
                    onClickItem = actionInfoInstruction
                )
            }
        }
        // Items are addressed by index with no key, so cells are identified by position; the same
        // index feeds the itemPosition modifier of document and passport cards.
        items(list.size) { index ->
            when (val item = list[index]) {
                is DocumentViewItem -> DocumentView(
                    modifier = Modifier.itemPosition(position = index),
                    document = item,
                    action = action
                )
                is PassportViewItem -> PassportView(
                    modifier = Modifier.itemPosition(position = index),
                    passport = item,
                    action = action
                )
                // ShimmerViewItem is matched as a single object, not by type, and its placeholder
                // card gets neither a position modifier nor a click action.
                ShimmerViewItem -> DocumentShimmerView()
            }
        }
    }
}

/**
 * Placeholder card with the same fixed size, padding and icon-slot spacer as DocumentView, but
 * with no text, no status icon and no click handler.
 */
@Composable
fun DocumentShimmerView() {
    Card(
        modifier = Modifier
            .width(ComposeConstants.Value164.value.dp)
            .height(ComposeConstants.Value184.value.dp)
            .padding(ComposeConstants.Value8.value.dp),
        backgroundColor = colorResource(R.color.color_white),
        elevation = ComposeConstants.Value0.value.dp
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(
                    modifier = Modifier
                        .padding(start = ComposeConstants.Value16.value.dp, top = ComposeConstants.Value10.value.dp)
                        .size(ComposeConstants.Value40.value.dp)
                        .wrapContentSize(Alignment.TopStart)
                )
            }
        }
    }
}

/**
 * Unpacks the document's state into the general overload and passes the item itself, so the click
 * callback receives this DocumentViewItem.
 */
@Composable
fun DocumentView(
    document: DocumentViewItem,
    modifier: Modifier = Modifier,
    action: (ProfileDocumentListViewItem) -> Unit,
) {
    DocumentView(
        name = document.state.title,
        subtitle = document.state.subtitle,
        subtitleColor = document.state.subtitleColor,
        iconUrl = document.state.iconUrl,
        iconTint = document.state.iconTint,
        item = document,
        modifier = modifier,
        action = action
    )
}

/**
 * Same unpacking as the document adapter, but for a passport entry, so a tap hands back the
 * PassportViewItem.
 */
@Composable
fun PassportView(
    passport: PassportViewItem,
    modifier: Modifier = Modifier,
    action: (ProfileDocumentListViewItem) -> Unit,
) {
    DocumentView(
        name = passport.state.title,
        subtitle = passport.state.subtitle,
        subtitleColor = passport.state.subtitleColor,
        iconUrl = passport.state.iconUrl,
        iconTint = passport.state.iconTint,
        item = passport,
        modifier = modifier,
        action = action
    )
}


/**
 * The opt-in is needed because the clickable Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DocumentView(
    name: String,
    subtitle: String,
    subtitleColor: Int,
    iconUrl: String,
    iconTint: Int,
    item: ProfileDocumentListViewItem,
    modifier: Modifier = Modifier,
    action: (ProfileDocumentListViewItem) -> Unit,
) {
    // Width, height and padding come first, so the padding sits inside the fixed box. The caller's
    // modifier is chained after them with then, so it applies to the already padded area.
    Card(
        onClick = { action(item) },
        modifier = Modifier
            .width(ComposeConstants.Value164.value.dp)
            .height(ComposeConstants.Value184.value.dp)
            .padding(ComposeConstants.Value8.value.dp)
            .then(modifier),
        backgroundColor = colorResource(R.color.color_white),
        elevation = ComposeConstants.Value0.value.dp
    ) {
        // SpaceBetween at full height pins the icon row to the top of the card and the text column
        // to the bottom.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // An empty URL skips the loader and leaves the bitmap null, so only a non-empty
                // URL can produce an image.
                val iconBitmap =
                    if (iconUrl.isNotEmpty()) ComposeImageViewLoader.loadImage(
                        url = iconUrl
                    ).value else null
                // The image and the spacer share this modifier, so the slot takes the same padding
                // and 40 dp size whether or not a bitmap is present.
                val iconModifier = Modifier
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value10.value.dp
                    )
                    .size(ComposeConstants.Value40.value.dp)
                    .wrapContentSize(Alignment.TopStart)
                // Without a loaded icon an empty spacer keeps the icon slot's size
                iconBitmap?.let {
                    // Only a real image gets the hasImage(true) marker; the spacer fallback is
                    // left unmarked.
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = "",
                        modifier = iconModifier.then(Modifier.hasImage(true)),
                        contentScale = ContentScale.Fit
                    )
                } ?: Spacer(modifier = iconModifier)
                // The status icon is always the same success vector. Only its tint changes, and
                // iconTint must be a valid color resource id, because colorResource throws on an
                // unknown id.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_success),
                    contentDescription = "",
                    tint = colorResource(id = iconTint),
                    modifier = Modifier
                        .padding(
                            top = ComposeConstants.Value10.value.dp,
                            end = ComposeConstants.Value10.value.dp
                        )
                        .size(ComposeConstants.Value24.value.dp)
                        .wrapContentSize(Alignment.TopEnd)
                        .color(colorResource(id = iconTint))
                )
            }
            // The text block is wrapped to the bottom start, so short titles stay anchored near
            // the bottom edge rather than the middle.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The color is resolved to an int here because TextContent takes an int color, not
                // a resource id.
                val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
                // The title is limited to three lines; longer names are cut off by TextContent's
                // own handling.
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = ComposeConstants.Value16.value.dp),
                    textState = TextState.SiriusH5,
                    textColor = textColor,
                    text = name,
                    maxLines = 3
                )
                // The subtitle color comes from the entry's own resource id, and it has no line
                // limit. The bottom padding keeps it off the card edge.
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            start = ComposeConstants.Value16.value.dp,
                            end = ComposeConstants.Value16.value.dp,
                            bottom = ComposeConstants.Value8.value.dp
                        ),
                    textState = TextState.SiriusTextFieldsSmall,
                    textColor = ContextCompat.getColor(LocalContext.current, subtitleColor),
                    text = subtitle,
                )
            }
        }
    }
}
