/*
 * Renders a questions screen from a view model's state flows: a navigation bar titled from the
 * item state, then either a shimmer placeholder while data loads or the full content once loading
 * ends. The public composable reads only the item state and the loading flag. The private content
 * composable collects its own flows for texts, visibility flags and the question list. Every
 * navigation goes out through the lambdas passed in, and the system back press uses the same
 * callback as the bar's back button.
 */
package com.seldevex.dap.mobile.feature.questions.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.questions.presentation.ui.viewModel.QuestionsScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.questions.blocks.QuestionsDeleteButton
import com.seldevex.dap.mobile.uikit.screens.questions.blocks.Questions
import com.seldevex.dap.mobile.uikit.screens.questions.blocks.QuestionsShimmerContent
import com.seldevex.dap.mobile.uikit.screens.questions.blocks.QuestionsSupportText
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun QuestionsScreen(
    viewModel: QuestionsScreenViewModel,
    navigationBack: () -> Unit,
    navigationSupport: () -> Unit,
    navigationDelete: () -> Unit,
    navigationQuestions: (List<TutorialItem>, String?) -> Unit
) {
    // Both flows are read through collectAsState, so any new value recomposes this screen;
    // itemState is collected a second time inside the content composable.
    val itemState = viewModel.itemState.collectAsState()
    val loadingData = viewModel.loadingData.collectAsState()

    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(ContextCompat.getColor(LocalContext.current, R.color.color_white)))
            .testTag("BrowserScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            state = NavigationBarState.Default,
            title = itemState.value.title,
            backClick = navigationBack
        )

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // While loadingData is true, the shimmer fills the whole area below the bar and the
            // content composable is not composed, so its flows are not collected until loading
            // turns false.
            if (loadingData.value) {
                QuestionsShimmerContent()
            } else {
                QuestionsDefaultContent(viewModel, navigationSupport, navigationDelete, navigationQuestions)
            }
        }
    }

    // Enabled unconditionally, so every system back press, including during loading, calls
    // navigationBack instead of the default back behaviour.
    BackHandler(enabled = true) { navigationBack() }
}

@Composable
private fun QuestionsDefaultContent(
    viewModel: QuestionsScreenViewModel,
    navigationSupport: () -> Unit,
    navigationDelete: () -> Unit,
    navigationQuestions: (List<TutorialItem>, String?) -> Unit
) {
    val itemState = viewModel.itemState.collectAsState()
    val deleteVisible = viewModel.deleteVisibleData.collectAsState()
    val supportVisible = viewModel.supportTextVisibleData.collectAsState()
    val chatVisible = viewModel.chatVisibleData.collectAsState()
    val questionsData = viewModel.questionsData.collectAsState()
    // The shared constant's raw value is wrapped into Dp here and reused for all horizontal and
    // top paddings below.
    val space16 = Dp(ComposeConstants.Value16.value)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(ContextCompat.getColor(LocalContext.current, R.color.color_white))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this scrolling column all height left over after the bottom column,
        // which keeps the delete button and support text fixed below it and outside the scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = space16)
                    .padding(top = space16),
                state = TextState.Small,
                text = itemState.value.text,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_black)
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = space16)
                    .padding(top = space16),
                state = TextState.Small,
                text = itemState.value.subtitle,
                color = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
            )
            // The question list and the navigationQuestions callback are handed on together; that
            // callback takes a list of tutorial items and a nullable string.
            Questions(questionsData.value, navigationQuestions)
            // The chat button is composed only while chatVisible is true; its label is itemState's
            // button text and a click calls navigationSupport.
            if (chatVisible.value) {
                ActiveButton(
                    state = ButtonState.Normal,
                    text = itemState.value.button,
                    onClick = { navigationSupport() }
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(horizontal = space16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Visibility is passed as a flag rather than guarded with an if, so
            // QuestionsDeleteButton itself handles the hidden case.
            QuestionsDeleteButton(
                visible = deleteVisible.value,
                deleteButton = itemState.value.deleteButton,
                navigationDelete = navigationDelete
            )
            // As with the delete button, whether the support text shows is decided inside
            // QuestionsSupportText from the supportVisible flag.
            QuestionsSupportText(
                showSupportInfo = supportVisible.value,
                supportInfoText = itemState.value.supportInfoText
            )
        }
    }
}
