/*
 * Shows a bank card in a bottom sheet with a change link and a confirm button, and reports which
 * one the user pressed through the Fragment Result API. BankCardSheet reads a SheetCardItem from
 * its arguments and builds a BankCardContent view. It maps the view's close, text and main
 * callbacks to three distinct result keys, each followed by dismiss. BankCardModalSheet hosts
 * BankCardModalSheetContent in a BottomSheetScaffold that starts collapsed with zero peek height
 * and is expanded once on entry. The content stacks a close icon, the title, the card row, the
 * change link and the confirm button.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.block.Rows
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.WidgetCloseImage
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.launch

class BankCardSheet : BaseSheet() {

    /**
     * Supplies the style resource that the dialog fragment uses when it creates its dialog.
     * ActionSheet does not override this, so it keeps whatever BaseSheet returns.
     */
    override fun getTheme(): Int = R.style.BottomSheetEditableDialogStyle

    companion object {

        /**
         * SheetCardItem goes into a Bundle through bundleOf, so it must be Parcelable or
         * Serializable, or this throws IllegalArgumentException.
         */
        fun newInstance(
            item: SheetCardItem,
        ): BankCardSheet {

            val args = bundleOf("item" to item)
            val fragment = BankCardSheet()
            fragment.arguments = args

            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The key must match the "item" key that newInstance writes.
        val item = this.arguments.getExtra<SheetCardItem>("item")

        val sheet = BankCardContent(requireContext()).apply {
            this.item = item
            // Closing sends an empty bundle under its own key, so listeners can tell it apart from
            // the two button results.
            closeAction = {
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_BANK_CARD", bundleOf())
                dismiss()
            }
            // The change link returns only the card. These callbacks read the item captured here
            // from the arguments, so card, transactions and sum must all be types a Bundle can
            // hold.
            textAction = {
                setFragmentResult(
                    "RESULT_CHANGE_ACTION_SHEET_BANK_CARD",
                    bundleOf("RESULT_CHANGE_ACTION_CARD_SHEET_BANK_CARD" to item.card)
                )
                dismiss()
            }
            // The confirm button returns card, transactions and sum together under one result key,
            // each under its own bundle key, so a listener reads all three from the same bundle.
            mainAction = {
                setFragmentResult(
                    "RESULT_TOP_ACTION_SHEET_BANK_CARD",
                    bundleOf(
                        "RESULT_TOP_ACTION_CARD_SHEET_BANK_CARD" to item.card,
                        "RESULT_TOP_ACTION_TRANSACTIONS_SHEET_BANK_CARD" to item.transactions,
                        "RESULT_TOP_ACTION_SUM_SHEET_BANK_CARD" to item.sum,
                    )
                )
                dismiss()
            }
        }

        return sheet
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BankCardModalSheet(
    item: SheetCardItem,
    closeAction: (() -> Unit),
    textAction: (() -> Unit),
    mainAction: (() -> Unit),
) {

    val scope = rememberCoroutineScope()
    val cornerRadius = ComposeConstants.Value24.value.dp
    val colorBlackHalfTransparent = ContextCompat.getColor(
        LocalContext.current, R.color.color_black_half_transparent
    )

    val density = LocalDensity.current
    // Remembered so the same state survives recomposition. Starting Collapsed with a zero peek
    // height keeps the sheet hidden until the effect below expands it.
    val bottomSheetState = remember {
        BottomSheetState(
            initialValue = BottomSheetValue.Collapsed,
            density = density,
        )
    }
    val bottomSheetScaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = bottomSheetState,
    )

    // Gestures are off, so the sheet cannot be dragged shut. It leaves only through the callbacks,
    // which dismiss the fragment in BankCardSheet.
    BottomSheetScaffold(
        sheetContent = {
            BankCardModalSheetContent(
                item,
                closeAction,
                textAction,
                mainAction,
            )
        },
        scaffoldState = bottomSheetScaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(
            topStart = cornerRadius,
            topEnd = cornerRadius,
        ),
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = ComposeConstants.Value0.value.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color(colorBlackHalfTransparent),
        content = {},
    )

    // The key is the remembered scope, which stays the same for this composition, so expand() runs
    // once on entry.
    LaunchedEffect(scope) {
        launch {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}

@Composable
internal fun BankCardModalSheetContent(
    item: SheetCardItem,
    closeAction: (() -> Unit),
    textAction: (() -> Unit),
    mainAction: (() -> Unit),
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val radius24 = ComposeConstants.Value24.value.dp
    val modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
    val shape = RoundedCornerShape(
        topStart = radius24,
        topEnd = radius24,
    )
    Card(
        modifier = modifier.background(
            Color.White,
            shape
        ),
        elevation = ComposeConstants.Value0.value.dp
    ) {
        Column(
            modifier = Modifier.padding(
                padding16
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Spacer with weight(1F) takes all the free width and pushes the close icon to the
            // end of the row.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .weight(1F)
                )
                WidgetCloseImage {
                    closeAction()
                }
            }
            // The order of these calls is the top-to-bottom order on screen.
            TitleContent(item)
            CardContent(item.card)
            ButtonChange(item, textAction)
            ButtonDone(item, mainAction)
        }
    }
}

@Composable
private fun ButtonChange(item: SheetCardItem, textAction: (() -> Unit)) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding20 = ComposeConstants.Value20.value.dp
    val colorPurple500 = ContextCompat.getColor(
        LocalContext.current, R.color.color_purple_100
    )
    // The whole Box is clickable and the text fills the width, so a tap anywhere across the row
    // triggers textAction, not just a tap on the text itself.
    Box(
        modifier = Modifier.clickable {
            textAction()
        },
        contentAlignment = Alignment.TopStart
    ) {
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = padding20,
                    bottom = padding16,
                ),
            state = TextState.SiriusButtonsMedium,
            text = item.changeButton,
            color = colorPurple500
        )
    }
}

@Composable
private fun ButtonDone(item: SheetCardItem, mainAction: (() -> Unit)) {
    val padding16 = ComposeConstants.Value16.value.dp
    // A click runs mainAction, which in BankCardSheet sets the top-action result and dismisses the
    // sheet.
    ActiveButton(
        modifier = Modifier.padding(
            bottom = padding16,
        ),
        buttonText = item.button,
        buttonState = ButtonState.LargePurple,
        buttonAction = mainAction,
    )
}

@Composable
private fun CardContent(item: CardViewItem) {
    val padding16 = ComposeConstants.Value16.value.dp
    val modifier = Modifier.padding(
        top = padding16
    )
    // Maps the card's payment image and number text into a RowsItem in Card state, so the shared
    // Rows block draws it. The action is a no-op, so tapping the card does nothing.
    val cardItem = RowsItem(
        localIcon = item.paymentImage,
        text = item.numberText,
        state = RowsState.Card,
    )
    Rows(modifier = modifier, item = cardItem, action = { })
}

/**
 * This function is file-private, so it does not clash with the TitleContent in ActionSheet.kt,
 * which takes an ActionSheetItem.
 */
@Composable
private fun TitleContent(item: SheetCardItem) {
    val color140 = ContextCompat.getColor(
        LocalContext.current, R.color.color_black_140
    )
    TextContent(
        modifier = Modifier
            .fillMaxWidth(),
        state = TextState.SiriusH3,
        text = item.title,
        color = color140,
    )
}
