/*
 * Shows a full-screen, scrollable progress page for the checks run before a transfer: a clock
 * image, a title, a body text and three loader rows, all labelled from the view model's string
 * state. The view model's processing state holds one of four stages. Three private extension
 * functions turn that stage into a LoaderTextState for each row, so the rows move from PENDING to
 * LOADING to DONE one after another as the stage advances. The system back action is intercepted
 * and sent to navigateBack.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.data.CheckingTransferAvailableProcessingState
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.viewModel.CheckingTransferAvailableViewModelScreen
import com.seldevex.dap.mobile.uikit.clocks.ClockImage
import com.seldevex.dap.mobile.uikit.loaderText.LoaderText
import com.seldevex.dap.mobile.uikit.loaderText.state.LoaderTextState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun CheckingTransferAvailableScreen(
    viewModel: CheckingTransferAvailableViewModelScreen,
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit
) {
    // Each of the five string reads subscribes to stringsState on its own through collectAsState.
    // Any new emission recomposes the screen, so every label shows the latest strings object.
    val title = viewModel.stringsState.collectAsState().value.title
    val text = viewModel.stringsState.collectAsState().value.text
    val selfEmploymentCheck = viewModel.stringsState.collectAsState().value.selfEmploymentCheckText
    val partnershipCheck = viewModel.stringsState.collectAsState().value.partnershipCheckText
    val processingTransaction = viewModel.stringsState.collectAsState().value.processingTransactionText
    // This single stage value drives all three loader rows below, so they always change together
    // and can never show conflicting progress.
    val processingState = viewModel.processingState.collectAsState().value

    // The root fills the screen on a solid white background. Its test tag, like the tags on the
    // children, lets UI tests locate each element.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_white_solid))
            .testTag("CheckingTransferAvailableScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        // Vertical scrolling keeps the lower loader rows reachable when the image and texts are
        // taller than the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ClockImage(
                Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeConstants.Value60.value.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("Image")
            )
            TextContent(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value24.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    )
                    .testTag("Title"),
                textState = TextState.H3,
                alignState = AlignState.Center,
                textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid),
                text = title,
            )

            TextContent(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp,
                        top = ComposeConstants.Value16.value.dp,
                        end = ComposeConstants.Value16.value.dp
                    )
                    .testTag("Text"),
                textState = TextState.Small,
                alignState = AlignState.Center,
                textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid),
                text = text
            )

            // The loader rows sit 16 dp apart and are start-aligned. The texts above are centred,
            // so the rows read as a left-aligned checklist.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = ComposeConstants.Value16.value.dp, top = ComposeConstants.Value24.value.dp, end = ComposeConstants.Value16.value.dp)
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(ComposeConstants.Value16.value.dp),
                horizontalAlignment = Alignment.Start
            ) {
                LoaderText(
                    Modifier.align(Alignment.Start),
                    text = selfEmploymentCheck,
                    state = processingState.getSelfEmploymentStringState(),
                    testTag = "SelfEmploymentLoader")
                LoaderText(
                    Modifier.align(Alignment.Start),
                    text = partnershipCheck,
                    state = processingState.getPartnershipStringState(),
                    testTag = "PartnershipLoader")
                LoaderText(
                    Modifier.align(Alignment.Start),
                    text = processingTransaction,
                    state = processingState.getTransferStringState(),
                    testTag = "TransferLoader")
            }
        }

        // Because enabled is fixed to true, back presses at every stage, including during the
        // transfer, call navigateBack instead of the default back behaviour.
        BackHandler(enabled = true) {
            navigateBack()
        }
    }
}

/**
 * The self-employment row loads only in the first stage and shows DONE in every later one. For
 * example, at CHECK_PARTNERSHIP the three rows read DONE, LOADING, PENDING. The when has no else
 * branch, so a new stage will not compile until each of the three mappings handles it.
 */
private fun CheckingTransferAvailableProcessingState.getSelfEmploymentStringState(): LoaderTextState {
    return when(this){
        CheckingTransferAvailableProcessingState.CHECK_SELF_EMPLOYMENT -> LoaderTextState.LOADING
        CheckingTransferAvailableProcessingState.CHECK_PARTNERSHIP -> LoaderTextState.DONE
        CheckingTransferAvailableProcessingState.TRANSFER_TRANSACTION -> LoaderTextState.DONE
        CheckingTransferAvailableProcessingState.FINISH -> LoaderTextState.DONE
    }
}

/**
 * The partnership row waits as PENDING while self-employment is being checked, loads in its own
 * stage and shows DONE from TRANSFER_TRANSACTION onward.
 */
private fun CheckingTransferAvailableProcessingState.getPartnershipStringState(): LoaderTextState {
    return when(this){
        CheckingTransferAvailableProcessingState.CHECK_SELF_EMPLOYMENT -> LoaderTextState.PENDING
        CheckingTransferAvailableProcessingState.CHECK_PARTNERSHIP -> LoaderTextState.LOADING
        CheckingTransferAvailableProcessingState.TRANSFER_TRANSACTION -> LoaderTextState.DONE
        CheckingTransferAvailableProcessingState.FINISH -> LoaderTextState.DONE
    }
}

/**
 * The transfer row stays PENDING through both checks and loads during TRANSFER_TRANSACTION. It
 * shows DONE only at FINISH, the one stage in which all three rows read DONE.
 */
private fun CheckingTransferAvailableProcessingState.getTransferStringState(): LoaderTextState {
    return when(this){
        CheckingTransferAvailableProcessingState.CHECK_SELF_EMPLOYMENT -> LoaderTextState.PENDING
        CheckingTransferAvailableProcessingState.CHECK_PARTNERSHIP -> LoaderTextState.PENDING
        CheckingTransferAvailableProcessingState.TRANSFER_TRANSACTION -> LoaderTextState.LOADING
        CheckingTransferAvailableProcessingState.FINISH -> LoaderTextState.DONE
    }
}
