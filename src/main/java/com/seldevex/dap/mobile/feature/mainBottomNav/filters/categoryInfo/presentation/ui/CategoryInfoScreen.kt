/*
 * Shows a full-screen page for one category: a navigation bar titled from the view model's item
 * state, with a scrolling list of category entries below it. Each entry is followed by an inset
 * divider line. The screen collects two state flows from the view model, so it recomposes when
 * either one emits. The bar's close action and the system back gesture both call the same
 * navigationBack callback.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui.viewModel.CategoryInfoScreenViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun CategoriesInfoScreen(
    viewModel: CategoryInfoScreenViewModel,
    navigationBack: () -> Unit
) {
    // Reading .value of these State holders during composition subscribes the screen, so new
    // emissions redraw the title and the list.
    val item = viewModel.itemState.collectAsState()
    val categories = viewModel.categoriesState.collectAsState()
    Column(modifier = Modifier
        .statusBars()
        .fillMaxSize()
        .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        NavigationBar(navigationBarState = NavigationBarState.DefaultClose,
            title = item.value.title,
            onSearchClosed = navigationBack)
        // weight(1f) gives the list only the height left after the navigation bar, so it scrolls
        // inside the column instead of growing past the screen.
        CategoriesList(modifier = Modifier.weight(1f), list = categories.value)
    }

    // Passing true keeps the handler enabled for as long as this screen is composed, so back
    // presses go to navigationBack instead of the default back handling.
    BackHandler(true) {
        navigationBack.invoke()
    }
}

@Composable
private fun CategoriesList(modifier: Modifier, list: List<CategoryItem>) {
    // getColor returns a packed ARGB Int, which is wrapped with Color(lineColor) when the divider
    // is drawn.
    val lineColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    // Consumes nothing before the list itself scrolls
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Returning Offset.Zero leaves the whole scroll delta to the LazyColumn; the other
             * callbacks keep their default behaviour.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero
        }
    }
    LazyColumn(modifier = modifier.nestedScroll(nestedScrollConnection)){
        itemsIndexed(items = list) { index, item ->
            CategoryContent(item)
            // A divider is drawn after every entry, including the last one. background comes after
            // padding, so only the area past the start inset is painted and the line appears
            // indented.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .padding(start = ComposeConstants.Value16.value.dp)
                .height(ComposeConstants.Value1.value.dp)
                .background(color = Color(lineColor)))
        }
    }
}

@Composable
internal fun CategoryContent(item: CategoryItem) {
    val horizontalPadding = ComposeConstants.Value16.value.dp
    val topPadding = ComposeConstants.Value24.value.dp
    val bottomPadding = ComposeConstants.Value8.value.dp
    val titleTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    // The column's horizontal padding insets both texts by the same amount, which lines them up
    // with the divider's start inset when both use the same constant.
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding),
            text = item.text,
            customColor = titleTextColor,
            state = TextState.H5
        )
        // This text uses bottomPadding as its top gap and topPadding below it. The
        // title-to-description gap is therefore the smaller value, and each entry ends with the
        // same space it starts with before the divider.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = bottomPadding, bottom = topPadding),
            text = item.description,
            customColor = textColor,
            state = TextState.Small
        )
    }
}
