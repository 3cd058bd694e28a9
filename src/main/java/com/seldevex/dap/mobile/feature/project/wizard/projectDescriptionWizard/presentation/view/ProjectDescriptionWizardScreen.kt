/*
 * Renders a multi-step project description wizard as a horizontal pager with one page per step
 * from the view model's step list. The screen composable owns the current page index, a progress
 * fraction and the pager state. A snapshot flow on the pager keeps the index and progress in sync,
 * while back presses and the page buttons change the index and scroll the pager in code. Each page
 * is dispatched by step type to either a free-text page or a name-and-phone page. These pages keep
 * the typed values in local state and pass them up only when the page button is pressed. Moving
 * forward is reported through the two step callbacks, and moving back through navigationBack, or
 * navigationBackAll on the first page.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.view.viewModel.ProjectDescriptionWizardScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.progressView.Progress
import com.seldevex.dap.mobile.uikit.screens.wizard.data.WizardStep
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars
import kotlinx.coroutines.launch

/**
 * navigationBack receives the index of the page being returned to. navigationStep and
 * navigationStepContacts receive the step together with the text or name and phone typed on it, on
 * every button press including the last page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProjectDescriptionWizardScreen(
    viewModel: ProjectDescriptionWizardScreenViewModel,
    navigationBack: (page: Int) -> Unit,
    navigationBackAll: () -> Unit,
    navigationStep: (step: WizardStep.WizardStepDefault, text: String) -> Unit,
    navigationStepContacts: (step: WizardStep.WizardStepContacts, text: String, tel: String) -> Unit,
) {
    // Both values are collected as Compose state, so a new step list or stored step index from the
    // view model recomposes the screen.
    val steps by viewModel.stepsData.collectAsState()
    val stepData by viewModel.stepData.collectAsState()
    val context = LocalContext.current
    val backgroundColor = ContextCompat.getColor(context, R.color.color_white_100)
    val scope = rememberCoroutineScope()
    // The page count is a lambda reading steps.size, so the pager count follows later emissions of
    // the step list.
    val pagerState = rememberPagerState(pageCount = { steps.size })
    // Seeded from stepData only on first composition because remember has no key; later stored
    // indices arrive through the LaunchedEffect further down.
    val currentPage = remember { mutableIntStateOf(stepData) }
    val progress = remember { mutableFloatStateOf(value = 0f) }
    // steps.first() throws NoSuchElementException on an empty list, so the step list must hold at
    // least one step by the first composition.
    val currentStep = remember { mutableStateOf(value = steps.first()) }
    // Shared by the navigation bar arrow and the system back handler, so both behave the same.
    val onBackClick: () -> Unit = {
        if (currentPage.intValue == 0)
            navigationBackAll()
        else {
            // The index is decremented before the callback, so going back from page 3 calls
            // navigationBack(2) with the destination page.
            currentPage.intValue -= 1
            navigationBack(
                currentPage.intValue
            )
            // scrollToPage suspends, so it runs in the remembered scope. When the scroll lands,
            // the pager collector writes the same index again.
            scope.launch {
                pagerState.scrollToPage(currentPage.intValue)
            }
        }
    }

    // imePadding shrinks the column when the keyboard is open, and the weighted pager takes
    // whatever height the navigation bar leaves.
    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(
                color = Color(backgroundColor)
            )
            .imePadding(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        NavigationBar(
            navigationBarState = NavigationBarState.Default,
            onBackClick = { onBackClick() },
            progressIndicatorView = @Composable {
                Box(
                    modifier = Modifier
                        .padding(
                            end = ComposeConstants.Value56.value.dp
                        )
                ) {
                    // Progress gets the state holder rather than a float, so it reads the fraction
                    // that the pager collector keeps updating.
                    Progress(
                        progress = progress
                    )
                }
            }
        )

        // Pages fill the full width and are built by WizardPageItemContent from the step at their
        // index.
        HorizontalPager(
            pageSize = PageSize.Fill,
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
        ) { pageIndex ->
            val pageStep = steps[pageIndex]
            // pageStep is read from steps[pageIndex] just above, so each composed page gets its
            // own step even when the pager composes neighbouring pages.
            WizardPageItemContent(
                modifier = Modifier
                    .fillMaxSize(),
                step = pageStep,
                onDefaultStep = { step, text ->
                    if (currentPage.intValue == steps.size - 1) {
                        // On the last page the index and pager stay put and only the callback
                        // fires, so the caller decides what follows the final step.
                        navigationStep(
                            step,
                            text
                        )
                    }
                    else {
                        // Otherwise the index moves forward and the scroll is launched in a
                        // coroutine, so navigationStep is called without waiting for the scroll to
                        // finish.
                        currentPage.intValue += 1
                        scope.launch {
                            pagerState.scrollToPage(currentPage.intValue)
                        }
                        navigationStep(
                            step,
                            text
                        )
                    }
                },
                onContactsStep = { step, name, phone ->
                    if (currentPage.intValue == steps.size - 1) {
                        // Same last-page rule as the default step, with the name and phone passed
                        // instead of a single text.
                        navigationStepContacts(
                            step,
                            name,
                            phone
                        )
                    }
                    else {
                        // Not the last page: advance the index, launch the scroll, then report the
                        // contacts values.
                        currentPage.intValue += 1
                        scope.launch {
                            pagerState.scrollToPage(currentPage.intValue)
                        }
                        navigationStepContacts(
                            step,
                            name,
                            phone
                        )
                    }
                }
            )
        }
    }

    // Resume on the step stored in the view model
    LaunchedEffect(stepData) {
        // Zero is ignored, so a stored step of 0 never overwrites the index. This sets the
        // index and scrolls the pager to it.
        if (stepData != 0) {
            currentPage.intValue = stepData
            // The pager collector below sees the new page and recomputes the progress from it.
            pagerState.scrollToPage(stepData)
        }
    }

    // Keyed on the pager state, so a single collector runs for the pager's lifetime. snapshotFlow
    // emits whenever currentPage changes, including user swipes, so swipes also keep the index,
    // current step and progress in step.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentStep.value = steps[page]
            currentPage.intValue = page
            // Adding 1f makes the division floating point. With 5 steps, page 2 gives (2 + 1) / 5
            // = 0.6, and the last page gives 1.0.
            progress.floatValue = ( page + 1f ) / steps.size
        }
    }

    // Always enabled, so the system back gesture steps back through the pages. Only on page 0 does
    // it hand control to navigationBackAll.
    BackHandler(
        enabled = true,
        onBack = { onBackClick() }
    )
}

/**
 * Page for a contacts step: title, description, a name input and a phone input, with a button that
 * sends the current name and phone.
 */
@Composable
private fun WizardContactsPageItemContent(
    modifier: Modifier,
    contacts: WizardStep.WizardStepContacts,
    onClick: (name: String, tel: String) -> Unit,
) {
    val paddingVerticalDefaultDP = ComposeConstants.Value16.value.dp
    val paddingVerticalSmallDP = ComposeConstants.Value8.value.dp
    val context = LocalContext.current
    val black140 = ContextCompat.getColor(context, R.color.color_black_140)
    val black120 = ContextCompat.getColor(context, R.color.color_black_120)
    // Seeded from the step once. Because remember has no key, a changed contacts value for the
    // same page does not reset what was typed.
    val mName = remember { mutableStateOf(contacts.name) }
    val hasName = remember { mutableStateOf(contacts.name.isNotEmpty()) }
    val mPhone = remember { mutableStateOf(contacts.phone) }
    val hasPhone = remember { mutableStateOf(contacts.phone.isNotEmpty()) }
    // Keyed on onClick only. The lambda reads mName and mPhone at press time, so it sends the
    // latest input without being rebuilt on every keystroke.
    val onClickNavigationStep = remember(
        key1 = onClick
    ) {
        {
            onClick(
                mName.value,
                mPhone.value
            )
        }
    }

    // The outer column gets a plain Modifier and the passed modifier goes to the inner column.
    // With weight(1f) the scrolling content takes the free height and the button stays below it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = paddingVerticalDefaultDP
                    ),
                textState = TextState.H3,
                textColor = black140,
                text = contacts.title,
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = paddingVerticalDefaultDP
                    )
                    .padding(
                        top = paddingVerticalDefaultDP
                    ),
                textState = TextState.Small,
                textColor = black120,
                text = contacts.text,
            )
            // Starts with the step's stored name. Each edit clears hasName and stores the new text
            // in mName.
            Input(
                modifier = Modifier
                    .padding(vertical = paddingVerticalSmallDP),
                text = contacts.name,
                label = contacts.hintName,
                error = remember { mutableStateOf(value = false) },
                stateInput = InputState.SingleLabel,
                stateKeyboard = InputKeyboardState.Empty,
                stateLength = InputLengthState.Unspecified,
                onValueChange = {
                    hasName.value = false
                    mName.value = it
                }
            )
            // Uses the phone keyboard and a clearable single-label input. Edits are stored in
            // mPhone and clear hasPhone.
            Input(
                text = contacts.phone,
                label = contacts.hintPhone,
                error = remember { mutableStateOf(value = false) },
                stateInput = InputState.SingleLabelClear,
                stateKeyboard = InputKeyboardState.Phone,
                stateLength = InputLengthState.Unspecified,
                onValueChange = {
                    hasPhone.value = false
                    mPhone.value = it
                }
            )
        }
        // Pressing the button sends the latest name and phone through onClickNavigationStep.
        ActiveBlurButton(
            modifier = Modifier
                .padding(
                    bottom = paddingVerticalDefaultDP
                ),
            text = contacts.button,
            state = ButtonState.LargePurple,
            onClick = onClickNavigationStep
        )
    }
}

/**
 * Page for a free-text step: title, description and a multi-line input, with a button that sends
 * the typed text.
 */
@Composable
private fun WizardDefaultPageItemContent(
    modifier: Modifier,
    step: WizardStep.WizardStepDefault,
    onClick: (text: String) -> Unit,
) {
    val paddingVerticalDefaultDP = ComposeConstants.Value16.value.dp
    val paddingVerticalSmallDP = ComposeConstants.Value8.value.dp
    val context = LocalContext.current
    val black140 = ContextCompat.getColor(context, R.color.color_black_140)
    val black120 = ContextCompat.getColor(context, R.color.color_black_120)
    // Seeded from step.subtext, so pressing the button without typing sends the stored subtext, or
    // an empty string if there is none.
    val mText = remember { mutableStateOf(step.subtext) }
    val hasText = remember { mutableStateOf(step.subtext.isNotEmpty()) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Despite its name, this lambda clears focus through the focus manager. It is rebuilt only if
    // the focus manager changes.
    val requestFocus = remember(
        key1 = focusManager
    ) {
        {
            focusManager.clearFocus()
        }
    }
    // Reads mText at press time, so the latest typed text is sent. It is recreated only when
    // onClick changes.
    val onClickNavigationStep = remember(
        key1 = onClick
    ) {
        {
            onClick(
                mText.value
            )
        }
    }

    // A tap anywhere on the page outside the input runs requestFocus, which clears focus from the
    // input.
    Column(
        modifier = Modifier.
        clickable(
            onClick = requestFocus
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = paddingVerticalDefaultDP
                    ),
                textState = TextState.H3,
                textColor = black140,
                text = step.title,
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = paddingVerticalDefaultDP
                    )
                    .padding(
                        top = paddingVerticalDefaultDP
                    ),
                textState = TextState.Small,
                textColor = black120,
                text = step.text,
            )
            // Multi-line input with at least six lines, an empty label and the step hint as
            // placeholder. Edits go to mText and clear hasText.
            Input(
                modifier = Modifier
                    .padding(vertical = paddingVerticalSmallDP)
                    .focusRequester(
                        focusRequester = focusRequester
                    ),
                text = step.subtext,
                label = "",
                onValueChange = {
                    hasText.value = false
                    mText.value = it
                },
                placeholder = step.hint,
                error = remember { mutableStateOf(value = false) },
                stateInput = InputState.Multiple,
                stateKeyboard = InputKeyboardState.Empty,
                stateLength = InputLengthState.Unspecified,
                minLines = 6
            )
        }
        // Pressing the button sends the current text through onClickNavigationStep.
        ActiveBlurButton(
            modifier = Modifier
                .padding(
                    bottom = paddingVerticalDefaultDP
                ),
            text = step.button,
            state = ButtonState.LargePurple,
            onClick = onClickNavigationStep
        )
    }
}

/**
 * Chooses the page layout from the runtime type of the step and adapts the screen's callbacks to
 * each layout's onClick shape.
 */
@Composable
private fun WizardPageItemContent(
    modifier: Modifier,
    step: WizardStep,
    onDefaultStep: (step: WizardStep.WizardStepDefault, text: String) -> Unit,
    onContactsStep: (step: WizardStep.WizardStepContacts, text: String, tel: String) -> Unit,
) {
    when (step) {
        is WizardStep.WizardStepDefault -> {
            // Binds the step into a one-argument lambda, so the page only reports its text. Both
            // keys are used so a new step or callback produces a new lambda, which also re-keys
            // the page's own remembered click handler.
            val _onDefaultStep = remember(
                key1 = step,
                key2 = onDefaultStep
            ) {
                { it: String ->
                    onDefaultStep(
                        step,
                        it
                    )
                }
            }
            WizardDefaultPageItemContent(
                modifier = modifier,
                step = step,
                onClick = _onDefaultStep
            )
        }
        is WizardStep.WizardStepContacts -> {
            // Same binding for contacts steps, turning the screen callback into a two-argument
            // name and phone lambda.
            val _onContactsStep = remember(
                key1 = step,
                key2 = onContactsStep
            ) {
                { name: String, tel: String ->
                    onContactsStep(
                        step,
                        name,
                        tel
                    )
                }
            }
            WizardContactsPageItemContent(
                modifier = modifier,
                contacts = step,
                onClick = _onContactsStep
            )
        }
    }
}
