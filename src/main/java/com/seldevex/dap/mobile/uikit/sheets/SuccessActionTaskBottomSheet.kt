/*
 * Shows a success message in a bottom sheet that opens itself and cannot be dragged by the user.
 * SuccessActionTaskBottomSheet builds a BottomSheetScaffold with an empty body, then expands the
 * sheet once after it first enters composition. SheetContent draws a close icon, an image, the
 * SheetItem title and two buttons. The main button calls onClickScanNextQR, while the close icon
 * and the second button both call onClickCancel.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.launch

/**
 * Showing success task action bottom sheet scaffold.
 * @param sheetItem Sheet item information.
 * @param onClickScanNextQR Callback for scan next QR code action.
 * @param onClickCancel Callback for close action.
 */
@Composable
fun SuccessActionTaskBottomSheet(
    sheetItem: SheetItem,
    onClickScanNextQR: () -> Unit,
    onClickCancel: () -> Unit
) {
    // This scope is remembered, so it stays the same across recompositions; it is used only as the
    // LaunchedEffect key, which makes the expand run once each time this composable enters
    // composition.
    val scope = rememberCoroutineScope()
    val cornerRadius = ComposeConstants.Value24.value.dp
    // The color comes back as an ARGB Int from resources and is wrapped with Color(...) when
    // passed as contentColor to the scaffold.
    val scrimColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)
    val density = LocalDensity.current
    // The state is remembered so recomposition does not reset it. It starts Collapsed and is moved
    // to expanded only by the effect below.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember { BottomSheetState(BottomSheetValue.Collapsed, density) }
    )
    val shape = RoundedCornerShape(cornerRadius, cornerRadius)
    // With a zero peek height and gestures disabled, the collapsed sheet shows nothing and the
    // user cannot drag it open or closed. No code here collapses it again.
    val sheetPeek = ComposeConstants.Value0.value.dp
    BottomSheetScaffold(
        sheetContent = {
            SheetContent(
                sheetItem,
                onClickScanNextQR,
                onClickCancel
            )
        },
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = shape,
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = sheetPeek,
        backgroundColor = Color.Transparent,
        contentColor = Color(scrimColor)
    ) { }
    // expand() is a suspending, animated call, so it must run inside a coroutine. The launched
    // child coroutine belongs to the effect's scope and is cancelled if this composable leaves
    // composition before the animation ends.
    LaunchedEffect(scope) {
        launch {
            val state = scaffoldState.bottomSheetState
            state.expand()
        }
    }
}

/**
 * Provides composable sheet content for the scaffold.
 * @param sheetItem Sheet item information.
 * @param onClickScanNextQR Callback for scan next QR code action.
 * @param onClickCancel Callback for close action.
 */
@Composable
private fun SheetContent(
    sheetItem: SheetItem,
    onClickScanNextQR: () -> Unit,
    onClickCancel: () -> Unit
) {
    val context = LocalContext.current
    // Text color for the title, resolved from resources on each composition.
    val colorPrimary = ContextCompat.getColor(context, R.color.color_black_solid)
    val padding16 = ComposeConstants.Value16.value.dp
    val padding24 = ComposeConstants.Value24.value.dp
    val iconSize = ComposeConstants.Value24.value.dp
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligned to TopEnd inside the Box, this button sits over the top-right corner of the
        // Column. The Column's 30 dp top padding moves the image down below it.
        IconButton(
            onClick = onClickCancel,
            Modifier
                .align(Alignment.TopEnd)
                .testTag("CloseButton")
        ) {
            // Color.Unspecified leaves the drawable's own colors untouched. The empty
            // contentDescription gives this icon no spoken label.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_story),
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                tint = Color.Unspecified
            )
        }
        Column(
            modifier = Modifier
                .padding(top = ComposeConstants.Value30.value.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // wrapContentSize draws the image at its intrinsic size, centred by the Column's
            // horizontal alignment.
            Image(
                painter = painterResource(id = R.drawable.bxs_time_accept),
                contentDescription = "",
                modifier = Modifier.wrapContentSize()
            )
            // The heading text comes straight from sheetItem.title and sits 24 dp below the image.
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = padding24),
                state = TextState.H3,
                text = sheetItem.title,
                color = colorPrimary
            )
            // The primary action spans the width minus 16 dp on each side and forwards clicks to
            // onClickScanNextQR.
            ActiveButton(
                modifier = Modifier
                    .padding(horizontal = padding16)
                    .padding(top = padding24)
                    .fillMaxWidth(),
                text = sheetItem.buttonMain,
                state = ButtonState.LargePurple,
                onClickButton = onClickScanNextQR
            )
            // This button shares onClickCancel with the close icon, so both ways of leaving give
            // the same result. The 40 dp bottom padding sets the space at the bottom of the sheet.
            ActiveButton(
                modifier = Modifier
                    .padding(horizontal = padding16)
                    .padding(
                        top = padding16,
                        bottom = ComposeConstants.Value40.value.dp
                    )
                    .fillMaxWidth(),
                text = sheetItem.buttonAdditional,
                state = ButtonState.LargeLightPurple,
                onClickButton = onClickCancel
            )
        }
    }
}
