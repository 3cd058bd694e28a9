/*
 * Builds the update screen from one ForceUpdateInfo and a set of callbacks, stacking everything in
 * one full-screen Box. The Box holds a top column with the title, a copyable description and an
 * optional contact button, then a close icon, an image sized by the available height, a main
 * button at the bottom and a short-lived snackbar over it. The isForced flag switches modes: when
 * true the contact button shows and there is no close icon or back handling, and when false both
 * the close icon and a back press call closeAction. The only local state is copyState, which
 * copying text sets and a timed effect clears.
 */
package com.seldevex.dap.mobile.feature.forceUpdate.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.forceUpdate.ui.data.ForceUpdateInfo
import com.seldevex.dap.mobile.imageloader.ComposeImageViewLoader
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

/**
 * item supplies all texts and both image sources; action serves the main button, copyAction gets
 * the copied string, supportAction serves the contact button, and closeAction serves both the
 * close icon and back press.
 */
@Composable
fun ForceUpdateScreen(
    item: ForceUpdateInfo,
    copyAction: (String) -> Unit,
    action: () -> Unit,
    isForced: Boolean,
    supportAction: () -> Unit,
    closeAction: () -> Unit,
    ) {
    val context = LocalContext.current
    // Colours are read as ARGB ints through the current Context and wrapped in Color where used,
    // so they follow whichever resource set that context resolves.
    val backgroundColor = ContextCompat.getColor(context, R.color.color_white_solid)
    val textColor = ContextCompat.getColor(context, R.color.color_black_solid)
    val descriptionTextColor = ContextCompat.getColor(context, R.color.color_black)
    val copyTextColor = ContextCompat.getColor(context, R.color.color_barney)

    // Set when text is copied; shows the snackbar for a short time
    val copyState = remember {
        // remember keeps the flag across recompositions only while this screen stays in
        // composition; it starts false again if the screen is recreated.
        mutableStateOf(false)
    }
    // Children of this Box sit at its top-start unless they align themselves, and later children
    // draw over earlier ones, so the image, bottom button and snackbar are placed after the text
    // column to appear above it.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(backgroundColor))
            .testTag("ForceUpdateScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The shared backgroundImage content is laid out first in the column, so the title and
            // description start below whatever height it takes.
            BoxWithConstraints(content = ComposableSingletonsForceUpdateScreen.backgroundImage)
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value32.value.dp,
                        top = ComposeConstants.Value40.value.dp,
                        end = ComposeConstants.Value32.value.dp,
                        bottom = 0.dp
                    )
                    .testTag("Title"),
                textState = TextState.H3,
                text = item.title,
                alignState = AlignState.Center,
                color = textColor
            )
            // The description is the only text that supports copying; its copy colour comes from
            // the barney resource read above.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value32.value.dp,
                        top = ComposeConstants.Value16.value.dp,
                        end = ComposeConstants.Value32.value.dp,
                        bottom = 0.dp
                    )
                    .testTag("Text"),
                textState = TextState.Small,
                text = item.description,
                alignState = AlignState.Center,
                color = descriptionTextColor,
                copyColor = copyTextColor,
                copyActionTextHolder = {
                    copyState.value = true
                    copyAction(it)
                }
            )
            // The contact button appears only in forced mode, the one mode in which the user has
            // no close icon or back press to leave the screen.
            if (isForced) {
                BorderlessButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = ComposeConstants.Value32.value.dp,
                            top = ComposeConstants.Value32.value.dp,
                            end = ComposeConstants.Value32.value.dp
                        ),
                    text = item.contact,
                    state = ButtonState.Normal,
                    stateId = "ContactsButton",
                    onClick = {
                        supportAction()
                    }
                )
            }
        }
        // In optional mode a close icon is pinned to the top-start corner, drawn over the text
        // column. Tapping it calls closeAction, the same callback the back handler uses.
        if (!isForced) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = ComposeConstants.Value16.value.dp, top = ComposeConstants.Value20.value.dp)
                    .align(alignment = Alignment.TopStart)
                    .clickable(onClick ={ closeAction() })
                    .testTag("CloseButton")) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_close_black
                    ), contentDescription = "",
                    modifier = Modifier.wrapContentSize(align = Alignment.Center)
                )
            }

        }
        BoxWithConstraints {
            // The image size depends on the height this box may take. Below Value720 dp the image
            // is forced into a Value220 dp square, and otherwise it keeps its intrinsic size. So
            // on a short screen a large remote bitmap shrinks to the square, while a tall screen
            // shows it at full size.
            if (maxHeight < ComposeConstants.Value720.value.dp) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A remote image is requested only when item.image is non-empty. If the string
                    // is empty or the loader's value is null, the vector in item.localImage is
                    // drawn instead, so localImage must always be a valid vector resource id.
                    val bitmap = if(item.image.isNotEmpty()){
                        ComposeImageViewLoader.loadImage(item.image).value
                    } else null
                    if (bitmap != null) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 0.dp, top = ComposeConstants.Value56.value.dp, end = 0.dp, bottom = 0.dp)
                                .size(ComposeConstants.Value220.value.dp)
                                .align(alignment = Alignment.CenterHorizontally)
                        )
                    } else {
                        Image(
                            imageVector = ImageVector.vectorResource(
                                id = item.localImage
                            ), contentDescription = "",
                            modifier = Modifier
                                .padding(start = 0.dp, top = ComposeConstants.Value56.value.dp, end = 0.dp, bottom = 0.dp)
                                .size(ComposeConstants.Value220.value.dp)
                                .align(alignment = Alignment.CenterHorizontally)
                        )
                    }
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This branch makes the same choice between the remote bitmap and the local
                    // vector as the short-screen branch, but without the size limit, so a large
                    // bitmap can extend toward the bottom button.
                    val bitmap = if(item.image.isNotEmpty()){
                        ComposeImageViewLoader.loadImage(item.image).value
                    } else null
                    if (bitmap != null) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 0.dp, top = ComposeConstants.Value56.value.dp, end = 0.dp, bottom = 0.dp)
                                .align(alignment = Alignment.CenterHorizontally)
                        )
                    } else {
                        Image(
                            imageVector = ImageVector.vectorResource(
                                id = item.localImage
                            ), contentDescription = "",
                            modifier = Modifier
                                .padding(start = 0.dp, top = ComposeConstants.Value56.value.dp, end = 0.dp, bottom = 0.dp)
                                .align(alignment = Alignment.CenterHorizontally)
                        )
                    }
                }

            }
        }
        // The main action button is anchored to the bottom centre of the Box. Because it comes
        // after the image and text, it is drawn over them wherever they reach that far down.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            ActiveButton(
                modifier = Modifier
                    .padding(ComposeConstants.Value16.value.dp),
                text = item.button,
                state = ButtonState.Normal,
                onClick = {
                    action()
                })
        }
        // This row is also bottom-centred but comes later than the button column, so the snackbar
        // is drawn over the main button rather than pushing it up.
        Row(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = ComposeConstants.Value6.value.dp
                )
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (copyState.value) {
                SnackbarContent(
                    text = item.message,
                    snackbarState = SnackbarState.Success)
                // The effect is keyed on the State object, which stays the same across
                // recompositions, so it starts only when the snackbar enters composition. It waits
                // 4000 ms and then clears the flag, which removes the snackbar and cancels the
                // effect. A second copy 3 s after the first finds the flag already true and does
                // not restart the timer, so the snackbar still hides about 1 s later.
                LaunchedEffect(copyState, block = {
                    delay(4_000)
                    copyState.value = false
                })
            }
        }
        // Back presses are intercepted only in optional mode and then behave like the close icon;
        // in forced mode this handler is disabled and does not consume the press.
        BackHandler(enabled = !isForced, onBack = {
            closeAction()
        })
    }
}
