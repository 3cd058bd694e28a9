/*
 * Shows a screen where the user supplies a code either by scanning a QR code with the camera or by
 * typing it in. ReadQrScreen collects several flows from ReadQrScreenViewModel: scan state, screen
 * texts, typed code, and error message and visibility. It uses the scan state to choose between a
 * camera-permission prompt and a live camera block. Scan results and scan errors go to the
 * caller's callbacks first and are then reported back to the view model. The shared
 * ReadQrErrorView draws an error snackbar from the view model's error flows and calls hideError
 * after three seconds.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui.data.ReadQrViewModelItem
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui.viewModel.ReadQrScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.blocks.CameraScanBlock
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState
import com.seldevex.dap.mobile.uikit.texts.ImageContent
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBarsBottom
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Composes the whole screen. Navigation, permission requests, scan results and entered codes are
 * all passed out through the callbacks, so this function itself neither navigates nor validates
 * anything.
 */
@Composable
fun ReadQrScreen(
    viewModel: ReadQrScreenViewModel,
    navigationCancel: () -> Unit,
    resultScan: (String) -> Unit,
    resultScanError: () -> Unit,
    permissionRequestClick: () -> Unit,
    actionEnteredCode: (String) -> Unit
) {
    // collectAsState turns each flow into Compose State, so a new emission recomposes the screen.
    // The scan listener below reads scanStateFlow.value when it runs, not when it was composed.
    val scanStateFlow = viewModel.stateFlowData.collectAsState()
    val screenItem = viewModel.screenItemData.collectAsState()

    // Colours are resolved as ARGB ints and wrapped in Color(...) where they are used. Because
    // this runs on every recomposition, they follow the current context's resources.
    val colorSystemBlack = ContextCompat.getColor(LocalContext.current, R.color.black)
    val colorSystemWhite = ContextCompat.getColor(LocalContext.current, R.color.mdtp_white)

    val cornerRadius = ComposeConstants.Value24.value.dp
    val paddingBottom = ComposeConstants.Value8.value.dp
    val paddingVertical = ComposeConstants.Value12.value.dp
    val paddingHorizontal = ComposeConstants.Value16.value.dp
    val paddingTop = ComposeConstants.Value20.value.dp

    // This value feeds both the Input text and the auto-submit effect, so the view model's copy is
    // the only source of the typed code.
    val codeState = viewModel.codeData.collectAsState()

    Scaffold(
        modifier = Modifier
            .background(color = Color(colorSystemBlack))
            .fillMaxSize()
            .statusBarsPadding()
            .statusBarsBottom()
    ) {
        // padding(it) applies the Scaffold's content padding so the content does not overlap the
        // slots that Scaffold reserves.
        Box(
            Modifier
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(colorSystemBlack)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NavigationBar(
                    rightIcon = NavigationBarState.QRCode,
                    title = screenItem.value.title,
                    onBackTrigger = {
                        navigationCancel()
                    }
                )

                // Empty and Permission both show the permission prompt. Every other ScanState
                // shows the camera, so the camera block is only in the composition outside those
                // two states.
                when (scanStateFlow.value) {
                    is ScanState.Empty, is ScanState.Permission -> {
                        // weight(1f) gives this area all the height left between the navigation
                        // bar and the Input, which keeps the Input at the bottom in both branches.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            CameraAccessDeniedView(
                                screenItem,
                                colorSystemWhite,
                                permissionRequestClick
                            )
                            // The error view is stacked over the prompt in the same Box, so the
                            // snackbar lines up with the bottom of this area rather than the whole
                            // screen.
                            ReadQrErrorView(viewModel)
                        }
                    }

                    else -> {
                        TextContent(
                            modifier = Modifier
                                .padding(horizontal = paddingHorizontal),
                            textState = TextState.SiriusTextFieldsMedium,
                            text = screenItem.value.info,
                            colorMain = colorSystemWhite
                        )

                        Box(
                            modifier = Modifier
                                .padding(top = paddingTop)
                                .padding(horizontal = paddingHorizontal)
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            CameraScanBlock(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(cornerRadius))
                                    .fillMaxSize(),
                                barCodeListener = {
                                    if (scanStateFlow.value is ScanState.Scanning) {
                                        // A result is only forwarded while the collected state is
                                        // Scanning. Setting ReadyResult straight after means that
                                        // callbacks arriving once that state has been collected
                                        // are dropped. For example, a second decode of the same
                                        // code after ReadyResult is not passed to resultScan
                                        // again.
                                        resultScan(it)
                                        viewModel.setState(ScanState.ReadyResult)
                                    }
                                },
                                barCodeListenerError = {
                                    resultScanError()
                                    viewModel.setAndShowError(screenItem.value.errorScanQr)
                                }
                            )
                            // A second instance of the error view sits over the camera, so errors
                            // show in whichever branch is active.
                            ReadQrErrorView(viewModel)
                        }

                        // The centred orLabel text separates the camera area from the manual entry
                        // field below.
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = paddingVertical),
                            textAlign = AlignState.Center,
                            text = screenItem.value.orLabel,
                            colorMain = colorSystemWhite
                        )
                    }
                }

                // The Input is a controlled field: it shows codeState and only changes when
                // setCode leads the view model to emit a new value. Unlike the other values here,
                // error is read as a plain property rather than a collected flow.
                Input(
                    modifier = Modifier
                        .background(Color.Black)
                        .padding(bottom = paddingBottom),
                    text = codeState.value,
                    label = screenItem.value.inputHint,
                    error = viewModel.error,
                    stateInput = InputState.SingleClear,
                    stateKeyboard = InputKeyboardState.Id,
                    onValueChange = {
                        viewModel.setCode(it)
                    },
                    stateLength = InputLengthState.Value6
                )

                // Submit the code automatically once all six characters are entered
                LaunchedEffect(key1 = codeState.value) {
                    // The effect is keyed on the code text, so it runs again only when the text
                    // changes. For example, typing "12345" does nothing, and reaching "123456"
                    // calls actionEnteredCode("123456") once. Deleting a character and typing it
                    // again triggers the effect a second time.
                    if (codeState.value.length == 6) {
                        actionEnteredCode(codeState.value)
                    }
                }
            }
        }
    }
}

/**
 * Shows a QR icon, the camera-permission explanation and a button that calls permissionClick. It
 * receives the State rather than its value, so the texts are read here and this view recomposes
 * when they change.
 */
@Composable
fun CameraAccessDeniedView(
    screenItem: State<ReadQrViewModelItem>,
    colorSystemWhite: Int,
    permissionClick: () -> Unit
) {
    // The horizontal padding and the gap above the text use the same size.
    val padding = ComposeConstants.Value16.value.dp
    val paddingTop = ComposeConstants.Value16.value.dp
    val paddingButtonTop = ComposeConstants.Value24.value.dp
    val paddingButton = ComposeConstants.Value40.value.dp
    val imageSize = ComposeConstants.Value80.value.dp

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon is centred in a full-width box and pushed down by the larger top padding, which
        // separates it from the navigation bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingButton),
            contentAlignment = Alignment.Center
        ) {
            ImageContent(
                id = R.drawable.ic_qrcode_scan,
                modifier = Modifier
                    .width(imageSize)
                    .height(imageSize)
            )
        }

        TextContent(
            modifier = Modifier.padding(top = paddingTop),
            textState = TextState.SiriusTextFieldsMedium,
            text = screenItem.value.cameraPermissionInfo,
            colorMain = colorSystemWhite,
            textAlign = AlignState.Center,
        )

        // The full-width Box centres the button, which wraps its own text width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            ActiveButton(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = paddingButtonTop),
                sizeButton = Modifier
                    .wrapContentWidth(),
                buttonText = screenItem.value.cameraPermissionButton,
                buttonState = ButtonState.WhiteNormal,
                clickButton = {
                    permissionClick()
                }
            )
        }
    }
}

/**
 * Draws the error snackbar only while errorSnackbarFlowData is true, using the text from
 * errorMessageData.
 */
@Composable
private fun ReadQrErrorView(viewModel: ReadQrScreenViewModel) {
    val colorSystemWhite = ContextCompat.getColor(LocalContext.current, R.color.mdtp_white)
    val colorSystemError = colorResource(R.color.color_red_100)

    val cornerRadius = ComposeConstants.Value20.value.dp
    val paddingVertical = ComposeConstants.Value4.value.dp
    val paddingHorizontal = ComposeConstants.Value8.value.dp
    val paddingAll = ComposeConstants.Value16.value.dp

    val errorMessage = viewModel.errorMessageData.collectAsState()
    val visibleFlow = viewModel.errorSnackbarFlowData.collectAsState()

    // When the flag is false nothing is composed. That also removes the LaunchedEffect below,
    // which cancels any pending delay.
    if (visibleFlow.value) {
        // The outer Box fills the parent so the snackbar can be placed at the bottom centre.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Padding before background leaves an outer margin around the red shape, and padding
            // after it spaces the text inside the shape.
            Box(
                modifier = Modifier
                    .padding(paddingAll)
                    .background(colorSystemError, RoundedCornerShape(cornerRadius))
                    .padding(horizontal = paddingHorizontal, vertical = paddingVertical)
            ) {
                TextContent(
                    textState = TextState.XSSmall,
                    text = errorMessage.value,
                    textAlign = AlignState.Center,
                    colorMain = colorSystemWhite,
                )
            }

            // Hide the error snackbar after a short delay
            LaunchedEffect(key1 = visibleFlow) {
                // The key is the remembered State object, not its value, so it stays the same
                // across recompositions. The timer therefore starts when the snackbar enters the
                // composition and is not restarted by a new message while it is visible. For
                // example, an error at 0 s followed by another at 1 s still reaches hideError at
                // about 3 s.
                delay(3000)
                viewModel.hideError()
            }
        }
    }
}
