/*
 * Shows a full-screen, scrollable list of category items under a navigation bar, each item with a
 * title and an optional description. CategoryDescriptionScreen collects the view model's
 * itemsState and passes the current list to CategoryList. CategoryList lays out each item lazily
 * with CategoryContent and draws a thin divider after it. The navigation bar's back action and the
 * system back gesture both call the same navigateBack callback.
 */
package com.seldevex.dap.mobile.uikit.screens.login.categoryDescription

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.login.categoryDescription.viewModel.CategoryDescriptionScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
internal fun CategoryDescriptionScreen(
    title: String,
    viewModel: CategoryDescriptionScreenViewModel,
    navigateBack: () -> Unit
) {
    // The resource colour comes back as an ARGB Int and is wrapped in a Compose Color so that
    // background() can use it. It is resolved again on every recomposition.
    val colorWhiteSolid = Color(
        ContextCompat.getColor(
            LocalContext.current,
            R.color.color_white_solid
        )
    )

    // Delegating with by reads the latest emitted list, and each new emission from the view model
    // recomposes the screen with it.
    val itemsState by viewModel.itemsState.collectAsState()

    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(colorWhiteSolid)
            .testTag("CategoryDescriptionScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                navigationBarState = NavigationBarState.CategoryDescription,
                title = title,
                onBackPressed = navigateBack
            )
            // weight(1f) gives the list only the height left below the navigation bar, so the list
            // scrolls inside that space instead of taking the full column height.
            CategoryList(
                list = itemsState,
                modifier = Modifier.weight(1f)
            )
        }
    }

    // With enabled fixed to true, this handler always takes the system back press, so back from
    // the gesture and back from the bar run the same navigateBack path.
    BackHandler(enabled = true) { navigateBack() }
}

@Composable
private fun CategoryContent(item: CategoryItem, index: Int = 0) {
    // This colour is kept as a raw Int and passed that way to TextContent's color parameter.
    val colorBlack = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_black
    )

    Column(
        modifier = Modifier
            .padding(
                horizontal = ComposeConstants.Value16.value.dp,
                vertical = ComposeConstants.Value24.value.dp
            )
            .itemPosition(index),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Trimming removes surrounding whitespace before display, so "  Food " is shown as "Food".
        TextContent(
            text = item.text.trim(),
            textState = TextState.H5,
            color = colorBlack,
            modifier = Modifier.testTag("Title")
        )

        // The check looks at the untrimmed description. A description of "  " passes it and shows
        // an empty text with 8dp of top padding.
        if (item.description.isNotEmpty()) {
            TextContent(
                text = item.description.trim(),
                textState = TextState.Small,
                color = colorBlack,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeConstants.Value8.value.dp)
                    .testTag("Description")
            )
        }
    }
}

@Composable
private fun CategoryList(list: List<CategoryItem>, modifier: Modifier) {
    // The divider colour is resolved once per list composition and wrapped in Color for each
    // divider.
    val dividerColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_gray_cool
    )

    LazyColumn(modifier = modifier.testTag("CategoriesList")) {
        // Each item receives its list position for itemPosition. An empty list shows nothing below
        // the navigation bar.
        itemsIndexed(items = list) { index, item ->
            CategoryContent(item = item, index = index)
            // Divider line below each category
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ComposeConstants.Value16.value.dp)
                    .height(ComposeConstants.Value1.value.dp)
                    .background(Color(dividerColor))
            )
        }
    }
}
