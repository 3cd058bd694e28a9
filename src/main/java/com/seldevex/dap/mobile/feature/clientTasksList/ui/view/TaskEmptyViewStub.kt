/*
 * Renders the empty state of the client task list. TaskEmptyViewStub is a classic Android View
 * that can be inflated from XML layouts. It keeps the displayed TaskEmptyStubItem in Compose state
 * and stores a repeat action. Its Content forwards both to the composable of the same name. The
 * composable draws a placeholder image and an info text. When showFastRepeat is set, it adds a
 * card with the last task label, its time, an executors-count badge and a repeat button that calls
 * the stored action.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.clientTasksList.data.TaskEmptyStubItem
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

class TaskEmptyViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * This is held in mutableStateOf so that calling setupItem triggers recomposition with the new
     * item.
     */
    private val item = mutableStateOf(TaskEmptyStubItem())
    /**
     * This is a plain field, not Compose state, and it defaults to a no-op. Content passes its
     * value at composition time, so a listener set after the view has composed is used only after
     * the next recomposition.
     */
    private var action: () -> Unit = {}

    /**
     * This overloads View's own setOnClickListener, because it takes a Kotlin function type. It
     * only sets the action of the repeat button, not a click on the whole view.
     */
    @Suppress("unused")
    fun setOnClickListener(listener: () -> Unit) {
        action = listener
    }

    fun setupItem(date: TaskEmptyStubItem) {
        item.value = date
    }

    @Composable
    override fun Content() {
        TaskEmptyViewStub(item.value, action)
    }
}

/**
 * Wrapping the body in `with(LocalContext.current)` makes `this` the composition's Context, which
 * ContextCompat.getColor needs below.
 */
@Composable
fun TaskEmptyViewStub(
    item: TaskEmptyStubItem,
    repeatTaskClick: () -> Unit
) = with(LocalContext.current) {
    // Spacing and sizes come from the shared ComposeConstants values, converted to dp. Several
    // names here describe their use, not their size; for example, extraPadding also sizes the
    // profile icon.
    val imageSize = ComposeConstants.Value120.value.dp
    val smallPadding = ComposeConstants.Value4.value.dp
    val mediumPadding = ComposeConstants.Value6.value.dp
    val bigPadding = ComposeConstants.Value8.value.dp
    val extraPadding = ComposeConstants.Value12.value.dp
    val padding16 = ComposeConstants.Value16.value.dp
    val padding20 = ComposeConstants.Value20.value.dp
    val padding24 = ComposeConstants.Value24.value.dp
    val padding0 = ComposeConstants.Value0.value.dp

    // These are resolved to ARGB ints. TextContent takes the int directly, while background and
    // Icon tint wrap it in Color(...).
    val white80 = ContextCompat.getColor(this, R.color.color_white_80)
    val black140 = ContextCompat.getColor(this, R.color.color_black_140)
    val black120 = ContextCompat.getColor(this, R.color.color_black_120)

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty contentDescription leaves the placeholder image without a spoken label.
        Image(
            painter = painterResource(R.drawable.bsx_search_placeholder),
            contentDescription = "",
            modifier = Modifier
                .width(imageSize)
                .height(imageSize)
        )

        TextContent(
            text = item.emptyInfo,
            textState = TextState.SiriusTextFieldsMedium,
            textAlignState = AlignState.Center,
            textColor = black140,
            modifier = Modifier
                .padding(top = padding16)
        )

        // When this is false, only the image and the info text are shown, and repeatTaskClick is
        // never reachable.
        if (item.showFastRepeat) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = padding24),
                shape = RoundedCornerShape(padding20),
                elevation = padding0
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextContent(
                        text = item.lastTaskLabel,
                        textState = TextState.SiriusTextFieldsMedium,
                        textAlignState = AlignState.Start,
                        textColor = black120,
                        modifier = Modifier
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = bigPadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the time text all the width the badge doesn't take,
                        // which pushes the badge to the row's end.
                        TextContent(
                            text = item.timeField,
                            textState = TextState.SiriusH4,
                            textAlignState = AlignState.Start,
                            textColor = black140,
                            modifier = Modifier
                                .weight(1f)
                        )

                        // background is applied before padding, so the rounded white80 fill also
                        // covers the padded area around the icon and count.
                        Row(
                            modifier = Modifier
                                .background(Color(white80), RoundedCornerShape(bigPadding))
                                .padding(horizontal = bigPadding, vertical = mediumPadding),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_menu_profile),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(extraPadding),
                                tint = Color(black120)
                            )

                            TextContent(
                                text = item.executorsCount,
                                textState = TextState.XSmallMedium,
                                textAlignState = AlignState.Center,
                                textColor = black120,
                                modifier = Modifier
                                    .padding(start = smallPadding)
                            )

                        }
                    }

                    // The click lambda forwards to repeatTaskClick, which is the listener's value
                    // at composition time. The two padding modifiers stack, and the top spacing
                    // separates the button from the time row.
                    ActiveButton(
                        text = item.buttonText,
                        buttonState = ButtonState.NormalLightPurple,
                        onActiveButtonClick = { repeatTaskClick.invoke() },
                        modifier = Modifier
                            .padding(padding0)
                            .padding(top = extraPadding)
                    )
                }
            }
        }
    }
}
