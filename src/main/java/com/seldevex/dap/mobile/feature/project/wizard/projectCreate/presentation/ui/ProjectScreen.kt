/*
 * Draws one Compose screen for creating, editing or viewing a project, all driven by a single
 * ProjectScreenViewModel. ProjectScreen forwards its navigation callbacks to MainContent and sends
 * system back to the same callback. MainContent collects the view model's flows, draws the
 * navigation bar and picks one of three bodies from the current ProjectState. Each body collects
 * the flows it needs from the same view model, so all three always render the view model's current
 * state. Navigation callbacks that leave the form go through clearFocusAction, which drops focus
 * before navigating, and the QR switch writes back to the view model through setQrFlowValue.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.viewModel.ProjectScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.project.blocks.ItemBlock
import com.seldevex.dap.mobile.uikit.screens.project.blocks.ItemBrandBlock
import com.seldevex.dap.mobile.uikit.screens.project.blocks.ItemButtonBlock
import com.seldevex.dap.mobile.uikit.screens.project.blocks.ItemDocumentBlock
import com.seldevex.dap.mobile.uikit.screens.project.blocks.ItemEditBlock
import com.seldevex.dap.mobile.uikit.screens.project.blocks.ItemTitleBlock
import com.seldevex.dap.mobile.uikit.screens.project.data.ProjectState
import com.seldevex.dap.mobile.uikit.switches.SwitcherComponent
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars

/**
 * Entry point used by navigation: holds no state of its own, passes every callback unchanged to
 * MainContent and adds the back handler. The view model is the only data source, so whoever calls
 * this must already have chosen the ProjectState the view model exposes.
 */
@Composable
fun ProjectScreen(
    viewModel: ProjectScreenViewModel,
    navigationBack: () -> Unit,
    navigationMenu: () -> Unit,
    navigationCreate: () -> Unit,
    navigationOutlet: () -> Unit,
    navigationDescription: () -> Unit,
    navigationBrand: () -> Unit,
    navigationStartPhoto: () -> Unit,
    navigationEndPhoto: () -> Unit,
    navigationCategory: () -> Unit,
    navigationDirector: () -> Unit,
    navigationName: (String) -> Unit,
    navigationDoc: (String) -> Unit,
    navigateMoreInfoQR: () -> Unit
) {
    // The project's statusBars extension is applied before fillMaxSize, and MainContent then also
    // fills the size and paints the white background inside that modifier.
    MainContent(
        modifier = Modifier
            .statusBars()
            .fillMaxSize(),
        mainViewModel = viewModel,
        navigationBack = navigationBack,
        navigationMenu = navigationMenu,
        navigationCreate = navigationCreate,
        navigationOutlet = navigationOutlet,
        navigationDescription = navigationDescription,
        navigationBrand = navigationBrand,
        navigationStartPhoto = navigationStartPhoto,
        navigationEndPhoto = navigationEndPhoto,
        navigationCategory = navigationCategory,
        navigationDirector = navigationDirector,
        navigationName = navigationName,
        navigationDoc = navigationDoc,
        navigateMoreInfoQR = navigateMoreInfoQR
    )
    // Enabled with a constant true, so the system back gesture always reaches navigationBack, the
    // same callback the navigation bar's back arrow uses, and both paths behave the same way.
    BackHandler(
        true
    ) {
        navigationBack()
    }
}

/**
 * Builds the column of navigation bar plus body; every navigation lambda it hands to a body,
 * except name change and QR info, is wrapped so focus is cleared first.
 */
@Composable
private fun MainContent(
    modifier: Modifier,
    mainViewModel: ProjectScreenViewModel,
    navigationBack: () -> Unit,
    navigationMenu: () -> Unit,
    navigationCreate: () -> Unit,
    navigationOutlet: () -> Unit,
    navigationDescription: () -> Unit,
    navigationBrand: () -> Unit,
    navigationStartPhoto: () -> Unit,
    navigationEndPhoto: () -> Unit,
    navigationCategory: () -> Unit,
    navigationDirector: () -> Unit,
    navigationName: (String) -> Unit,
    navigationDoc: (String) -> Unit,
    navigateMoreInfoQR: () -> Unit
) {
    // The context is only used to turn color resources into ARGB ints; the int is wrapped in Color
    // when the background is set.
    val context = LocalContext.current
    // collectAsState subscribes to the StateFlow and recomposes on each emission; this value
    // supplies the bar's title and subtitle.
    val itemDrawable by mainViewModel.itemState.collectAsState()
    // Decides which of the three bodies below is composed.
    val stateState by mainViewModel.stateState.collectAsState()
    // The text of the single menu action; an empty string means no menu action is shown.
    val buttonState by mainViewModel.buttonMenuState.collectAsState()
    val backGroundColor = ContextCompat.getColor(
        context, R.color.color_white
    )

    // Captured once here so every wrapped callback below clears focus through the same
    // FocusManager of this composition.
    val focusManager = LocalFocusManager.current

    // Providing null for LocalOverscrollFactory turns off the overscroll effect for everything
    // inside, including the LazyColumn of whichever body is shown.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color(backGroundColor)),
        ) {
            NavigationBar(
                state = NavigationBarState.Project,
                title = itemDrawable.title,
                subtitle = itemDrawable.subtitle,
                menuActions = listOf(
                    MenuAction(
                        title = buttonState,
                        onClick = navigationMenu
                    )
                ).takeIf { buttonState.isNotEmpty() } ?: emptyList(),
                onBackClick = navigationBack
            )
            // Create gets the full form, Edit and EditDeeplink share the edit form, and View and
            // ViewDeeplink share the read-only form; only one body exists at a time.
            when (stateState) {
                ProjectState.Create -> {
                    // Every navigation that leaves the form clears focus first; onNameChange and
                    // onQrInfoClick are passed through without clearing focus.
                    MainCreateContent(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = mainViewModel,
                        onSaveClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationCreate
                            )
                        },
                        onOutletClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationOutlet
                            )
                        },
                        onDescriptionClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationDescription
                            )
                        },
                        onBrandClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationBrand
                            )
                        },
                        onPhotoStartClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationStartPhoto
                            )
                        },
                        onPhotoEndClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationEndPhoto
                            )
                        },
                        onCategoryClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationCategory
                            )
                        },
                        onDirectorClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationDirector
                            )
                        },
                        onNameChange = navigationName,
                        onQrInfoClick = navigateMoreInfoQR
                    )
                }

                // Saving here uses the same navigationCreate callback as in Create; the edit body
                // takes no outlet, brand or category callbacks, so those choices cannot be
                // reopened from this state.
                ProjectState.Edit, ProjectState.EditDeeplink -> {
                    MainEditContent(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = mainViewModel,
                        onSaveClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationCreate
                            )
                        },
                        onDescriptionClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationDescription
                            )
                        },
                        onPhotoStartClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationStartPhoto
                            )
                        },
                        onPhotoEndClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationEndPhoto
                            )
                        },
                        onDirectorClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationDirector
                            )
                        },
                        onNameChange = navigationName,
                        onQrInfoClick = navigateMoreInfoQR
                    )
                }

                // The read-only body only needs the description and document callbacks.
                ProjectState.View, ProjectState.ViewDeeplink -> {
                    MainViewContent(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = mainViewModel,
                        onDescriptionClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = navigationDescription
                            )
                        },
                        onDocClick = {
                            clearFocusAction(
                                focusManager = focusManager,
                                action = {
                                    navigationDoc(it)
                                }
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Lays out the create form as a LazyColumn with the save button overlaid at the bottom of a Box.
 * The last list item carries the Value80 bottom padding, which leaves room under the final rows so
 * they can scroll above the overlaid button.
 */
@Composable
private fun MainCreateContent(
    modifier: Modifier,
    viewModel: ProjectScreenViewModel,
    onSaveClick: () -> Unit,
    onOutletClick: () -> Unit,
    onDescriptionClick: () -> Unit,
    onBrandClick: () -> Unit,
    onDirectorClick: () -> Unit,
    onPhotoStartClick: () -> Unit,
    onPhotoEndClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onNameChange: (String) -> Unit,
    onQrInfoClick: () -> Unit
) {
    // Each flow is collected separately, so a change in one of them recomposes this body and
    // rereads the rest.
    val itemState by viewModel.itemState.collectAsState()
    val itemBrandState by viewModel.itemBrandState.collectAsState()
    val itemProjectState by viewModel.itemProjectState.collectAsState()
    val itemOutletState by viewModel.itemOutletState.collectAsState()
    val itemDirectorState by viewModel.itemDirectorState.collectAsState()
    // buttonEnabledState controls only whether the save button is enabled.
    val buttonState by viewModel.buttonEnabledState.collectAsState()
    // brandEnabledState decides whether the brand picker row is added to the list at all.
    val brandState by viewModel.brandEnabledState.collectAsState()
    // directorEnabledState is used twice: it adds the director row and it also sets the enabled
    // flag of the category row.
    val directorState by viewModel.directorEnabledState.collectAsState()

    // Each body remembers its own list state at its own call site, so moving between Create and
    // another state does not carry the scroll position over.
    val listState = rememberLazyListState()

    // ComposeConstants values are converted to dp here and reused by the items below.
    val padding16 = ComposeConstants.Value16.value.dp
    val padding12 = ComposeConstants.Value12.value.dp
    val paddingButton = ComposeConstants.Value80.value.dp

    Box {
        LazyColumn(
            modifier = modifier,
            state = listState
        ) {
            // The brand header is always the first item, whatever brandEnabledState says.
            item {
                ItemBrandBlock(
                    brand = itemBrandState
                )
            }
            // The only editable field in this form; each value it reports goes straight to
            // onNameChange.
            item {
                ItemEditBlock(
                    name = itemProjectState.projectName,
                    title = itemState.projectNameHint,
                    onValueChange = onNameChange
                )
            }
            // The item is only added when the flag is true; items here have no keys, so they are
            // identified by position, and adding or removing this one shifts the positions of
            // every later item.
            if (brandState)
                item {
                    ItemBlock(
                        value = itemBrandState.name,
                        hint = itemState.brandNameHint,
                        enabled = true,
                        onClick = onBrandClick
                    )
                }
            // The category row always receives its click callback; only its enabled flag follows
            // directorState.
            item {
                ItemBlock(
                    value = itemProjectState.categoryName,
                    hint = itemState.categoryNameHint,
                    enabled = directorState,
                    onClick = onCategoryClick
                )
            }
            // The row is shown as enabled, but the click only reaches onDirectorClick when
            // itemDirectorState.enabled is true; otherwise the tap is ignored.
            if (directorState)
                item {
                    ItemBlock(
                        value = itemDirectorState.directorNameString,
                        hint = itemState.directorTitle,
                        enabled = true,
                        onClick = {
                            if (itemDirectorState.enabled)
                                onDirectorClick()
                        }
                    )
                }
            // The outlet group has a title whose button opens outlet selection; the three outlet
            // rows below only display values and have no click handler.
            item {
                Column(
                    modifier = Modifier
                ) {
                    ItemTitleBlock(
                        text = itemState.outletTitle,
                        textButton = itemState.outletButton,
                        modifier = Modifier.padding(
                            top = padding12
                        ),
                        onClick = onOutletClick
                    )
                    ItemBlock(
                        value = itemOutletState.outletName,
                        hint = itemState.outletNameHint,
                        enabled = true,
                        onClick = null
                    )
                    ItemBlock(
                        value = itemOutletState.outletAddress,
                        hint = itemState.outletAddressHint,
                        enabled = true,
                        onClick = null
                    )
                    ItemBlock(
                        value = itemOutletState.outletShop,
                        hint = itemState.outletShopHint,
                        enabled = false,
                        onClick = null
                    )
                }
            }
            // This is the last item, so it carries the bottom padding that keeps its rows clear of
            // the overlaid save button.
            item {
                Column(
                    modifier = Modifier.padding(
                        bottom = paddingButton
                    )
                ) {
                    // Placed at the top of the group; it emits nothing unless the project state
                    // asks for the QR toggle.
                    QrCodeFieldContent(
                        viewModel = viewModel,
                        onQrInfoClick = onQrInfoClick
                    )
                    // An empty textButton and a null onClick give a plain section title with no
                    // action.
                    ItemTitleBlock(
                        text = itemState.projectTitle,
                        textButton = "",
                        modifier = Modifier.padding(
                            top = padding12
                        ),
                        onClick = null
                    )
                    // Opens the description screen through onDescriptionClick, which MainContent
                    // has wrapped to clear focus first.
                    ItemButtonBlock(
                        title = itemState.projectDescriptionHint,
                        name = itemState.descriptionButton,
                        onClick = onDescriptionClick
                    )
                    // The photo rows show the chosen photo values and route taps to the matching
                    // photo callbacks.
                    ItemBlock(
                        value = itemProjectState.projectPhotoStart,
                        hint = itemState.projectPhotoStartHint,
                        enabled = true,
                        onClick = onPhotoStartClick
                    )
                    ItemBlock(
                        value = itemProjectState.projectPhotoEnd,
                        hint = itemState.projectPhotoEndHint,
                        enabled = false,
                        onClick = onPhotoEndClick
                    )
                }
            }
        }
        // Composed after the LazyColumn inside the Box, so it is drawn on top of the list, aligned
        // bottom center with Value16 padding on all sides; it is enabled only while
        // buttonEnabledState is true.
        ActiveButton(
            modifier = Modifier
                .padding(
                    padding16
                )
                .align(
                    alignment = Alignment.BottomCenter
                ),
            text = itemState.saveButton,
            state = ButtonState.MediumPurple,
            enabled = buttonState,
            onClick = onSaveClick
        )
    }
}

/**
 * Same layout as the create form, but the brand row has no click, the category row is not shown
 * and the outlet title has no button, so brand, category and outlet are fixed here. The name,
 * description, photos, QR toggle and save button stay active.
 */
@Composable
private fun MainEditContent(
    modifier: Modifier,
    viewModel: ProjectScreenViewModel,
    onSaveClick: () -> Unit,
    onDescriptionClick: () -> Unit,
    onPhotoStartClick: () -> Unit,
    onPhotoEndClick: () -> Unit,
    onDirectorClick: () -> Unit,
    onNameChange: (String) -> Unit,
    onQrInfoClick: () -> Unit
) {
    // Reads the same flows as the create form, so both bodies stay in step with the one view
    // model.
    val itemState by viewModel.itemState.collectAsState()
    val itemBrandState by viewModel.itemBrandState.collectAsState()
    val itemDirectorState by viewModel.itemDirectorState.collectAsState()
    val itemProjectState by viewModel.itemProjectState.collectAsState()
    val itemOutletState by viewModel.itemOutletState.collectAsState()
    val buttonState by viewModel.buttonEnabledState.collectAsState()
    val brandState by viewModel.brandEnabledState.collectAsState()
    val directorState by viewModel.directorEnabledState.collectAsState()

    val listState = rememberLazyListState()

    val padding16 = ComposeConstants.Value16.value.dp
    val padding12 = ComposeConstants.Value12.value.dp
    val paddingButton = ComposeConstants.Value80.value.dp

    Box {
        LazyColumn(
            modifier = modifier,
            state = listState
        ) {
            item {
                ItemBrandBlock(
                    brand = itemBrandState
                )
            }
            item {
                ItemEditBlock(
                    name = itemProjectState.projectName,
                    title = itemState.projectNameHint,
                    onValueChange = onNameChange
                )
            }
            // Shown only when brandEnabledState is true; it has no click and its enabled flag
            // follows directorEnabledState rather than a brand flag.
            if (brandState)
                item {
                    ItemBlock(
                        value = itemBrandState.name,
                        hint = itemState.brandNameHint,
                        enabled = directorState,
                        onClick = null
                    )
                }
            // Shown only when directorEnabledState is true and drawn disabled; a tap still reaches
            // onDirectorClick when itemDirectorState.enabled is true.
            if (directorState)
                item {
                    ItemBlock(
                        value = itemDirectorState.directorNameString,
                        hint = itemState.directorTitle,
                        enabled = false,
                        onClick = {
                            if (itemDirectorState.enabled)
                                onDirectorClick()
                        }
                    )
                }
            item {
                Column(
                    modifier = Modifier
                ) {
                    // Empty button text and a null click keep the outlet title without its
                    // selection button in this state.
                    ItemTitleBlock(
                        text = itemState.outletTitle,
                        textButton = "",
                        modifier = Modifier.padding(
                            top = padding12
                        ),
                        onClick = null
                    )
                    ItemBlock(
                        value = itemOutletState.outletName,
                        hint = itemState.outletNameHint,
                        enabled = true,
                        onClick = null
                    )
                    ItemBlock(
                        value = itemOutletState.outletAddress,
                        hint = itemState.outletAddressHint,
                        enabled = true,
                        onClick = null
                    )
                    ItemBlock(
                        value = itemOutletState.outletShop,
                        hint = itemState.outletShopHint,
                        enabled = false,
                        onClick = null
                    )
                }
            }
            // Same final group as in the create form, with the bottom padding that keeps it clear
            // of the save button.
            item {
                Column(
                    modifier = Modifier.padding(
                        bottom = paddingButton
                    )
                ) {
                    QrCodeFieldContent(
                        viewModel = viewModel,
                        onQrInfoClick = onQrInfoClick
                    )
                    ItemTitleBlock(
                        text = itemState.projectTitle,
                        textButton = "",
                        modifier = Modifier.padding(
                            top = padding12
                        ),
                        onClick = null
                    )
                    ItemButtonBlock(
                        title = itemState.projectDescriptionHint,
                        name = itemState.descriptionButton,
                        onClick = onDescriptionClick
                    )
                    ItemBlock(
                        value = itemProjectState.projectPhotoStart,
                        hint = itemState.projectPhotoStartHint,
                        enabled = true,
                        onClick = onPhotoStartClick
                    )
                    ItemBlock(
                        value = itemProjectState.projectPhotoEnd,
                        hint = itemState.projectPhotoEndHint,
                        enabled = false,
                        onClick = onPhotoEndClick
                    )
                }
            }
        }
        // The same save button as in the create form; MainContent routes its click to
        // navigationCreate after clearing focus.
        ActiveButton(
            modifier = Modifier
                .padding(
                    padding16
                )
                .align(
                    alignment = Alignment.BottomCenter
                ),
            text = itemState.saveButton,
            state = ButtonState.MediumPurple,
            enabled = buttonState,
            onClick = onSaveClick
        )
    }
}

/**
 * Read-only presentation: there is no save button, and every row has a null click except the
 * description button and the document rows. The brand row is always listed here, because
 * brandEnabledState is not collected in this body.
 */
@Composable
private fun MainViewContent(
    modifier: Modifier,
    viewModel: ProjectScreenViewModel,
    onDescriptionClick: () -> Unit,
    onDocClick: (String) -> Unit
) {
    val itemState by viewModel.itemState.collectAsState()
    val itemBrandState by viewModel.itemBrandState.collectAsState()
    val itemProjectState by viewModel.itemProjectState.collectAsState()
    val itemOutletState by viewModel.itemOutletState.collectAsState()
    val itemDirectorState by viewModel.itemDirectorState.collectAsState()
    // Only directorEnabledState is collected here; it adds the director row and sets the category
    // row's enabled flag.
    val directorState by viewModel.directorEnabledState.collectAsState()

    val listState = rememberLazyListState()

    // paddingNoting is the zero padding used when another item follows the requirements group.
    val padding12 = ComposeConstants.Value12.value.dp
    val paddingButton = ComposeConstants.Value80.value.dp
    val paddingNoting = ComposeConstants.Value0.value.dp

    Box {
        LazyColumn(
            modifier = modifier,
            state = listState
        ) {
            item {
                ItemBrandBlock(
                    brand = itemBrandState
                )
            }
            // Shows the project name as a plain row instead of the editable field used in the
            // other two bodies.
            item {
                ItemBlock(
                    value = itemProjectState.projectName,
                    hint = itemState.projectNameHint,
                    enabled = true,
                    onClick = null
                )
            }
            item {
                ItemBlock(
                    value = itemBrandState.name,
                    hint = itemState.brandNameHint,
                    enabled = true,
                    onClick = null
                )
            }
            // The category row follows directorState for its enabled look but has no click.
            item {
                ItemBlock(
                    value = itemProjectState.categoryName,
                    hint = itemState.categoryNameHint,
                    enabled = directorState,
                    onClick = null
                )
            }
            // Shown only when directorState is true, disabled and without a click.
            if (directorState)
                item {
                    ItemBlock(
                        value = itemDirectorState.directorNameString,
                        hint = itemState.directorTitle,
                        enabled = false,
                        onClick = null
                    )
                }
            item {
                Column(
                    modifier = Modifier
                ) {
                    ItemTitleBlock(
                        text = itemState.outletTitle,
                        textButton = "",
                        modifier = Modifier.padding(
                            top = padding12
                        ),
                        onClick = null
                    )
                    ItemBlock(
                        value = itemOutletState.outletName,
                        hint = itemState.outletNameHint,
                        enabled = true,
                        onClick = null
                    )
                    ItemBlock(
                        value = itemOutletState.outletAddress,
                        hint = itemState.outletAddressHint,
                        enabled = true,
                        onClick = null
                    )
                    ItemBlock(
                        value = itemOutletState.outletShop,
                        hint = itemState.outletShopHint,
                        enabled = false,
                        onClick = null
                    )
                }
            }
            // No QR toggle and no bottom padding here, because more items follow; the description
            // button is the only active control in this group.
            item {
                Column(
                    modifier = Modifier
                ) {
                    ItemTitleBlock(
                        text = itemState.projectTitle,
                        textButton = "",
                        modifier = Modifier.padding(
                            top = padding12
                        ),
                        onClick = null
                    )
                    ItemButtonBlock(
                        title = itemState.projectDescriptionHint,
                        name = itemState.descriptionButton,
                        onClick = onDescriptionClick
                    )
                    ItemBlock(
                        value = itemProjectState.projectPhotoStart,
                        hint = itemState.projectPhotoStartHint,
                        enabled = true,
                        onClick = null
                    )
                    ItemBlock(
                        value = itemProjectState.projectPhotoEnd,
                        hint = itemState.projectPhotoEndHint,
                        enabled = false,
                        onClick = null
                    )
                }
            }
            // Both rows sit in one lazy item, so they always appear and scroll together; the first
            // gets top padding to separate it from the photo rows.
            item {
                ItemBlock(
                    value = itemProjectState.preScreening,
                    hint = itemState.preScreeningHint,
                    modifier = Modifier.padding(
                        top = padding12
                    ),
                    enabled = true,
                    onClick = null
                )
                ItemBlock(
                    value = itemProjectState.qrCodeFlowName,
                    hint = itemState.projectQrFlowLabel,
                    enabled = false,
                    onClick = null
                )
            }
            // When documentsTitle is non-empty the documents item follows and carries the Value80
            // padding, so this group gets paddingNoting; when it is empty this group is last and
            // gets Value80 itself. For example, a title of "" gives Value80 here and no documents
            // item.
            item {
                Column(
                    modifier = Modifier.padding(
                        bottom = if (
                            itemState.documentsTitle.isNotEmpty()
                        )
                            paddingNoting
                        else
                            paddingButton
                    )
                ) {
                    ItemTitleBlock(
                        text = itemState.requirementTitle,
                        textButton = "",
                        modifier = Modifier.padding(
                            top = padding12
                        ),
                        onClick = null
                    )
                    ItemBlock(
                        value = itemProjectState.gender,
                        hint = itemState.genderHint,
                        enabled = true,
                        onClick = null
                    )
                    ItemBlock(
                        value = itemProjectState.age,
                        hint = itemState.ageHint,
                        enabled = false,
                        onClick = null
                    )
                }
            }
            // The documents item depends only on the title text, so a non-empty title with an
            // empty docs list shows the title and nothing below it.
            if (itemState.documentsTitle.isNotEmpty())
                item {
                    Column(
                        modifier = Modifier
                    ) {
                        ItemTitleBlock(
                            text = itemState.documentsTitle,
                            textButton = "",
                            modifier = Modifier.padding(
                                top = padding12
                            ),
                            onClick = null
                        )
                    }
                    Column(
                        modifier = Modifier.padding(
                            bottom = paddingButton
                        )
                    ) {
                        // All documents are composed inside one lazy item rather than as separate
                        // items, so they are not loaded lazily; each tap passes that document's
                        // name to onDocClick, which MainContent forwards to navigationDoc after
                        // clearing focus.
                        itemProjectState.docs.forEach { item ->
                            ItemDocumentBlock(
                                item = item,
                                onClick = {
                                    onDocClick.invoke(item.name)
                                }
                            )
                        }
                    }
                }
        }
    }
}

/**
 * Used by the create and edit bodies. It shows nothing unless itemProjectState.showQrFlowToggle is
 * true, and then draws a title, a labeled switch and a link to more QR information. The switch
 * keeps no local state: it shows qrFlowEnabledState, so it only changes position once that flow
 * emits the value set through setQrFlowValue.
 */
@Composable
private fun QrCodeFieldContent(
    viewModel: ProjectScreenViewModel,
    onQrInfoClick: () -> Unit
) {
    val itemState by viewModel.itemState.collectAsState()
    val itemProjectState by viewModel.itemProjectState.collectAsState()
    val qrLabelState by viewModel.qrFlowEnabledState.collectAsState()

    val context = LocalContext.current

    // Colors are resolved as ARGB ints: the background int is wrapped in Color, while TextContent
    // takes the int colors directly.
    val backGroundColor = ContextCompat.getColor(
        context, R.color.color_white_100
    )
    val fontBlackColor = ContextCompat.getColor(
        context, R.color.color_black_solid
    )
    val fontPurpleColor = ContextCompat.getColor(
        context, R.color.color_purple
    )

    // Despite its name, this value pads the row on all sides and is also used as the label's end
    // padding and the link's start padding.
    val paddingVertical = ComposeConstants.Value16.value.dp
    val padding12 = ComposeConstants.Value12.value.dp
    val padding4 = ComposeConstants.Value4.value.dp

    // When the flag is false nothing is emitted, so the caller's column goes straight to the
    // project title.
    if (itemProjectState.showQrFlowToggle)
        Column {
            ItemTitleBlock(
                text = itemState.projectTimeAcceptLabel,
                textButton = "",
                modifier = Modifier.padding(
                    top = padding12
                ),
                onClick = null
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color(backGroundColor)
                    )
                    .padding(paddingVertical),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the label all width the switch does not use, so the switch stays
                // at the end of the row and long labels wrap.
                TextContent(
                    text = itemState.projectQrFlowLabel,
                    state = TextState.Default24,
                    color = fontBlackColor,
                    modifier = Modifier
                        .weight(
                            weight = 1f
                        )
                        .padding(
                            end = paddingVertical
                        )
                )
                // Top alignment overrides the row's centered alignment, so with a multi-line label
                // the switch lines up with the top of the text.
                SwitcherComponent(
                    modifier = Modifier
                        .align(
                            Alignment.Top
                        )
                        .wrapContentHeight(),
                    checked = qrLabelState,
                    onCheckedChange = {
                        viewModel.setQrFlowValue(it)
                    }
                )
            }
            // The purple text works as a link; its click calls onQrInfoClick directly, without
            // clearing focus.
            TextContent(
                text = itemState.projectHowWorkQrLabel,
                state = TextState.Default24,
                color = fontPurpleColor,
                modifier = Modifier
                    .padding(
                        start = paddingVertical,
                        top = padding4
                    )
                    .clickable {
                        onQrInfoClick()
                    }
            )
        }
}

/**
 * Clears focus first and only then runs the action, so a focused field such as the name field
 * gives up focus while this screen is still shown. clearFocus is called with its default
 * arguments.
 */
private fun clearFocusAction(
    focusManager: FocusManager,
    action: () -> Unit
) {
    focusManager.clearFocus()
    action()
}
