/*
 * Shows a blocking two-button confirmation dialog and reports which button was pressed as a
 * fragment result. newInstance stores a DialogItem in the arguments, and onCreateView reads it
 * back and hands it to a DialogContent view together with three callbacks. DialogContent renders
 * the Dialog composable, whose buttons call the positive or negative callback first and then
 * dismiss. The callback posts a fragment result under "RESULT_DIALOG_POSITIVE" or
 * "RESULT_DIALOG_NEGATIVE", carrying the item's DialogType and its arguments Bundle. The window
 * itself stays transparent and undimmed because the composable draws its own backdrop and card.
 */
package com.seldevex.dap.mobile.uikit.dialogs.action

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface as ComposeTypeface
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.BorderButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.dialogs.action.state.DialogState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

class Dialog : DialogFragment() {

    /**
     * Starts as an empty item and is replaced in onCreateView; the result lambdas read
     * dialog.item.arguments when a button is clicked, so they see the value set there.
     */
    private var item = DialogItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, the back button and taps outside do not close the dialog, so it
        // closes only through a button and always posts one of the two results first.
        isCancelable = false
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart; clearing its background and dim leaves the composable's
        // full-screen 50% black Box as the only scrim, so the screen is not darkened twice.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.0f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = DialogContent(requireContext())
        val dialog = this@Dialog

        // Uses the same "item" key that newInstance writes, so the item is restored from arguments
        // after the fragment is recreated.
        dialog.item = getExtra(arguments, "item", DialogItem::class.java)
        // DialogContent passes the item's DialogType as it; a listener on the parent
        // FragmentManager for either request key gets "RESULT_DIALOG_TYPE" with that type and
        // "RESULT_DIALOG_ARGUMENT" with the caller's Bundle.
        content.setup(item = dialog.item,
            dismiss = { dialog.dismiss() },
            positive = { dialog.setFragmentResult("RESULT_DIALOG_POSITIVE", bundleOf("RESULT_DIALOG_TYPE" to it, "RESULT_DIALOG_ARGUMENT" to dialog.item.arguments)) },
            negative = { dialog.setFragmentResult("RESULT_DIALOG_NEGATIVE", bundleOf("RESULT_DIALOG_TYPE" to it, "RESULT_DIALOG_ARGUMENT" to dialog.item.arguments)) }
        )

        return content
    }

    companion object {

        /**
         * Create the dialog through this factory, because the item lives only in the arguments
         * Bundle and that Bundle is what survives recreation.
         */
        fun newInstance(item: DialogItem) = Dialog().apply {
            arguments = bundleOf("item" to item)
        }

    }

}

/**
 * Draws a full-screen semi-transparent backdrop with a centered card holding an optional title,
 * optional text and a row of two equal-width buttons. The order of the buttons comes from
 * item.state. Both callbacks run their action first and dismissAction second. The description
 * reuses the title's letter spacing and line height.
 */
@Composable
fun Dialog(
    item: DialogItem,
    dismissAction: () -> Unit,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    val padding4 = ComposeConstants.Value4.value.dp
    val padding16 = ComposeConstants.Value16.value.dp
    val vPadding8 = ComposeConstants.Value8.value.dp

    val titleTextLetterSpacing = ComposeConstants.Value0.value.sp
    val titleTextLineHeight = ComposeConstants.Value24.value.sp

    val cardBackgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val titleTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)

    val titleTextSize = ComposeConstants.Value18.value.sp
    // Falls back to the platform bold typeface when FontManager returns null; the regular font
    // below falls back the same way.
    val titleTextFont = ComposeTypeface(FontManager.getBold(LocalContext.current) ?: Typeface.DEFAULT_BOLD)

    val descriptionTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val descriptionTextSize = ComposeConstants.Value14.value.sp
    val descriptionTextFont = ComposeTypeface(FontManager.getRegular(LocalContext.current) ?: Typeface.DEFAULT)

    // This Box is the dimming layer for the dialog, replacing the window dim that onStart sets to
    // zero.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color.Black.copy(alpha = 0.5f))
    ) {
        // The card spans the width minus its outer padding and is centered in the backdrop, so the
        // height wraps to the content.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(ComposeConstants.Value28.value.dp)
                .align(Alignment.Center),
            shape = RoundedCornerShape(padding4),
            backgroundColor = Color(cardBackgroundColor),
            elevation = padding4,
            content = {
                Column(
                    modifier = Modifier.padding(vertical = padding16).testTag("DialogParent"),
                    verticalArrangement = Arrangement.spacedBy(vPadding8),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // An empty title emits no Text at all, and spacedBy adds gaps only between
                    // emitted children. With both title and text empty, the column holds only the
                    // button row.
                    if (item.title.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(start = padding16, top = vPadding8, end = padding16)
                                .testTag("DialogTitle"),
                            text = item.title,
                            style = TextStyle(
                                color = Color(titleTextColor),
                                fontSize = titleTextSize,
                                fontFamily = FontFamily(titleTextFont),
                                letterSpacing = titleTextLetterSpacing,
                                textAlign = TextAlign.Center
                            ),
                            lineHeight = titleTextLineHeight
                        )
                    }
                    if (item.text.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(start = padding16, top = vPadding8, end = padding16)
                                .testTag("DialogDescription"),
                            text = item.text,
                            style = TextStyle(
                                color = Color(descriptionTextColor),
                                fontSize = descriptionTextSize,
                                fontFamily = FontFamily(descriptionTextFont),
                                letterSpacing = titleTextLetterSpacing,
                                textAlign = TextAlign.Center
                            ),
                            lineHeight = titleTextLineHeight
                        )
                    }
                    // Each button sits in a Box with weight 1, so the two halves are equal. The
                    // outer edges get padding16 and the inner edges vPadding8, so the gap between
                    // the buttons is twice vPadding8.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = vPadding8),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The dialog state decides on which side the positive button is placed
                        when (item.state) {
                            // LeftAction puts the positive ActiveButton on the left and the
                            // negative BorderButton on the right.
                            DialogState.LeftAction -> {
                                Box(
                                    modifier = Modifier
                                        .weight(1.0f)
                                        .fillMaxWidth()
                                ) {
                                    ButtonPositive(
                                        item = item,
                                        dismissAction = dismissAction,
                                        positiveAction = positiveAction,
                                        startPadding = padding16,
                                        endPadding = vPadding8,
                                        testTag = "LeftButton"
                                    )
                                }
                                Box(
                                    modifier = Modifier
                                        .weight(1.0f)
                                        .fillMaxWidth()
                                ) {
                                    ButtonNegative(
                                        item = item,
                                        dismissAction = dismissAction,
                                        negativeAction = negativeAction,
                                        startPadding = vPadding8,
                                        endPadding = padding16,
                                        testTag = "RightButton"
                                    )
                                }
                            }

                            // RightAction mirrors that layout. The test tags follow position, not
                            // role, so in this state "LeftButton" finds the negative button.
                            DialogState.RightAction -> {
                                Box(
                                    modifier = Modifier
                                        .weight(1.0f)
                                        .fillMaxWidth()
                                ) {
                                    ButtonNegative(
                                        item = item,
                                        dismissAction = dismissAction,
                                        negativeAction = negativeAction,
                                        startPadding = padding16,
                                        endPadding = vPadding8,
                                        testTag = "LeftButton"
                                    )
                                }
                                Box(
                                    modifier = Modifier
                                        .weight(1.0f)
                                        .fillMaxWidth()
                                ) {
                                    ButtonPositive(
                                        item = item,
                                        dismissAction = dismissAction,
                                        positiveAction = positiveAction,
                                        startPadding = vPadding8,
                                        endPadding = padding16,
                                        testTag = "RightButton"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Renders item.positive as a small ActiveButton. The click calls positiveAction before
 * dismissAction, so the fragment result is set while the fragment is still attached.
 */
@Composable
private fun ButtonPositive(
    item: DialogItem,
    dismissAction: () -> Unit,
    positiveAction: () -> Unit,
    startPadding: Dp,
    endPadding: Dp,
    testTag: String = "Positive"
) {
    val vPadding8 = ComposeConstants.Value8.value.dp

    ActiveButton(
        modifier = Modifier.padding(
            start = startPadding,
            top = vPadding8,
            end = endPadding,
            bottom = vPadding8
        ),
        text = item.positive,
        state = ButtonState.Small,
        testTag = testTag,
        onClick = {
            positiveAction()
            dismissAction()
        }
    )
}

/**
 * Renders item.negative as a small BorderButton, in the same action-then-dismiss order as
 * ButtonPositive.
 */
@Composable
private fun ButtonNegative(
    item: DialogItem,
    dismissAction: () -> Unit,
    negativeAction: () -> Unit,
    startPadding: Dp,
    endPadding: Dp,
    testTag: String = "Negative"
) {
    val vPadding8 = ComposeConstants.Value8.value.dp

    BorderButton(
        modifier = Modifier.padding(
            start = startPadding,
            top = vPadding8,
            end = endPadding,
            bottom = vPadding8
        ),
        text = item.negative,
        state = ButtonState.Small,
        testTag = testTag,
        onClick = {
            negativeAction()
            dismissAction()
        }
    )
}
