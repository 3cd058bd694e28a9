/*
 * Builds a Compose screen for scanning QR codes. QRCodeScanScreen collects three flows from the
 * view model: the screen texts, the scan state and an error flag. It lays out a navigation bar, a
 * prompt text and a scan area below them. While the scan state is Empty or Permission, the scan
 * area shows only a placeholder frame from DefaultView; in any other state, CameraPreviewScreen
 * hosts CameraScanBlock, whose decoded string goes to the navigation callback before the state
 * becomes ReadyResult. A scan failure raises the error flag, which shows a snackbar that clears
 * itself after three seconds, and the system back press goes to the same cancel callback as the
 * bar.
 */
package com.seldevex.dap.mobile.uikit.screens.qrCodeScan

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.camera.DashBackground
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.blocks.CameraScanBlock
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.viewModel.QRCodeScanScreenViewModel
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.delay

/**
 * Wraps CameraScanBlock in a layout that matches DefaultView: a box padded 16dp and weighted 1f,
 * so it takes whatever height is left above a fixed 120dp spacer. The camera view is clipped to
 * 24dp rounded corners. The success listener passes the decoded string straight to resultScan, and
 * the error listener is resultScanError itself.
 */
@Composable
fun CameraPreviewScreen(
    // Result scan qr code
    resultScan: (String) -> Unit,
    // Result scan qr code error
    resultScanError: () -> Unit
) {
    // The weight on the inner Box only works inside a Column scope. With it, the camera area
    // shrinks or grows with the screen while the bottom spacer keeps its 120dp.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Box(
                modifier = Modifier
                    .padding(ComposeConstants.Value16.value.dp)
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.BottomCenter,
                content = {
                    CameraScanBlock(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(ComposeConstants.Value24.value.dp)),
                        barCodeListener = { barCode ->
                            resultScan(barCode)
                        },
                        barCodeListenerError = resultScanError
                    )
                }
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ComposeConstants.Value120.value.dp)
                    .padding(vertical = ComposeConstants.Value16.value.dp),
            )
        }
    )
}

/**
 * Draws the placeholder frame with the same 16dp padding, 24dp corner radius, weight and 120dp
 * bottom spacer as CameraPreviewScreen. Because of this, switching between the two does not move
 * or resize the scan area. The frame is filled with color_black_140, read through the current
 * Context on each composition.
 */
@Composable
/**
 * [DefaultView]
 *
 * По-умолчанию блок с фоном
 *
 * @param content если не задан, рисуется пунктирный фон
 */
private fun DefaultView(
    content: (@Composable () -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Box(
                modifier = Modifier
                    .padding(ComposeConstants.Value16.value.dp)
                    .fillMaxSize()
                    .weight(1f)
                    .background(
                        color = Color(
                            ContextCompat.getColor(
                                LocalContext.current,
                                com.seldevex.dap.mobile.uikit.R.color.color_black_140
                            )
                        ),
                        RoundedCornerShape(ComposeConstants.Value24.value.dp)
                    ),
                contentAlignment = Alignment.BottomCenter,
                content = {
                    if (content == null) {
                        // DashBackground is given the same 24dp value that sets the box's corner
                        // radius.
                        DashBackground(ComposeConstants.Value24.value.dp)
                    }
                }
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ComposeConstants.Value120.value.dp)
                    .padding(vertical = ComposeConstants.Value16.value.dp),
            )
        }
    )
}

/**
 * Entry screen that ties the view model to the UI. Each collected state drives its own part of the
 * tree: item sets the texts, scanState picks placeholder or camera, and errorState shows or hides
 * the snackbar. navigationCancel is shared by the bar's cancel action and the system back press.
 */
@Composable
fun QRCodeScanScreen(
    // Model
    viewModel: QRCodeScanScreenViewModel,
    // Navigation ready scan
    navigationReadyScan: (String) -> Unit,
    // Navigation cancel
    navigationCancel: () -> Unit
) {
    // item supplies title, text and error; the snackbar reads its message from it as well, so all
    // visible strings come from this one flow.
    val item = viewModel.itemFlowData.collectAsState()
    // Only Empty and Permission keep the camera off; every other value, ReadyResult included,
    // keeps CameraPreviewScreen composed.
    val scanState = viewModel.stateFlowData.collectAsState()
    // A Boolean flag: true composes the snackbar and starts its dismiss timer, and false removes
    // both.
    val errorState = viewModel.errorSnackbarFlowData.collectAsState()

    // Status bar and IME insets are padded here, so the content never runs under the status bar or
    // the keyboard. The black background is set on both the Scaffold and the inner Column.
    Scaffold(
        modifier = Modifier
            .background(
                color = Color(
                    ContextCompat.getColor(
                        LocalContext.current,
                        R.color.color_black_solid
                    )
                )
            )
            .statusBarsPadding()
            .imePadding()
            .fillMaxSize(),
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = Color(
                                    ContextCompat.getColor(
                                        LocalContext.current,
                                        R.color.color_black_solid
                                    )
                                )
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            NavigationBar(
                                style = NavigationBarState.QRCode,
                                title = item.value.title,
                                navigationCancel = navigationCancel
                            )

                            TextContent(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = ComposeConstants.Value16.value.dp
                                    ),
                                style = TextState.SiriusTextFieldsMedium,
                                alignState = AlignState.Start,
                                string = item.value.text,
                                color = ContextCompat.getColor(
                                    LocalContext.current,
                                    R.color.color_white_100
                                )
                            )

                            Box(
                                modifier = Modifier.weight(1f),
                                contentAlignment = Alignment.TopStart,
                                content = {
                                    if (scanState.value == ScanState.Empty || scanState.value == ScanState.Permission) {
                                        // Просто отобразим фон
                                        DefaultView()
                                    } else {
                                        // On success, navigationReadyScan gets the string first
                                        // and the state moves to ReadyResult afterwards. On a scan
                                        // error, only the error flag is raised; the scan state
                                        // stays as it is, so the camera remains on screen.
                                        CameraPreviewScreen(
                                            resultScan = {
                                                // Установим состояние готовности результата
                                                navigationReadyScan(it)
                                                viewModel.setState(ScanState.ReadyResult)
                                            },
                                            resultScanError = {
                                                // Установим состояние ошибки сканирования
                                                viewModel.setError(true)
                                            }
                                        )
                                    }
                                }
                            )
                        }
                    )

                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        contentAlignment = Alignment.TopStart,
                        content = {
                            if (errorState.value) {
                                // The snackbar sits in a separate Box aligned to the bottom
                                // center, on top of the scan column rather than inside it, so
                                // showing it does not shift the layout.
                                SnackbarContent(
                                    string = item.value.error,
                                    style = SnackbarState.Error
                                )

                                // The key is the State holder, which stays the same object across
                                // recompositions. So the effect starts once each time this branch
                                // enters composition, not on each new flag value. If the branch
                                // leaves composition early, the 3000 ms delay is cancelled and
                                // setError(false) is not called from here.
                                LaunchedEffect(key1 = errorState, block = {
                                    delay(3000)
                                    viewModel.setError(false)
                                })
                            }
                        }
                    )
                }
            )
        }
    )

    // Registered for as long as this screen is composed, so a system back press calls
    // navigationCancel instead of the default back behaviour.
    BackHandler {
        navigationCancel()
    }
}
