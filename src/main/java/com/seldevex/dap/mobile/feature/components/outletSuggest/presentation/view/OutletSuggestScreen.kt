/*
 * Builds the outlet search screen in Compose. It stacks a navigation bar, a query input, a result
 * area picked by the view model's screen state, an optional offer text and a create button.
 * OutletSuggestScreen collects the view model's flows as Compose state. It hands every user action
 * (back, search, focus, select, load more, create) to the navigation callbacks, so the only state
 * the screen itself keeps is the last query. AddressSuggestContent maps each AddressSuggestState
 * value to one uikit block.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data.OutletSuggestScreenItem
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.viewModel.OutletSuggestScreenViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks.StateEmptyError
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.blocks.StateError
import com.seldevex.dap.mobile.uikit.screens.mainBlocks.StateLoading
import com.seldevex.dap.mobile.uikit.screens.outletSuggest.blocks.OutletSuggestInput
import com.seldevex.dap.mobile.uikit.screens.outletSuggest.blocks.StateOutlets
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.utils.statusBars

@Composable
fun OutletSuggestScreen(
    viewModel: OutletSuggestScreenViewModel,
    navigationBack: () -> Unit,
    navigationSearch: (String) -> Unit,
    navigationSelect: (OutletSuggestItem) -> Unit,
    navigationLoadMore: (String) -> Unit,
    navigationFocus: () -> Unit,
    navigationCreate: () -> Unit,
) {
    // collectAsState subscribes to each flow while this composable is in composition; reading
    // .value during composition makes the screen recompose on every new emission.
    val itemScreenState = viewModel.itemScreenData.collectAsState()
    val stateScreenState = viewModel.stateScreenData.collectAsState()
    val errorState = viewModel.errorData.collectAsState()
    // outletsState and loadingBottomState stay State objects and are passed down unread, so only
    // StateOutlets reads them and reacts to their changes.
    val outletsState = viewModel.outletsData.collectAsState()
    val loadingBottomState = viewModel.loadingBottomData.collectAsState()
    // Set once the whole list is loaded: the text that offers a new outlet
    val createState = viewModel.itemCreateScreenData.collectAsState()

    val context = LocalContext.current
    // The colour is resolved from resources as an ARGB int and wrapped in a Compose Color below
    // for the background.
    val color = ContextCompat.getColor(context, R.color.color_white_100)
    // Holds the last typed query so load-more pages ask for the same text as the search. It uses
    // rememberSaveable, so it survives recomposition and configuration changes.
    val searchText = rememberSaveable { mutableStateOf("") }

    // imePadding comes after background, so the white fill still covers the area behind the
    // keyboard while the content is padded above it.
    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(color))
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            title = itemScreenState.value.title,
            navigationBarState = NavigationBarState.Default,
            backNavigation = navigationBack
        )
        // The query is stored before navigationSearch runs, so a load-more that follows asks for
        // exactly the text of the latest search.
        OutletSuggestInput(
            hint = itemScreenState.value.hint,
            delay = itemScreenState.value.delay,
            changeValue = { value ->
                searchText.value = value
                navigationSearch(value)
            },
            clickFocusListener = navigationFocus
        )
        // weight(1f) gives the result area all the height the bar, input, offer text and button
        // leave free, which keeps the button at the bottom. The hint gets a colon appended, e.g.
        // shopText "Shops" becomes "Shops:".
        AddressSuggestContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            hint = itemScreenState.value.shopText + ":",
            state = stateScreenState.value,
            items = outletsState,
            message = errorState.value,
            emptyMessage = itemScreenState.value.emptyText,
            emptyStartMessage = itemScreenState.value.emptyStartText,
            emptySupportMessage = itemScreenState.value.emptySupportText,
            loadingBottom = loadingBottomState,
            actionClick = { address ->
                navigationSelect(address)
            },
            actionLoadMore = {
                navigationLoadMore(searchText.value)
            }
        )
        // While createState holds null, nothing is drawn between the list and the button.
        createState.value?.let {
            TextContent(
                modifier = Modifier.padding(horizontal = ComposeConstants.Value16.value.dp),
                textState = TextState.SiriusTextFieldsMedium,
                text = it.text
            )
        }
        ActiveButton(
            text = itemScreenState.value.createButton,
            buttonState = ButtonState.LargePurple,
            onButtonClick = navigationCreate
        )
    }

    // The system back gesture is always intercepted and goes to the same navigationBack as the
    // bar's arrow, so both paths leave the screen the same way.
    BackHandler(enabled = true) {
        navigationBack()
    }
}

/**
 * Chooses the body of the result area from state alone; the other arguments matter only for the
 * branch that uses them.
 */
@Composable
fun AddressSuggestContent(
    modifier: Modifier,
    hint: String,
    state: AddressSuggestState,
    items: State<Set<OutletSuggestItem>>,
    message: String,
    emptyMessage: String,
    emptyStartMessage: String,
    emptySupportMessage: String,
    loadingBottom: State<Boolean>,
    actionClick: (OutletSuggestItem) -> Unit,
    actionLoadMore: () -> Unit,
) {
    when (state) {
        // Default draws nothing, leaving the weighted area blank.
        AddressSuggestState.Default -> {}
        AddressSuggestState.Loading -> {
            StateLoading(modifier)
        }
        AddressSuggestState.Error -> {
            StateError(modifier, message)
        }
        AddressSuggestState.Empty -> {
            // Both empty states add the support text after a blank line, e.g. "Nothing found" and
            // "Check the name" become two paragraphs; they differ only in the first message.
            StateEmptyError(modifier, "$emptyMessage\n\n$emptySupportMessage")
        }
        AddressSuggestState.EmptyStart -> {
            StateEmptyError(modifier, "$emptyStartMessage\n\n$emptySupportMessage")
        }
        AddressSuggestState.Address -> {
            // The load-more action reaches the screen's actionLoadMore, which reuses the stored
            // query.
            StateOutlets(hint, items, modifier, loadingBottom, actionClick, actionLoadMore)
        }
    }
}
