/*
 * Renders a category filter screen from a view model's flows: a navigation bar, a scrollable list
 * of header, category and all-categories rows, and a save button that animates in over the bottom
 * of the list. The screen keeps no selection state of its own. Rows and buttons only pass ids and
 * the local, default and remote category lists taken from the view model to navigation callbacks
 * supplied by the caller. CategoriesFilterScreen collects the state and lays out the parts,
 * CategoriesList wraps the rows in a lazy column with dividers, and CategoryContent picks each
 * row's layout from the item's type.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.data.CategoriesFilterScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.ui.viewModel.CategoriesFilterScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryAllViewItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryDataViewItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryHeaderViewItem
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.CategoryViewItem
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.selector.Selector
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Stacks the list column and the bottom button column in one Box, so the button is drawn over the
 * list rather than below it. Every callback receives the category lists as they were at the latest
 * composition.
 */
@Composable
internal fun CategoriesFilterScreen(
    viewModel: CategoriesFilterScreenViewModel,
    navigationBack: () -> Unit,
    navigationCategory: (id: Int, localCategories: List<CategoryWithStatusItem>, defaultCategories: List<CategoryWithStatusItem>, remoteCategories: List<CategoryWithStatusItem>) -> Unit,
    navigationAllCategories: (localCategories: List<CategoryWithStatusItem>, defaultCategories: List<CategoryWithStatusItem>, remoteCategories: List<CategoryWithStatusItem>) -> Unit,
    navigationCategoriesInfo: (localCategories: List<CategoryWithStatusItem>) -> Unit,
    navigationCategoriesSave: (categories: List<CategoryWithStatusItem>) -> Unit
) {
    val itemViewState: CategoriesFilterScreenViewModelItem by viewModel.itemState.collectAsState()
    val categoriesViewState: List<CategoryViewItem> by viewModel.categoriesState.collectAsState()
    // Reading .value during composition still subscribes to the state, so a new emission
    // recomposes the screen and the click lambdas below capture the fresh lists.
    val localCategories: List<CategoryWithStatusItem> = viewModel.categoriesLocalState.collectAsState().value
    val defaultCategories: List<CategoryWithStatusItem> = viewModel.categoriesDefaultState.collectAsState().value
    val remoteCategories: List<CategoryWithStatusItem> = viewModel.categoriesRemoteState.collectAsState().value
    val snapWith16: Dp = ComposeConstants.Value16.value.dp
    val snapWith24: Dp = ComposeConstants.Value24.value.dp
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                state = NavigationBarState.Default,
                title = itemViewState.title,
                onBack = navigationBack,
                menuActions = listOf(
                    MenuAction(
                        icon = R.drawable.ic_info,
                        onMenu = {
                            navigationCategoriesInfo.invoke(localCategories)
                        }
                    )
                )
            )
            // weight(1f) gives the list all height left under the navigation bar, so it scrolls
            // inside the screen instead of pushing the button column.
            CategoriesList(
                modifier = Modifier.weight(1f),
                list = categoriesViewState,
                onCategory = { id ->
                    navigationCategory.invoke(id, localCategories, defaultCategories, remoteCategories)
                },
                onAllCategories = {
                    navigationAllCategories.invoke(localCategories, defaultCategories, remoteCategories)
                }
            )
        }
        // Declared after the list column, so Compose draws it on top and aligns it to the bottom
        // center of the Box.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The button enters by fading in while sliding up from 100 px below, and exits by
            // fading out while sliding 200 px down; both slides use a 100 ms tween.
            AnimatedVisibility(
                visible = itemViewState.showButton,
                enter = fadeIn() + slideIn(tween(100, easing = LinearOutSlowInEasing), initialOffset = { IntOffset(x = 0, y = 100) }),
                exit = fadeOut() + slideOut(tween(100, easing = LinearOutSlowInEasing), targetOffset = { IntOffset(x = 0, y = 200) })
            ) {
                ActiveButton(
                    modifier = Modifier
                        .padding(
                            start = snapWith16,
                            top = snapWith24,
                            end = snapWith16,
                            bottom = snapWith16
                        ),
                    text = itemViewState.button,
                    state = ButtonState.LargePurple,
                    onClick = {
                        navigationCategoriesSave.invoke(localCategories)
                    }
                )
            }
        }
    }
    // Always enabled, so the system back gesture runs the same navigationBack as the bar's back
    // arrow and does not fall through to default back handling.
    BackHandler(enabled = true) {
        navigationBack.invoke()
    }
}

/**
 * Draws one row for a CategoryViewItem; index is passed on to itemPosition, and the callbacks are
 * forwarded from CategoriesList unchanged.
 */
@Composable
private fun CategoryContent(
    item: CategoryViewItem,
    index: Int = 0,
    onCategory: (id: Int) -> Unit,
    onAllCategories: () -> Unit
) {
    val snapWith16: Dp = ComposeConstants.Value16.value.dp
    val snapWith8: Dp = ComposeConstants.Value8.value.dp
    val snapWith56: Dp = ComposeConstants.Value56.value.dp
    // Colors come from Android resources as ARGB ints, so they are wrapped in Color(...) wherever
    // Compose needs a Color.
    val grayMedium = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val white = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    // Used as a statement, so a CategoryViewItem of any other type matches no branch and draws
    // nothing.
    when (item) {
        is CategoryHeaderViewItem -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(snapWith56)
                    .background(Color(white)),
                contentAlignment = Alignment.TopStart
            ) {
                TextContent(
                    state = TextState.SiriusTextFieldsMedium,
                    text = item.title,
                    color = grayMedium,
                    modifier = Modifier
                        .padding(horizontal = snapWith16)
                        .padding(bottom = snapWith8)
                        .align(Alignment.BottomStart)
                )
            }
        }

        is CategoryDataViewItem -> {
            // The subtitle follows the title after one space, and that space plus the subtitle are
            // gray; title "A" with subtitle "B" gives "A B" with " B" in gray.
            val text = buildAnnotatedString {
                append(item.title)
                withStyle(SpanStyle(color = Color(grayMedium))) {
                    append(" ${item.subtitle}")
                }
            }
            // Because padding comes before clickable in the modifier chain, taps register only
            // inside the padded area, not on the 16 dp margin.
            Selector(
                modifier = Modifier
                    .padding(snapWith16)
                    .itemPosition(index)
                    .clickable {
                        onCategory.invoke(item.itemId)
                    },
                nameAnnotated = text,
                selected = item.selected
            )
        }

        is CategoryAllViewItem -> {
            // Works like the category row but uses a plain name and reports the tap without an id.
            Selector(
                modifier = Modifier
                    .padding(snapWith16)
                    .itemPosition(index)
                    .clickable {
                        onAllCategories.invoke()
                    },
                name = item.title,
                selected = item.selected
            )
        }
    }
}

/**
 * Shows the rows in a lazy column and puts a divider after each row. Scrolling drops the current
 * focus, and extra blank space is added after the last row.
 */
@Composable
private fun CategoriesList(
    modifier: Modifier,
    list: List<CategoryViewItem>,
    onCategory: (id: Int) -> Unit,
    onAllCategories: () -> Unit
) {
    val grayCool = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    val localFocusManager: FocusManager = LocalFocusManager.current
    // Scrolling the list drops the current focus
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                localFocusManager.clearFocus()
                // Consumes none of the scroll delta, so the list still scrolls by the full amount;
                // the connection only clears focus as each delta arrives.
                return Offset.Zero
            }
        }
    }
    LazyColumn(
        modifier = modifier.nestedScroll(nestedScrollConnection)
    ) {
        // No key is supplied, so rows are identified by their position in the list.
        itemsIndexed(list) { index, item ->
            CategoryContent(
                item = item,
                index = index,
                onCategory = onCategory,
                onAllCategories = onAllCategories
            )
            // A divider follows every row, headers and the last row included; its left inset lines
            // up with the rows' 16 dp padding.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = ComposeConstants.Value16.value.dp)
                    .height(ComposeConstants.Value1.value.dp)
                    .background(Color(grayCool))
            )
            // Only the last row gets trailing blank space, which lets it scroll up clear of the
            // button overlaid at the bottom; with five items, only index 4 gets it, and an empty
            // list gets none.
            if (index == list.size - 1) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ComposeConstants.Value120.value.dp)
                )
            }
        }
    }
}
