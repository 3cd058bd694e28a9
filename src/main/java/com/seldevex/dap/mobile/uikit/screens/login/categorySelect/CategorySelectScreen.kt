/*
 * Renders a category selection step in Compose: a navigation bar with a progress indicator and an
 * info action, a title and text, a scrollable list of checkable categories, a next button, and
 * error snackbars. CategorySelectScreen collects the items, the checked ids and two error states
 * from the view model's state flows. It passes them to CategoryList, which draws one
 * CategoryContent row and a divider for each item. A row tap flips the row's own checkmark and
 * hands the item back up to viewModel.updateItem. The next button passes the checked ids to
 * navigateNext, and each snackbar clears its own error state after a fixed delay.
 */
package com.seldevex.dap.mobile.uikit.screens.login.categorySelect

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.progressView.Progress
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategorySelectInfo
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.viewModel.CategorySelectScreenViewModel
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.delay

/**
 * One category row: the text takes the free width and a checkmark sits at the end, tinted by a
 * checked flag held in the row itself.
 */
@Composable
internal fun CategoryContent(
    item: CategoryItem,
    index: Int = 0,
    checkedIds: Set<Int>,
    onValueChange: (CategoryItem) -> Unit
) {
    // Colors are read as ARGB ints from resources through the current Context and wrapped in
    // Compose Color where they are drawn.
    val checkColor = ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    val unChecked = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    // The flag is seeded from checkedIds only when the row enters composition, because remember
    // has no key. If the lazy list disposes the row after it scrolls away, it is seeded again from
    // checkedIds when it comes back.
    val checked = remember { mutableStateOf(checkedIds.contains(item.id)) }

    Row(modifier = Modifier
        .padding(horizontal = ComposeConstants.Value16.value.dp, vertical = ComposeConstants.Value16.value.dp)
        .clickable {
            // The local flag is flipped before the callback runs, so this row's tint changes at
            // once without waiting for new checkedIds.
            checked.value = !checked.value
            onValueChange(item)
        }
        .itemPosition(index),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text all width left after the checkmark, which keeps the checkmark
        // at the row's end; the end padding keeps a 16dp gap between them.
        TextContent(
            modifier = Modifier
                .weight(1f)
                .padding(end = ComposeConstants.Value16.value.dp)
                .align(Alignment.CenterVertically),
            textTheme = TextState.Default24,
            textData = item.text,
            textColorId = textColor
        )

        // The tint is color_barney when checked and color_gray_medium otherwise.
        Image(imageVector = ImageVector.vectorResource(id = R.drawable.ic_checkmark),
            contentDescription = "",
            colorFilter = ColorFilter.tint(if(checked.value) Color(checkColor) else Color(unChecked)),
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

/**
 * Lazy vertical list of category rows, each followed by a divider.
 */
@Composable
private fun CategoryList(
    list: List<CategoryItem>,
    itemsChecked: Set<Int>,
    modifier: Modifier,
    onValueChange: (CategoryItem) -> Unit
) {
    val dividerColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    LazyColumn(
        modifier = modifier,
    ) {
        // The index goes to CategoryContent for itemPosition. A 1dp divider inset 16dp from the
        // start is drawn after every item, the last one included.
        itemsIndexed(list) { index, item ->
            CategoryContent(item, index, itemsChecked, onValueChange)
            // Divider below each item
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = ComposeConstants.Value16.value.dp)
                    .height(ComposeConstants.Value1.value.dp)
                    .background(Color(dividerColor))
            )
        }
    }
}

/**
 * Screen entry point. step defaults to 4 and only sets the progress fraction; the three navigate
 * lambdas are the only ways this screen leaves.
 */
@Composable
fun CategorySelectScreen(
    item: CategorySelectInfo,
    viewModel: CategorySelectScreenViewModel,
    step: Int = 4,
    navigateInfo: (List<CategoryItem>) -> Unit,
    navigateBack: () -> Unit,
    navigateNext: (List<Int>) -> Unit
) {
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val titleColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val errorEmpty = viewModel.errorEmptyState.collectAsState()
    val errorServer = viewModel.errorServerState.collectAsState()
    val items = viewModel.itemsState.collectAsState()
    val checkedItems = viewModel.itemsCheckedState.collectAsState()
    // Milliseconds a snackbar stays up before its error state is reset.
    val snackbarDelay = 4000L

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(backgroundColor))
            .testTag("CategorySelectScreen")
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
        ) {
            NavigationBar(
                state = NavigationBarState.Default,
                navigateBack = navigateBack,
                menuActions = listOf(MenuAction(R.drawable.ic_info) { navigateInfo(items.value) }),
                content = {
                    Box(contentAlignment = Alignment.TopStart,
                        modifier = Modifier.padding(end = ComposeConstants.Value16.value.dp)
                    ) {
                        // The fraction is 4f / step, so the default step 4 gives 1.0 and step 8
                        // gives 0.5. A step of 0 gives Infinity, since float division does not
                        // throw. It is remembered without a key, so a later change of step does
                        // not update it.
                        val percentage = remember { mutableFloatStateOf(4f / step) }
                        Progress(percentage)
                    }
                }
            )

            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ComposeConstants.Value16.value.dp)
                    .testTag("Title"),
                textTheme = TextState.H3,
                textData = item.title,
                textColorId = titleColor
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ComposeConstants.Value16.value.dp, vertical = ComposeConstants.Value16.value.dp)
                    .testTag("Text"),
                textTheme = TextState.Small,
                textData = item.text,
                textColorId = textColor
            )
            // weight(1f) lets the list fill the height left between the texts and the button,
            // which keeps the button at the bottom.
            CategoryList(
                items.value,
                checkedItems.value,
                modifier = Modifier
                .weight(1f)
                .padding(top = ComposeConstants.Value8.value.dp)
                .testTag("CategoriesList")
            ) {
                // Every row tap is forwarded to the view model with the tapped item.
                viewModel.updateItem(it)
            }
            ActiveButton(
                text = item.nextButton,
                state = ButtonState.Normal,
                onClick = {
                    if (checkedItems.value.isEmpty()) {
                        // With nothing checked, the empty error is raised and navigateNext is
                        // still called, with an empty list; the caller decides what that means.
                        viewModel.setErrorEmpty(true)
                        navigateNext(emptyList())
                    } else {
                        // The ids reach navigateNext in the iteration order of the checked set.
                        navigateNext(checkedItems.value.toList())
                    }
                })
        }
        // This row sits at the bottom center of the Box, over the column, so a snackbar is drawn
        // on top of the button.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .align(Alignment.BottomCenter)
        ) {
            if (errorEmpty.value) {
                SnackbarContent(item.snackbar, SnackbarState.Error)
                // The key is the State object, not its value, so the delay starts when this block
                // enters composition and is cancelled if the flag goes false first. Setting the
                // flag true again while the snackbar shows does not restart the 4 second timer.
                LaunchedEffect(key1 = errorEmpty) {
                    delay(snackbarDelay);
                    viewModel.setErrorEmpty(false)
                }
            }

            if (errorServer.value != null) {
                SnackbarContent(
                    message = errorServer.value ?: "",
                    state = SnackbarState.Error
                )
                // Same pattern as the empty error: after the delay the server error is reset to
                // null, which removes this snackbar.
                LaunchedEffect(key1 = errorServer) {
                    delay(snackbarDelay);
                    viewModel.setErrorServer(null)
                }
            }
        }
    }

    // The system back gesture goes to the same navigateBack as the navigation bar's back control.
    BackHandler(enabled = true) {
        navigateBack()
    }
}
