/*
 * Builds the tutorial dialog body as a column: a title bar on top, then a swipeable pager of
 * pages, a page indicator and an optional support button. The page count comes from item.items,
 * and the one pagerState drives the pager, the indicator and the effect at the end. That effect
 * writes the page counter and, in ItemsTitle mode, the current page's title into two remembered
 * state holders. The title bar reads those holders, so it recomposes as the user swipes.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.buttons.FabButton
import com.seldevex.dap.mobile.uikit.buttons.state.FabButtonState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.CloseMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TitleMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun TutorialPagesContent(
    item: TutorialsData,
    /** Callback вызывается при нажатии на кнопку navigationBar */
    navigationBack: () -> Unit,
    /** Callback вызывается при нажатии на кнопку поддержки */
    navigationSupport: () -> Unit,
    /** Callback вызывается при нажатии на ссылку */
    navigationCopyLink: (String) -> Unit,
) {
    // The count lambda reads item.items.size each time it is called. An empty list gives zero
    // pages, so the pager and indicator have nothing to show.
    val pagerState = rememberPagerState(pageCount = { item.items.size })

    val button = item.button
    val itemsTitleVisibility = item.itemsTitleVisibility
    val showCircularImages = item.showCircularImages
    // The when is exhaustive over both CloseMode values, so a new CloseMode value fails to compile
    // here until it is mapped to a bar state.
    val closeState = when (item.closeMode) {
        CloseMode.Default -> NavigationBarState.Default
        CloseMode.Close -> NavigationBarState.DefaultClose
    }

    /** Номер текущей страницы */
    val titleCount = remember { mutableStateOf("") }
    /**  Заголовок navigationBar  */
    val titleValue = remember {
        // This is only the initial value, because remember has no key. In ItemsTitle mode the
        // title starts blank until the effect sets the first page's title. Later changes to item
        // reach the title only through the effect.
        mutableStateOf(
            when (item.mode) {
                TitleMode.Default -> item.title
                TitleMode.ItemsTitle -> ""
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reading .value here makes this call recompose whenever the effect writes a new title or
        // counter. The counter is blank until the effect's first run.
        TutorialTitleContent(
            closeState,
            titleValue.value,
            titleCount.value,
            navigationAction = navigationBack,
        )

        // weight(1f) gives the pager all the height left after the title bar, the indicator and
        // the button. The page index is always below pageCount, so item.items[page] stays in
        // range.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().weight(1f),
        ) { page ->
            TutorialPageItemContent(
                modifier = Modifier.fillMaxSize().weight(1f),
                item = item.items[page],
                button = button,
                showTitle = itemsTitleVisibility,
                fillImage = showCircularImages,
                navigationCopyLink = navigationCopyLink,
            )
        }

        // The indicator shares pagerState with the pager, so it follows swipes without any extra
        // state.
        TutorialPageIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = ComposeConstants.Value16.value.dp)
        )

        // Empty button text hides the support button. The same text is still passed to every page.
        if (button.isNotEmpty()) {
            FabButton(
                Modifier.align(Alignment.CenterHorizontally),
                text = button,
                state = FabButtonState.Support,
                onClick = navigationSupport,
            )
        }
    }

    // Keyed on pagerState and item, so this runs again for new data. snapshotFlow sends the current page first,
    // then each new page. Example: index 2 of 5 items gives "3/5".
    LaunchedEffect(pagerState, item) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            titleCount.value = "${page + 1}/${item.items.size}"
            titleValue.value = when (item.mode) {
                TitleMode.Default -> item.title
                // A page past the end of a shorter new list has no title, so the title stays blank.
                TitleMode.ItemsTitle -> item.items.getOrNull(page)?.title ?: ""
            }
        }
    }
}
