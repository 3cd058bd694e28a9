/*
 * Shows the developer settings bottom sheet in Compose, hosted by a view-based sheet whose
 * lateinit properties must be set before Content is composed. DeveloperModalSheet wraps
 * ModalSheetContent in a BottomSheetScaffold that starts collapsed, expands when it first enters
 * composition, and calls the close action when the dimmed background is tapped. ModalSheetContent
 * collects the view model's state flows and draws one ExpandableSettings per group, and each group
 * lists its DeveloperSetting rows through SettingsContent and SettingsListItem. Taps on groups and
 * rows go back to the view model. The save button hands the checked setting to the save action,
 * and error text shows in a snackbar that is cleared after four seconds.
 */
package com.seldevex.dap.mobile.developerview.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperScreenData
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSetting
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSettings
import com.seldevex.dap.mobile.developerview.presentation.view.viewModel.DeveloperScreenViewModel
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.Rows
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All four lateinit properties must be assigned before Content runs, because reading an unset one
 * throws UninitializedPropertyAccessException.
 */
class DeveloperSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    lateinit var screenData: DeveloperScreenData
    lateinit var navigationClose: () -> Unit
    /**
     * The parameter is declared nullable, but the save button in ModalSheetContent only invokes it
     * with a non-null checked setting.
     */
    lateinit var navigationSave: (data: DeveloperSetting?) -> Unit

    lateinit var screenViewModel: DeveloperScreenViewModel

    @Composable
    override fun Content() {
        DeveloperModalSheet(
            screenData,
            screenViewModel,
            navigationClose,
            navigationSave
        )
    }
}

/**
 * Sheet gestures are off and the peek height is 0 dp. The sheet is therefore hidden until the
 * effect at the end expands it, and it can be dismissed only through closeAction.
 */
@Composable
fun DeveloperModalSheet(
    screenData: DeveloperScreenData,
    viewModel: DeveloperScreenViewModel,
    closeAction: () -> Unit,
    saveAction: (DeveloperSetting?) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val cornerSize = ComposeConstants.Value16.value.dp
    // The scrim color serves as both the background and the content color of the scaffold. It
    // tints the area behind the sheet.
    val scrimColor =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)
    val density = LocalDensity.current
    val sheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            BottomSheetState(
                BottomSheetValue.Collapsed,
                density
            )
        }
    )

    BottomSheetScaffold(
        sheetShape = RoundedCornerShape(
            topStart = cornerSize,
            topEnd = cornerSize
        ),
        scaffoldState = sheetState,
        sheetGesturesEnabled = false,
        sheetBackgroundColor = Color.White,
        backgroundColor = Color(scrimColor),
        contentColor = Color(scrimColor),
        sheetPeekHeight = 0.dp,
        sheetContent = {
            ModalSheetContent(
                screenData,
                viewModel,
                closeAction,
                saveAction
            )
        },
        content = {
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable(onClick = closeAction),
                contentAlignment = Alignment.TopStart,
            ) {
            }
        }
    )

    // The key is the remembered coroutine scope, which stays the same object. expand therefore
    // runs once when the sheet enters composition, not on every recomposition.
    LaunchedEffect(scope) {
        launch { sheetState.bottomSheetState.expand() }
    }
}

/**
 * Draws a clickable header (arrow plus title) above the group's animated settings list. The caller
 * owns the expanded flag and is told of header taps through onSettingsClick.
 */
@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun ExpandableSettings(
    item: DeveloperSettings,
    itemChecked: State<DeveloperSetting?>,
    onValueChange: (DeveloperSetting) -> Unit,
    onSettingsClick: () -> Unit,
    expanded: Boolean,
) {
    // The state is created once with initial value expanded and target !expanded. remember has no
    // key, so later changes to expanded do not update this state.
    val expandedState = remember {
        MutableTransitionState(expanded).apply {
            targetState = !expanded
        }
    }

    val transition = updateTransition(expandedState, "transition")

    // The angle follows the expanded parameter rather than the transition state
    val rotateDegree by transition.animateFloat({
        // The angle is 270 degrees when expanded and 90 degrees when collapsed, with a 450 ms
        // tween spec. That matches the duration of the content animation in SettingsContent.
        tween(450)
    }, label = "rotationDegreeTransition") { _ ->
        if (expanded) 270f else 90f
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both the whole header row and the arrow's own IconButton call onSettingsClick, so a tap
        // on either reaches the same handler.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable { onSettingsClick.invoke() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            SettingsArrow(
                Modifier.align(Alignment.CenterVertically),
                rotateDegree,
                onClick = onSettingsClick
            )
            SettingsTitle(
                Modifier.align(Alignment.CenterVertically),
                item.title
            )
        }
        // The settings are indented 16 dp from the header, and their visibility follows the same
        // expanded flag as the arrow.
        SettingsContent(
            Modifier.padding(
                start = ComposeConstants.Value16.value.dp
            ),
            item,
            itemChecked,
            onValueChange,
            expanded
        )
    }
}

/**
 * Each collectAsState call recomposes this content when that view model state changes. item holds
 * the DeveloperSettings groups, expanded holds the group types shown open, checked holds the
 * selected setting, and errorData holds the snackbar text.
 */
@Composable
private fun ModalSheetContent(
    data: DeveloperScreenData,
    model: DeveloperScreenViewModel,
    closeAction: () -> Unit,
    saveAction: (DeveloperSetting?) -> Unit,
) {
    val item = model.settingsState.collectAsState()
    val expanded = model.settingsExpandedData.collectAsState()
    val checked = model.environmentCheckedState.collectAsState()
    val version = model.versionState.collectAsState()
    val user = model.userState.collectAsState()
    val errorData = model.errorState.collectAsState()

    val paddingSmall = ComposeConstants.Value6.value.dp
    val paddingLarge = ComposeConstants.Value24.value.dp

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .padding(
                    top = paddingSmall,
                    bottom = paddingSmall
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ButtonClose(
                Modifier.align(Alignment.End),
                action = closeAction)

            // With no groups, both the list and the save button are left out, and only the close
            // button, version line and any user line are shown.
            if (item.value.isNotEmpty()) {
                LazyColumn(Modifier.padding(bottom = paddingLarge)) {
                    // A group is open when its type appears in the expanded collection. Two groups
                    // that share a type therefore open and close together.
                    items(item.value.size) { i: Int ->
                        val itemData = item.value[i]
                        // A row tap sends that setting to settingsEnvironmentClicked. A header tap
                        // sends the group's type to settingsClicked.
                        ExpandableSettings(
                            itemData,
                            checked,
                            { setting -> model.settingsEnvironmentClicked(setting) },
                            { model.settingsClicked(itemData.type) },
                            expanded.value.contains(itemData.type))
                    }
                }

                // Save does nothing while no setting is checked. Otherwise it passes the checked
                // setting to saveAction.
                ActiveBlurButton(
                    Modifier,
                    data.button,
                    ButtonState.Normal,
                    onClick = { checked.value?.let { saveAction.invoke(it) } })
            }
            // The version line is drawn unconditionally, even with empty text. The user line below
            // appears only when its text is non-empty.
            SettingsSubtext(
                Modifier.padding(
                    horizontal = ComposeConstants.Value16.value.dp
                ).padding(
                    top = ComposeConstants.Value16.value.dp,
                    bottom = paddingSmall
                ),
                version.value
            )
            if (user.value.isNotEmpty()) {
                SettingsSubtext(
                    Modifier.padding(
                        horizontal = ComposeConstants.Value16.value.dp
                    ).padding(
                        bottom = paddingSmall
                    ),
                    user.value
                )
            }
        }
        // This Row is declared after the Column inside the same Box and aligned to its bottom, so
        // the snackbar draws over the bottom of the sheet content.
        Row(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            if (errorData.value.isNotEmpty()) {
                SnackbarContent(
                    text = errorData.value,
                    snackbarState = SnackbarState.Error,
                )

                // The key is the State holder, which stays the same object, so the four-second
                // timer starts when the error block enters composition. setError("") then empties
                // the text, which removes the block and its effect. A new non-empty message that
                // arrives during the wait does not restart the timer, so the timer that is already
                // running clears it.
                LaunchedEffect(errorData) {
                    delay(4000)
                    model.setError("")
                }
            }
        }
    }
}

/**
 * The caller's modifier, including the rotation, applies to the Icon and not to the IconButton, so
 * the button's touch target is not rotated. The empty contentDescription gives the icon no spoken
 * label.
 */
@Composable
fun SettingsArrow(
    modifier: Modifier,
    rotation: Float,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        Icon(painter = painterResource(R.drawable.ic_input_arrow_next),
            contentDescription = "",
            modifier = modifier.rotate(rotation))
    }
}

/**
 * The list expands from the top and fades in from 0.3 alpha, then shrinks toward the top and fades
 * out. Each animation lasts 450 ms. expanded defaults to true, so callers that omit it show the
 * list.
 */
@Composable
fun SettingsContent(
    modifier: Modifier,
    item: DeveloperSettings,
    itemChecked: State<DeveloperSetting?>,
    onValueChange: (DeveloperSetting) -> Unit,
    expanded: Boolean = true,
) {

    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically(
            expandFrom = Alignment.Top,
            animationSpec = tween(450)
        ) + fadeIn(initialAlpha = .3f, animationSpec = tween(450)),
        exit = shrinkVertically(
            shrinkTowards = Alignment.Top,
            animationSpec = tween(450)
        ) + fadeOut(animationSpec = tween(450)),
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every setting in the group becomes a row, and all rows read the same checked State,
            // so a selection change recomposes each of them.
            item.settings.forEach {
                SettingsListItem(
                    it,
                    itemChecked,
                    onValueChange
                )
            }
        }
    }
}

/**
 * A row is Checked only when its id equals the checked setting's id. With nothing checked (null),
 * every row shows Check. If two settings share an id, both show Checked together.
 */
@Composable
fun SettingsListItem(
    item: DeveloperSetting,
    itemChecked: State<DeveloperSetting?>,
    onValueChange: (DeveloperSetting) -> Unit,
) {
    val rowsState = if (itemChecked.value?.id == item.id) RowsState.Checked else RowsState.Check

    // A row tap passes the whole setting, not just its id, to onValueChange.
    Rows(
        Modifier,
        RowsItem(
            item.id,
            TextState.SiriusButtonsMedium,
            item.name,
            item.text,
            rowsState
        ),
        action = { onValueChange(item) }
    )
}

/**
 * Draws full-width small text in medium gray, for the version and user lines. fillMaxWidth is
 * added after the caller's modifier chain.
 */
@Composable
fun SettingsSubtext(
    modifier: Modifier,
    title: String
) {
    TextContent(
        modifier = modifier.fillMaxWidth(),
        textState = TextState.Small,
        text = title,
        textColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium),
    )
}

/**
 * Draws a full-width H4 title in solid black, used as a group header next to the arrow.
 */
@Composable
fun SettingsTitle(
    modifier: Modifier,
    title: String
) {
    TextContent(
        modifier = modifier.fillMaxWidth(),
        textState = TextState.H4,
        text = title,
        textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    )
}
