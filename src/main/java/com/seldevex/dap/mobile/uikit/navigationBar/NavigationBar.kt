/*
 * Renders a top app bar with an optional navigation icon, a centred one-line title and subtitle,
 * an optional end icon and a row of menu actions. Many alias parameters are folded into one
 * working value per input through first-non-null chains, and the result drives padding, colours
 * and which slots appear. Each icon's window position is measured once and reported through a
 * callback as a NavigationBarSizeState built by getPositionItem. Back clicks and menu clicks each
 * use their own enable flag, which turns off on click and turns back on after DEBOUNCE through a
 * LaunchedEffect.
 */
package com.seldevex.dap.mobile.uikit.navigationBar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialViewItem
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialViewType
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.debounce.DEBOUNCE
import kotlinx.coroutines.delay

/**
 * Local vals below shadow the parameters of the same name, so everything after the alias chains
 * reads the merged values and not the raw arguments.
 */
@Composable
fun NavigationBar(
    modifier: Modifier = Modifier,
    state: NavigationBarState? = NavigationBarState.Default,
    title: String? = "",
    subtitle: String = "",
    menuIconColor: Color? = null,
    onNavigationClick: () -> Unit = {},
    endIconRes: Int? = null,
    onEndIconClick: () -> Unit = {},
    menuActions: List<MenuAction> = emptyList(),
    startSpacing: Dp? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    onSizeChanged: (NavigationBarSizeState) -> Unit = {},
    onHighlightChanged: (Set<NavigationBarSizeState>) -> Unit = {},
    // Other names the callers use for the same inputs; the first non-null one wins.
    navigationBarState: NavigationBarState? = null,
    navigationState: NavigationBarState? = null,
    navigationBarType: NavigationBarState? = null,
    itemState: NavigationBarState? = null,
    mainState: NavigationBarState? = null,
    type: NavigationBarState? = null,
    contentState: NavigationBarState? = null,
    navigationBar: NavigationBarState? = null,
    nameNavigationBarSate: NavigationBarState? = null,
    rightIcon: NavigationBarState? = null,
    navBarState: NavigationBarState? = null,
    rightButtonState: NavigationBarState? = null,
    actionLeftImage: NavigationBarState? = null,
    leadingState: NavigationBarState? = null,
    core: NavigationBarState? = null,
    style: NavigationBarState? = null,
    titleText: String? = null,
    navigationTitle: String? = null,
    header: String? = null,
    name: String? = null,
    leftButtonTitle: String? = null,
    titlePart1: String? = null,
    sectionText: String? = null,
    text: String? = null,
    onBackClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    backClick: (() -> Unit)? = null,
    onClickBack: (() -> Unit)? = null,
    onBackPressed: (() -> Unit)? = null,
    navigateBack: (() -> Unit)? = null,
    leftAction: (() -> Unit)? = null,
    leadingClick: (() -> Unit)? = null,
    navigationBack: (() -> Unit)? = null,
    onLeftButtonClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    backAction: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    backNavigation: (() -> Unit)? = null,
    leftClick: (() -> Unit)? = null,
    onBackClicked: (() -> Unit)? = null,
    backButton: (() -> Unit)? = null,
    backButtonAction: (() -> Unit)? = null,
    navigationBackClick: (() -> Unit)? = null,
    onLeftClick: (() -> Unit)? = null,
    onBackAction: (() -> Unit)? = null,
    functionOnClick: (() -> Unit)? = null,
    onBackButton: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    onBackTrigger: (() -> Unit)? = null,
    navigationAction: (() -> Unit)? = null,
    leftButtonAction: (() -> Unit)? = null,
    onSearchClosed: (() -> Unit)? = null,
    navigationBackHandler: (() -> Unit)? = null,
    navigationBackPress: (() -> Unit)? = null,
    clickBack: (() -> Unit)? = null,
    navigationBackState: (() -> Unit)? = null,
    navigationButtonAction: (() -> Unit)? = null,
    onClickLeft: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onBackNavigation: (() -> Unit)? = null,
    onLeadingClick: (() -> Unit)? = null,
    onBackButtonClicked: (() -> Unit)? = null,
    onClick1: (() -> Unit)? = null,
    onStartButton: (() -> Unit)? = null,
    navigationCancel: (() -> Unit)? = null,
    onRightButtonClick: (() -> Unit)? = null,
    actions: List<MenuAction>? = null,
    menuAction: List<MenuAction>? = null,
    menuActionList: List<MenuAction>? = null,
    rightItems: List<MenuAction>? = null,
    menuItems: List<MenuAction>? = null,
    actionList: List<MenuAction>? = null,
    leftItems: List<MenuAction>? = null,
    callbackMenuRightList: List<MenuAction>? = null,
    right: List<MenuAction>? = null,
    listRightActions: List<MenuAction>? = null,
    content: (@Composable () -> Unit)? = null,
    centralContent: (@Composable () -> Unit)? = null,
    centerContent: (@Composable () -> Unit)? = null,
    progressIndicatorView: (@Composable () -> Unit)? = null,
    extraContent: (@Composable () -> Unit)? = null,
    container: (@Composable () -> Unit)? = null,
    supportButton: (@Composable () -> Unit)? = null,
    rightIconResId: Int? = null,
    onNavBarSizeChanged: ((NavigationBarSizeState) -> Unit)? = null,
    onMenuPositionChanged: ((Set<NavigationBarSizeState>) -> Unit)? = null,
    backgroundColor: Color? = null,
    titleColor: Color? = null,
    headerColor: Color? = null,
    iconColor: Color? = null,
    contentColor: Color? = null,
    color: Color? = null,
    titleContent: (@Composable () -> Unit)? = null,
) {
    // Aliases are tried left to right, and the plain state parameter is only used when every alias
    // is null. Example: if navigationBarState and state are both passed, navigationBarState wins.
    // The trailing Default applies only when a caller passes state = null explicitly, because that
    // parameter already defaults to Default.
    val state = navigationBarState ?: navigationState ?: navigationBarType ?: itemState ?: mainState ?: type ?: contentState ?: navigationBar ?: nameNavigationBarSate ?: rightIcon ?: navBarState ?: rightButtonState ?: actionLeftImage ?: leadingState ?: core ?: style ?: state ?: NavigationBarState.Default
    // title defaults to "", so any non-null alias overrides it. If title = null is passed and all
    // aliases are null, the result is "".
    val title = titleText ?: navigationTitle ?: header ?: name ?: leftButtonTitle ?: titlePart1 ?: sectionText ?: text ?: title ?: ""
    // onClick is one of the back aliases, so it drives the navigation icon and not the menu
    // actions. The onNavigationClick parameter is the last fallback and defaults to a no-op, so
    // the result is never null.
    val onNavigationClick = onBackClick ?: onBack ?: backClick ?: onClickBack ?: onBackPressed ?: navigateBack ?: leftAction ?: leadingClick ?: navigationBack ?: onLeftButtonClick ?: onClick ?: backAction ?: onAction ?: backNavigation ?: leftClick ?: onBackClicked ?: backButton ?: backButtonAction ?: navigationBackClick ?: onLeftClick ?: onBackAction ?: functionOnClick ?: onBackButton ?: action ?: onBackTrigger ?: navigationAction ?: leftButtonAction ?: onSearchClosed ?: navigationBackHandler ?: navigationBackPress ?: clickBack ?: navigationBackState ?: navigationButtonAction ?: onClickLeft ?: onCancel ?: onBackNavigation ?: onLeadingClick ?: onBackButtonClicked ?: onClick1 ?: onStartButton ?: navigationCancel ?: onNavigationClick
    // The first non-null list wins even if it is empty. Example: actions = emptyList() hides
    // menuActions passed alongside it.
    val menuActions = actions ?: menuAction ?: menuActionList ?: rightItems ?: menuItems ?: actionList ?: leftItems ?: callbackMenuRightList ?: right ?: listRightActions ?: menuActions
    // titleContent is checked before content, and any of these replaces the whole title area in
    // the TopAppBar below.
    val leadingContent = titleContent ?: content ?: centralContent ?: centerContent ?: progressIndicatorView ?: extraContent ?: container ?: supportButton ?: leadingContent
    // The menuIconColor parameter takes precedence over iconColor. If both are null, icon tint
    // falls back to the title colour further down.
    val menuIconColor = menuIconColor ?: iconColor
    val endIconRes = endIconRes ?: rightIconResId
    // Here the alias onRightButtonClick outranks the plain onEndIconClick parameter, unlike
    // menuIconColor and endIconRes where the plain parameter wins.
    val onEndIconClick = onRightButtonClick ?: onEndIconClick
    val onSizeChanged = onNavBarSizeChanged ?: onSizeChanged
    val onHighlightChanged = onMenuPositionChanged ?: onHighlightChanged
    // Overrides stay as Compose Colors here so that null can still signal "use the state's
    // resource colour".
    val backgroundColorOverride = backgroundColor ?: color
    val titleColorOverride = titleColor ?: headerColor ?: contentColor
    val context = LocalContext.current

    // Colours are normalised to ARGB Ints, either converting the override or resolving the state's
    // colour resource id through the context. They are wrapped back into Color() where the bar
    // draws them.
    val backgroundColor = backgroundColorOverride?.toArgb() ?: ContextCompat.getColor(context, state.colorBackground)
    val titleColor = titleColorOverride?.toArgb() ?: ContextCompat.getColor(context, state.colorTitle)
    val subtitleColor = ContextCompat.getColor(context, state.colorSubtitle)
    // Used only to tint the end icon, so that icon ignores both the state colours and the
    // overrides.
    val blackColor = ContextCompat.getColor(context, R.color.color_black_100)
    // Text colour for menu actions that have no icon.
    val defaultMenuColor = ContextCompat.getColor(context, state.colorMenu)
    val horizontalPadding = ComposeConstants.Value16.value.dp

    // With a navigation icon present, TopAppBar already reserves a leading slot, so no extra start
    // padding is added. Without one, padding grows when menu actions exist, roughly balancing the
    // trailing actions so the title stays near the centre.
    val startPadding = when {
        state.icon != null -> ComposeConstants.Value0.value.dp
        menuActions.isNotEmpty() -> ComposeConstants.Value32.value.dp
        else -> ComposeConstants.Value16.value.dp
    }

    // The first matching branch wins. Examples: startSpacing set → Value0 regardless of anything
    // else. Icon plus two actions that both have labels → Value0. Icon plus one icon-only action →
    // Value16. Icon and no actions → Value56. No icon but actions → Value0.
    val endPadding = when {
        startSpacing != null -> ComposeConstants.Value0.value.dp
        state.icon != null && menuActions.isNotEmpty() && menuActions.all {
            it.label.isNotEmpty()
        } -> ComposeConstants.Value0.value.dp
        state.icon != null && menuActions.isNotEmpty() -> ComposeConstants.Value16.value.dp
        state.icon != null -> ComposeConstants.Value56.value.dp
        menuActions.isNotEmpty() -> ComposeConstants.Value0.value.dp
        else -> ComposeConstants.Value16.value.dp
    }

    // Collects the measured position of each icon-bearing menu action. It is created anew on every
    // recomposition, and the whole set is handed to onHighlightChanged after each addition, so the
    // callback sees the set grow.
    val items = mutableSetOf<NavigationBarSizeState>()

    // debounce click listeners
    var enabledClickBack by remember { mutableStateOf(true) }
    // One flag shared by every menu action: tapping any of them disables all of them until the
    // debounce effect resets it.
    var enabledClick by remember { mutableStateOf(true) }

    // The flag is cleared before calling the handler, so the navigation button is disabled from
    // the same frame and repeated taps are ignored until the reset effect at the end runs.
    fun onNavigationClickFun() {
        enabledClickBack = false
        onNavigationClick()
    }

    TopAppBar(
        title = {
            if (leadingContent != null) {
                // Custom content replaces the title, subtitle and end icon completely. The padding
                // values computed above are then unused.
                leadingContent()
            } else {

                // Title and SubTitle
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = startPadding, end = endPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The inner row wraps its content, so the outer row's centred arrangement
                    // centres the title block and end icon together as one unit.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.wrapContentWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title is kept to one unwrapped line, so long titles are cut off
                            // rather than growing the bar's height.
                            TextContent(
                                modifier = Modifier.testTag("NavigationTitle"),
                                state = TextState.SiriusH5,
                                alignState = AlignState.Center,
                                text = title,
                                textColor = titleColor,
                                softWrap = false,
                                maxLines = 1
                            )

                            // With an empty subtitle nothing is emitted, so the column holds only
                            // the title.
                            if (subtitle.isNotEmpty()) {
                                TextContent(
                                    modifier = Modifier,
                                    state = TextState.SiriusTextFieldsMedium,
                                    alignState = AlignState.Center,
                                    text = subtitle,
                                    textColor = subtitleColor,
                                    softWrap = false,
                                    maxLines = 1
                                )
                            }
                        }
                        // The end icon sits right after the title text inside the centred group,
                        // not at the bar's trailing edge.
                        if (endIconRes != null) {
                            IconButton(
                                onClick = onEndIconClick,
                                Modifier
                                    .size(ComposeConstants.Value20.value.dp)
                                    .padding(start = ComposeConstants.Value4.value.dp)
                            ) {
                                // The empty contentDescription gives this icon no spoken label.
                                Icon(
                                    imageVector = (ImageVector.vectorResource(endIconRes)),
                                    contentDescription = "",
                                    tint = Color(blackColor)
                                )
                            }
                        }
                    }
                }
            }
        },
        modifier = modifier.testTag("TopAppBar"),
        navigationIcon = if (state.icon != null) {
            {
                // Remembered per navigation slot, so the first measurement survives recomposition
                // and the callback is not repeated.
                var sizeNavigationIcon by remember { mutableStateOf(IntSize.Zero) }
                var positionIcon by remember { mutableStateOf(Offset.Zero) }
                IconButton(
                    onClick = ::onNavigationClickFun,
                    modifier = Modifier
                        .testTag("NavigationButton"),
                    enabled = enabledClickBack
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(state.icon),
                        contentDescription = "NavigationIcon",
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                if (sizeNavigationIcon == IntSize.Zero && positionIcon == Offset.Zero) {
                                    sizeNavigationIcon = coordinates.size
                                    positionIcon = coordinates.positionInWindow()
                                    val item = getPositionItem(
                                        size = sizeNavigationIcon,
                                        position = positionIcon,
                                        icon = state.icon
                                    )
                                    // Reported once per remembered state. A navigation icon in a
                                    // new state or position is not re-reported unless these
                                    // remembered values are reset.
                                    onSizeChanged(item)
                                }
                            },
                        tint = Color.Unspecified
                    )
                }
            }
        } else null,
        actions = {
            // Fixed spacing when there are no menu actions
            if (startSpacing != null && menuActions.isEmpty()) {
                // The fixed gap is only added when there are no actions; endPadding was already
                // set to Value0 for any non-null startSpacing.
                Spacer(modifier = Modifier.width(startSpacing))
            }
            menuActions.forEach { action ->
                if (action.icon == null) {
                    // Actions without an icon are shown as tappable text and are not measured or
                    // reported to onHighlightChanged.
                    TextContent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = horizontalPadding)
                            .clickable(enabled = enabledClick) {
                                // Clearing the shared flag also disables every other text and icon
                                // action until the debounce effect restores it.
                                enabledClick = false
                                action.action()
                            },
                        state = TextState.Small,
                        text = action.label,
                        textColor = defaultMenuColor
                    )
                } else {
                    // The size and position are remembered at this call site, one pair per action
                    // in list order.
                    var sizeMenuIcon by remember { mutableStateOf(IntSize.Zero) }
                    var positionMenuIcon by remember { mutableStateOf(Offset.Zero) }
                    IconButton(
                        onClick = {
                            enabledClick = false
                            action.action()
                        },
                        modifier = Modifier
                            .testTag("MenuButton"),
                        enabled = enabledClick
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(action.icon),
                            contentDescription = "MenuIcon",
                            modifier = Modifier
                                .onGloballyPositioned { coordinates ->
                                    if (sizeMenuIcon == IntSize.Zero && positionMenuIcon == Offset.Zero) {
                                        sizeMenuIcon = coordinates.size
                                        positionMenuIcon = coordinates.positionInWindow()
                                        val item = getPositionItem(
                                            size = sizeMenuIcon,
                                            position = positionMenuIcon,
                                            icon = action.icon
                                        )
                                        // The action's icon id is stored with the position, so
                                        // this relies on NavigationBarSizeState's equality to tell
                                        // two entries apart.
                                        items.add(item)
                                        onHighlightChanged(items)
                                    }
                                },
                            tint = menuIconColor ?: Color(titleColor)
                        )
                    }
                }
            }
        },
        backgroundColor = Color(backgroundColor),
        contentColor = Color(titleColor),
        elevation = ComposeConstants.Value0.value.dp
    )

    // The effect restarts each time the flag changes. When the flag is false it waits DEBOUNCE and
    // re-enables it; when the flag becomes true again it does nothing.
    LaunchedEffect(enabledClick) {
        if (!enabledClick) {
            delay(DEBOUNCE)
            enabledClick = true
        }
    }
    // A separate timer for the navigation button, so a back tap does not lock the menu actions and
    // a menu tap does not lock the back button.
    LaunchedEffect(enabledClickBack) {
        if (!enabledClickBack) {
            delay(DEBOUNCE)
            enabledClickBack = true
        }
    }
}

/**
 * Turns a measured icon into a circular tutorial target centred on the icon. Example: size 48×48
 * at window position (100, 20) gives centre (124, 44). The halving is integer division on the Int
 * size, so a width of 45 adds 22, not 22.5.
 */
private fun getPositionItem(
    size: IntSize,
    position: Offset,
    icon: Int
) = NavigationBarSizeState(
    icon,
    HelpTutorialViewItem(
        xPosition = position.x + size.width / 2,
        yPosition = position.y + size.height / 2,
        width = size.width,
        height = size.height,
        type = HelpTutorialViewType.Circle
    )
)
