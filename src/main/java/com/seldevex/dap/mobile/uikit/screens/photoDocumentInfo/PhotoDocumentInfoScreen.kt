/*
 * Builds a Compose screen for one photo document: a navigation bar, a body that is either shimmer
 * placeholders or content chosen by document kind (SNILS, medical book, other) and by view state,
 * and an optional floating send button. Every view reads view-model flows through collectAsState,
 * so the screen recomposes on each emission. User actions leave through callback lambdas, and most
 * of them first clear the error flag with viewModel.setError(false). PhotosGrid is the four-column
 * tile grid shared by every branch, and it appends the SNILS number input as a full-width last
 * row. Medbook content also depends on a photo-mode flag that enterMedbookPhotoMode switches on.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.InfoHintBlock
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.format
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.AddPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.DocumentInfoData
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.DocumentPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.LocalPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoApprovedViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoArchivedViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoOnReviewViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoRejectViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoUploadViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentViewItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.ShimmerItem
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.itemCount
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.shadow
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Hosts the screen: a column holding the navigation bar and PhotosContent, with the send button
 * laid over the bottom of the same Box when the view model asks for it. onButtonClick and
 * onMedbookButtonClick are reached only from that button; the other callbacks are handed down to
 * the content. The system back gesture and the bar's back arrow take the same path.
 */
@Composable
fun PhotoDocumentInfoScreen(
    viewModel: PhotoDocumentInfoScreenViewModel,
    modifier: Modifier = Modifier,
    onItemClick: (PhotoDocumentViewItem) -> Unit,
    onButtonClick: () -> Unit,
    onMedbookButtonClick: (String) -> Unit,
    onEnterPhotoMode: () -> Unit,
    navigationAction: () -> Unit,
    navigationSnilsChangeValue: (String) -> Unit,
    navigationSnilsFocusChange: () -> Unit,
    navigationImageDelete: (PhotoDocumentViewItem) -> Unit,
){
    // Each collectAsState call subscribes to one view-model flow. The button's onClick captures
    // the State objects, not their values, so a click reads the values current when the user taps.
    val showSendButtonState = viewModel.showSendButtonStateDate.collectAsState()
    // stateData supplies the item used here for the title and button text, and the full view state
    // that MainContent reads again.
    val state = viewModel.stateData.collectAsState()
    val photos = viewModel.photosStateData.collectAsState()
    val medbookNumber = viewModel.medbookNumberData.collectAsState()
    val isMedbook = viewModel.isMedbookStateData.collectAsState()

    // 16dp gap kept between the send button and the bottom edge of the screen.
    val additionPaddings = ComposeConstants.Value16.value.dp

    // The root is a Box rather than the column, so the send button can be aligned to BottomCenter
    // on top of the content instead of being laid out after it. The testTag gives UI tests a
    // handle on the whole screen.
    Box(
        modifier = modifier.fillMaxSize().background(Color.White).testTag("PhotoDocumentInfoScreen").statusBars(),
        contentAlignment = Alignment.TopStart
    ) {
        // The column stacks every node emitted by NavigationBar and PhotosContent. PhotosContent
        // and MainContent each emit several sibling nodes, and all of them land directly in this
        // column.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The bar title is the current view state's item title, so it changes whenever
            // stateData emits a state with another item. Back clears the error flag first and then
            // hands control to navigationAction.
            NavigationBar(
                state = NavigationBarState.Default,
                title = state.value.item.title,
                onBackClick = {
                    viewModel.setError(false)
                    navigationAction()
                }
            )

            // Tile taps are wrapped so the error flag is cleared before the caller's onItemClick
            // sees the item. The callbacks for the number field, focus and image deletion pass
            // through unchanged.
            PhotosContent(
                viewModel = viewModel,
                onItemClick = {
                    viewModel.setError(false)
                    onItemClick(it)
                },
                onEnterPhotoMode = onEnterPhotoMode,
                navigationSnilsChangeValue = navigationSnilsChangeValue,
                navigationSnilsFocusChange = navigationSnilsFocusChange,
                navigationImageDelete = navigationImageDelete
            )
        }

        // Shown only while the view model's send-button flag is true. PhotosContent reads the same
        // flag to append an 80dp spacer at the end of the column in that case.
        if (showSendButtonState.value) {
            Box(
                modifier = Modifier.align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart
            ) {
                // The label comes from the item's buttonText and uses the large purple button
                // style.
                ActiveBlurButton(
                        modifier = Modifier.padding(bottom = additionPaddings),
                        text = state.value.item.buttonText,
                        state = ButtonState.LargePurple,
                        onClick = {
                            if (isMedbook.value) {
                                // For a medical book the button does one of two things. The book
                                // counts as having photos if any entry is a LocalPhotoItem or a
                                // DocumentPhotoItem with a non-empty url; an AddPhotoItem or a
                                // DocumentPhotoItem with an empty url does not count. Example: a
                                // list of AddPhotoItem plus a DocumentPhotoItem with an empty url
                                // has no photos, so onMedbookButtonClick runs. A list of
                                // AddPhotoItem plus a LocalPhotoItem has one, so onButtonClick
                                // runs.
                                if (photos.value.any { it is LocalPhotoItem || (it is DocumentPhotoItem && it.url.isNotEmpty()) }) {
                                    onButtonClick()
                                } else {
                                    // Passes the number string the view model holds in
                                    // medbookNumberData, read at the moment of the tap.
                                    onMedbookButtonClick(medbookNumber.value)
                                }
                            } else {
                                // Documents other than a medical book always go through
                                // onButtonClick, whatever the photo list holds.
                                onButtonClick()
                            }
                        }
                    )
            }
        }
    }

    // Intercepts the system back press while this screen is composed. It runs the same two steps
    // as the navigation bar's back arrow, in the same order.
    BackHandler {
        viewModel.setError(false)
        navigationAction()
    }
}

/**
 * Chooses between the loading placeholder and the real content from the view model's shimmer flag.
 * While the send button is shown, it also adds a spacer below everything so the overlaid button
 * has free space to sit on.
 */
@Composable
fun PhotosContent(
    viewModel: PhotoDocumentInfoScreenViewModel,

    onItemClick: (PhotoDocumentViewItem) -> Unit,
    onEnterPhotoMode: () -> Unit,
    navigationSnilsChangeValue: (String) -> Unit,
    navigationSnilsFocusChange: () -> Unit,
    navigationImageDelete: (PhotoDocumentViewItem) -> Unit,
) {
    // The current photo list is passed to the shimmer, so it draws one placeholder tile per entry,
    // the same count the real grid will show.
    val photos = viewModel.photosStateData.collectAsState()
    val showShimmers = viewModel.showShimmersStateData.collectAsState()
    val showSendButtonState = viewModel.showSendButtonStateDate.collectAsState()

    // While the flag is true, MainContent is not composed at all, so none of its state-dependent
    // views or inputs exist during loading.
    if (showShimmers.value) {
        ShimmerView(photos = photos.value)
    } else {
        MainContent(
            viewModel = viewModel,
            onItemClick = onItemClick,
            onEnterPhotoMode = onEnterPhotoMode,
            navigationSnilsChangeValue = navigationSnilsChangeValue,
            navigationSnilsFocusChange = navigationSnilsFocusChange,
            navigationImageDelete = navigationImageDelete,
        )
    }

    // 80dp of blank space at the end of the column, present only while the send button covers the
    // bottom of the screen.
    if (showSendButtonState.value) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeConstants.Value80.value.dp)
        )
    }
}

/**
 * Placeholder grid with the same geometry as PhotosGrid: four fixed columns, 16dp padding and
 * horizontal gap, and 8dp vertical gap, so placeholder tiles sit where the real ones will. Every
 * entry becomes a ShimmerItemView regardless of its type, and no footer row is added.
 */
@Composable
fun PhotosShimmerGrid(
    photos: List<PhotoDocumentViewItem>
) {
    val horizontalGapM = ComposeConstants.Value16.value.dp
    val verticalGapS = ComposeConstants.Value8.value.dp


    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("DocumentPhotos")
            .itemCount(photos.size),
        contentPadding = PaddingValues(horizontalGapM),
        verticalArrangement = Arrangement.spacedBy(verticalGapS),
        horizontalArrangement = Arrangement.spacedBy(horizontalGapM),
        content = {

            items(
                photos.size,
            ) { index ->
                ShimmerItemView(
                    index = index,
                )
            }
        }
    )
}


/**
 * Draws the loaded body in three parts, each emitted straight into the screen column: an optional
 * medbook hint, an optional instruction box, then a body chosen by the item's kind. Everything is
 * read from one collected view state, so a new emission can switch the whole branch.
 */
@Composable
fun MainContent(
    viewModel: PhotoDocumentInfoScreenViewModel,

    onItemClick: (PhotoDocumentViewItem) -> Unit,
    onEnterPhotoMode: () -> Unit,
    navigationSnilsChangeValue: (String) -> Unit,
    navigationSnilsFocusChange: () -> Unit,
    navigationImageDelete: (PhotoDocumentViewItem) -> Unit,
) {
    val photos = viewModel.photosStateData.collectAsState()
    val state = viewModel.stateData.collectAsState()
    // errorInputState is a MutableState held by the view model and is passed by reference, so
    // every input below shares that one error-flag object with it.
    val errorInputState = viewModel.errorInputState

    val additionPaddings = ComposeConstants.Value16.value.dp
    val additionPaddingsSmall = ComposeConstants.Value8.value.dp
    val additionPaddingXS = ComposeConstants.Value4.value.dp

    // Resource colours are resolved to ARGB ints with ContextCompat because TextContent takes
    // ints. This purple is the hint colour for the texts here.
    val purple = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)

    // For medical books the compensating hint is shown except in photo mode during the OnReview or
    // Reject states. Examples: Upload with photo mode on keeps the hint, OnReview with photo mode
    // on hides it, and Reject with photo mode off keeps it.
    if (state.value.item is DocumentInfoData.DocumentInfoDataMedbook) {
        // The explicit cast is needed because state.value is a property of a State object, and
        // Kotlin will not smart-cast through it.
        val item = state.value.item as DocumentInfoData.DocumentInfoDataMedbook
        // Photo mode is collected here and again in the medbook branch below; both read the same
        // view-model flow.
        val inPhotoMode = viewModel.isMedbookInPhotoModeData.collectAsState().value
        val inChangePhotoMode = inPhotoMode && state.value is PhotoDocumentInfoRejectViewState

        if (!(inPhotoMode && (state.value is PhotoDocumentInfoOnReviewViewState || inChangePhotoMode))) {
            InfoHintBlock(
                text = item.compensatingHint
            )
        }
    }

    // The instruction box appears only when the item has instruction text. Its background and text
    // colours come from the view state as resource ids.
    if (state.value.item.instruction.isNotEmpty()) {
        val additionPaddingsM = ComposeConstants.Value12.value.dp

        val bgColor = ContextCompat.getColor(LocalContext.current, state.value.instructionBgColor)

        // Padding is applied before background, so the 16dp margin stays transparent and the
        // rounded 12dp fill covers only the inner area.
        Box(
            modifier = Modifier
                .padding(
                    start = additionPaddings,
                    top = additionPaddings,
                    end = additionPaddings,
                    bottom = additionPaddings
                )
                .background(
                    color = Color(bgColor),
                    shape = RoundedCornerShape(additionPaddingsM)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            val textColor = ContextCompat.getColor(LocalContext.current, state.value.instructionColor)

            // The text is inset 8dp horizontally and 4dp vertically from the rounded fill.
            TextContent(
                modifier = Modifier
                    .padding(
                        start = additionPaddingsSmall,
                        top = additionPaddingXS,
                        end = additionPaddingsSmall,
                        bottom = additionPaddingXS
                    )
                    .testTag("Instruction"),
                state = TextState.SiriusButtonsXSmall,
                text = state.value.item.instruction,
                textColor = textColor,
                hintTextColor = purple
            )
        }
    }

    // Branches on the item kind. SNILS and medical book have their own views; any other kind gets
    // the reject reason line followed by the plain photo grid.
    when (state.value.item) {
        is DocumentInfoData.DocumentInfoDataSnils -> {
            val item = state.value.item as DocumentInfoData.DocumentInfoDataSnils

            // The stored number is masked with the SNILS format for read-only display. The raw
            // number still decides whether that heading is drawn.
            val number = format(
                data = item.number,
                state = InputKeyboardState.Snils,
                stateLength = InputLengthState.Unspecified,
            )

            // Edits from the number field clear the error flag before the new value goes to
            // navigationSnilsChangeValue.
            DocumentInfoDataSnilsView(
                item = item,
                state = state.value,
                photos = photos.value,
                number = number,
                errorInput = errorInputState,

                action = onItemClick,
                actionDelete = navigationImageDelete,
                actionFocusChange = navigationSnilsFocusChange,
                actionChangeValue = {
                    viewModel.setError(false)
                    navigationSnilsChangeValue(it)
                }
            )
        }

        is DocumentInfoData.DocumentInfoDataMedbook -> {
            val item = state.value.item as DocumentInfoData.DocumentInfoDataMedbook
            val inPhotoMode = viewModel.isMedbookInPhotoModeData.collectAsState().value

            // Entering photo mode runs three steps in order: hide the send button, switch the view
            // model into medbook photo mode, then notify the caller. The add links call this
            // before action(AddPhotoItem), so the mode has already changed by the time the add
            // request reaches onItemClick.
            DocumentInfoDataMedbookView(
                item = item,
                state = state.value,
                photos = photos.value,

                action = onItemClick,
                actionFocusChange = navigationSnilsFocusChange,
                actionDelete = navigationImageDelete,
                actionChangeValue = {
                    viewModel.setError(false)
                    // The field reports its digits unmasked; the number is read in its mask's form ("№ 12345678").
                    viewModel.setMedbookNumber(format(it, InputKeyboardState.MedbookNumber, InputLengthState.Unspecified))
                },
                errorInput = errorInputState,
                inPhotoMode = inPhotoMode,
                onEnterPhotoMode = {
                    viewModel.setShowSendButton(false)

                    viewModel.enterMedbookPhotoMode()

                    onEnterPhotoMode()
                },
            )
        }

        else -> {
            // The reject reason for other kinds uses an 8dp top gap, while the SNILS view uses
            // 4dp.
            if (state.value.item.rejectReason.isNotEmpty()) {
                val topGap = ComposeConstants.Value8.value.dp
                val itemModifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        start = additionPaddings,
                        top = topGap,
                        end = additionPaddings,
                        bottom = 0.dp
                    )
                    .testTag("RejectReason")

                TextContent(
                    modifier = itemModifier,
                    state = TextState.SiriusTextFieldsSmall,
                    text = state.value.item.rejectReason,
                    textColor = ContextCompat.getColor(LocalContext.current, state.value.subtitleColor),
                    hintTextColor = purple,
                )
            }

            if (state.value.item !is DocumentInfoData.DocumentInfoDataMedbook) {
                // The delete badge follows the item's showDeleteButton flag. The number callbacks
                // are wired through, but the grid draws its number row only for SNILS items.
                PhotosGrid(
                    photos = photos.value,
                    state = state.value,
                    errorInput = errorInputState,
                    showDeleteButton = state.value.item.showDeleteButton,
                    action = onItemClick,
                    actionDelete = navigationImageDelete,
                    actionFocusChange = navigationSnilsFocusChange,
                    actionChangeValue = {
                        viewModel.setError(false)
                        navigationSnilsChangeValue(it)
                    }
                )
            }
        }
    }
}

/**
 * SNILS body. The OnReview, Approved and Reject states show the masked number as an H2 heading
 * above the reject reason; the Upload and Archived states skip the heading. Every case ends with
 * PhotosGrid, whose footer holds NumberView.
 */
@Composable
fun DocumentInfoDataSnilsView(
    item: DocumentInfoData.DocumentInfoDataSnils,
    state: PhotoDocumentInfoViewState,
    photos: List<PhotoDocumentViewItem>,
    number: String,
    errorInput: MutableState<Boolean>,
    action: (PhotoDocumentViewItem)-> Unit,
    actionDelete: (PhotoDocumentViewItem)-> Unit,
    actionFocusChange: ()-> Unit,
    actionChangeValue: (String)-> Unit,
) {
    val additionPaddings = ComposeConstants.Value16.value.dp
    val additionPaddingsSmall = ComposeConstants.Value4.value.dp
    val purple = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)

    // Groups the five view states into two layouts, which differ only in the number heading.
    when (state) {
        is PhotoDocumentInfoOnReviewViewState,
        is PhotoDocumentInfoApprovedViewState,
        is PhotoDocumentInfoRejectViewState -> {
            // The raw item.number decides whether the heading exists, while the masked number
            // passed in is what gets drawn.
            if (item.number.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            start = additionPaddings,
                            top = additionPaddings,
                            end = additionPaddings,
                            bottom = 0.dp
                        ),
                    state = TextState.SiriusH2,
                    text = number,
                    textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140),
                    hintTextColor = purple,
                )
            }

            // Reject reason line, 4dp below the heading, coloured with the state's subtitle colour
            // resource.
            if (state.item.rejectReason.isNotEmpty()) {
                val topGap = ComposeConstants.Value4.value.dp
                val itemModifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        start = additionPaddings,
                        top = topGap,
                        end = additionPaddings,
                        bottom = 0.dp
                    )
                    .testTag("RejectReason")

                TextContent(
                    modifier = itemModifier,
                    state = TextState.SiriusTextFieldsSmall,
                    text = state.item.rejectReason,
                    textColor = ContextCompat.getColor(LocalContext.current, state.subtitleColor),
                    hintTextColor = purple,
                )
            }

            // NumberView in the grid footer hides itself for the OnReview and Approved states, so
            // in this group only a rejected SNILS shows the input.
            PhotosGrid(
                photos = photos,
                state = state,
                errorInput = errorInput,
                showDeleteButton = state.item.showDeleteButton,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                actionChangeValue = actionChangeValue
            )
        }

        is PhotoDocumentInfoUploadViewState,
        is PhotoDocumentInfoArchivedViewState -> {
            // Upload and Archived states have no number heading, so the reject reason line comes
            // first under the instruction box.
            if (state.item.rejectReason.isNotEmpty()) {
                val topGap = ComposeConstants.Value4.value.dp
                val itemModifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        start = additionPaddings,
                        top = topGap,
                        end = additionPaddings,
                        bottom = 0.dp
                    )
                    .testTag("RejectReason")

                TextContent(
                    modifier = itemModifier,
                    state = TextState.SiriusTextFieldsSmall,
                    text = state.item.rejectReason,
                    textColor = ContextCompat.getColor(LocalContext.current, state.subtitleColor),
                    hintTextColor = purple,
                )
            }

            // For the Upload and Archived states NumberView's own check lets the input show, so
            // the number can be typed below the tiles.
            PhotosGrid(
                photos = photos,
                state = state,
                errorInput = errorInput,
                showDeleteButton = state.item.showDeleteButton,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                actionChangeValue = actionChangeValue
            )
        }
    }
}

/**
 * Editable SNILS number field with its condition text above it, composed only outside the Approved
 * and OnReview states. The typed text lives in this composable's own remembered state. It starts
 * empty and is not filled from item.number. The caller receives the masked form on each change.
 */
@Composable
fun NumberView(
    item: DocumentInfoData.DocumentInfoDataSnils,
    state: PhotoDocumentInfoViewState,
    error: MutableState<Boolean>,
    onFocusChange: ()-> Unit,
    onValueChange: (String)-> Unit
) {
    val additionPaddings = ComposeConstants.Value16.value.dp
    val additionPaddingsSmall = ComposeConstants.Value4.value.dp
    val inputStartPaddings = ComposeConstants.Value0.value.dp
    // 80dp bottom padding, the same height PhotosContent reserves for the send button.
    val buttonsGap = ComposeConstants.Value80.value.dp
    val black = ContextCompat.getColor(LocalContext.current, R.color.color_black_120)

    // remember keeps the typed text across recompositions only while this footer stays in
    // composition. The field shows the value exactly as reported by the input, not the masked form
    // sent out.
    val number = remember{ mutableStateOf("") }
    // Approved and OnReview are the read-only states for the number; every other state, including
    // Reject, Upload and Archived, gets the input.
    val inReviewMode = state is PhotoDocumentInfoApprovedViewState || state is PhotoDocumentInfoOnReviewViewState
    val focusRequester = remember { FocusRequester() }

    if (!inReviewMode) {
        Column(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = buttonsGap
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Condition text centred across the full width, with 16dp above it.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = additionPaddings,
                        end = additionPaddingsSmall,
                        bottom = 0.dp
                    ),
                state = TextState.SiriusTextFieldsMedium,
                alignState = AlignState.Center,
                text = item.condition,
                textColor = black
            )

            // The shared error MutableState drives the error look. The label and placeholder come
            // from the item's hint and hintError texts. Focus events go to onFocusChange
            // unchanged.
            Input(
                modifier = Modifier.focusRequester(focusRequester = focusRequester),
                rootModifier = Modifier.padding(start = inputStartPaddings, top = additionPaddingsSmall),
                stateInput = InputState.Single,
                stateKeyboard = InputKeyboardState.Snils,
                stateLength = InputLengthState.Unspecified,
                text = number.value,
                label = item.hint,
                placeholder = item.hintError,
                error = error,
                onFocus = onFocusChange,
                onValueChange = {
                    number.value = it

                    // The SNILS check reads the number in its mask's form ("123 - 456 - 789 64").
                    onValueChange(format(it, InputKeyboardState.Snils, InputLengthState.Unspecified))
                },
            )
        }
    }
}

/**
 * Four-column tile grid used by every branch. Each entry becomes a tile according to its type, and
 * its list index is given to itemPosition. One extra full-width item is always appended after the
 * tiles, and that footer draws NumberView only for SNILS items. itemCount receives photos.size,
 * which does not include the footer.
 */
@Composable
fun PhotosGrid(
    photos: List<PhotoDocumentViewItem>,
    state: PhotoDocumentInfoViewState,
    errorInput: MutableState<Boolean>,
    showDeleteButton: Boolean,
    action: (PhotoDocumentViewItem)-> Unit,
    actionDelete: (PhotoDocumentViewItem)-> Unit,
    actionFocusChange: ()-> Unit,
    actionChangeValue: (String)-> Unit,
) {
    // The 16dp value serves both as content padding on all sides and as the gap between columns;
    // rows are 8dp apart.
    val horizontalGapM = ComposeConstants.Value16.value.dp
    val verticalGapS = ComposeConstants.Value8.value.dp

    // Off when local photos are present without an add slot, otherwise on unless approved
    val isShowDelete =
        if (photos.any { it is LocalPhotoItem } && !photos.any{ it is AddPhotoItem}) {
            // Example: a list of two LocalPhotoItems with no AddPhotoItem lands here, so no tile
            // is dimmed. A LocalPhotoItem plus an AddPhotoItem in a Reject state goes to the else
            // branch and gives true.
            false
        } else {
            (state !is PhotoDocumentInfoApprovedViewState)
        }

    // isShowDelete reaches the tiles as isSelected, which lays a 40% black overlay over each
    // photo. showDeleteButton separately decides whether the delete badge is drawn.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("DocumentPhotos")
            .itemCount(photos.size),
        contentPadding = PaddingValues(horizontalGapM),
        verticalArrangement = Arrangement.spacedBy(verticalGapS),
        horizontalArrangement = Arrangement.spacedBy(horizontalGapM),
        content = {

            items(
                photos.size,
            ) { index ->
                val item = photos[index]
                // Local and server photos share the delete and dimming flags, while the add tile
                // only forwards taps.
                when (item) {
                    is LocalPhotoItem ->
                        LocalPhotoView(
                            item = item,
                            index = index,
                            showDeleteButton = showDeleteButton,
                            action = action,
                            actionDelete = actionDelete,
                            isSelected = isShowDelete,
                        )

                    is DocumentPhotoItem ->
                        DocumentPhotoView(
                            item = item,
                            index = index,
                            showDeleteButton = showDeleteButton,
                            action = action,
                            actionDelete = actionDelete,
                            isSelected = isShowDelete,
                        )

                    is AddPhotoItem ->
                        AddPhotoView(
                            item = item,
                            index = index,
                            action = action
                        )

                    // Shimmer placeholders are not drawn in this grid
                    ShimmerItem -> {

                    }
                }
            }

            item(span = { GridItemSpan(4) }) {
                // The footer is added even when it stays empty, so a SNILS item gets its number
                // field as the last full-width row below the tiles.
                if (state.item is DocumentInfoData.DocumentInfoDataSnils) {
                    val item = state.item as DocumentInfoData.DocumentInfoDataSnils
                    NumberView(
                        item = item,
                        state = state,
                        error = errorInput,
                        onFocusChange = actionFocusChange,
                        onValueChange = actionChangeValue
                    )
                }
            }
        }
    )
}

/**
 * Medical-book body. The Upload, Approved and Reject states each get their own layout; any other
 * state, OnReview and Archived included, falls to MedbookOnReviewContent. isHavePhotos counts
 * every DocumentPhotoItem, even one with an empty url, unlike the send button's check. So a lone
 * DocumentPhotoItem with an empty url counts here but not there.
 */
@Composable
fun DocumentInfoDataMedbookView(
    item: DocumentInfoData.DocumentInfoDataMedbook,
    state: PhotoDocumentInfoViewState,
    photos: List<PhotoDocumentViewItem>,

    action: (PhotoDocumentViewItem)-> Unit,
    actionFocusChange: ()-> Unit,
    actionDelete: (PhotoDocumentViewItem)-> Unit,
    actionChangeValue: (String)-> Unit,
    errorInput: MutableState<Boolean>,
    inPhotoMode: Boolean,
    onEnterPhotoMode: () -> Unit,
) {

    val isHavePhotos = photos.any { photo -> (photo is DocumentPhotoItem) || (photo is LocalPhotoItem)}

    // Colour ints are resolved once here and passed down: black for body text, the state's
    // subtitle colour for the reject reason, and the barney colour for the add link.
    val black = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val subtitleColor = ContextCompat.getColor(LocalContext.current, state.subtitleColor)
    val hintColor = ContextCompat.getColor(LocalContext.current, R.color.color_barney)

    // Passed as isReadOnly to the number input. Only the Upload and Reject layouts receive it, and
    // there the state is never Approved or OnReview, so the value is false and the field stays
    // editable.
    val inReviewOrAcceptMode =
        (state is PhotoDocumentInfoApprovedViewState) ||
        (state is PhotoDocumentInfoOnReviewViewState)
    // One FocusRequester, remembered across recompositions and shared by whichever layout draws
    // the number input.
    val focusRequester = remember { FocusRequester() }
    val additionPaddings = ComposeConstants.Value16.value.dp
    val additionPaddingsSmall = ComposeConstants.Value8.value.dp

    when(state) {
        is PhotoDocumentInfoUploadViewState -> {
            MedbookUploadContent(
                medbook = item,
                state = state,
                list = photos,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                actionChangeValue = actionChangeValue,
                errorInput = errorInput,
                black = black,
                hintColor = hintColor,
                inReviewOrAcceptMode = inReviewOrAcceptMode,
                focusRequester = focusRequester,
                additionPaddings = additionPaddings,
                additionPaddingsSmall = additionPaddingsSmall,
                inPhotoMode = inPhotoMode,
                onEnterPhotoMode = onEnterPhotoMode,
            )
        }
        is PhotoDocumentInfoApprovedViewState -> {
            MedbookApprovedContent(
                medbook = item,
                state = state,
                list = photos,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                errorInput = errorInput,
                black = black,
                additionPaddings = additionPaddings,
                additionPaddingsSmall = additionPaddingsSmall,
                isHavePhotos = isHavePhotos,
                inPhotoMode = inPhotoMode,
            )
        }
        is PhotoDocumentInfoRejectViewState -> {
            MedbookRejectContent(
                medbook = item,
                state = state,
                list = photos,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                actionChangeValue = actionChangeValue,
                errorInput = errorInput,
                black = black,
                subtitleColor = subtitleColor,
                hintColor = hintColor,
                inReviewOrAcceptMode = inReviewOrAcceptMode,
                focusRequester = focusRequester,
                additionPaddings = additionPaddings,
                additionPaddingsSmall = additionPaddingsSmall,
                inPhotoMode = inPhotoMode,
                onEnterPhotoMode = onEnterPhotoMode,
            )
        }
        else -> {
            // Archived, and any state not matched above, share the OnReview layout.
            MedbookOnReviewContent(
                medbook = item,
                state = state,
                list = photos,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                errorInput = errorInput,
                black = black,
                additionPaddings = additionPaddings,
                additionPaddingsSmall = additionPaddingsSmall,
                isHavePhotos = isHavePhotos,
                inPhotoMode = inPhotoMode,
            )
        }
    }
}

/**
 * Upload layout with two modes. Outside photo mode it shows the hint, the editable number input,
 * the photo hint and an add link. In photo mode it shows the old hint and the full photo list, add
 * tile included, with delete badges set by the item's flag.
 */
@Composable
private fun MedbookUploadContent(
    medbook: DocumentInfoData.DocumentInfoDataMedbook,
    state: PhotoDocumentInfoViewState,
    list: List<PhotoDocumentViewItem>,
    action: (PhotoDocumentViewItem) -> Unit,
    actionDelete: (PhotoDocumentViewItem) -> Unit,
    actionFocusChange: () -> Unit,
    actionChangeValue: (String) -> Unit,
    errorInput: MutableState<Boolean>,
    black: Int,
    hintColor: Int,
    inReviewOrAcceptMode: Boolean,
    focusRequester: FocusRequester,
    additionPaddings: Dp,
    additionPaddingsSmall: Dp,
    inPhotoMode: Boolean,
    onEnterPhotoMode: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The photo-mode flag comes from the view model and is switched on by the add link below.
        if (!inPhotoMode) {
            TextContent(
                modifier = Modifier
                    .padding(
                        start = additionPaddings,
                        top = additionPaddingsSmall,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                state = TextState.SiriusTextFieldsMedium,
                alignState = AlignState.Start,
                text = medbook.hint,
                textColor = black,
            )

            // The text comes from the item's number. Each change goes to actionChangeValue, which
            // in MainContent clears the error and stores the masked number through
            // setMedbookNumber.
            Input(
                modifier = Modifier.focusRequester(focusRequester = focusRequester),
                stateInput = InputState.Single,
                stateKeyboard = InputKeyboardState.MedbookNumber,
                stateLength = InputLengthState.Unspecified,
                text = medbook.number,
                label = medbook.numberHint,
                error = errorInput,
                isReadOnly = inReviewOrAcceptMode,
                onFocus = actionFocusChange,
                onValueChange = actionChangeValue,
            )

            TextContent(
                modifier = Modifier
                    .padding(
                        start = additionPaddings,
                        top = additionPaddingsSmall,
                        end = 0.dp,
                        bottom = additionPaddingsSmall
                    ),
                state = TextState.SiriusTextFieldsMedium,
                alignState = AlignState.Start,
                text = medbook.photoHint,
                textColor = black,
            )

            // A clickable text serves as the add button, drawn in the hint colour.
            TextContent(
                modifier = Modifier
                    .padding(
                        start = additionPaddings,
                        top = additionPaddingsSmall,
                        end = 0.dp,
                        bottom = additionPaddingsSmall
                    )
                    .clickable {
                        // Photo mode is entered first. Then AddPhotoItem is sent as if the add
                        // tile had been tapped, which also clears the error flag on its way to
                        // onItemClick.
                        onEnterPhotoMode()
                        action(AddPhotoItem)
                    },
                state = TextState.SiriusTextFieldsMedium,
                alignState = AlignState.Start,
                text = medbook.addButton,
                textColor = hintColor,
            )
        } else {
            // In photo mode the number input and add link are gone, and oldHint heads the grid.
            TextContent(
                modifier = Modifier
                    .padding(
                        start = additionPaddings,
                        top = additionPaddingsSmall,
                        end = 0.dp,
                        bottom = additionPaddingsSmall
                    ),
                state = TextState.SiriusTextFieldsMedium,
                alignState = AlignState.Start,
                text = medbook.oldHint,
                textColor = black,
            )

            // When the list holds an AddPhotoItem, PhotosGrid dims every photo tile here, because
            // the Upload state is not Approved.
            PhotosGrid(
                photos = list,
                state = state,
                errorInput = errorInput,
                showDeleteButton = state.item.showDeleteButton,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                actionChangeValue = actionChangeValue
            )
        }
    }
}

/**
 * OnReview layout: the number as an H2 heading when present and, only in photo mode with at least
 * one photo, the review hint and a read-only grid. Outside photo mode, or with no photos, only the
 * heading can appear.
 */
@Composable
private fun MedbookOnReviewContent(
    medbook: DocumentInfoData.DocumentInfoDataMedbook,
    state: PhotoDocumentInfoViewState,
    list: List<PhotoDocumentViewItem>,
    action: (PhotoDocumentViewItem) -> Unit,
    actionDelete: (PhotoDocumentViewItem) -> Unit,
    actionFocusChange: () -> Unit,
    errorInput: MutableState<Boolean>,
    black: Int,
    additionPaddings: Dp,
    additionPaddingsSmall: Dp,
    isHavePhotos: Boolean,
    inPhotoMode: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No top padding here, unlike the 8dp in the approved layout.
        if (medbook.number.isNotEmpty()) {
            TextContent(
                modifier = Modifier
                    .padding(
                        start = additionPaddings,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = additionPaddingsSmall
                    ),
                state = TextState.H2,
                alignState = AlignState.Start,
                text = medbook.number,
                textColor = black,
            )
        }

        // Example: photo mode on with only an AddPhotoItem gives isHavePhotos false, so neither
        // the review hint nor the grid is drawn.
        if (inPhotoMode && isHavePhotos) {
            TextContent(
                modifier = Modifier
                    .padding(
                        start = additionPaddings,
                        top = additionPaddingsSmall,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                state = TextState.SiriusTextFieldsMedium,
                alignState = AlignState.Start,
                text = medbook.reviewHint,
                textColor = black,
            )

            // The add tile is filtered out and delete badges are off. With no AddPhotoItem left,
            // any LocalPhotoItem makes the dimming rule false. A list of only DocumentPhotoItems
            // is dimmed, because the state is not Approved.
            PhotosGrid(
                photos = list.filter { it !is AddPhotoItem },
                state = state,
                errorInput = errorInput,
                showDeleteButton = false,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                actionChangeValue = {}
            )
        }
    }
}

/**
 * Approved layout: like the OnReview one but without the review hint, and the number heading gets
 * 8dp top padding. The state is Approved, so PhotosGrid never dims these tiles.
 */
@Composable
private fun MedbookApprovedContent(
    medbook: DocumentInfoData.DocumentInfoDataMedbook,
    state: PhotoDocumentInfoViewState,
    list: List<PhotoDocumentViewItem>,
    action: (PhotoDocumentViewItem) -> Unit,
    actionDelete: (PhotoDocumentViewItem) -> Unit,
    actionFocusChange: () -> Unit,
    errorInput: MutableState<Boolean>,
    black: Int,
    additionPaddings: Dp,
    additionPaddingsSmall: Dp,
    isHavePhotos: Boolean,
    inPhotoMode: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (medbook.number.isNotEmpty()) {
            TextContent(
                modifier = Modifier
                    .padding(
                        start = additionPaddings,
                        top = additionPaddingsSmall,
                        end = 0.dp,
                        bottom = additionPaddingsSmall
                    ),
                state = TextState.H2,
                alignState = AlignState.Start,
                text = medbook.number,
                textColor = black,
            )
        }

        // Photos appear only in photo mode and only when at least one local or server photo
        // exists. The add tile is dropped and delete badges are off.
        if (inPhotoMode && isHavePhotos) {
            PhotosGrid(
                photos = list.filter { it !is AddPhotoItem },
                state = state,
                errorInput = errorInput,
                showDeleteButton = false,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                actionChangeValue = {}
            )
        }
    }
}

/**
 * Reject layout. Outside photo mode the number heading shows when it is set, and the reject reason
 * always follows. Outside photo mode, a list with no photos then gets the editable number input,
 * the photo hint and the add link. A list with photos gets the add link above a read-only grid
 * without the add tile. In photo mode the whole list is shown, with delete badges set by the
 * item's flag.
 */
@Composable
private fun MedbookRejectContent(
    medbook: DocumentInfoData.DocumentInfoDataMedbook,
    state: PhotoDocumentInfoViewState,
    list: List<PhotoDocumentViewItem>,
    action: (PhotoDocumentViewItem) -> Unit,
    actionDelete: (PhotoDocumentViewItem) -> Unit,
    actionFocusChange: () -> Unit,
    actionChangeValue: (String) -> Unit,
    errorInput: MutableState<Boolean>,
    black: Int,
    subtitleColor: Int,
    hintColor: Int,
    inReviewOrAcceptMode: Boolean,
    focusRequester: FocusRequester,
    additionPaddings: Dp,
    additionPaddingsSmall: Dp,
    inPhotoMode: Boolean,
    onEnterPhotoMode: () -> Unit,
) {
    // Same rule as the caller's isHavePhotos: any DocumentPhotoItem or LocalPhotoItem counts,
    // whatever its url.
    val isHavePhotos = list.any { (it is DocumentPhotoItem) || (it is LocalPhotoItem)}
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is hidden in photo mode, so the grid follows the reject reason directly.
        if (!inPhotoMode && medbook.number.isNotEmpty()) {
            TextContent(
                modifier = Modifier
                    .padding(
                        start = additionPaddings,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = additionPaddingsSmall
                    ),
                state = TextState.H2,
                alignState = AlignState.Start,
                text = medbook.number,
                textColor = black,
            )
        }

        // Drawn unconditionally, even when rejectReason is empty, in the state's subtitle colour.
        TextContent(
            modifier = Modifier
                .padding(
                    start = additionPaddings,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = additionPaddingsSmall
                ),
            state = TextState.SiriusTextFieldsMedium,
            alignState = AlignState.Start,
            text = medbook.rejectReason,
            textColor = subtitleColor,
            )

        // Outside photo mode the layout depends on whether any local or server photo exists.
        if (!inPhotoMode) {
            when {
                // Example: a list holding only an AddPhotoItem has no photos and reaches this
                // branch, which shows the input. An AddPhotoItem plus a DocumentPhotoItem skips it
                // and gets the else branch, which has no number input.
                !isHavePhotos -> {
                    Input(
                        modifier = Modifier.focusRequester(focusRequester = focusRequester),
                        stateInput = InputState.Single,
                        stateKeyboard = InputKeyboardState.MedbookNumber,
                        stateLength = InputLengthState.Unspecified,
                        text = medbook.number,
                        label = medbook.numberHint,
                        error = errorInput,
                        onFocus = actionFocusChange,
                        onValueChange = actionChangeValue,
                        isReadOnly = inReviewOrAcceptMode,
                    )

                    TextContent(
                        modifier = Modifier
                            .padding(
                                start = additionPaddings,
                                top = additionPaddingsSmall,
                                end = 0.dp,
                                bottom = additionPaddingsSmall
                            ),
                        state = TextState.SiriusTextFieldsMedium,
                        alignState = AlignState.Start,
                        text = medbook.photoHint,
                        textColor = black,
                    )

                    TextContent(
                        modifier = Modifier
                            .padding(
                                start = additionPaddings,
                                top = additionPaddingsSmall,
                                end = 0.dp,
                                bottom = additionPaddingsSmall
                            )
                            .clickable {
                                onEnterPhotoMode()
                                action(AddPhotoItem)
                            },
                        state = TextState.SiriusTextFieldsMedium,
                        alignState = AlignState.Start,
                        text = medbook.addButton,
                        textColor = hintColor,
                    )
                }
                else -> {
                    // The same add link as above, placed here above the existing photos.
                    TextContent(
                        modifier = Modifier
                            .padding(
                                start = additionPaddings,
                                top = additionPaddingsSmall,
                                end = 0.dp,
                                bottom = additionPaddingsSmall
                            )
                            .clickable {
                                onEnterPhotoMode()
                                action(AddPhotoItem)
                            },
                        state = TextState.SiriusTextFieldsMedium,
                        alignState = AlignState.Start,
                        text = medbook.addButton,
                        textColor = hintColor,
                    )

                    // The add tile is removed. In a Reject state a list of only server photos gets
                    // dimmed tiles, while any local photo switches dimming off.
                    PhotosGrid(
                        photos = list.filter { it !is AddPhotoItem },
                        state = state,
                        errorInput = errorInput,
                        showDeleteButton = false,
                        action = action,
                        actionDelete = actionDelete,
                        actionFocusChange = actionFocusChange,
                        actionChangeValue = {}
                    )
                }
            }
        } else {
            // Photo mode shows the unfiltered list, add tile included, and lets the item's flag
            // turn on delete badges.
            PhotosGrid(
                photos = list,
                state = state,
                errorInput = errorInput,
                showDeleteButton = state.item.showDeleteButton,
                action = action,
                actionDelete = actionDelete,
                actionFocusChange = actionFocusChange,
                actionChangeValue = {}
            )
        }
    }
}

/**
 * Square add tile. A tap hands the same AddPhotoItem back through action, which the caller treats
 * the same way as the add links.
 */
@Composable
fun AddPhotoView(
    item: AddPhotoItem,
    index: Int = 0,
    action: (PhotoDocumentViewItem) -> Unit
) {
    val cardElevation = ComposeConstants.Value0.value.dp
    val additionCornerRadius = ComposeConstants.Value16.value.dp

    // The onClick overload of Card makes the whole tile clickable. Zero elevation and 16dp corners
    // match the photo tiles.
    Card(
        modifier = Modifier
            .aspectRatio(1f)
            .itemPosition(index)
            .testTag("AddPhotoButton"),
        onClick = {
            action(item)
        },
        shape = RoundedCornerShape(additionCornerRadius),
        backgroundColor = colorResource(id = R.color.color_white),
        elevation = cardElevation,
        content = {
            AddPhotoContent()
        }
    )
}

/**
 * Camera icon of the add-photo tile: fixed to 24dp and centred, tinted gray.
 */
@Composable
private fun AddPhotoContent() {
    Icon(
        modifier = Modifier
            .size(Dp(ComposeConstants.Value24.value))
            .wrapContentSize(Alignment.Center),
        imageVector = ImageVector.vectorResource(id = R.drawable.bxs_camera),
        contentDescription = "",
        tint = colorResource(id = R.color.color_gray_medium)
    )
}

/**
 * Tile for a photo held on the device. Nothing is drawn inside the card while item.bitmap is null.
 * Otherwise the bitmap fills the tile and is cropped to it, an optional 40% black overlay sits
 * above it, and an optional delete badge sits at the top right above both.
 */
@Composable
fun LocalPhotoView(
    item: LocalPhotoItem,
    index: Int = 0,
    showDeleteButton: Boolean,
    action: (PhotoDocumentViewItem) -> Unit,
    actionDelete: (PhotoDocumentViewItem) -> Unit,
    isSelected: Boolean = false
) {
    val grayColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_8)
    val cardElevation = ComposeConstants.Value0.value.dp
    val additionCornerRadius = ComposeConstants.Value16.value.dp

    Card(
        modifier = Modifier
            .aspectRatio(1f)
            .itemPosition(index)
            .size(ComposeConstants.Value80.value.dp),
        onClick = {
            action(item)
        },
        shape = RoundedCornerShape(additionCornerRadius),
        backgroundColor = colorResource(id = R.color.color_white),
        elevation = cardElevation,
        content = {
            item.bitmap?.asImageBitmap()?.let {
                // Box children paint in order, so the overlay covers the photo and the delete
                // badge stays undimmed on top of the overlay.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        bitmap = it,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    if (isSelected) {
                        Box(modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.4f)))
                    }

                    if (showDeleteButton) {
                        val corners = ComposeConstants.Value16.value.dp

                        // Padding comes before clickable, so the 4dp ring around the badge is not
                        // part of its tap area. A tap sends this item to actionDelete, not to
                        // action.
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.bxs_image_delete),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(ComposeConstants.Value4.value.dp)
                                .clickable {
                                    actionDelete(item)
                                }
                                .shadow(
                                    color = Color(grayColor),
                                    borderRadius = corners,
                                )
                        )
                    }
                }
            }
        }
    )
}

/**
 * Tile for a photo referenced by url. It reads .value of whatever
 * ComposeImageViewLoader.loadImageWithAuth returns, and while that value is null the card shows
 * only its white background. An empty url skips loading entirely. The overlay and delete badge
 * behave as in LocalPhotoView.
 */
@Composable
fun DocumentPhotoView(
    item: DocumentPhotoItem,
    index: Int = 0,
    showDeleteButton: Boolean,
    action: (PhotoDocumentViewItem) -> Unit,
    actionDelete: (PhotoDocumentViewItem) -> Unit,
    isSelected: Boolean = false
) {
    val grayColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_8)

    val cardElevation = ComposeConstants.Value0.value.dp
    val additionCornerRadius = ComposeConstants.Value16.value.dp

    Card(
        modifier = Modifier
            .aspectRatio(1f)
            .itemPosition(index)
            .size(ComposeConstants.Value80.value.dp),
        onClick = {
            action(item)
        },
        shape = RoundedCornerShape(additionCornerRadius),
        backgroundColor = colorResource(id = R.color.color_white),
        elevation = cardElevation,
        content = {
            val photoDocument = if (item.url.isNotEmpty()) {
                ComposeImageViewLoader.loadImageWithAuth(item.url).value
            } else {
                null
            }

            photoDocument?.asImageBitmap()?.let {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        bitmap = it,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    if (isSelected) {
                        Box(modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.4f)))
                    }

                    if (showDeleteButton) {
                        val corners = ComposeConstants.Value16.value.dp

                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.bxs_image_delete),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(ComposeConstants.Value4.value.dp)
                                .clickable {
                                    actionDelete(item)
                                }
                                .shadow(
                                    color = Color(grayColor),
                                    borderRadius = corners,
                                ),
                        )
                    }
                }
            }
        }
    )
}

/**
 * Loading placeholder: three empty full-width text rows in the H3, Small24 and Small styles on a
 * white background, followed by the placeholder grid, all wrapped in the uikit ShimmerView with
 * alphas 0.8 and 0.3.
 */
@Composable
fun ShimmerView(
    photos: List<PhotoDocumentViewItem>
) {
    val horizontalPadding = ComposeConstants.Value16.value.dp
    val topPadding = ComposeConstants.Value8.value.dp
    val emptySize = 0.dp

    // This call resolves to the uikit ShimmerView imported above, not to this function, because
    // the parameters differ.
    ShimmerView(
        initialAlpha = 0.8f,
        targetAlpha = 0.3f,
        colorResource = R.color.color_white_solid,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The rows carry empty text, so only their padded, white-backed boxes show through the
            // shimmer.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = horizontalPadding,
                        top = topPadding,
                        end = horizontalPadding,
                        bottom = emptySize
                    )
                    .background(color = colorResource(id = R.color.color_white)),
                state = TextState.H3,
                text = "",
                textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding)
                    .background(color = colorResource(id = R.color.color_white)),
                state = TextState.Small24,
                text = "",
                textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
            )
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = horizontalPadding,
                        top = topPadding,
                        end = horizontalPadding,
                        bottom = emptySize
                    )
                    .background(color = colorResource(id = R.color.color_white)),
                state = TextState.Small,
                text = "",
                textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
            )
            PhotosShimmerGrid(
                photos = photos
            )
        }
    }
}

/**
 * Placeholder tile: a square white card with 16dp corners, no elevation, no content and an empty
 * click handler.
 */
@Composable
fun ShimmerItemView(
    index: Int = 0
) {
    val cardElevation = ComposeConstants.Value0.value.dp
    val additionCornerRadius = ComposeConstants.Value16.value.dp

    Card(
        modifier = Modifier
            .aspectRatio(1f)
            .itemPosition(index),
        onClick = {
        },
        shape = RoundedCornerShape(additionCornerRadius),
        backgroundColor = colorResource(id = R.color.color_white),
        elevation = cardElevation,
        content = {
        }
    )
}
