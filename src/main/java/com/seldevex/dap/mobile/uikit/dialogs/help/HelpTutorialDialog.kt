/*
 * Shows a full-screen tutorial overlay that dims the screen, cuts a circular or rectangular window
 * around a target position, and places a text and a button label above or below it.
 * HelpTutorialDialog reads a HelpTutorialItem from its arguments and hands it, with a close
 * action, to a DialogContent view. That view calls HelpTutorialDialogContent, which forwards to
 * HelpTutorialContent. A tap on the overlay runs the action, which posts an empty
 * "RESULT_HELP_DIALOG_CANCEL" result and dismisses; the dialog is not cancelable, so back presses
 * and outside touches do not close it.
 */
package com.seldevex.dap.mobile.uikit.dialogs.help

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialTextType
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialViewType
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

class HelpTutorialDialog : DialogFragment() {

    /**
     * Holds an empty item until onCreateView replaces it with the one from the arguments.
     */
    private var item: HelpTutorialItem = HelpTutorialItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The window background is cleared and its dim turned off because HelpTutorialContent
        // draws its own 75% dim with a cut-out; a window dim would darken the cut-out too.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = DialogContent(requireContext())
        // Read on every view creation, including after recreation, from the Bundle that
        // newInstance writes under the key "item".
        item = getExtra(bundle = arguments, key = "item", clazz = HelpTutorialItem::class.java)
        composeView.setup(
            item = item,
            action = {
                setFragmentResult("RESULT_HELP_DIALOG_CANCEL", bundleOf())
                dismiss()
            }
        )
        return composeView
    }

    companion object {
        fun newInstance(item: HelpTutorialItem) = HelpTutorialDialog().apply {
            arguments = bundleOf(
                "item" to item
            )
        }
    }
}

@Composable
fun HelpTutorialContent(
    item: HelpTutorialItem,
    action: () -> Unit
) {
    val solid: Int = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val white: Int = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    val contentPadding = ComposeConstants.Value32.value.dp
    val buttonTopPadding = ComposeConstants.Value24.value.dp

    // Target geometry comes straight from item.view in canvas pixels; width is used only by the
    // rectangle, and height doubles as the circle radius.
    val width = item.view.width.toFloat()
    val height = item.view.height.toFloat()
    val xPosition = item.view.xPosition
    val yPosition = item.view.yPosition

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // The box covers the full screen, so any tap, including one inside the highlighted
                // window, closes the tutorial.
                action.invoke()
            }
            .testTag("HelpTutorialDialogScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    drawContent()
                    // Dim the whole screen, then clear the highlighted area inside the same layer
                    drawWithLayer {
                        // Dims the whole layer with the solid colour at 75% alpha; the cut-outs
                        // below remove parts of this dim again.
                        drawRect(
                            color = Color(solid),
                            alpha = 0.75f
                        )
                        when(item.view.type){
                            HelpTutorialViewType.Circle -> {
                                // SrcIn with a transparent source leaves zero alpha wherever the
                                // circle covers the dim, punching a hole. For example, x=200,
                                // y=300 and height=40 clear a circle of radius 40 px around (200,
                                // 300), 80 px across.
                                drawCircle(
                                    color = Color.Transparent,
                                    blendMode = BlendMode.SrcIn,
                                    radius = height,
                                    center = Offset(xPosition, yPosition),
                                )
                            }
                            HelpTutorialViewType.Rectangle -> {
                                // Same cut-out as a rectangle whose top-left corner is the target
                                // position: (16, 100) with a 300×60 size clears x 16 to 316 and y
                                // 100 to 160.
                                drawRect(
                                    color = Color.Transparent,
                                    blendMode = BlendMode.SrcIn,
                                    topLeft = Offset(xPosition, yPosition),
                                    size = Size(width, height)
                                )
                            }
                        }

                    }
                }
        )
        // Top keeps the text at the top padding; Bottom pushes it below the target, so yPosition
        // 400 and height 100 give 500 px. For a circle, yPosition is the centre, so the text
        // starts at centre plus radius, just under the circle.
        val yOffset: Float = when(item.type){
            HelpTutorialTextType.Top -> 0f
            HelpTutorialTextType.Bottom -> yPosition + height
        }
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxWidth()
                .offset{ IntOffset.Zero.copy(y = yOffset.toInt()) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("HelpTutorialDialogScreenText"),
                textState = TextState.LargeMedium,
                color = white,
                gravity = AlignState.Center,
                textValue = item.text,
            )
            // The button is drawn only as text inside the clickable overlay and has no click
            // handler of its own.
            TextContent(
                modifier = Modifier
                    .padding(top = buttonTopPadding)
                    .fillMaxWidth()
                    .testTag("HelpTutorialDialogScreenButton"),
                textState = TextState.LargeMedium,
                color = white,
                gravity = AlignState.Center,
                textValue = item.button,
            )
        }
    }

}

@Composable
fun HelpTutorialDialogContent(
    item: HelpTutorialItem,
    action: () -> Unit
) {
    HelpTutorialContent(item, action)
}

/**
 * Runs block inside an offscreen layer from Canvas.saveLayer. Restoring composites the layer back,
 * so the SrcIn clear removes only the dim drawn inside the layer and not the content drawn beneath
 * it.
 */
private fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    with(drawContext.canvas.nativeCanvas) {
        val checkPoint = saveLayer(null, null)
        block()
        restoreToCount(checkPoint)
    }
}
