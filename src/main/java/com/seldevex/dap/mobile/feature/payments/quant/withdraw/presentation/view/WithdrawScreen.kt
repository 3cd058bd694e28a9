/*
 * Renders a withdrawal screen with a title, a description, one card row and a continue button, all
 * driven by three state flows read from the view model. The empty-card flag decides whether the
 * row shows the selected card or a placeholder. Clicking either row passes a CardViewItemState to
 * the caller's navigation callback. Pressing the button with no card sets the view model's error
 * flag, which shows an error snackbar at the bottom that closes on tap or after four seconds. Both
 * back paths, the navigation bar and the system back gesture, clear the view model data before
 * navigating back.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.WithdrawScreenData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.viewModel.WithdrawScreenViewModel
import com.seldevex.dap.mobile.uikit.block.Rows
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

@Composable
fun WithdrawScreen(
    item: WithdrawScreenData,
    viewModel: WithdrawScreenViewModel,
    modifier: Modifier = Modifier,
    navigateNext: () -> Unit,
    navigateCard: (CardViewItemState, CardViewItem) -> Unit,
    navigateEmptyCard: (CardViewItemState) -> Unit,
    navigateBack: () -> Unit,
    navigateNextError: () -> Unit
) {
    // collectAsState subscribes while the screen is composed, so each flow emission recomposes it.
    // The lambdas below read .value at click time, so they act on the latest state rather than a
    // value captured at composition.
    val cardState = viewModel.cardState.collectAsState()
    val cardEmptyState = viewModel.cardEmptyState.collectAsState()
    val errorEmptyState = viewModel.errorEmptyState.collectAsState()
    // Colors are resolved from resources as ARGB ints on every composition and wrapped in Compose
    // Color where they are used.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val colorTitle = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val colorText = ContextCompat.getColor(LocalContext.current, R.color.color_black)


    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(color)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                state = NavigationBarState.Default,
                onClick = {
                    viewModel.clearData()
                    navigateBack()
                }
            )

            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ComposeConstants.Value16.value.dp),
                state = TextState.H2,
                value = item.title,
                color = colorTitle
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeConstants.Value8.value.dp)
                    .padding(horizontal = ComposeConstants.Value16.value.dp),
                state = TextState.Small,
                value = item.text,
                color = colorText
            )

            // weight(1f) gives this box all height left over after the texts and the button, which
            // pushes the button to the bottom of the column.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = ComposeConstants.Value24.value.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // When the empty flag is true, the placeholder row is drawn and cardState is not
                // read here. Otherwise the current card value is drawn.
                if(cardEmptyState.value){
                    EmptyContent(item.emptyText) {
                        navigateEmptyCard(
                            CardViewItemState.CardEmpty
                        )
                    }
                }else{
                    CardContent(
                        cardState.value
                    ) {
                        // Hands the currently collected card to the caller together with the Card
                        // state, so the next destination receives the selected card.
                        navigateCard(CardViewItemState.Card, cardState.value)
                    }
                }
            }

            ActiveBlurButton(
                text = item.button,
                state = ButtonState.Normal,
                onClick = {
                    if(cardEmptyState.value){
                        // The flag is set before navigating so that the snackbar below, which
                        // depends on errorEmptyState, is shown.
                        viewModel.setErrorEmpty(true)
                        navigateNextError()
                    }else{
                        navigateNext.invoke()
                    }
                }
            )
        }

        // This row is aligned to the bottom of the outer Box rather than placed in the Column, so
        // the snackbar overlays the content instead of shifting it.
        Row(
            Modifier
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {


            if(errorEmptyState.value){
                SnackbarContent(
                    text = item.emptyError,
                    style = SnackbarState.Error,
                    onClose = {
                        viewModel.setErrorEmpty(false)
                    }
                )

                // Hide the error snackbar automatically after a short delay
                LaunchedEffect(key1 = errorEmptyState) {
                    // The key is the State object, which stays the same across recompositions, so
                    // the timer does not restart while the snackbar is visible. If onClose clears
                    // the flag first, this branch leaves composition and the effect is cancelled
                    // before the second reset.
                    delay(4000)
                    viewModel.setErrorEmpty(false)
                }
            }



        }
    }

    // Passing true keeps the handler always enabled, so every system back press on this screen
    // does the same as the navigation bar click.
    BackHandler(true) {
        viewModel.clearData()
        navigateBack()
    }
}

/**
 * Draws the selected card as a single Card-style row with its number text and payment icon, and
 * forwards the click action unchanged.
 */
@Composable
private fun CardContent(item: CardViewItem, function: () -> Unit) {
    Rows(
        Modifier
            .testTag("WithdrawCard")
            .padding(horizontal = ComposeConstants.Value16.value.dp),
        RowsItem(
            text = item.numberText,
            state = RowsState.Card,
            localIcon = item.paymentImage
        ),
        action = function
    )
}

/**
 * Uses the same layout and test tag as CardContent, with the given text and a fixed edit-card
 * icon. As a result, UI tests find one "WithdrawCard" node in either state.
 */
@Composable
private fun EmptyContent(string: String, function: () -> Unit) {
    Rows(
        Modifier
            .testTag("WithdrawCard")
            .padding(horizontal = ComposeConstants.Value16.value.dp),
        RowsItem(
            text = string,
            state = RowsState.Card,
            localIcon = R.drawable.ic_edit_card
        ),
        action = function
    )
}
