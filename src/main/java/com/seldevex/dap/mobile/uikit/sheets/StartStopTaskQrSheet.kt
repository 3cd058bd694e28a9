/*
 * Renders a modal bottom sheet with a QR code image, a code, a title, an info text and one action
 * button, all read from a StartStopTaskQrSheetItem. TaskQRContent creates the sheet hidden, with
 * zero peek height and gestures turned off. A launched effect then expands it once. SheetContent
 * builds the QR bitmap from item.uuidQr through generateQrCode, which uses ZXing to fill a 512×512
 * bitmap pixel by pixel. The close icon and the action button both call the same onClick callback,
 * which is the caller's only way to react to dismissal.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.launch

@Composable
fun TaskQRContent(
    item: StartStopTaskQrSheetItem,
    onClick: () -> Unit,
) {
    // This scope is used only as the LaunchedEffect key. It stays the same across recompositions,
    // so the expand effect runs once each time this composable enters the composition.
    val scope = rememberCoroutineScope()
    val dp24 = ComposeConstants.Value24.value.dp
    val roundedTopCornerShape = RoundedCornerShape(dp24, dp24)
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_half_transparent)
    val density = LocalDensity.current
    // The BottomSheetState is remembered so recompositions keep its position. Starting it
    // Collapsed lets the effect below animate it open.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = remember {
            BottomSheetState(
                BottomSheetValue.Collapsed,
                density = density
            )
        }
    )
    // A zero peek height means the collapsed sheet is fully hidden rather than partly visible.
    val sdp0 = ComposeConstants.Value0.value.dp

    // With sheet gestures disabled, the user cannot drag the sheet shut, so dismissal goes only
    // through onClick. The scaffold body is empty and its background is transparent, so only the
    // sheet draws.
    BottomSheetScaffold(
        scaffoldState = bottomSheetScaffoldState,
        sheetContent = {
            SheetContent(item) {
                onClick()
            }
        },
        sheetGesturesEnabled = false,
        sheetPeekHeight = sdp0,
        sheetShape = roundedTopCornerShape,
        sheetBackgroundColor = Color.White,
        backgroundColor = Color.Transparent,
        contentColor = Color(backgroundColor)
    ) {
    }

    // Expands the sheet as soon as it is shown
    LaunchedEffect(scope) {
        // expand() is a suspend call that animates the sheet from Collapsed to Expanded. It
        // therefore runs inside a coroutine.
        launch {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    }
}

@Composable
private fun SheetContent(
    item: StartStopTaskQrSheetItem,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val blackColor = ContextCompat.getColor(context, R.color.color_black_solid)
    val black = ContextCompat.getColor(context, R.color.color_black)
    val white = ContextCompat.getColor(context, R.color.color_white_solid)

    val dp200 = ComposeConstants.Value200.value.dp
    val iconSize = ComposeConstants.Value24.value.dp
    val dp4 = ComposeConstants.Value4.value.dp
    val dp8 = ComposeConstants.Value8.value.dp
    val dp16 = ComposeConstants.Value16.value.dp
    val dp24 = ComposeConstants.Value24.value.dp
    val dp30 = ComposeConstants.Value30.value.dp
    val dp40 = ComposeConstants.Value40.value.dp

    // The bitmap is keyed on uuidQr, so the 512×512 encode runs again only when that string
    // changes, not on every recomposition.
    val qrImage = remember(item.uuidQr) { generateQrCode(item.uuidQr, colorBlack = black, colorWhite = white) }

    // The Box layers the close button at the top-end corner over the centered column.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .testTag("CloseButton")
        ) {
            Icon(
                imageVector = ImageVector.Companion.vectorResource(id = R.drawable.ic_close_story),
                "",
                modifier = Modifier.size(iconSize),
                tint = Color.Unspecified
            )
        }
        Column(
            Modifier
                .padding(top = dp30, bottom = dp40)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null bitmap means encoding failed. The image is then skipped, while the texts and
            // the button still render.
            qrImage?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = dp4)
                        .width(dp200)
                        .height(dp200)
                )
            }

            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dp16)
                    .padding(top = dp8),
                textState = TextState.H2,
                textColor = blackColor,
                text = item.code,
                align = AlignState.Center
            )

            TextContent(
                modifier = Modifier
                    .padding(horizontal = dp16)
                    .padding(top = dp16)
                    .fillMaxWidth(),
                textState = TextState.H3,
                textColor = blackColor,
                text = item.title,
                align = AlignState.Center
            )

            TextContent(
                modifier = Modifier
                    .padding(horizontal = dp16)
                    .padding(top = dp16)
                    .fillMaxWidth(),
                textState = TextState.SiriusTextFieldsMedium,
                textColor = blackColor,
                text = item.info,
                align = AlignState.Start
            )

            // This button and the close icon call the same callback, so the caller cannot tell
            // them apart.
            ActiveButton(
                modifier = Modifier
                    .padding(horizontal = dp16)
                    .padding(top = dp24)
                    .fillMaxWidth(),
                buttonState = ButtonState.LargePurple,
                buttonText = item.buttonString,
                onClick = { onClick() }
            )
        }
    }
}

/**
 * Encodes [text] as a square QR code bitmap of [size] pixels, or returns null if encoding fails.
 */
fun generateQrCode(text: String, size: Int = 512, colorBlack: Int, colorWhite: Int): Bitmap? {
    // Setting the margin to 0 drops the quiet zone, so the modules fill the whole bitmap. Spacing
    // around the code comes from the Compose padding instead.
    val hints = HashMap<EncodeHintType, Any>()
    hints[EncodeHintType.MARGIN] = 0

    val qrCodeWriter = QRCodeWriter()

    try {
        // ZXing scales the module grid up to size×size. It throws on empty text or on text too
        // long for a QR code, and the catch below handles both.
        val bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, size, size, hints)
        // RGB_565 stores 2 bytes per pixel with no alpha. At the default size that is 512×512×2 =
        // 524,288 bytes.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)

        // Each pixel is written separately, which is 262,144 setPixel calls at the default size.
        // bitMatrix[x, y] is true for a dark module.
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) colorBlack else colorWhite)
            }
        }
        return bitmap
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Execution reaches this line only when encoding or bitmap creation threw.
    return null
}
